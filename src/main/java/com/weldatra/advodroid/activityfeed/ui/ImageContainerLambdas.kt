/*
 * Holds a SubcomposeAsyncImage loading slot that shows ContentLoadingView while the image
 * container's request is loading.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object ImageContainerLambdas{
    val imageContainerLambda: @Composable SubcomposeAsyncImageScope.(
        AsyncImagePainter.State.Loading) -> Unit = {
        ContentLoadingView()
    }
}
