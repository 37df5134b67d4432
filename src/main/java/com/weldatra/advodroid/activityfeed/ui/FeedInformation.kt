/*
 * Builds the text and metadata part of a feed card in Compose. It shows a bold headline, an
 * expandable body, an optional translate link that swaps to a spinner, the channels the item was
 * posted to, and an author row, and it ends with a divider. FeedInformation decides how the title
 * and description fill the headline and body slots. It then passes author data to FeedMetadata,
 * which formats the date and prefixes the text from getViewsCount. Clicks go through the shared
 * ActionBottomBarClickHandler, with index and itemIndex passed along unchanged, and translation
 * progress is remembered local state.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.activityfeed.ui

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.ui.common.ProfileAvatar
import com.weldatra.advodroid.util.AppExpandingText
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.pluralResource
import com.weldatra.advodroid.util.text.LinkifyText
import org.apache.commons.lang3.StringUtils

/**
 * @param feed the Feed object being rendered
 * @param showViewCount whether the view count is shown in the metadata row
 */
@Composable
fun FeedInformation(
    feed: Feed, showViewCount: Boolean, clickHandler: ActionBottomBarClickHandler,
    index: Int, itemIndex: Int
) {
    val context = LocalContext.current
    // A non-blank title is always the headline. Without one, a "content_image" feed keeps its
    // blank title, so no headline is drawn, and other types promote the description to the
    // headline.
    val quotedText = if (feed.title.isNullOrBlank()) when (feed.type) {
        "content_image" -> feed.title
        else -> feed.description
    } else feed.title
    quotedText?.let {
        if (it.isNotBlank()) {
            LinkifyText(
                text = it,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
                onClick = { clickHandler.openFeedItem(feed, index, itemIndex) }
            )
        }
    }

    // This mirrors the headline choice so the description appears once at most. With a title, the
    // description becomes the body. Without a title, only "content_image" uses it as a bold 18sp
    // body, and other types get null because the description already became the headline.
    val body = if (feed.title.isNullOrBlank()) when (feed.type) {
        "content_image" -> feed.description
        else -> null
    } else feed.description
    body?.let {
        if (it.isNotBlank()) {
            // Notes get up to 10 collapsed lines and every other content type gets 4.
            AppExpandingText(
                modifier = Modifier.padding(top = getDimen(R.dimen.medium_padding)),
                longText = it,
                maxLines = if (feed.attributes.contentType == SubmitContentType.NOTE) 10 else 4,
                style = when (feed.type) {
                    "content_image" -> MaterialTheme.typography.subtitle1.copy(
                        fontWeight = FontWeight.Bold
                    )
                    else -> MaterialTheme.typography.body2.copy(
                        color = colorResource(id = R.color.grey_50),
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.5.sp
                    )
                },
                fontSize = when (feed.type) {
                    "content_image" -> 18.sp
                    else -> 14.sp
                },
                onCardClick = { clickHandler.openFeedItem(feed, index, itemIndex) }
            )
        }
    }

    // check if feed is translatable and render the translate link
    if (feed.isTranslatable) {
        // This is true from the tap on the link until the translate callback runs or the feed's
        // translated flag changes. While it is true, the link is hidden and the spinner is shown.
        var isTranslating by remember { mutableStateOf(false) }
        // return the state of the feed being Translated or Untranslated
        var isTranslatedFeed by remember { mutableStateOf(false) }
        // The remembered copy detects when the feed is re-emitted with a new translation state.
        // For example, if the copy is false and the attribute is true, the spinner is cleared and
        // the copy becomes true, even if the callback never fired.
        if (isTranslatedFeed != feed.attributes.isTranslated) {
            isTranslating = false
            isTranslatedFeed = feed.attributes.isTranslated
        }
        if (!isTranslating) {
            // The click sets the spinner state first, and translateFeed's completion lambda clears
            // it again. The link label follows the current isTranslated attribute.
            TranslateTextLink(
                isTranslated = feed.attributes.isTranslated,
                modifier = Modifier.padding(top = getDimen(R.dimen.medium_padding)),
                onClick = {
                    isTranslating = true
                    clickHandler.translateFeed(feed, context, false) { isTranslating = false }
                }
            )
        }
        // This is the exact complement of the branch above, so the link and the spinner never show
        // together.
        if (isTranslating) {
            Box(
                Modifier
                    .padding(vertical = getDimen(R.dimen.medium_padding)), contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    Modifier.size(20.dp),
                    color = Color.DarkGray,
                    strokeWidth = 3.dp
                )
            }
        }
    }
    // show posted multiple groups
    val contentChannels = feed.attributes.contentChannelInfo
    // Only the first channel is named and the rest are passed as a count. With three channels, the
    // first is shown and extras is 2.
    if (contentChannels != null && contentChannels.size > 0) {
        val channel = contentChannels[0]
        val extras = contentChannels.size - 1
        PostedChannels(
            channel, feed, extras, clickHandler, index,
            Modifier
                .padding(top = getDimen(R.dimen.medium_padding))
        )
    }

    // A missing reaction count becomes 0, which gives an empty views prefix. The author click
    // handler is only created when authorId is non-blank, and null disables clicks on both the
    // avatar and the name.
    FeedMetadata(
        feed.attributes.sourceAvatarInfo, feed.sourceImageUrl, feed.publishedAt,
        feed.sourceName, feed.reactionCounts?.views ?: 0, showViewCount,
        if (StringUtils.isNotBlank(feed.attributes.authorId))
            ({ clickHandler.openAuthorProfile(context, feed, index) }) else null
    )
    Divider(
        Modifier.padding(top = getDimen(R.dimen.medium_upper_over_padding)),
        color = colorResource(id = R.color.grey_5), thickness = 1.dp
    )
}

