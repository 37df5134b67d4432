/*
 * Drags all children horizontally with the finger and, on release, animates them either off the
 * side or back to zero. onInterceptTouchEvent watches gestures that start on a child and takes
 * them over once movement is mostly horizontal beyond the touch slop; onTouchEvent then moves the
 * children and handles release. Listeners hear the start as soon as dragging begins, and finished
 * or cancelled once the slide animation has had time to end.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A row that can be swiped sideways off the screen. Its children follow the finger; released past a
 * third of the width they slide out and the listeners hear onSwipeFinished, otherwise they slide
 * back.
 */
public class SwipeLayout extends FrameLayout {
    public interface SwipeListener {
        void onSwipeStarted(SwipeLayout swipeLayout);

        void onSwipeFinished(SwipeLayout swipeLayout);

        void onSwipeCancelled(SwipeLayout swipeLayout);
    }

    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onSwipeStarted(SwipeLayout swipeLayout) {
        }

        @Override
        public void onSwipeFinished(SwipeLayout swipeLayout) {
        }

        @Override
        public void onSwipeCancelled(SwipeLayout swipeLayout) {
        }
    }

    /**
     * Length of the slide animation, also the delay before listeners hear the outcome.
     */
    private static final long SLIDE_MILLIS = 200L;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    /**
     * Set by startDrag and cleared by release; while true, onInterceptTouchEvent returns true so
     * the rest of the gesture comes to onTouchEvent.
     */
    private boolean dragging;
    private float downX;
    private float downY;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Example with a slop of 16 px: 20 px sideways and 30 px down stays with the
                // child; 20 px sideways and 5 px down starts the drag.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    startDrag();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            // With swiping off, events get FrameLayout's default handling.
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Returning true for DOWN when no child consumed it keeps the later MOVE and UP
                // events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Unlike the intercept path there is no vertical check here: any sideways move
                // past the slop starts dragging.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    setChildrenTranslation(ev.getX() - downX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release(ev.getX() - downX);
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDrag() {
        dragging = true;
        // Stops the parent, such as a scrolling list, from taking the gesture back mid-drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        // Iterating over a copy lets a listener add or remove listeners from inside its callback.
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onSwipeStarted(this);
        }
    }

    private void setChildrenTranslation(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(x);
        }
    }

    private void release(float dx) {
        dragging = false;
        // Example: width 900, dx -350 is past 300, so the children slide to -900; dx 250 slides
        // them back to 0. signum(dx) picks the side the finger moved toward, and the children keep
        // the final translation afterwards.
        final boolean dismissed = Math.abs(dx) > getWidth() / 3f;
        float target = dismissed ? Math.signum(dx) * getWidth() : 0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().translationX(target).setDuration(SLIDE_MILLIS).start();
        }
        // Posted for the same 200 ms as the animation; dismissed is final so the lambda reports
        // the outcome decided at release.
        postDelayed(() -> {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                if (dismissed) {
                    listener.onSwipeFinished(this);
                } else {
                    listener.onSwipeCancelled(this);
                }
            }
        }, SLIDE_MILLIS);
    }
}
