/*
 * Animates the frame's own alpha between 1 and 0.4 with one ValueAnimator, started when the view
 * attaches to a window and cancelled when it detaches. start and stop can also be called directly,
 * and a non-null animator doubles as the running flag.
 */
package com.weldatra.advodroid.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Placeholder frame for loading states: while started, its content pulses between full and faint
 * opacity.
 */
public class ShimmerFrameLayout extends FrameLayout {
    private static final long PULSE_MILLIS = 1000L;
    @Nullable
    private ValueAnimator animator;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (animator != null) {
            return;
        }
        // Alpha falls from 1 to 0.4 in 1000 ms, then REVERSE climbs back, so one full pulse takes
        // 2000 ms.
        animator = ValueAnimator.ofFloat(1f, 0.4f);
        animator.setDuration(PULSE_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> setAlpha((float) a.getAnimatedValue()));
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Alpha returns to full even if nothing was running.
        setAlpha(1f);
    }

    public boolean isShimmerStarted() {
        return animator != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
