/*
 * Renders a horizontal action row for a feed item and sends every tap back through callbacks the
 * caller supplies. FeedActionBottomBar picks one of two layouts: a non-blank info message, or the
 * like, comment, bookmark and share controls. It then adds the more-options icon when a status is
 * given. ActionBarItem draws one icon, with a count label when a count is passed, and runs its
 * click handler only after EventQueue.getOrCreate().isReady accepts the tap event.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.borderlessClickable
import com.weldatra.advodroid.util.getDimen

/**
 * The caller owns all state. liked, bookmarked and the counts are passed down, and changes come
 * back only through the callbacks, so the bar shows whatever values it is recomposed with.
 */
@Composable
fun FeedActionBottomBar(
    showComments: Boolean,
    showShare: Boolean,
    commentCount: String?,
    likeCount: Int?,
    liked: Boolean,
    bookmarked: Boolean,
    shareTinted: Boolean,
    infoText: String?,
    status: String?,
    likeEnabled: Boolean,
    onLikeClicked: (Boolean) -> Unit,
    onCommentClick: () -> Unit,
    onBookmarkClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onMoreOptionsClicked: () -> Unit,
    onLikeCountClicked: () -> Unit,
    tint: Color = Color.Black,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = getDimen(R.dimen.half_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null, empty or whitespace-only infoText falls through to the action controls. Any
        // other text replaces them entirely, so like, comments, bookmark and share are hidden
        // while a message shows.
        if (infoText != null && !infoText.isBlank()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = infoText,
                tint = tint,
                modifier = Modifier.size(18.dp)
            )

            Text(
                text = infoText,
                color = tint,
                modifier = Modifier.padding(start = getDimen(R.dimen.half_padding)),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body2
            )
            // The weighted spacer takes the leftover width, which pushes the more-options icon to
            // the right edge.
            Spacer(modifier = Modifier.weight(1f))
        } else {
            // A null likeCount is shown as 0, and likeEnabled is passed on as useThumbIcons.
            LikeButton(
                itemDescription = stringResource(id = R.string.like),
                likeCount = likeCount ?: 0,
                isLikedDefault = liked,
                useThumbIcons = likeEnabled,
                onLikeCountClicked = { onLikeCountClicked() },
                tint = tint,
                modifier = Modifier.padding(end = getDimen(R.dimen.standard_padding)),
                onLikeClicked = { onLikeClicked(it) }
            )

            if (showComments) {
                // A non-null count selects ActionBarItem's row layout with a label. A null
                // commentCount becomes 0, which renders as an empty label rather than "0".
                ActionBarItem(
                    iconRes = R.drawable.ic_chat_bubble,
                    contentDescription = stringResource(id = R.string.comments),
                    count = commentCount?.toInt() ?: 0,
                    tint = tint, onClick = onCommentClick
                )
            }
            // Splits the row so like and comments stay left while bookmark, share and more-options
            // are pushed right.
            Spacer(modifier = Modifier.weight(1f))

            BookmarkButton(
                filled = bookmarked,
                modifier = Modifier.padding(end = 16.dp),
                color = tint,
                onClick = onBookmarkClicked
            )

            if (showShare) {
                // count = null selects the icon-only layout. When shareTinted is true, the icon
                // takes AssetManager.primaryColor for the current context instead of tint.
                ActionBarItem(
                    iconRes = R.drawable.ic_share,
                    contentDescription = stringResource(id = R.string.share),
                    count = null,
                    tint = if (shareTinted) Color(AssetManager.primaryColor(LocalContext.current)) else tint,
                    modifier = Modifier.padding(end = getDimen(R.dimen.standard_padding)),
                    onClick = onShareClicked
                )
            }
        }
        //Show the 3 dot icon unless the status is archived
        if (status != null && !status.contentEquals("archived")) {
            // A null status also hides this icon, and the "archived" match is exact and
            // case-sensitive. Unlike ActionBarItem, this click is not checked against EventQueue.
            Icon(
                painter = painterResource(id = R.drawable.ic_more_vert),
                contentDescription = stringResource(id = R.string.more_info),
                tint = tint,
                modifier = Modifier
                    .size(18.dp)
                    .borderlessClickable { onMoreOptionsClicked() }
            )
        }
    }
}

/**
 * The count argument chooses the layout. A non-null count wraps the icon and label in one
 * clickable Row spaced 8 dp apart, while a null count makes the 18 dp icon itself the click
 * target.
 */
@Composable
fun ActionBarItem(
    @DrawableRes iconRes: Int,
    contentDescription: String?,
    count: Int?,
    tint: Color = Color.Black,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    if (count != null) {
        Row(
            modifier.borderlessClickable {
                //Only react to the click when the event queue accepts it
                if (EventQueue.getOrCreate().isReady(EventQueue.getTapEvent())) {
                    // isReady is consulted on every tap, and onClick is not called here for a tap
                    // it rejects.
                    onClick()
                }
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(18.dp),
                tint = tint
            )
            // Zero renders an empty string so the icon stands alone: a count of 3 shows "3", and a
            // count of 0 shows nothing.
            Text(
                text = if (count == 0) {
                    ""
                } else {
                    "$count"
                },
                color = tint,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body2
            )
        }
    } else {
        // The caller's modifier comes before size here, so padding such as the share item's end
        // padding adds space around the 18 dp icon.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = modifier
                .size(18.dp)
                .borderlessClickable {
                    //Only react to the click when the event queue accepts it
                    if (EventQueue.getOrCreate().isReady(EventQueue.getTapEvent())) {
                        onClick()
                    }
                },
            tint = tint
        )
    }
}
