/*
 * Decides, once the item row has been measured, whether a carousel shows its see-all control,
 * using the view tree's scroll callbacks. Set all three lateinit fields before registering the
 * listener.
 */
package com.weldatra.advodroid.ui.common

import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView

class TlcScrollListener : ViewTreeObserver.OnScrollChangedListener {

    lateinit var widget: SCTLCWidget

    lateinit var observer: ViewTreeObserver

    lateinit var scrollView: HorizontalScrollView

    override fun onScrollChanged() {
        val tlcData = widget.mTlcData ?: return
        val observer = observer
        val widget = widget
        val scrollView = scrollView
        // A width of zero means the row is not measured yet, so the listener posts a small scroll
        // and stays registered. Otherwise it unregisters and compares: for example, 900px of items
        // in a 720px view shows see-all.
        if (tlcData.measuredWidth > 0) {
            if (observer.isAlive) {
                observer.removeOnScrollChangedListener(this)
            }
            // "See all" is shown only when the items are wider than the visible area
            widget.setSeeAllVisible(tlcData.measuredWidth > scrollView.measuredWidth)
        } else {
            widget.post {
                scrollView.smoothScrollTo(2, 0)
            }
        }
    }

}
