/*
 * Draws one explore channel card: a cropped background image, a vertical gradient over it, an
 * optional new-content label, the channel name, a follower count and a follow button, all placed
 * by ConstraintLayout references. Children are drawn in declaration order, so each later one sits
 * on top of the earlier ones. The follower count is copied into remembered state, which the text
 * reads and the follow button receives. Tapping the button hands the model and its list position
 * back through onFollow.
 */
package com.weldatra.advodroid.explore

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.ui.UtilColor

/**
 * position is never used for layout; it is only passed back unchanged to onFollow along with the
 * model.
 */
@Composable
fun DiscoverContentItem(
    model: ExploreChannelCardModel,
    position: Int,
    onFollow: ((ExploreChannelCardModel, Int) -> Unit),
    constraintsModifier: Modifier = Modifier,
) {
    // Captured once here so that both the background colour fallback and the follower text use the
    // same context.
    val context: Context = LocalContext.current
    // aspectRatio(1.8f) sets height to width divided by 1.8, so a card 360dp wide is 200dp tall.
    // The transparent colour and zero elevation leave only the image and gradient visible.
    Surface(
        modifier = constraintsModifier.aspectRatio(1.8f),
        color = Color.Transparent,
        elevation = 0.dp
    ) {
        androidx.constraintlayout.compose.ConstraintLayout {
            // Six references, one per child. newContentLabel and followerCount are left without a
            // composable when their conditions are false.
            val (channelBackground,
                backgroundGradient,
                newContentLabel, title,
                followerCount, followButton) = createRefs()

            // The parsed channel colour, or R.color.grey if parsing fails, is drawn behind the
            // image. It shows wherever the image has not drawn, such as while it loads.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(
                    data = model.contentChannel.croppedBackgroundImageUrl
                ).build(),
                contentDescription = null,
                modifier = Modifier
                    .background(
                        color = Color(
                            UtilColor.parseColorOrDefault(
                                model.contentChannel.backgroundColor,
                                R.color.grey,
                                context
                            )
                        )
                    )
                    .constrainAs(channelBackground) {
                        // Linking all four sides to the parent and then using fillToConstraints
                        // stretches the image across the full width and height of the card.
                        centerTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The gradient is drawn after the image, so it tints the image from the top colour to
            // the bottom colour.
            Box(
                modifier = Modifier
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                colorResource(id = R.color.carousel_channel_gradient_top),
                                colorResource(id = R.color.carousel_channel_gradient_bottom)
                            )
                        )
                    )
                    .constrainAs(backgroundGradient) {
                        // This uses the same centring and fill as the background image, so the
                        // gradient covers exactly the same area.
                        centerTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxSize()
            )

            // New Content indicator
            if (model.hasNewContent) {
                // "New Content" label
                Text(
                    text = stringResource(id = R.string.new_content),
                    modifier = Modifier
                        .constrainAs(newContentLabel) {
                            // Pinned to the top-left corner with no margin. The label exists only
                            // when hasNewContent is true.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    color = colorResource(id = R.color.white_75_fade),
                    fontStyle = FontStyle.Italic,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2
                )
            }

            // Channel Title
            Text(
                text = model.channelName ?: "",
                modifier = Modifier
                    .constrainAs(title) {
                        // Centred vertically with a 12dp start margin. There is no end link, so
                        // long names are limited only by maxLines 2 and the ellipsis.
                        centerVerticallyTo(parent)
                        start.linkTo(parent.start, margin = 12.dp)
                    },
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                textAlign = TextAlign.Left

            )
            // remember has no key, so the initial count is kept across recompositions. The
            // LaunchedEffect below reloads it whenever model.followerCount changes, for example
            // from 5 to 6.
            val followerCountState = remember { mutableStateOf(model.followerCount) }
            LaunchedEffect(model.followerCount) {
                followerCountState.value = model.followerCount
            }

            // Follower Count
            if (model.followerCount > 0) {
                Text(
                    text = model.getFollowerText(context, followerCountState.value),
                    modifier = Modifier
                        .constrainAs(followerCount) {
                            // This hangs directly above the follow button, so its vertical
                            // position moves with the button.
                            bottom.linkTo(followButton.top)
                            start.linkTo(parent.start, margin = 12.dp)
                        },
                    color = Color.White,
                    style = MaterialTheme.typography.subtitle2
                )
            }

            // Follow Button
            DiscoverFollowButton(
                buttonModifier = Modifier
                    .width(getDimen(R.dimen.promoted_channel_list_item_width))
                    .height(getDimen(R.dimen.feed_card_button_height))
                    .padding(
                        start = getDimen(R.dimen.standard_padding),
                        end = getDimen(R.dimen.standard_padding)
                    )
                    .constrainAs(followButton) {
                        // Linking both start and end centres the button between 12dp side margins.
                        // preferredWrapContent keeps the width set by the modifier, but lets the
                        // constraints shrink it if space is short.
                        bottom.linkTo(parent.bottom, margin = 12.dp)
                        start.linkTo(parent.start, margin = 12.dp)
                        end.linkTo(parent.end, margin = 12.dp)
                        width = Dimension.preferredWrapContent
                        height = Dimension.wrapContent
                    },
                joinedValue = followerCountState,
                isChecked = model.isFollowing,
                expanded = model.isCurrentUserFollowing,
                onTapped = {
                    onFollow.invoke(model, position)
                },
            )
        }
    }
}
