/*
 * Holds a shared loading slot for Coil's SubcomposeAsyncImage that shows ContentLoadingView while
 * an image is in the Loading state.
 */
package com.weldatra.advodroid.preferences

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView

object PrimarySettingsComposables {

    val primaryLoadingLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        ContentLoadingView()
    }
}
