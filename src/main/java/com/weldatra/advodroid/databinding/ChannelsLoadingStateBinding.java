/*
 * Abstract base for the loading-state binding: it passes the root and observed field count to
 * ViewDataBinding and keeps the shimmer container as a public field.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public abstract class ChannelsLoadingStateBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public ChannelsLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShimmerFrameLayout shimmerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
