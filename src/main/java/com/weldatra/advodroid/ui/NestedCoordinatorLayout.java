/*
 * CoordinatorLayout that handles nested scrolls from its children and also passes them up to its
 * own nested-scrolling parent. Each parent-side callback first lets CoordinatorLayout and its
 * behaviors act, then sends the same event on through a NestedScrollingChildHelper. Pre-scroll
 * consumption from both sides is added into the caller's array, and fling results are combined
 * with OR. Start and stop are mirrored, so the upward nested scroll begins when a child's scroll
 * starts and ends when it stops.
 */
package com.weldatra.advodroid.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * A coordinator layout that also acts as a nested scrolling child, so nested scroll events
 * are forwarded to its parent as well.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {

    /**
     * Holds the nested-scrolling state toward the parent. Every child-side method here delegates
     * to it.
     */
    public NestedScrollingChildHelper nestedScrollingChildHelper;

    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is created first because setNestedScrollingEnabled below delegates to it.
        nestedScrollingChildHelper = new NestedScrollingChildHelper(this);
        // If this stays disabled, the helper does not start nested scrolls with the parent, and
        // nothing is passed upward.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Both calls always run, so the parent learns of the fling even when the behaviors consume
        // it. The result is true if either side reports consumption.
        boolean superFling = super.onNestedFling(target, velocityX, velocityY, consumed);
        boolean dispatchNestedFling = dispatchNestedFling(velocityX, velocityY, consumed);
        return dispatchNestedFling || superFling;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean superPreFling = super.onNestedPreFling(target, velocityX, velocityY);
        boolean dispatchPreFling = dispatchNestedPreFling(velocityX, velocityY);
        return dispatchPreFling || superPreFling;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Two {dx, dy} buffers keep each side's consumption apart: row 0 holds the behaviors'
        // share and row 1 holds the parent's share. Both sides see the full dx and dy. Example: dy
        // = 30, the behaviors take 10 and the parent takes 15, so consumed[1] becomes 25.
        int[][] nestedScrollingConsumed = new int[2][2];
        super.onNestedPreScroll(target, dx, dy, nestedScrollingConsumed[0], type);
        dispatchNestedPreScroll(dx, dy, nestedScrollingConsumed[1], null);
        consumed[0] = nestedScrollingConsumed[0][0] + nestedScrollingConsumed[1][0];
        consumed[1] = nestedScrollingConsumed[0][1] + nestedScrollingConsumed[1][1];
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Sends the child's consumed and unconsumed deltas upward after the behaviors have seen
        // them.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        boolean result = super.onStartNestedScroll(child, target, axes, type);
        // startNestedScroll runs even when the coordinator declines. The child's scroll is
        // accepted if either this layout or its parent takes it.
        return startNestedScroll(axes) || result;
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);
        // Ends the upward nested scroll that onStartNestedScroll started.
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean result = super.onStartNestedScroll(child, target, axes);
        // As in the typed overload, the parent is asked to start even when the coordinator
        // declines.
        return startNestedScroll(axes) || result;
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        // Mirrors the start above, closing the upward scroll.
        stopNestedScroll();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The base class routes this to the typed overload above, which does the two-buffer summing.
        super.onNestedPreScroll(target, dx, dy, consumed);
    }
}
