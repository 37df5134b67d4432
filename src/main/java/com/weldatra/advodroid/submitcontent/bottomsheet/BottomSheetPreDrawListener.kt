/*
 * Shows a bottom sheet once its layout reaches its first pre-draw pass, but only if a sheetView is
 * set by then. sheetLayout is lateinit, so it must be assigned before the listener is registered.
 */
package com.weldatra.advodroid.submitcontent.bottomsheet

import android.view.ViewTreeObserver

class BottomSheetPreDrawListener : ViewTreeObserver.OnPreDrawListener{

        private fun runWhenSheetReady(sheetLayout: BottomSheetLayout) {
            if (sheetLayout.sheetView != null) {
                sheetLayout.showSheet()
            }
        }

        lateinit var sheetLayout: BottomSheetLayout
        override fun onPreDraw(): Boolean {
            // The listener removes itself first so that later draw passes do not show the sheet
            // again.
            sheetLayout.viewTreeObserver.removeOnPreDrawListener(this)
            sheetLayout.post {
                runWhenSheetReady(sheetLayout)
            }
            // Returning true lets the current frame draw, and showing the sheet waits for the
            // posted runnable.
            return true
        }

}
