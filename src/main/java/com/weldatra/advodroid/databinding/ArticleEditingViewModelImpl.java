/*
 * Binds the article editing layout, which holds a root ConstraintLayout, an included
 * view_article_actions layout and a rich editor view found by id. With no variables of its own,
 * the binding only drives the included actions binding: invalidation, pending checks and execution
 * all forward to it. In mDirtyFlags, bit 0x1 records a change reported by the included binding and
 * bit 0x2 a full invalidation, both guarded by the instance lock.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ArticleEditingViewModelImpl extends ArticleEditingViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has three slots: 0 is the root, 1 the included actions binding (inserted under
        // root index 0) and 2 the editor, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"view_article_actions"}, new int[] {1}, new int[] {com.weldatra.advodroid.R.layout.view_article_actions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.article, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArticleEditingViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ArticleEditingViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.even.mricheditor.RichEditorView) bindings[2]
            , (com.weldatra.advodroid.databinding.ViewArticleActionsBinding) bindings[1]
            );
        // The root ConstraintLayout has no field in the base type, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.articleActions);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        articleActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (articleActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticleActions((com.weldatra.advodroid.databinding.ViewArticleActionsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeArticleActions(com.weldatra.advodroid.databinding.ViewArticleActionsBinding ArticleActions, int fieldId) {
        // Field id 0 sets bit 0x1. executeBindings clears that bit but binds nothing from it; the
        // child binds its own views through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(articleActions);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): articleActions
        flag 1 (0x2L): null
    flag mapping end*/
}
