/*
 * Renders a horizontally scrolling card of promoted channels in Jetpack Compose, with a header row
 * stacked above a LazyRow of channel items. The model's isExpanded flag picks the header wording
 * (topics versus channels), and each item passes it on to choose its follow-button wording. User
 * actions are not handled here. The view-all link, taps on an item and follow taps all go to the
 * optional BaseArticleCardClickHandler, and nothing happens when that handler is null. Each item
 * keeps its follower count in remembered Compose state that it shares with FollowButton, so the
 * count text can change while the item stays the same.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.activityfeed.ui

import android.graphics.drawable.ColorDrawable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.addEmptyLines
import com.weldatra.advodroid.util.borderlessClickable
import com.weldatra.advodroid.util.getDimen

@Composable
fun CarouselCardView(
    cardDataModel: CarouselCardModel,
    handler: BaseArticleCardClickHandler?
) {
    // The context is read during composition and captured, because the onClick lambda runs later,
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current

    Column(Modifier.fillMaxWidth()) {
        // Both strings come from resources chosen by isExpanded. The subtitle is never null here,
        // so the header always shows its link row. The click passes the model's own subtitle and
        // headline to openViewAllFeed, not the strings shown on screen.
        CarouselCardHeader(
            cardTitle = if (cardDataModel.isExpanded) stringResource(R.string.recommended_topics) else stringResource(
                R.string.recommended_channels
            ),
            subtitle = if (cardDataModel.isExpanded) stringResource(R.string.all_topics) else stringResource(R.string.all_channels),
            onClick = { handler?.openViewAllFeed(context, cardDataModel.subtitle, cardDataModel.headline) }
        )
        // Only CarouselPromotedChannelCard entries survive the filter, so a list of three such
        // cards and one other item shows three. A null items list stays null, and CarouselContent
        // then draws nothing.
        CarouselContent(cardDataModel.items?.filterIsInstance<CarouselPromotedChannelCard>(), cardDataModel.isExpanded, handler)
    }
}

@Composable
fun CarouselCardHeader(
    cardTitle: String,
    subtitle: String?,
    onClick: (() -> Unit)?
) {
    // SpaceBetween pins the title to the start and the link row to the end, with standard padding
    // on all sides.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = getDimen(R.dimen.standard_padding),
                horizontal = getDimen(R.dimen.standard_padding)
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = cardTitle, color = Color(
                ContextCompat.getColor(LocalContext.current, R.color.grey_90)
            ), fontSize = MaterialTheme.typography.subtitle1.fontSize, fontWeight = FontWeight.Bold
        )
        // With a null subtitle only the title is drawn, and onClick can never be reached.
        subtitle?.let {
            // The whole link row, text and arrow together, is the tap target, and a null onClick
            // makes the tap do nothing.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickableSingle(indication = rememberRipple(bounded = true), onClick = { onClick?.invoke() })
                    .fillMaxWidth(1f)
                    .padding(
                        start = getDimen(R.dimen.half_padding)
                    )
            ) {
                // weight(1f) gives the text whatever width is left after the fixed-size arrow. One
                // line with an ellipsis keeps a long label from pushing the arrow out of the row.
                Text(
                    text = subtitle, modifier = Modifier.weight(
                        1f
                    ), color = Color(
                        ContextCompat.getColor(LocalContext.current, R.color.grey_90)
                    ), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
                // The arrow is decorative, so it has no content description, and it uses the same
                // grey_90 tint as the text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(getDimen(R.dimen.assistant_resource_icon_size_collapsed)),
                    tint = Color(ContextCompat.getColor(LocalContext.current, R.color.grey_90))
                )
            }
        }
    }

}

@Composable
fun CarouselContent(items: List<CarouselPromotedChannelCard>?, isExpanded: Boolean, handler: BaseArticleCardClickHandler?) {
    // The context is captured for the same reason as in CarouselCardView: the per-item click
    // lambdas run outside composition.
    val context = LocalContext.current
    // A null list skips the row entirely, while an empty list still composes a LazyRow with
    // padding but no items.
    items?.let {
        // rememberLazyListState keeps the horizontal scroll position across recompositions of this
        // card.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(getDimen(R.dimen.medium_upper_over_padding))

        ) {
            // The index is ignored. Each item gets its own lambdas closing over that item, so the
            // handler receives the exact card that was tapped or followed.
            itemsIndexed(it) { _, item ->
                CarouselItem(item, isExpanded, onClick = {
                    handler?.openChannelFromCard(
                        context,
                        item
                    )
                }, onFollowClick = {
                    handler?.toggleChannelFollowWithoutView(item)
                })
            }
        }
    }
}

@Composable
fun CarouselItem(item: CarouselPromotedChannelCard, isExpanded: Boolean, onClick: (() -> Unit)?, onFollowClick: (() -> Unit)?) {
    // This context is used only to resolve the grey_60 icon tint.
    val context = LocalContext.current

    // Zero elevation gives a flat card, and the small horizontal padding acts as the gap between
    // neighbouring items.
    Card(
        modifier = Modifier.padding(
            horizontal = getDimen(R.dimen.mini_padding)
        ), shape = RoundedCornerShape(getDimen(R.dimen.half_padding)), elevation = 0.dp
    ) {
        // The click modifier sits on the whole column, so the image, title and count all lie
        // within the tap target.
        Column(
            modifier = Modifier
                .borderlessClickable {
                    // A null onClick makes the tap a no-op.
                    onClick?.invoke()
                }
                .padding(
                    bottom = getDimen(R.dimen.standard_padding)
                )
                .fillMaxWidth()
        ) {
            // The image is a square, promoted_channel_list_item_width on each side, and Crop fills
            // it without distortion. Coil shows the placeholder colour while loading, and the
            // loading slot draws a spinner. When the data is null, because feedItem or its URL is
            // null, Coil uses the fallback, a ColorDrawable of the item's backgroundColor.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.feedItem?.backgroundImageUrl)
                    .placeholder(R.color.article_card_overlay)
                    .fallback(ColorDrawable(item.backgroundColor))
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(
                    getDimen(R.dimen.promoted_channel_list_item_width),
                    getDimen(R.dimen.promoted_channel_list_item_width)
                ),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Crop
            )

            // The title goes through addEmptyLines with 2, and the Text below then caps it at two
            // lines, using an ellipsis for longer titles.
            val title = item.title.addEmptyLines(2)
            Text(
                text = title,
                modifier = Modifier
                    .width(getDimen(R.dimen.promoted_channel_list_item_width))
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .padding(top = getDimen(R.dimen.standard_padding)),
                fontSize = MaterialTheme.typography.body2.fontSize,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The count is seeded from item.getFollowerCount2() and then handed to FollowButton
            // as mutable state, so the label below can change without the item changing; the
            // remembered value is reseeded when the item or its reported count changes.
            val followingState = remember(item, item.getFollowerCount2()) {
                // The initial value is read a second time here. It equals the remember key
                // whenever the block runs.
                mutableStateOf(item.getFollowerCount2())
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(
                        horizontal = getDimen(R.dimen.standard_padding)
                    )
                    .padding(
                        bottom = getDimen(R.dimen.half_padding)
                    )
            ) {
                // A decorative group icon with no content description sits beside the count, sized
                // to caption_icon_size.
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_group),
                    contentDescription = null,
                    modifier = Modifier.size(
                        getDimen(R.dimen.caption_icon_size)
                    ),
                    tint = Color(ContextCompat.getColor(context, R.color.grey_60))
                )
                // The count is shown through plain toString, so a value of 1250 appears as "1250"
                // with no grouping or abbreviation. It reads followingState.value, which means
                // this Text recomposes when FollowButton writes that state.
                Text(
                    text = followingState.value.toString(),
                    modifier = Modifier.padding(
                        getDimen(R.dimen.mini_padding)
                    ),
                    fontSize = MaterialTheme.typography.caption.fontSize,
                    fontWeight = FontWeight.Normal
                )
            }
            // The follow wording follows isExpanded, and the shared count state lets the follow
            // action update the count text above.
            FollowButton(
                buttonModifier = Modifier
                    .width(getDimen(R.dimen.promoted_channel_list_item_width))
                    .height(getDimen(R.dimen.feed_card_button_height))
                    .padding(
                        start = getDimen(R.dimen.standard_padding),
                        end = getDimen(R.dimen.standard_padding)
                    ),
                joinedValue = followingState,
                joined = item.isFollowing2(),
                useFollowText = isExpanded,
                onClick = onFollowClick
            )
        }
    }
}
