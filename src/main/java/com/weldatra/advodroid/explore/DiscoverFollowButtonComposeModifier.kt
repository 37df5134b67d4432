/*
 * Turns a given Modifier into a clickable follow button whose ripple is sized by the corner
 * radius. Each click goes to a DiscoverFollowButtonOnClick built over the same checked and
 * follower-count states and the follow action.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.explore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class DiscoverFollowButtonComposeModifier(
    private val cornerRadius: Dp,
    private val enabled: Boolean,
    private val isChecked: MutableState<Boolean>,
    private val followersCount: MutableState<Int>,
    private val onFollowClickAction: () -> Unit,
) {
    /**
     * Must run in composition, because the interaction source is kept with remember across
     * recompositions.
     */
    @Composable
    fun composeModifier(
        modifier: Modifier,
    ): Modifier {
        // When enabled is false, clicks are ignored, and a new click handler is built on every
        // call.
        return modifier.clickable(
            indication = ripple(bounded = false, radius = cornerRadius), // don't bound
            interactionSource = remember { MutableInteractionSource() },
            enabled = enabled,
            onClick = DiscoverFollowButtonOnClick(
                isChecked = isChecked,
                followersCount = followersCount,
                onFollowClickAction = onFollowClickAction,
            )
        )
    }
}
