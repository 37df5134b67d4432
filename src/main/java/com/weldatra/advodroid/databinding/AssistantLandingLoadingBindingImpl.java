/*
 * Binding for the loading layout, which has no variables: it only locates the shimmer view and
 * tracks whether a pass is pending. executeBindings just clears the dirty flags, so once the first
 * pass has run, hasPendingBindings returns false until invalidateAll is called again.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class AssistantLandingLoadingBindingImpl extends AssistantLandingLoadingBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = null;
    }

    public AssistantLandingLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has one slot, and the shimmer view is both root and bindings[0]; sViewIds is
        // null, so no views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
    }
    public AssistantLandingLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so nothing is registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (com.weldatra.advodroid.customviews.ShimmerFrameLayout) bindings[0]
            );
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it is set here and cleared by executeBindings.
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
            // No view depends on data, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all bindings
    flag mapping end*/
}
