/*
 * The width handed to thisWidth is an animated Dp: on first composition it equals the measured
 * width, and when the text later measures differently it moves toward the new value over several
 * frames, recomposing thisWidth each time.
 */
package com.weldatra.advodroid.util

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Measures [text] at its natural width and renders [thisWidth] with a width that slides
 * (animates) to that measured width, so a changing label such as a like count grows and
 * shrinks smoothly instead of jumping.
 */
@Composable
fun SlideToWidth(
    text: @Composable () -> Unit,
    thisWidth: @Composable (Dp) -> Unit
) {
    MeasureUnconstrainedViewWidth(viewToMeasure = text) { measuredWidth ->
        val width by animateDpAsState(targetValue = measuredWidth.dp, label = "slideToWidth")
        thisWidth(width)
    }
}
