/*
 * Builds the body of a post-details bottom sheet from one PostDetailsViewModelState and hands each
 * user action to a caller-supplied callback. Flags in the state decide which sections are
 * composed: a drag handle with an optional edit control, a notice when the post is not shareable,
 * then header, stats, channels, likes and a flag button inside a padded column. The composable
 * keeps no state of its own, so recomposing it with a new state object is the only way the content
 * changes.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.api.model.ReactionsResponse
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.PostDetailsViewModelState
import com.weldatra.advodroid.util.getHalfPadding
import com.weldatra.advodroid.util.getMediumPadding
import com.weldatra.advodroid.util.getMediumUpperOverPadding
import com.weldatra.advodroid.util.getMiniPadding
import com.weldatra.advodroid.util.getStandardPadding

/**
 * Applied as the drag handle's width (34.dp) in dragHandleModifier; the handle's thickness comes
 * from the Divider's getMiniPadding().
 */
internal val dragHandleHeight: Dp = 34.dp

@Composable
fun FeedInfoBottomSheetContent(
    uiState: PostDetailsViewModelState,
    onEditClicked: () -> Unit,
    onChannelItemClicked: (ContentChannelInfo) -> Unit,
    onLikeClicked: (ReactionsResponse.Reaction) -> Unit,
    onMoreLikesClicked: () -> Unit,
    onFlagPostClicked: () -> Unit,
) {

    Column(
        verticalArrangement = spacedBy(getHalfPadding()),
        horizontalAlignment = CenterHorizontally
    ) {
        // The edit view is aligned to the bottom and the handle to the top of the same Box, so
        // both share one row; without the edit view the Box holds only the handle.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
            if(uiState.showEditView) {
                EditView(onClick = onEditClicked)
            }
            Divider(
                modifier = Modifier.dragHandleModifier().align(Alignment.TopCenter),
                color = White,
                thickness = getMiniPadding())
        }

        // Shown only for posts that cannot be shared, with a wider horizontal inset than the
        // sections below.
        if (!uiState.isShareable) {
            InternalOnlyView(
                Modifier
                    .padding(start = getMediumUpperOverPadding(), end = getMediumUpperOverPadding())
                    .padding(top = getHalfPadding())
            )
        }

        Column (
            modifier = Modifier.padding(getStandardPadding()),
            verticalArrangement = spacedBy(getMediumPadding()),
            horizontalAlignment = CenterHorizontally
        ) {
            PostHeader(details = uiState.postDetails)

            if (uiState.showStats) {
                PostStats(uiState.statsLoading, uiState.stats)
            }

            // The channels section is skipped entirely when postedChannels is null; the label text
            // itself is not passed, only whether it holds non-whitespace characters.
            uiState.postedChannels?.let {
                PostCategories(
                    channels = it,
                    showTitle = uiState.channelsLabel.isNotBlank(),
                    isGuest = uiState.isSessionGuest,
                    isRegistering = uiState.isSessionRegistering,
                    onChannelItemClicked = onChannelItemClicked
                )
            }

            // Guest and registering flags are passed through so the likes view can vary its
            // behaviour by session type.
            if(uiState.showLikes) {
                PostLikes(uiState.likes, uiState.likesLoading, uiState.isSessionGuest, uiState.isSessionRegistering, onLikeClicked, onMoreLikesClicked)
            }

            // Even with showFlagButton set, guest and registering sessions never see the flag
            // button.
            if (uiState.showFlagButton && !uiState.isSessionGuest && !uiState.isSessionRegistering) {
                FlagPostButton(
                    uiState.flagRequestInProgress, onFlagPostClicked)
            }
        }
    }
}

/**
 * Padding comes before width, clip and background, so the top gap stays unpainted and only the
 * 34.dp strip is rounded and filled white; the 20.dp corner radius on a strip that thin gives
 * pill-shaped ends.
 */
@Composable
private fun Modifier.dragHandleModifier() : Modifier = this
    .padding(top = getMiniPadding())
    .width(dragHandleHeight)
    .clip(RoundedCornerShape(20.dp))
    .background(color = White)
