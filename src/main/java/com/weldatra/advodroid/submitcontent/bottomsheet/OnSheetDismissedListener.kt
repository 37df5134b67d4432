package com.weldatra.advodroid.submitcontent.bottomsheet

/**
 * Called with the layout whose sheet was dismissed, so one listener can serve several layouts.
 */
interface OnSheetDismissedListener {
    /**
     * Notifies the listener that the sheet has dismissed.
     */
    fun onSheetDismissed(sheetLayout: BottomSheetLayout)
}
