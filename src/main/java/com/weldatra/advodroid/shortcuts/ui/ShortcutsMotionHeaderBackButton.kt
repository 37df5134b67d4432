/*
 * Draws the header's back button, which calls the supplied onBack when clicked, with its icon
 * taken from backNavigationIcon.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ShortcutsMotionHeaderBackButton(
    private val onBack: () -> Unit
) {
    @Composable
    fun content() {
        // Padding is applied before size, so the 24dp button sits inside 16dp side margins, taking
        // 56dp of width in total.
        IconButton(
            onClick = { onBack() },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(24.dp),
            content = backNavigationIcon
        )
    }
}
