/*
 * Keeps the loading, error and empty screen content as composable lambdas in mutable object
 * properties, so every caller shares the same lambda until one is reassigned.
 */
package com.weldatra.advodroid.explore

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.weldatra.advodroid.R

internal object ComposableSingletonsDiscoverActivity {

    var loadingView: @Composable () -> Unit = @Composable {
        DiscoverLoadingState()
    }

    var errorView: @Composable () -> Unit = @Composable {
        CommonMultiStateErrorViewCompose()
    }

    var emptyView: @Composable () -> Unit = @Composable {
        // Both strings are resolved at composition time from current resources, and the
        // "empty_view" test tag lets UI tests locate this view.
        ComposableInfoWithActionModeView(
            image = R.drawable.channels_empty,
            title = stringResource(id = R.string.empty_contentview_primary),
            subtitle = stringResource(R.string.empty_contentview_secondary),
            modifier = Modifier.testTag(tag = "empty_view")
        )
    }
}
