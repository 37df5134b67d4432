/*
 * Holds typed references to the feeds screen views: the coordinator root, tab strip,
 * swipe-to-refresh container, multi-state view, view pager, shadow view and an included toolbar
 * binding. The subclass maps these from the inflated layout and passes them in, and the class
 * keeps no binding state itself.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.NestedCoordinatorLayout;

public abstract class FeedsFragmentViewModel extends ViewDataBinding {
  public final RelativeLayout container;

  public final NestedCoordinatorLayout feedsCoordinatorLayout;

  public final ViewPager feedsViewpager;

  public final SCMultiStateView multiState;

  public final View shadow;

  public final SwipeRefreshLayout swipeContainer;

  public final TabLayout tabLayout;

  public final BaseFragmentToolbarBinding toolbar;

  public FeedsFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, NestedCoordinatorLayout feedsCoordinatorLayout,
      ViewPager feedsViewpager, SCMultiStateView multiState, View shadow,
      SwipeRefreshLayout swipeContainer, TabLayout tabLayout, BaseFragmentToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.feedsCoordinatorLayout = feedsCoordinatorLayout;
    this.feedsViewpager = feedsViewpager;
    this.multiState = multiState;
    this.shadow = shadow;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    // The toolbar is a binding object rather than a view, so its own views are reached through it.
    this.toolbar = toolbar;
  }
}
