/*
 * Binding for a URL entry layout that has no variables and no binding expressions. Its five inner
 * views are found by id rather than by tag, and the ConstraintLayout root is kept in rootLayout.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UrlEntryDataBindingImpl extends UrlEntryDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. mapBindings fills those slots by
        // id, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.title_entry, 1);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.clear_title_entry, 2);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.title_container, 3);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.url_entry, 4);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.clear_url_entry, 5);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public UrlEntryDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UrlEntryDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, slot 2
        // (clear_title_entry) becomes clearTitleButton and slot 5 (clear_url_entry) becomes
        // clearUrlButton.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[5]
            , (Group) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[4]
            );
        // The base class has no field for the root, so it is cast and held here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every id is reported as accepted, although no variable is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the 0x1 bit from invalidateAll is ever set, and clearing it is all a bind does.
            mDirtyFlags = 0;
        }
    }
}
