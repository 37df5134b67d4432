/*
 * Abstract data-binding base for the org chart screen. It holds the multi-state container, the
 * list and the included toolbar's binding; the generated subclass finds these in the inflated
 * layout and passes them in.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ActivityOrgChartBinding extends ViewDataBinding {
  public final SCMultiStateView multiStateView;

  public final RecyclerView orgChartList;

  public final ToolbarBinding toolbar;

  public ActivityOrgChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SCMultiStateView multiStateView, RecyclerView orgChartList, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiStateView = multiStateView;
    this.orgChartList = orgChartList;
    this.toolbar = toolbar;
  }
}
