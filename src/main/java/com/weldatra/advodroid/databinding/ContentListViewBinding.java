/*
 * Holds direct references to the three views of a refreshable list screen: a RecyclerView for the
 * content, an SCMultiStateView and a SwipeRefreshLayout. It passes the binding component, root
 * view and observable-field count up to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract  class ContentListViewBinding extends ViewDataBinding {
    public final  RecyclerView contentList;
    
    public final  SCMultiStateView multiStateView;
    
    public final  SwipeRefreshLayout swipeContainer;

    /**
     * Each view argument is stored exactly as given; the subclass supplies them by casting entries
     * of its mapped bindings array.
     */
    public ContentListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView contentList, SCMultiStateView multiStateView,
            SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.multiStateView = multiStateView;
        this.swipeContainer = swipeContainer;
    }
}
