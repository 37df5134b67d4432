/*
 * Supplies the loading, error and empty views of the likes list as composable lambdas held in one
 * object. The properties are var, so assigning one replaces that view for every later reader.
 * stringResource runs inside the empty-view lambda, so its texts are resolved when that view is
 * composed.
 */
package com.weldatra.advodroid.contentlists.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldatra.advodroid.R
import com.weldatra.advodroid.explore.CommonMultiStateErrorViewCompose
import com.weldatra.advodroid.explore.ComposableInfoWithActionModeView
import com.weldatra.advodroid.explore.LikesMultiStateLoadingStates

/**
 * Each lambda is a fixed composable with no captured state, so one instance can be reused across
 * recompositions.
 */
object LikesListFragmentComposables {
    var loadingView: @Composable () -> Unit = {
        LikesMultiStateLoadingStates()
    }

    var errorView: @Composable () -> Unit = {
        CommonMultiStateErrorViewCompose()
    }

    /**
     * The empty state pairs the likes illustration with the no-likes title and a shared secondary
     * message.
     */
    var emptyView: @Composable () -> Unit = {
        ComposableInfoWithActionModeView(
            R.drawable.empty_state_likes,
            stringResource(R.string.no_likes),
            stringResource(R.string.empty_contentview_secondary)
        )
    }
}
