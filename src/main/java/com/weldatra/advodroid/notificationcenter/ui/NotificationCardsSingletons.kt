/*
 * Keeps composable lambdas for notification cards: a spacer of CardSpacing height for an
 * AnimatedVisibilityScope content slot, and a loading view for a Coil SubcomposeAsyncImage loading
 * slot. The fields named second are separate instances that run the same content, so two call
 * sites each hold their own fixed reference.
 */
package com.weldatra.advodroid.notificationcenter.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView

internal object NotificationCardsSingletons {
    @Composable
    private fun AnimatedVisibilityScope.SpacerContent() {
        Spacer(modifier = Modifier.height(CardSpacing))
    }

    val spacerLambda: @Composable AnimatedVisibilityScope.() -> Unit = { SpacerContent() }

    @Composable
    private fun SubcomposeAsyncImageScope.LoadingContent(it: AsyncImagePainter.State.Loading) {
        ContentLoadingView()
    }

    val loadingLambda: @Composable SubcomposeAsyncImageScope.(
        @JvmSuppressWildcards AsyncImagePainter.State.Loading
    ) -> Unit = { LoadingContent(it) }
    val secondSpacerLambda: @Composable AnimatedVisibilityScope.() -> Unit = { SpacerContent() }
    val secondLoadingLambda: @Composable SubcomposeAsyncImageScope.(
        @JvmSuppressWildcards AsyncImagePainter.State.Loading
    ) -> Unit = { LoadingContent(it) }
}
