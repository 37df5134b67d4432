/*
 * Renders a promoted-channel call-to-action: a carousel header with a view-all link, then a card
 * that pairs a square cover image with the headline, follower count and follow button. Every tap
 * goes to the optional handler, so with a null handler the card still draws but taps do nothing.
 * The model's isExpanded flag switches the header wording between topic and channel and also sets
 * the follow button's text mode. The follower count is remembered state shared by the count label
 * and FollowButton.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.activityfeed.ui

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.util.getDimen

@Composable
fun CtaCard(
    channelCardModel: CtaPromotedChannelCardModel,
    handler: BaseArticleCardClickHandler?
) {
    // This is read once per composition so the click lambdas below can pass an Android Context to
    // the handler.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        // Both labels depend on the same isExpanded flag, so the title and the view-all text
        // always match: expanded gives the topic strings, otherwise the channel strings.
        val sectionTitle = if (channelCardModel.isExpanded) stringResource(R.string.recommended_topic) else stringResource(R.string.recommended_channel)
        val viewAllText = if (channelCardModel.isExpanded) stringResource(R.string.all_topics) else stringResource(R.string.all_channels)

        CarouselCardHeader(cardTitle = sectionTitle, subtitle = viewAllText) {
            // The arguments go subtitle first, then title.
            handler?.openViewAllFeed(context, channelCardModel.subtitle, channelCardModel.title)
        }

        val shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
        // The card's height uses the same dimension as the image size below, so the image fills
        // the full card height as a square.
        Card(
            modifier = Modifier
                .padding(horizontal = getDimen(R.dimen.standard_padding))
                .fillMaxWidth()
                .height(getDimen(R.dimen.promoted_channel_list_item_width)),
            shape = shape,
            elevation = 0.dp
        ) {
            // The whole row, image and text together, is one tap target that opens the channel.
            // With bounded = false, the ripple is not limited to the row's bounds.
            Row(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false)
                ) {
                    handler?.openChannelFromCard(context, channelCardModel)
                },
                horizontalArrangement = Arrangement.Start
            ) {
                val padding = getDimen(R.dimen.standard_padding)
                // The loading slot shows a progress indicator until the image arrives. If the
                // request fails, the model's backgroundColor, used as an ARGB int, fills the
                // square instead. Crop scaling fills the square without letterboxing.
                SubcomposeAsyncImage(
                    loading = { CircularProgressIndicator() },
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(channelCardModel.feed.backgroundImageUrl)
                        .placeholder(R.color.article_card_overlay)
                        .error(ColorDrawable(channelCardModel.backgroundColor))
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(getDimen(R.dimen.promoted_channel_list_item_width))

                )

                Column(
                    modifier = Modifier
                        .padding(horizontal = padding, vertical = padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // headline is forced non-null, so composition throws if the model has none.
                    // The fixed 44.dp height and two-line limit keep the follower row in the same
                    // place whether the headline takes one line or two.
                    Text(
                        text = channelCardModel.headline!!,
                        color = colorResource(id = R.color.grey_90),
                        fontSize = MaterialTheme.typography.subtitle1.fontSize,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        modifier = Modifier.height(44.dp)
                    )

                    // remember has no key, so the count is read from the model only on first
                    // composition. After that it is shared with FollowButton as joinedValue, and a
                    // change written there recomposes the label below.
                    val followerCount = remember { mutableStateOf(channelCardModel.followerCount) }

                    Row(
                        modifier = Modifier
                            .padding(
                                top = getDimen(R.dimen.medium_padding),
                                bottom = getDimen(R.dimen.half_padding)
                            )
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_outline_group),
                            contentDescription = null,
                            modifier = Modifier
                                .size(getDimen(R.dimen.caption_icon_size))
                                .align(Alignment.CenterVertically),
                            tint = Color(ContextCompat.getColor(context, R.color.grey_60))
                        )

                        Text(
                            text = followerCount.value.toString(), color = colorResource(id = R.color.grey_60),
                            fontSize = MaterialTheme.typography.body1.fontSize,
                            fontWeight = FontWeight.Normal,
                            modifier = Modifier.align(Alignment.CenterVertically)
                        )
                    }

                    // useFollowText follows isExpanded, as the header labels do. The click only
                    // forwards the whole model to the handler's toggle.
                    FollowButton(
                        Modifier
                            .fillMaxWidth()
                            .height(getDimen(R.dimen.feed_card_button_height)),
                        joinedValue = followerCount,
                        joined = channelCardModel.isFollowing2(),
                        useFollowText = channelCardModel.isExpanded,
                        onClick = { handler?.toggleChannelFollowWithoutView(channelCardModel) }
                    )
                }
            }
        }
    }
}
