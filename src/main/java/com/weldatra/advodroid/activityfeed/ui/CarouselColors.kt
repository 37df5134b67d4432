package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.ui.graphics.Brush

/**
 * Each brush is chosen from the enabled state, so one colour set covers both states.
 */
interface CarouselColors {
    fun getBackgroundBrush(enabled: Boolean): Brush
    fun getIndicatorBrush(enabled: Boolean): Brush
}