/**
 * This lays out the avatar, the optional source name and the "views ・ date" text in one vertically
 * centered row. authorClickListener drives both the avatar click and whether the name is
 * clickable.
 */
@Composable
fun FeedMetadata(
    sourceAvatarInfo: AvatarInfo?, sourceImageUrl: String?, publishedAt: String?,
    sourceName: String?, views: Int?, showViewCount: Boolean,
    authorClickListener: (() -> Unit)?
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = getDimen(R.dimen.standard_padding)),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        ProfileAvatar(
            sourceAvatarInfo,
            sourceImageUrl,
            Modifier.size(getDimen(R.dimen.feed_profile_icon)),
            authorClickListener
        )
        // The ISO format is tried first and the millisecond ISO format is the fallback. A null or
        // unparseable value leaves the date as an empty string. Formatting uses the application
        // instance rather than LocalContext and shows the year and an abbreviated month.
        val publishDate = publishedAt?.let { dateStr ->
            DateUtil.parseIsoDate(dateStr) ?: DateUtil.parseIsoMillisDate(dateStr)
        }?.let {
            DateUtils.formatDateTime(
                WeldaTraApplication.getInstance(),
                it.time,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH
            )
        } ?: ""

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            sourceName?.let {
                // The name has weight 1f without fill, so a long name shrinks and ellipsizes while
                // the date text keeps its space.
                Text(
                    text = it,
                    modifier = Modifier
                        .weight(1f, false)
                        .composed {
                            // Inside composed, the unbounded ripple and the interaction source are
                            // remembered per use of the modifier.
                            val ripple = rememberRipple(
                                bounded = false,
                                radius = getDimen(R.dimen.compose_ripple_radius)
                            )
                            val mutableInteractionSource = remember { MutableInteractionSource() }
                            // When no listener exists the clickable is disabled, so no ripple or
                            // click happens.
                            clickable(
                                indication = ripple,
                                interactionSource = mutableInteractionSource,
                                onClick = { authorClickListener?.invoke() },
                                enabled = authorClickListener != null
                            )
                        },
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            // getViewsCount either returns an empty string or ends with " ・ ", so hiding the count
            // or having zero views leaves no stray separator before the date.
            Text(
                text = if (showViewCount) "${getViewsCount(views)}$publishDate" else "$publishDate",
                modifier = Modifier
                    .padding(start = getDimen(R.dimen.half_padding)),
                maxLines = 1,
                style = MaterialTheme.typography.subtitle2
            )
        }
    }
}

/**
 * This is composable because pluralResource reads string resources during composition.
 */
@Composable
fun getViewsCount(views: Int?): String {
    // Null, zero and negative counts give an empty string.
    return if (views != null && views > 0) {
        val count: Int
        // Values above 999 are shown in thousands with integer division and a "k" suffix. For
        // example, 1500 gives count 1 with "k", and 999 stays 999 with no suffix. The plural form
        // is picked by count, which is also passed as the first format argument, with the suffix
        // as the second.
        val viewString = if (views > 999) {
            count = views / 1000
            "k"
        } else {
            count = views
            ""
        }
        "${pluralResource(id = R.plurals.view_count_text, count, count, viewString)} ・ "
    } else ""
}
