/*
 * Binding for a loading-state layout with no variables and no binding expressions; it only
 * resolves the shimmer layout and its image.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public class UserProfileLoadingStateBindingImpl extends UserProfileLoadingStateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // shimmerimage has no binding expression, so it is found by id and placed in slot 1.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.shimmerimage, 1);
    }

    public long mDirtyFlags = -1L;

    public UserProfileLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public UserProfileLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // Only the root carried a binding tag to clear; the image was found by id.
        this.shimmerLayout.setTag(null);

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
        // Reports every id as accepted, although nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the 0x1 bit from invalidateAll is all a bind does.
            mDirtyFlags = 0;
        }
    }
}
