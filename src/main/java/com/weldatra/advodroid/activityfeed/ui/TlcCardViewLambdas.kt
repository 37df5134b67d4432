/*
 * Supplies a SubcomposeAsyncImage loading slot that renders ContentLoadingView while the Tlc card
 * image loads.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object TlcCardViewLambdas {
    val tlcCardLambda: @Composable SubcomposeAsyncImageScope.(
        (AsyncImagePainter.State.Loading)
    ) -> Unit = {
        ContentLoadingView()
    }
}
