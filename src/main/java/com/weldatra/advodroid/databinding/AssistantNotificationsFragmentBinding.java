/*
 * Base binding for the notifications fragment layout. It exposes the root layout, a swipe-refresh
 * container, a multi-state view, a RecyclerView, a progress bar and an empty-state container as
 * final fields. It also holds two ObservableBoolean variables, loading and refreshing, which the
 * subclass's setters assign. The constructor only stores the views the subclass passes in.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantNotificationsFragmentBinding extends ViewDataBinding {
  public final RecyclerView contentList;

  public final SCMultiStateView contentMultiState;

  public final LinearLayout emptyContainer;

  public final ProgressBar loadingIndicator;

  public final LinearLayout rootLayout;

  public final SwipeRefreshLayout swipeContainer;

  public ObservableBoolean mLoading;

  public ObservableBoolean mRefreshing;

  public AssistantNotificationsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, RecyclerView contentList,
      SCMultiStateView contentMultiState, ProgressBar loadingIndicator,
      LinearLayout emptyContainer, SwipeRefreshLayout swipeContainer) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may register,
    // and the subclass passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentList = contentList;
    this.contentMultiState = contentMultiState;
    this.loadingIndicator = loadingIndicator;
    this.emptyContainer = emptyContainer;
    this.swipeContainer = swipeContainer;
  }
}
