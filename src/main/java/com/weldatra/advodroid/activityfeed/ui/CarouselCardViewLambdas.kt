/*
 * Provides the loading slot for carousel images drawn with SubcomposeAsyncImage, showing
 * ContentLoadingView until loading ends.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object CarouselCardViewLambdas {
    val carouselLoadingLambda: @Composable SubcomposeAsyncImageScope.(
        AsyncImagePainter.State.Loading
    ) -> Unit = {
        ContentLoadingView()
    }
}
