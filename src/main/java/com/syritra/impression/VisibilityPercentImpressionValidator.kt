/*
 * Accepts an impression when the visible fraction of the item, from 0 to 1, reaches the configured
 * threshold; items outside the visible list are rejected.
 */
package com.syritra.impression

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.max

class VisibilityPercentImpressionValidator(
    private val visibilityThreshold: Float
) : ImpressionValidator {
    override suspend fun validate(listState: LazyListState, key: Any): Boolean {
        val visibleItem = listState.layoutInfo.visibleItemsInfo.find { it.key == key } ?: return false
        val visibleAmount = getPartialVisibleCanvasAmount(listState, visibleItem)

        return visibleAmount >= visibilityThreshold
    }

    /**
     * Fraction shown is one minus the part cut off at either viewport edge: offset -20, size 100,
     * viewport 0..500 gives 20 hidden, so 0.8 visible.
     */
    private fun getPartialVisibleCanvasAmount(listState: LazyListState, itemInfo: LazyListItemInfo): Float {
        val startOffset = max((listState.layoutInfo.viewportStartOffset - itemInfo.offset), 0)
        val endOffset = max((itemInfo.offset + itemInfo.size - listState.layoutInfo.viewportEndOffset), 0)
        val hiddenArea = startOffset + endOffset
        val hiddenPercent = hiddenArea.toFloat() / itemInfo.size
        return max(1f - hiddenPercent, 0f)
    }
}
