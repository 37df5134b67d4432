/*
 * Keeps the empty state for channel shortcuts, an illustration with a primary and a secondary
 * string, as one reusable composable lambda.
 */
package com.weldatra.advodroid.channeldetails.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldatra.advodroid.R
import com.weldatra.advodroid.explore.ComposableInfoWithActionModeView

internal val shortcutsEmptyContent: @Composable () -> Unit = {
    ComposableInfoWithActionModeView(
        image = R.drawable.empty_state_connections,
        title = stringResource(R.string.topic_shortcuts_empty_primary_text),
        subtitle = stringResource(R.string.empty_contentview_secondary)
    )
}
