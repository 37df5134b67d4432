/*
 * Renders a scrolling list of users who reacted with a like, one row per
 * ReactionLikeCardDataModel. LikesListLayout reads the list and its paging state from the
 * view-model state. It asks for the next page through fetchLikes when the last row is composed,
 * and stamps each model with its row index. LikesListItem draws the avatar with the name and
 * details beside it, and sends taps on the row or the avatar to the same onUserClicked callback.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.contentlists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.weldatra.advodroid.R
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel
import com.weldatra.advodroid.ui.common.ProfileAvatar
import com.weldatra.advodroid.util.getDimen

@Composable
fun LikesListItem(
    model: ReactionLikeCardDataModel,
    onUserClicked: (ReactionLikeCardDataModel) -> Unit
) {
    var rippleEnabled = true
    // Padding comes after clickable, so the tap target and the bounded ripple cover the padded
    // area across the full row width.
    val modifierExt = Modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(bounded = rippleEnabled),
            onClick = { onUserClicked(model) }
        )
        .padding(getDimen(R.dimen.standard_padding))
    ConstraintLayout(
        modifier = modifierExt
    ) {
        val (
            avatarRef,
            usernameRef,
            locationRef
        ) = createRefs()
        // Linking the avatar to both the top and the bottom of the parent centres it vertically,
        // with its width fixed by the profile_width_like dimension.
        val modifier = Modifier
            .width(getDimen(R.dimen.profile_width_like))
            .constrainAs(avatarRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            }
        // The avatar gets the same callback as the row, so tapping either one reports the same
        // model.
        ProfileAvatar(model.reaction?.userAvatarInfo, null, modifier) {
            onUserClicked(model)
        }
        // A null userName shows as empty text, and long names are cut to one ellipsized line.
        Text(
            text = model.userName ?: "",
            modifier = Modifier.constrainAs(usernameRef) {
                // The name sits 16dp after the avatar's end, with its top aligned to the row's
                // top.
                start.linkTo(avatarRef.end, margin = 16.dp)
                top.linkTo(parent.top)
            },
            color = colorResource(id = R.color.list_row_username),
            style = MaterialTheme.typography.subtitle1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = model.details ?: "",
            modifier = Modifier.constrainAs(locationRef) {
                start.linkTo(avatarRef.end, margin = 16.dp)
                // The details line hangs directly under the name, so the two texts stack beside
                // the avatar.
                top.linkTo(usernameRef.bottom)
            },
            color = colorResource(id = R.color.list_row_location),
            style = MaterialTheme.typography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun LikesListLayout(
    state: State<LikesListViewModel.LikesListUiState>,
    onUserClicked: (ReactionLikeCardDataModel) -> Unit,
    fetchLikes: (String?) -> Unit
) {
    // On an empty list lastIndex is -1, so no index matches and no page is requested.
    val lastIndex = state.value.likes.lastIndex
    LazyColumn {
        val list = state.value.likes
        itemsIndexed(list) { index, model ->
            // Request the next page once the last item is shown, unless pagination is exhausted
            if (lastIndex == index) {
                if (state.value.listState != LikesListViewModel.ListState.PAGINATION_EXHAUST) {
                    // The last row's reaction id is passed as the paging cursor, and it is null
                    // when that row has no reaction.
                    fetchLikes(model.reaction?.id)
                }
            }
            // The index is written into the model as a string during composition, so the third row
            // gets "2".
            model.position = index.toString()
            LikesListItem(model = model, onUserClicked = onUserClicked)
        }
    }
}
