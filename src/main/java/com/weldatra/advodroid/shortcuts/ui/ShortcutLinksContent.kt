/*
 * Reads the UI state's value and passes its data model's links to ShortcutLinks. If the data model
 * or its links are null, it passes an empty list instead.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.weldatra.advodroid.shortcuts.ShortcutUiState

@Composable
fun ShortcutLinksContent(
    shortcutState: State<ShortcutUiState>,
    headerListState: LazyListState
) {
    ShortcutLinks(
        shortcutState.value.dataModel?.links ?: emptyList(),
        headerListState
    )
}
