/*
 * Holds a reusable composable lambda that shows ContentLoadingView while a Coil subcomposed image
 * is still loading.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView

val loadingLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    { ContentLoadingView() }
