/*
 * Provides two shared composable lambdas for a motion layout: one that draws nothing, usable as an
 * empty slot, and a back arrow icon.
 */
package com.weldatra.advodroid.explore

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsDiscoveryMotionLayout {
    var emptyContent: @Composable () -> Unit = {}

    var backArrowIcon: @Composable () -> Unit = @Composable {
        // Color.Unspecified makes Icon apply no tint, so the vector keeps its own colors.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "",
            tint = Color.Unspecified,
        )
    }
}
