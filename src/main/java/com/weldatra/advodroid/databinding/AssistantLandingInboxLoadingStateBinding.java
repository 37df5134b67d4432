/*
 * Holds the shimmer layout that serves as the root view of the inbox loading-state layout; no data
 * variables are declared.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public abstract class AssistantLandingInboxLoadingStateBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    public AssistantLandingInboxLoadingStateBinding(Object obj, View view, int i, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, i);
        this.shimmerLayout = shimmerFrameLayout;
    }
}
