/*
 * Renders the likes section of a post's sheet with Compose. PostLikes chooses between a loading
 * view, a locked notice for guest or registering users, or a header and a row of liker avatars. It
 * works out how many avatars fit in three quarters of the screen width, caps that at the reactions
 * returned, and hands the count, the number left over and a show-more flag to LikeAvatarContainer.
 * Avatar size and row height both come from getDragHandleHeight plus the mini half padding, and
 * clicks go back up through the two callbacks.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView
import com.weldatra.advodroid.api.model.ReactionsResponse
import com.weldatra.advodroid.ui.common.ProfileAvatar
import androidx.compose.ui.res.dimensionResource
import com.weldatra.advodroid.util.getHalfPadding
import com.weldatra.advodroid.util.getMiniHalfPadding
import com.weldatra.advodroid.util.getStandardPadding
import java.util.Locale

/**
 * Draws the first count entries of likes, then an optional "more" link; count must not exceed
 * likes.size because each avatar is read as likes[i].
 */
@Composable
fun LikeAvatarContainer(
    likes: List<ReactionsResponse.Reaction>,
    count: Int,
    remaining: Int,
    showMore: Boolean,
    onLikeClicked: (ReactionsResponse.Reaction) -> Unit,
    onMoreLikesClicked: () -> Unit
) {
    // The minimum height is one avatar plus the mini half padding, the same slot size PostLikes
    // divides by when it counts how many avatars fit.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = getDragHandleHeight() + getMiniHalfPadding()),
        horizontalArrangement = Arrangement.spacedBy(getMiniHalfPadding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { i ->
            val reaction = likes[i]
            ProfileAvatar(
                avatarInfo = reaction.userAvatarInfo,
                null,
                modifier = Modifier.size(getDragHandleHeight()),
                onClick = { onLikeClicked(reaction) }
            )
        }

        // remaining is formatted into the more_string resource, so the link shows how many likers
        // have no avatar drawn.
        if (showMore) {
            Text(
                text = stringResource(R.string.more_string, remaining),
                modifier = Modifier.clickable(onClick = onMoreLikesClicked),
                color = colorResource(id = R.color.link_color)
            )
        }
    }
}

@Composable
fun PostLikes(
    response: ReactionsResponse?,
    isLoading: Boolean,
    isGuest: Boolean,
    isRegistering: Boolean,
    onLikeClicked: (ReactionsResponse.Reaction) -> Unit,
    onMoreLikesClicked: () -> Unit
) {
    // One avatar row plus the half padding above and the standard padding below; it is the
    // Column's minimum height and the loading view's height, so the section keeps the same size
    // while loading.
    val likesDefaultHeight = getHalfPadding() + (getDragHandleHeight() + getMiniHalfPadding()) + getStandardPadding()
    val likesHeight = remember { mutableStateOf(likesDefaultHeight) }
    val maxWidth = 0.75f
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = likesHeight.value)
            .padding(top = getHalfPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isLoading) {
            ContentLoadingView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(likesHeight.value)
                    .wrapContentWidth(Alignment.CenterHorizontally)
            )
        } else {
            val defaultWidth: Dp = LocalConfiguration.current.screenWidthDp.dp
            // Guest and registering users get the header and a locked message instead of the list,
            // even when a response is present.
            if (isGuest || isRegistering) {
                Text(
                    text = stringResource(R.string.likes).uppercase(Locale.ROOT),
                    modifier = Modifier.padding(bottom = getHalfPadding()),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )
                if (isGuest) {
                    LockedList(R.string.guest_mode_likes_list)
                } else if (isRegistering) {
                    LockedList(R.string.registering_mode_likes_list)
                }
            } else if (response != null) {
                val likedList = response.reactions
                val likeCount = response.reactionInfo.total
                // Example with a 400dp screen: 400 × 0.75 = 300dp, minus the standard padding; if
                // that padding were 16dp and likeSize 40dp, 284 / 40 = 7.1 truncates to 7 avatars.
                val width = (defaultWidth * maxWidth) - getStandardPadding()
                val likeSize = getDragHandleHeight() + getMiniHalfPadding()
                // Number of avatars that fit into three quarters of the screen width
                val countToDisplay = (width / likeSize).toInt()
                // Compared against the total from reactionInfo, not the returned list, so the link
                // appears whenever more people liked the post than the row can hold.
                val showMore = likeCount > countToDisplay
                // With an empty reactions list neither the header nor the row is drawn, leaving
                // only the minimum-height space.
                if (likedList.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.likes).uppercase(Locale.ROOT),
                        modifier = Modifier.padding(bottom = getHalfPadding()),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h6
                    )
                    // Caps the count at the list actually returned so LikeAvatarContainer never
                    // indexes past it; e.g. 7 fit but 3 returned gives 3.
                    val displayedAvatarCount = if (countToDisplay > response.reactions.size) {
                        response.reactions.size
                    } else {
                        countToDisplay
                    }
                    // Everyone not drawn as an avatar, e.g. a total of 12 with 7 drawn leaves 5
                    // for the "more" text.
                    val countRemaining = likeCount - displayedAvatarCount
                    LikeAvatarContainer(
                        likedList,
                        displayedAvatarCount,
                        countRemaining,
                        showMore,
                        onLikeClicked,
                        onMoreLikesClicked
                    )
                }
            }
        }
    }
}

/**
 * Height of the sheet's drag handle row; the likers' avatars are drawn at the same size.
 */
@Composable
fun getDragHandleHeight(): Dp = dimensionResource(R.dimen.drag_handle_height)
