/*
 * Maps the feeds screen's eight slots into typed fields and passes binding work on to the included
 * toolbar binding. It tracks one observable slot, the toolbar, and two dirty bits: 0x1 when the
 * toolbar reports a whole-object change and 0x2 from invalidateAll. executeBindings clears both
 * and runs the toolbar's pending bindings, and hasPendingBindings also checks the toolbar.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;

public class FeedsFragmentViewModelImpl extends FeedsFragmentViewModel {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The base_fragment_toolbar_layout include sits inside the root at slot 0 and is bound into
    // slot 1, which the constructor casts to BaseFragmentToolbarBinding.
    sIncludes.setIncludes(0, 
        new String[] {"base_fragment_toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.base_fragment_toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.swipe_container, 4);
    sViewsWithIds.put(R.id.multi_state, 5);
    sViewsWithIds.put(R.id.feeds_viewpager, 6);
    sViewsWithIds.put(R.id.shadow, 7);
  }

  public FeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the observable slot that onFieldChange checks as
    // localFieldId 0.
    super(bindingComponent, root, 1, (android.widget.RelativeLayout) bindings[2], (com.weldatra.advodroid.ui.NestedCoordinatorLayout) bindings[0], (androidx.viewpager.widget.ViewPager) bindings[6], (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[5], (android.view.View) bindings[7], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4], (com.google.android.material.tabs.TabLayout) bindings[3], (com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding) bindings[1]);

    this.feedsCoordinatorLayout.setTag(null);

    this.setContainedBinding(this.toolbar);

    this.setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        return onChangeToolbar((com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding) object, fieldId);
      }
    }
    return false;
  }
  public final boolean onChangeToolbar(
      com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding object, int fieldId) {
    // Only fieldId 0 marks the toolbar dirty; other property changes return false and trigger no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Both bits are dropped without any view work here; the views are refreshed only through the
      // toolbar pass below.
      this.dirtyFlags = 0;
    }
    // batch finished
    androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets 0x2 alone and replaces any 0x1 bit; executeBindings handles both bits the same
            // way.
            dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
  flag mapping end*/
}
