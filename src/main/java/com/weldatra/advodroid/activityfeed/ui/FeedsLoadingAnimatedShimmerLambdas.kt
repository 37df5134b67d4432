/*
 * Supplies a LazyItemScope item lambda that ignores its index and draws one ShimmerGridItem using
 * the brush from brushForShimmer.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object FeedsLoadingAnimatedShimmerLambdas{
    val feedsShimmerLambda: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        ShimmerGridItem(
            brush = brushForShimmer()
        )
    }
}
