/*
 * Binds the loading-state layout, which has no variables or observed fields. The constructor takes
 * the shimmer view from slot 0 of a one-slot array and clears its tag. hasPendingBindings reports
 * true until the first executeBindings() call resets the flags.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public class ChannelsLoadingStateBindingImpl extends ChannelsLoadingStateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view is looked up by id; the single view fills slot 0 as the root.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public ChannelsLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ChannelsLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches an onFieldChange that returns false for every
        // call.
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[0]
            );
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Marks one bind as pending. executeBindings() then clears the flag without touching any view.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
