package com.weldatra.advodroid.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * MotionLayout that hands nested pre-scroll events to the default MotionLayout handling,
 * skipping them entirely while interaction is disabled.
 */
class MotionLayoutRespectsNestedScroll(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs) {
    /**
     * Interaction is checked first; while it is disabled nothing is consumed, so the whole scroll passes
     * through to the nested child.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (!isInteractionEnabled) {
            return
        }
        // Both branches make the same super call, so a SwipeRefreshLayout target is handled like
        // any other view.
        if (target is SwipeRefreshLayout) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

    companion object
}
