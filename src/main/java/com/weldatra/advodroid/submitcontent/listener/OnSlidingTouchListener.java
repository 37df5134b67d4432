/*
 * Turns touch events on a view into four directional swipe hooks. onTouch hands each event to the
 * gestureDetector field, which must be set first. GestureListener measures each scroll and calls
 * the hook on its own onSlidingTouchListener field, not on the enclosing instance.
 */
package com.weldatra.advodroid.submitcontent.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import timber.log.Timber;

/**
 * This class helps to find out swipe/slide action and trigger custom action
 * For swipe right override onSwipeRight()
 * For swipe left override onSwipeLeft()
 * For swipe up override onSwipeUp()
 * For swipe down override onSwipeDown()
 */
public class OnSlidingTouchListener implements View.OnTouchListener {

    public GestureDetector gestureDetector;

    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public boolean onSwipeRight() {
        return false;
    }

    public boolean onSwipeLeft() {
        return false;
    }

    public boolean onSwipeUp() {
        return false;
    }

    public boolean onSwipeDown() {
        return false;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 100;

        public OnSlidingTouchListener onSlidingTouchListener;

        /**
         * Returning true claims the down event, so the view keeps delivering the rest of the
         * gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean result = false;
            try {
                // Measured from the down event e1 to the current e2, so the whole drag counts, not
                // each step. Example: diffX 150 with diffY 40 calls onSwipeRight, while diffX -80
                // calls nothing, since 80 is not above 100. Equal magnitudes take the vertical
                // branch, and a hook can fire again on every later scroll step.
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD) {
                        if (diffX > 0) {
                            result = onSlidingTouchListener.onSwipeRight();
                        } else {
                            result = onSlidingTouchListener.onSwipeLeft();
                        }
                    }
                } else
                if (Math.abs(diffY) > SWIPE_THRESHOLD) {
                    if (diffY > 0) {
                        result = onSlidingTouchListener.onSwipeDown();
                    } else {
                        result = onSlidingTouchListener.onSwipeUp();
                    }
                }
            } catch (Exception exception) {
                Timber.e(exception);
            }
            return result;
        }
    }
}
