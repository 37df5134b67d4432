/*
 * Builds DefaultCarousalColors from plain colours, wrapping each in a SolidColor. colors starts
 * from the theme's primary colour, while defColors starts from the light_grey resource. Later
 * defaults derive from earlier ones: content copies background, indicator is the matching content
 * colour at 25% alpha, and the inactive indicator copies the indicator. Passing only a background
 * therefore gives identical enabled and disabled brushes.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import com.weldatra.advodroid.R

object CarouselDefaults {
    @Composable
    fun colors(
        background: Color = MaterialTheme.colors.primary,
        content: Color = background,
        indicator: Color = contentColorFor(background).copy(alpha = 0.25f),
        indicatorInactive: Color = indicator
    ): CarouselColors= DefaultCarousalColors(
        background = SolidColor(background),
        content = SolidColor(content),
        indicatorActive = SolidColor(indicator),
        indicatorInactive = SolidColor(indicatorInactive)
    )

    @Composable
    fun defColors(
        background: Color = colorResource(id = R.color.light_grey),
        content: Color = background,
        indicator: Color = contentColorFor(background).copy(alpha = 0.25f),
        indicatorInactive: Color = indicator,
    ): CarouselColors= DefaultCarousalColors(
        background = SolidColor(background),
        content = SolidColor(content),
        indicatorActive = SolidColor(indicator),
        indicatorInactive = SolidColor(indicatorInactive)
    )
}
