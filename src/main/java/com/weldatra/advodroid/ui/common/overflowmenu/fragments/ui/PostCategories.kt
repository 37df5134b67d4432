/*
 * Shows an optional uppercased heading above either a locked-state message or a horizontal row of
 * channel entries, stacked in a column with medium spacing. One feature flag from CacheManager
 * chooses topic or channel wording for the heading and both locked messages. Guest mode is checked
 * before registering mode, and only when neither holds are the channels listed. Each entry's click
 * hands its own ContentChannelInfo back through onChannelItemClicked.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.PostedChannels
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.util.getMediumUpperOverPadding
import java.util.Locale

@Composable
fun PostCategories(
    channels: List<ContentChannelInfo>,
    showTitle: Boolean,
    isGuest: Boolean,
    isRegistering: Boolean,
    onChannelItemClicked: (ContentChannelInfo) -> Unit
) {
    // One flag drives all three resource choices below, so the heading and the locked messages
    // always use the same wording.
    val isTopic = CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled
    val toolBarResource = if (isTopic) R.string.topics else R.string.channels
    val lockResource = if (isTopic) R.string.guest_mode_topics_list else R.string.guest_mode_channels_list
    val registerResource = if (isTopic) R.string.registering_mode_topic_list else R.string.registering_mode_channels_list

    Column(verticalArrangement = Arrangement.spacedBy(getMediumUpperOverPadding()), horizontalAlignment = Alignment.Start) {
        if (showTitle) {
            // Uppercasing with Locale.ROOT keeps the heading the same whatever the device
            // language, so locale-specific case rules cannot change it.
            Text(
                text = stringResource(id = toolBarResource).uppercase(Locale.ROOT),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle2
            )
        }
        // A user who is both guest and registering gets the guest message. In either locked case
        // the channels list is ignored, even when it is not empty.
        if (isGuest) LockedList(stringRes = lockResource)
        else if (isRegistering) LockedList(stringRes = registerResource)
        else {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // An empty channels list gives an empty row. Each click lambda captures its own
                // info, so a tap reports the entry that was tapped.
                items(channels) { info ->
                    PostedChannels(channelName = info.name, onClick = { onChannelItemClicked(info) })
                }
            }
        }
    }
}
