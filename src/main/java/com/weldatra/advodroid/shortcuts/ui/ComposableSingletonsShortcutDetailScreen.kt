/*
 * Defines composable lambdas as top-level values, so every caller that passes one to a slot
 * parameter shares the same instance across recompositions. They cover empty top-bar content,
 * back-arrow icons, loading placeholders and an empty-shortcuts message.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView
import com.weldatra.advodroid.explore.ComposableInfoWithActionModeView

// Intentionally empty top bar slot content
val emptyTopBarContent: @Composable () -> Unit = {
}

/**
 * Color.Unspecified applies no tint, so the arrow keeps its own vector colors instead of the local
 * content color.
 */
val backNavigationIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "",
        tint = Color.Unspecified
    )
}

/**
 * Renders ShortcutLoadingState using only its default parameter values.
 */
val shortcutLoadingContent: @Composable () -> Unit = {
    ShortcutLoadingState(

    )
}

/**
 * stringResource resolves both texts during composition, so they follow the current configuration.
 */
val emptyShortcutsContent: @Composable () -> Unit = {
    ComposableInfoWithActionModeView(
        R.drawable.empty_state_connections,
        stringResource(R.string.topic_shortcuts_empty_primary_text),
        stringResource(R.string.empty_contentview_secondary)
    )
}

// Intentionally empty top bar slot content of the detail view
val emptyDetailTopBarContent: @Composable () -> Unit = {
}

/**
 * Draws the same icon as backNavigationIcon as a separate instance for the detail view.
 */
val detailBackNavigationIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "",
        tint = Color.Unspecified
    )
}

/**
 * Matches the loading-slot type of Coil's SubcomposeAsyncImage, ignores the Loading state argument
 * and always shows ContentLoadingView.
 */
val imageLoadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    ContentLoadingView()
}
