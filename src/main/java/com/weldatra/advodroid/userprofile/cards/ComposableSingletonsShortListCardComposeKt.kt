package com.weldatra.advodroid.userprofile.cards

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView

/**
 * Shared composable lambdas that show a loading view while a short list card image loads.
 */
object ComposableSingletonsShortListCardComposeKt {
    /**
     * Both lambdas are identical and stateless, so one instance each can be shared across
     * recompositions instead of recreated per image.
     */
    val lambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { ContentLoadingView() }
    val lambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { ContentLoadingView() }
}
