/*
 * Holds the three views of the explore screen as final fields, set once by the constructor after
 * the base binding is built. A subclass passes them in and does the binding work.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantExploreFragmentBinding extends ViewDataBinding {
    /**
     * The local field count goes unchanged to the base class, which watches that many observable
     * fields.
     */
    public AssistantExploreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SCMultiStateView multiState, RecyclerView recyclerView, SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiState = multiState;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }

    public final SCMultiStateView multiState;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeContainer;
}
