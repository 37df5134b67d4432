/*
 * Turns a width-taking composable into a no-argument one that calls it with the stored width as
 * dp, so 120f becomes 120.dp.
 */
package com.weldatra.advodroid.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class ContentPlaceableLambda(
    private val content: @Composable (Dp) -> Unit,
    private val width: Float
) : @Composable () -> Unit {
    /**
     * Invokes the content with the given width
     */
    @Composable
    override fun invoke() {
        content(Dp(width))
    }
}
