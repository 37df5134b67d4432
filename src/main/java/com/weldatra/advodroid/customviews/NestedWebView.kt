/*
 * Makes a WebView take part in nested scrolling as a child, so an enclosing nested-scrolling
 * parent can scroll before and after the page does. Every NestedScrollingChild call goes to one
 * NestedScrollingChildHelper. onTouchEvent drives it: ACTION_DOWN starts a vertical nested scroll,
 * and each ACTION_MOVE offers the finger's delta to the parent, lets the WebView scroll, then
 * passes on the rest. Any other action stops the nested scroll. The parent may move this view
 * mid-gesture, so that shift is tracked and added back to each event. An optional
 * NestedOverScrollCallback hears about vertical clamping and scroll changes.
 */
package com.weldatra.advodroid.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import com.weldatra.advodroid.util.EventQueue

/**
 * A simple wrapper around [WebView] which implements the methods of [NestedScrollingChild].
 */
@StabilityInferred(parameters = 0)
class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
    ) : WebView(context, attrs, defStyleAttr), NestedScrollingChild {
    /**
     * Does the nested-scroll bookkeeping; every NestedScrollingChild override here delegates to
     * it.
     */
    private val childHelper: NestedScrollingChildHelper
    /**
     * Y of the last handled touch, moved along with any shift of this view so the next delta is
     * measured from the same screen point.
     */
    private var lastMotionY = 0
    /**
     * Total vertical shift of this view in its window since ACTION_DOWN; added to each incoming
     * event so the WebView sees coordinates as if the view had not moved.
     */
    private var scrollOffset = 0
    /**
     * Filled by each dispatch call with how far this view moved in its window during it; only
     * index 1, the y value, is read.
     */
    private val offsetInWindow: IntArray
    /**
     * Filled by dispatchNestedPreScroll with how much of dx and dy the parent took; only index 1
     * is read.
     */
    private val consumed: IntArray

    private var overScrollCallback: NestedOverScrollCallback? = null

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean,
    ) {
        // clampedY with a nonzero scrollY means the page was stopped at a nonzero edge, so a pull
        // past the top, where scrollY is 0, reports nothing.
        if (clampedY && scrollY != 0) {
            overScrollCallback?.onOverScroll()
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Scroll changes reach the callback only while EventQueue reports the swipe event as
        // ready.
        if (EventQueue.getOrCreate().isReady(EventQueue.getSwipeEvent())) {
            overScrollCallback?.onScrolled(l, t, oldl, oldt)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var result: Boolean

        // Works on a copy so the offsets below never change the caller's event; eventY is read
        // before any offset is applied.
        val trackedEvent = MotionEvent.obtain(ev)
        val eventY = trackedEvent.y.toInt()

        // A new gesture starts with no accumulated shift.
        if (trackedEvent.actionMasked == MotionEvent.ACTION_DOWN) scrollOffset = 0
        trackedEvent.offsetLocation(0f, scrollOffset.toFloat())

        when (trackedEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scrollOffset = 0
                result = super.onTouchEvent(trackedEvent)
                // Only the first ACTION_DOWN of this view's life sets lastMotionY 5 px above the
                // finger: down at y=200 gives 195, so a move still at 200 yields deltaY = -5.
                lastMotionY = if (firstTouch) {
                    // Forces a scroll, if the first event touch is
                    // a drag the object follows the same direction
                    firstTouch = false
                    eventY - 5
                } else {
                    eventY
                }
                // The helper looks for a parent that accepts vertical nested scrolling.
                startNestedScroll(SCROLL_AXIS_VERTICAL)
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: last 300, now 280 gives 20.
                var deltaY = lastMotionY - eventY

                // NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, consumed, offsetInWindow)) {
                    // View did a scroll

                    // Reset values
                    trackedEvent.offsetLocation(0f, -offsetInWindow[1].toFloat())
                    // Example: deltaY 20, parent takes consumed[1] = 12 and reports
                    // offsetInWindow[1] = -12; deltaY becomes 8, lastMotionY becomes 280 + 12 =
                    // 292 and scrollOffset drops by 12, so later deltas stay relative to the moved
                    // view.
                    deltaY -= consumed[1]
                    lastMotionY = eventY - offsetInWindow[1]
                    scrollOffset += offsetInWindow[1]
                }

                // The WebView scrolls itself using the shifted copy of the event.
                result = super.onTouchEvent(trackedEvent)

                // NestedScroll
                if (dispatchNestedScroll(0, offsetInWindow[1], 0, deltaY, offsetInWindow)) {
                    // The deltaY left after the pre-scroll went to the parent as unconsumed; if
                    // that moved this view again, the event, scrollOffset and lastMotionY are
                    // shifted by the same amount.
                    trackedEvent.offsetLocation(0f, offsetInWindow[1].toFloat())
                    scrollOffset += offsetInWindow[1]
                    lastMotionY -= offsetInWindow[1]
                }
            }

            else -> {
                result = super.onTouchEvent(trackedEvent)

                // Any action besides down and move ends the nested scroll, and the copy is
                // recycled here.
                stopNestedScroll()
                trackedEvent.recycle()
            }
        }

        return result
    }

    /**
     * A callback to respond to WebView overScrolled changes.
     */
    fun setNestedOverScrollCallback(callback: NestedOverScrollCallback?) {
        overScrollCallback = callback
    }

    /**
     * A callback similar to [RecyclerView.OnScrollListener], but for [NestedWebView].
     */
    interface NestedOverScrollCallback {
        fun onOverScroll()
        fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int)
    }
    /**
     * Cleared on the first ACTION_DOWN and never set again.
     */
    private var firstTouch = true

    init {
        // The helper is created before setNestedScrollingEnabled because that setter writes
        // through to it.
        childHelper = NestedScrollingChildHelper(this)
        offsetInWindow = IntArray(2)
        consumed = IntArray(2)
        setNestedScrollingEnabled(true)
    }
}
