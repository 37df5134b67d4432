/*
 * Provides two identical loading slots shaped for Coil's subcompose image loading callback; each
 * ignores its scope and state and shows the shared content loading view while an image is still
 * loading.
 */
package com.weldatra.advodroid.assistantredux.landing

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView

class AssistantBotViewsComposables {
    companion object {
        val loadingPlaceholderLambda1 =
            @Composable { _: SubcomposeAsyncImageScope, _: AsyncImagePainter.State.Loading ->
                ContentLoadingView()
            }
        val loadingPlaceholderLambda2 =
            @Composable { _: SubcomposeAsyncImageScope, _: AsyncImagePainter.State.Loading ->
                ContentLoadingView()
            }
    }
}
