/*
 * Adds fling-to-dismiss to a feed screen. When the subclass enables it, onCreate builds a
 * GestureDetector. dispatchTouchEvent then feeds every event to the detector before the views, and
 * SwipeDetector calls onBackPressed when a fling is long and fast enough along the chosen axis.
 * Exceptions during touch handling are printed, and the event is reported as not consumed.
 */
package com.weldatra.advodroid.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Activity that is dismissed by a fling to the right or downwards,
 * depending on {@link #getDismissDirection()}.
 */
public abstract class SwipeDismissActivity extends FeedSuperActivity {

    /**
     * Null when swipe dismissal is disabled; both touch methods then fall back to the superclass.
     */
    public GestureDetector gestureDetector;

    /**
     * Whether the swipe detection is set up in onCreate
     */
    public abstract boolean isSwipeDismissEnabled();

    /**
     * Lets a subclass refuse dismissal even when the gesture qualifies.
     */
    public boolean isDismissAllowed() {
        return true;
    }

    /**
     * With LEFT the fling has to move to the right, because onFling checks that end x minus start
     * x is positive.
     */
    public DismissDirectionEnum getDismissDirection() {
        return DismissDirectionEnum.LEFT;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees events before any view. Since SimpleOnGestureListener defaults return
        // false, the detector reports true when onFling returns true, and that event is kept from
        // the views.
        try {
            if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
                return true;
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSwipeDismissEnabled()) {
            gestureDetector = new GestureDetector(this, new SwipeDetector());
        }
    }

    public class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 != null && e2 != null) {
                try {
                    // Extracts the pointer index from the action bits; for a one-finger touch it
                    // is 0.
                    int index1 = (e1.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int index2 = (e2.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    if (getDismissDirection() == DismissDirectionEnum.LEFT) {
                        // Horizontal mode. A drift of more than 150 px across the axis rejects the
                        // fling. For example, a fling from (100, 400) to (400, 450) drifts 50 px
                        // and moves 300 px right, so it dismisses if the horizontal velocity
                        // exceeds 200 px per second.
                        if (Math.abs(e1.getY(index1) - e2.getY(index2)) > 150) {
                            return false;
                        }
                        if (e2.getX(index2) - e1.getX(index1) > 250 && Math.abs(velocityX) > 200) {
                            if (isDismissAllowed()) {
                                onBackPressed();
                                return true;
                            }
                        }
                    } else if (getDismissDirection() == DismissDirectionEnum.DOWN) {
                        // Vertical mode mirrors the horizontal check with the axes swapped: at
                        // most 150 px sideways, more than 250 px downward, and vertical velocity
                        // above 200.
                        if (Math.abs(e1.getX(index1) - e2.getX(index2)) > 150) {
                            return false;
                        }
                        if (e2.getY(index2) - e1.getY(index1) > 250 && Math.abs(velocityY) > 200) {
                            if (isDismissAllowed()) {
                                onBackPressed();
                                return true;
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning false lets the event carry on to normal handling.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Events no view consumed end up here; when a detector exists, its result replaces the
            // superclass handling.
            if (gestureDetector != null) {
                return gestureDetector.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public enum DismissDirectionEnum {
        LEFT,
        DOWN;
    }
}
