/*
 * Makes a modifier clickable with a ripple that may spread past the element's bounds; invoke must
 * run in composition, since the ripple and the remembered interaction source are composable calls.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class BorderlessClickableModifier(
    private val rippleRadius: Float,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        return modifier.borderlessModifier()
    }

    /**
     * Makes the modifier clickable with an unbounded ripple
     * of the given radius and the default color.
     */
    @Composable
    private fun Modifier.borderlessModifier(): Modifier {
        // rippleRadius is read as a dp count, so 24f gives a 24.dp radius, and bounded = false
        // lets the ripple draw beyond the element's edges.
        val ripple = ripple(
            bounded = false,
            radius = Dp(rippleRadius),
        )
        val interaction = remember { MutableInteractionSource() }
        return clickable(
            interactionSource = interaction,
            indication = ripple,
            enabled = enabled,
            onClick = onClick
        )
    }
}
