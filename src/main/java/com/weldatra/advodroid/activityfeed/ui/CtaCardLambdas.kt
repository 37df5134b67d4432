/*
 * Holds the SubcomposeAsyncImage loading slot for Cta cards, which renders ContentLoadingView
 * while Coil's request is in the Loading state.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object CtaCardLambdas {
    val ctaLoadingLambda: @Composable SubcomposeAsyncImageScope.(
        AsyncImagePainter.State.Loading
    ) -> Unit = {
        ContentLoadingView()
    }
}
