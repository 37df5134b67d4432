/*
 * Binding for the empty-state layout, which has one text view and no variables or observed fields.
 * It only tracks whether its single initial bit is pending and clears that bit when executed.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssistantlandingEmptyViewModelImpl extends AssistantlandingEmptyViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    public AssistantlandingEmptyViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the text view is itself the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AssistantlandingEmptyViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.emptyText.setTag(null);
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
        // Returns true for every id, although no variable is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound. Clearing the flags only makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
