/*
 * Holds the SubcomposeAsyncImage loading slot for the shortcuts grouped search card, showing
 * ContentLoadingView while the image is loading.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object ShortcutsGroupedSearchCardLambdas{
    val shortcutsSearchLambda: @Composable SubcomposeAsyncImageScope.(
        AsyncImagePainter.State.Loading
    ) -> Unit = {
        ContentLoadingView()
    }
}
