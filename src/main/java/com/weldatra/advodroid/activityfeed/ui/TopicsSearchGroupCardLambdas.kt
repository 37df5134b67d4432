/*
 * Holds four SubcomposeAsyncImage loading slots for topics search group cards. Each of them
 * renders ContentLoadingView while the image request is loading.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object TopicsSearchGroupCardLambdas {
    val topicsSearchLoadingLambda: @Composable SubcomposeAsyncImageScope.(
        (AsyncImagePainter.State.Loading)
    ) -> Unit = {
        ContentLoadingView()
    }

    /**
     * This has the same body as topicsSearchLoadingLambda, and so do topicsSearchLambda3 and
     * topicsSearchLambda4. Any one of the four gives the same loading view.
     */
    val topicsSearchLambda2: @Composable SubcomposeAsyncImageScope.(
        (AsyncImagePainter.State.Loading)
    ) -> Unit = {
        ContentLoadingView()
    }
    val topicsSearchLambda3: @Composable SubcomposeAsyncImageScope.(
        (AsyncImagePainter.State.Loading)
    ) -> Unit = {
        ContentLoadingView()
    }
    val topicsSearchLambda4: @Composable SubcomposeAsyncImageScope.(
        (AsyncImagePainter.State.Loading)
    ) -> Unit = {
        ContentLoadingView()
    }
}
