/*
 * Draws a thin scroll-position bar under a lazy horizontal list and lets callers pick its brushes
 * by an enabled flag. DefaultCarousalColors holds four fixed brushes and returns one per state.
 * CarouselIndicator reads LazyListState layout info on each composition and always asks for the
 * enabled brushes.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

interface CarouselColors {
    fun getBackgroundBrush(enabled: Boolean): Brush
    fun getIndicatorBrush(enabled: Boolean): Brush
}

/**
 * Brushes for the enabled state and for the disabled one.
 */
@Immutable
class DefaultCarousalColors(
    private val background: Brush,
    private val content: Brush,
    private val indicatorActive: Brush,
    private val indicatorInactive: Brush,
) : CarouselColors {
    /**
     * In the disabled state the background comes from the content brush.
     */
    override fun getBackgroundBrush(enabled: Boolean): Brush = if (enabled) background else content

    override fun getIndicatorBrush(enabled: Boolean): Brush = if (enabled) indicatorActive else indicatorInactive
}

/**
 * A thin bar under a horizontal list whose thumb shows which part of the list is on screen; it is
 * drawn only when the list does not fit.
 */
@Composable
fun CarouselIndicator(
    state: LazyListState,
    modifier: Modifier = Modifier,
    colors: CarouselColors = CarouselDefaults.colors()
) {
    // Position is measured in items, not pixels, and a partly shown item counts as visible.
    val total = state.layoutInfo.totalItemsCount
    val visible = state.layoutInfo.visibleItemsInfo.size
    // An empty list, or one whose items are all visible, draws nothing and takes no space.
    if (total == 0 || visible >= total) return
    // Example: 10 items, 3 visible, first visible index 4 gives start 0.4 and fraction 0.3, so the
    // thumb begins at 40% of the width and spans 30%.
    val start = state.firstVisibleItemIndex.toFloat() / total
    val fraction = visible.toFloat() / total
    // BoxWithConstraints supplies maxWidth so the item fractions can be turned into dp offsets and
    // widths.
    BoxWithConstraints(modifier.height(4.dp).background(colors.getBackgroundBrush(true))) {
        Box(
            Modifier
                .offset(x = maxWidth * start)
                .width(maxWidth * fraction)
                .fillMaxHeight()
                .background(colors.getIndicatorBrush(true))
        )
    }
}
