/*
 * Gates both touch entry points of ViewPager on one flag, so turning swipe off stops the pager
 * from taking gestures away from its pages.
 */
package com.weldatra.advodroid.assistant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The landing pager. Its pages hold swipeable rows, so paging by swipe can be switched off, and
 * resetPages rebuilds the pages from the adapter and returns to the first one.
 */
public class SwipeLayoutViewPager extends ViewPager {
    /**
     * Defaults to true, so the pager behaves like a plain ViewPager until swiping is switched off.
     */
    private boolean swipeEnabled = true;

    public SwipeLayoutViewPager(Context context) {
        super(context);
    }

    public SwipeLayoutViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void resetPages() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Jumps without animation, and runs even when no adapter is set.
        setCurrentItem(0, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture with the child rows instead of the pager.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the touch is not handled here, it goes back up to the parent.
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
