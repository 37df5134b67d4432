/*
 * Binds the shortlist loading layout, which has no variables and no observed fields. It only maps
 * the shimmer container and image and keeps the dirty-flag handshake, so executeBindings just
 * clears the flags.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShortlistLoadingStateBindingImpl extends ShortlistLoadingStateBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The image carries no binding tag, so its id places it in slot 1; slot 0 is the root shimmer
    // container.
    sViewsWithIds.put(com.weldatra.advodroid.R.id.shimmerimage, 1);
  }

  public ShortlistLoadingStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ShortlistLoadingStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields, so nothing is ever registered for onFieldChange to report.
      super(bindingComponent, root, 0
          , (com.weldatra.advodroid.customviews.ShimmerFrameLayout) bindings[0]
          , (android.widget.ImageView) bindings[1]
          );
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 only marks a pending pass; executeBindings does not look at which bits are set.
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
      // Only clears the flags, so hasPendingBindings returns false after a pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
