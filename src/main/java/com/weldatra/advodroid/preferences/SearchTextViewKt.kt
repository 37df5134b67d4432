/*
 * Draws a rounded, full-width search bar that works as a button and does not take typed text. The
 * row and its leading icon both call onSearchClick. The hint text is chosen at composition from a
 * feature flag in CacheManager, picking one of two string resources.
 */
package com.weldatra.advodroid.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.ui.common.clickableSingle

@Composable
fun SearchTextView(onSearchClick: () -> Unit) {
    // The whole row is clickable and tagged "search_bar" so UI tests can find it. The background
    // colour and corner radius come from resources.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.search_view_bg),
                RoundedCornerShape(dimensionResource(id = R.dimen.standard_border_radius))
            )
            .wrapContentHeight(Alignment.CenterVertically)
            .clickableSingle { onSearchClick() }
            .testTag("search_bar"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon button handles its own taps, so it calls the same callback as the row to make a
        // tap on the icon open search too.
        IconButton(onClick = { onSearchClick() }) {
            SearchTextViewComposables.searchIconLambda()
        }
        Text(
            text = stringResource(
                if (CacheManager.instance
                        .featureFlagCacheManager
                        .isChannelsToTopicsEnabled
                ) {
                    // This hint is used while the channels-to-topics flag is enabled.
                    R.string.search_hint_topics
                } else {
                    // The default hint is used when the flag is off.
                    R.string.search_hint
                }
            ),
            color = colorResource(id = R.color.black_50_fade),
            fontSize = 14.sp,
        )
    }
}
