/*
 * Fills the feed web view bindings from the inflated layout and passes all binding work on to an
 * included toolbar binding. The constructor maps eleven slots, stores the toolbar binding and
 * registers it as a child, then invalidates both itself and the toolbar. executeBindings only
 * clears its own bit and then runs the toolbar's pending bindings.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;

public class FeedWebViewViewModelImpl extends FeedWebViewViewModel {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The slot count of 11 matches the mapBindings call; the toolbar layout included inside the
    // view at slot 1 (the AppBarLayout) is bound into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
        new String[] {"toolbar"},
        new int[] {2},
        new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.contentView, 4);
    sViewsWithIds.put(R.id.webview, 5);
    sViewsWithIds.put(R.id.empty_state, 6);
    sViewsWithIds.put(R.id.specialWebView, 7);
    sViewsWithIds.put(R.id.web_bottom_extra, 8);
    sViewsWithIds.put(R.id.sc_bottom_bar, 9);
    sViewsWithIds.put(R.id.bottomActionBar, 10);
  }

  // views
  public final ToolbarBinding toolbar;

  public FeedWebViewViewModelImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FeedWebViewViewModelImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (androidx.compose.ui.platform.ComposeView) bindings[10], (android.widget.RelativeLayout) bindings[4], (android.widget.LinearLayout) bindings[6], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.widget.ProgressBar) bindings[3], (android.widget.LinearLayout) bindings[9], (android.webkit.WebView) bindings[7], (android.view.View) bindings[8], (com.weldatra.advodroid.customviews.NestedWebView) bindings[5]);

    this.appBarLayout.setTag(null);

    this.feedWebViewCoordLayout.setTag(null);


    // Slot 2 holds a binding object, not a view, because of the include declared in the static
    // block.
    this.toolbar = (com.weldatra.advodroid.databinding.ToolbarBinding) bindings[2];

    this.setContainedBinding(this.toolbar);

    this.setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
    // Reports pending work whenever the toolbar has some, even when this binding's own bit is
    // clear.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x1L;
    }
    // Invalidating the toolbar too makes the next pass refresh its views, instead of only clearing
    // this binding's single 0x1 bit.
    toolbar.invalidateAll();
    requestRebind();
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
