package com.weldatra.advodroid.activityfeed.fragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.FeedsLoadingAnimatedShimmer
import com.weldatra.advodroid.explore.CommonMultiStateErrorViewCompose

/**
 * Shared composable lambdas used by BaseFeedsFragment.
 */
object BaseFeedsFragmentLambdas {

    /**
     * Renders nothing; a fixed no-op content slot, kept as one shared instance so it is not
     * rebuilt on every recomposition.
     */
    val blankContentView: @Composable () -> Unit = {
    }

    /**
     * Shimmer placeholder for the initial feed load, before any entries exist to show.
     */
    val feedsLoadingView: @Composable () -> Unit = {
        FeedsLoadingAnimatedShimmer()
    }

    /**
     * The common error view, with no retry button, the same for every caller.
     */
    val errorView: @Composable () -> Unit = {
        CommonMultiStateErrorViewCompose()
    }

    // Loading indicator shown as a list item while more feed entries load
    val loadingMoreItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.medium_padding))
                .wrapContentSize(Alignment.Center),
            color = Color.Gray,
            strokeWidth = 3.dp
        )
    }
}
