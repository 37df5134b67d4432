/*
 * Binds the no-toolbar base layout, with its coordinator root in slot 0 and its root container,
 * found by id, in slot 1. It has no variables, observed fields or expressions, so it only sets and
 * clears its single initial bit.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BaseViewModelNoToolbarImpl extends BaseViewModelNoToolbar {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.root_container, 1);
    }

    public long mDirtyFlags = -1L;
    public BaseViewModelNoToolbarImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BaseViewModelNoToolbarImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
        );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the first executeBindings.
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
        // Accepts any id and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the initial bit without writing to any view.
            mDirtyFlags = 0;
        }
    }
}
