/*
 * Supplies one shared shimmer placeholder for lazy grid cells; the index parameter is ignored, so
 * every cell draws the same placeholder.
 */
package com.weldatra.advodroid.explore

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.weldatra.advodroid.activityfeed.ui.brushForShimmer

internal object ComposableSingletonsDiscoverComposableMultiStateViewStates {

    var shimmerGridItem: @Composable LazyGridItemScope.(index: Int) -> Unit = @Composable {
        DiscoverShimmerGridItem(brushForShimmer())
    }
}
