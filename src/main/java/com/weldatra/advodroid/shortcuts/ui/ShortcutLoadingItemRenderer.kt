/*
 * Draws the same loading placeholder for every list index, each using the brush passed at
 * construction.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

class ShortcutLoadingItemRenderer(
    private val brush: Brush
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        ShortcutLoadingItem(brush = brush)
    }
}
