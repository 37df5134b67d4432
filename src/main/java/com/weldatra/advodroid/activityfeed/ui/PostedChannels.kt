/*
 * Draws a post's channel line in one row: a grey "posted in" caption, the tappable first channel
 * name and, when extras is above zero, a count of further channels. The row overload turns a tap
 * into onTopicClicked with the feed, channel and position. The name-only overload just draws the
 * name and forwards the tap.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.util.getDimen

/**
 * "Posted in" with the first channel a post went to, and how many more channels it went to; a tap
 * on the channel opens its page.
 */
@Composable
fun PostedChannels(
    channel: ContentChannelInfo,
    feed: Feed,
    extras: Int,
    clickHandler: ActionBottomBarClickHandler,
    position: Int,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // posted_in is formatted with an empty argument, so the channel name is drawn as a
        // separate clickable Text rather than inside the string.
        Text(
            text = stringResource(R.string.posted_in, ""),
            color = colorResource(R.color.grey_60),
            style = MaterialTheme.typography.caption
        )
        // The context is captured during composition and passed on, because the click lambda runs
        // outside composition.
        PostedChannels(channel.name) { clickHandler.onTopicClicked(context, feed, channel, position) }
        // extras of 0 or below shows nothing; extras of 3 shows more_channels_count formatted with
        // 3.
        if (extras > 0) {
            Text(
                text = stringResource(R.string.more_channels_count, extras),
                modifier = Modifier.padding(start = getDimen(R.dimen.mini_padding)),
                color = colorResource(R.color.grey_60),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * The name of a channel a post went to; a tap opens the channel.
 */
@Composable
fun PostedChannels(channelName: String?, onClick: () -> Unit) {
    // A null name shows as empty text that can still be tapped, and a long name is cut to one line
    // with an ellipsis.
    Text(
        text = channelName.orEmpty(),
        modifier = Modifier.clickable { onClick() },
        color = colorResource(R.color.grey_90),
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.caption
    )
}
