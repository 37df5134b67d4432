package com.weldatra.advodroid.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A custom modifier extension function that removes ripple effect from a clickable composable.
 *
 * This modifier extension function is used to make a composable clickable without showing any ripple effect. It takes in a lambda function [onClick] that will be invoked when the composable is clicked.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {

    /**
     * [MutableInteractionSource] passed to the `clickable` modifier.
     * This instance is created using the `remember` function, so that it doesn't get recreated on each recomposition.
     */
    val interactionSource = remember { MutableInteractionSource() }
    /**
     * The `clickable` modifier makes the current composable clickable, and provides a callback function `onClick`.
     * When the user clicks on the composable, this `onClick` lambda will be executed.
     * Passing `null` as `indication` disables the ripple effect.
     */
    clickable(interactionSource = interactionSource, indication = null) { onClick() }
}
