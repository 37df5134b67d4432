/*
 * Groups a UI state, counters and a bottom-sheet option list into one Triple, keeping the argument
 * order. The class holds no state, so one instance can serve every call.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.models.BottomSheetOption
import com.weldatra.advodroid.notificationcenter.models.Counters
import com.weldatra.advodroid.notificationcenter.ui.UiStates

private class DisplayedTabsInputsCombiner {
    /**
     * Passes the three inputs through unchanged as a Triple, so a combined flow can emit them
     * together.
     */
    suspend operator fun invoke(
        uiState: UiStates,
        counters: Counters,
        options: List<BottomSheetOption>
    ): Triple<UiStates, Counters, List<BottomSheetOption>> = Triple(uiState, counters, options)
}
