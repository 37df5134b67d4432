/*
 * Builds the shortcut detail screen. It gives a motion header the UI state, a list state, the link
 * list as content, and the back and refresh callbacks.
 */
package com.weldatra.advodroid.shortcuts.ui

import android.content.Context
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import com.weldatra.advodroid.shortcuts.ShortcutUiState

@Composable
fun ShortcutDetailScreenContent(
    uiState: State<ShortcutUiState>,
    onBackClick: () -> Unit,
    refreshShortcut: () -> Unit
) {
    // The same remembered list state object is passed both to ShortcutsMotionHeader and, through
    // the content lambda, to ShortcutLinksContent.
    val listState = rememberLazyListState()
    val context = LocalContext.current
    ShortcutsMotionHeader(
        uiState,
        listState,
        {
            ShortcutLinksContent(
                uiState,
                listState
            )
        },
        onBackClick,
        refreshShortcut
    )
}
