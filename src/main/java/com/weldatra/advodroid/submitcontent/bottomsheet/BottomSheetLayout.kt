/*
 * showWithSheetView adds the sheet hidden and registers a pre-draw listener that holds this
 * layout. showSheet then slides the sheet up from one full height to zero. dismissSheet slides it
 * back down, and when that ends it removes the sheet and notifies the listeners. isSheetShowing
 * changes when each slide starts, not when it ends.
 */
package com.weldatra.advodroid.submitcontent.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A frame that slides a sheet view up from its bottom edge over its content. A tap outside the
 * sheet dismisses it, and the dismissed listeners are told.
 */
class BottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var sheetView: View? = null
        private set

    var isSheetShowing: Boolean = false
        private set

    /**
     * Listeners run in the order they were added; one added twice is called twice.
     */
    private val dismissedListeners = mutableListOf<OnSheetDismissedListener>()

    fun addOnSheetDismissedListener(listener: OnSheetDismissedListener) {
        dismissedListeners.add(listener)
    }

    fun removeOnSheetDismissedListener(listener: OnSheetDismissedListener) {
        dismissedListeners.remove(listener)
    }

    /**
     * Puts the view in as the sheet and shows it once it has been laid out.
     */
    fun showWithSheetView(view: View) {
        // Only one sheet exists at a time. A previous sheet is removed at once, with no slide and
        // no dismissed callback.
        sheetView?.let { removeView(it) }
        sheetView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // Kept hidden until showSheet, because the slide starts from the sheet's height, which is
        // known only after layout.
        view.visibility = View.INVISIBLE
        // The listener gets this layout so it can call showSheet; every call adds a new listener.
        val listener = BottomSheetPreDrawListener()
        listener.sheetLayout = this
        viewTreeObserver.addOnPreDrawListener(listener)
    }

    fun showSheet() {
        val sheet = sheetView ?: return
        sheet.visibility = View.VISIBLE
        // Starts one full height below its resting place. For example, a 600 px sheet starts at
        // translationY 600 and rises to 0 over 250 ms.
        sheet.translationY = sheet.height.toFloat()
        sheet.animate().translationY(0f).setDuration(ANIMATION_MILLIS).start()
        isSheetShowing = true
    }

    fun dismissSheet() {
        val sheet = sheetView ?: return
        // This guard means repeated dismiss calls, such as a second tap during the slide, start
        // only one animation.
        if (!isSheetShowing) return
        isSheetShowing = false
        sheet.animate().translationY(sheet.height.toFloat()).setDuration(ANIMATION_MILLIS).withEndAction {
            removeView(sheet)
            // Cleared only when no other sheet was shown during the slide, so a replacement is
            // kept.
            if (sheetView === sheet) sheetView = null
            // Iterates over a copy, so a listener may remove itself while it is being told.
            dismissedListeners.toList().forEach { it.onSheetDismissed(this) }
        }.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val sheet = sheetView
        // Only a touch-down above the sheet's drawn top, which is top plus translationY, counts.
        // The touch is consumed, so the content beneath never receives it.
        if (isSheetShowing && sheet != null && ev.actionMasked == MotionEvent.ACTION_DOWN && ev.y < sheet.top + sheet.translationY) {
            dismissSheet()
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        /**
         * The length of both the show and the dismiss slides.
         */
        private const val ANIMATION_MILLIS = 250L
    }
}
