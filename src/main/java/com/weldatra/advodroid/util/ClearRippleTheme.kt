/*
 * Gives Compose a ripple with a transparent colour and zero alpha for every state, so pressed,
 * focused, hovered and dragged draw nothing; the suppression lets the file keep using the
 * RippleTheme API despite its error-level deprecation.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.weldatra.advodroid.util

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A ripple theme that draws no ripple, for controls that animate their own press feedback.
 */
object ClearRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = Color.Transparent

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0f, 0f, 0f, 0f)
}
