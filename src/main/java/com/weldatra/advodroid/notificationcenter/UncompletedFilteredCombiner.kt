/*
 * Packs the filter options and counters into a Pair, in that order, without changing either.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.models.BottomSheetOption
import com.weldatra.advodroid.notificationcenter.models.Counters

class UncompletedFilteredCombiner {
    suspend operator fun invoke(
        filters: List<BottomSheetOption>,
        counters: Counters
    ) = Pair(filters, counters)
}
