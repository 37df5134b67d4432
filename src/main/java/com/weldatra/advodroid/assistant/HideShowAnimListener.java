package com.weldatra.advodroid.assistant;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides or shows the target view when the animation ends.
 */
public class HideShowAnimListener extends AnimatorListenerAdapter {

    public View target;

    public boolean hideOnEnd;

    @Override
    public void onAnimationEnd(Animator animation) {
        if (target != null) {
            // Also runs on cancel, since Animator calls onAnimationEnd then. GONE frees the view's
            // layout space.
            target.setVisibility(hideOnEnd ? View.GONE : View.VISIBLE);
        }
    }
}
