/*
 * Supplies one shared shimmer placeholder for lazy list rows; the index is ignored, so each row
 * renders identically.
 */
package com.weldatra.advodroid.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldatra.advodroid.activityfeed.ui.brushForShimmer

internal object ComposableSingletonsLikesMultiStateViewStates {

    var shimmerListItem: @Composable LazyItemScope.(index: Int) -> Unit = @Composable {
        LikesShimmerGridItem(brushForShimmer())
    }
}
