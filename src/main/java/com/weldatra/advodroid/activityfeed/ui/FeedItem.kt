/*
 * Draws one activity-feed card in Compose. FeedItem hands off to FeedContainer, which wraps
 * everything in a rounded Card whose column opens the item when tapped. Inside the card,
 * ContentContainer and ArticleContainer choose the media by card model type: note, video, carousel
 * or single image. A label sits at the top end, and except for welcome videos an information block
 * and action bar follow. Every callback goes to the shared ActionBottomBarClickHandler with the
 * feed position, and the carousel writes into the model's rank, which click handlers later pass
 * on.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.util.getDimen

/**
 * Picks the media view by the runtime type of the card model. A when takes the first matching
 * branch, so branch order decides the container for a model that matches more than one type.
 */
@Composable
fun ArticleContainer(
    item: BaseCardModel,
    clickHandler: ActionBottomBarClickHandler,
    onCardClicked: () -> Unit) {

    when(item) {
        is NoteCardModel -> {
            val articleCardModel = item
            // Color(Int) reads the stored border colour as a packed ARGB value, and the result
            // becomes the note's background.
            val bgColor =
                Color(articleCardModel.feedItem.attributes.intBorderColor)
            val alt = articleCardModel.feedItem.attributes.sourceImageAlt
            NoteContainer(bgColor, alt, onCardClicked)
        }
        is VideoCardModel -> {
            val url = item.feedItem.attributes.video.url
            val videoUrl = item.videoUrl
            val id = item.feedItem.id
            val alt = item.feedItem.attributes.sourceImageAlt
            val type = item.feedItem.attributes.video.source_type
            val preview = item.feedItem?.previewImage
            val status = item.feedItem?.attributes?.publicationState
            // The comparison is exact and case-sensitive, and a null state gives false, so only
            // the string "archived" marks the video archived.
            val isArchived = status == "archived"
            // A ratio of 1.77 is roughly 16:9, so a 360dp-wide card gets a player about 203dp
            // tall.
            val modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .aspectRatio(1.77f)
            VideoContainer(
                url,
                videoUrl,
                id,
                alt,
                type,
                preview,
                isArchived,
                clickHandler,
                modifier,
                onCardClicked
            )
        }
        is CarouselArticleCardModel -> {
            val articleCardModel = (item as ArticleCardModel)
            val imageUrls = articleCardModel.feedItem.attributes.feedPreviewImageUrls
            val alt = articleCardModel.feedItem.attributes.sourceImageAlt
            // If the URL list is null, this card draws no media at all.
            if (imageUrls != null) {
                // Exactly one URL gives a plain image. Any other size, including an empty list,
                // goes to the carousel.
                if (imageUrls.size == 1) {
                    val url = imageUrls[0]
                    ImageContainer(
                        imageUrl = url,
                        contentDescription = alt,
                        onCardClicked = onCardClicked
                    )
                } else {
                    val modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.77f)
                    // The carousel stores the value it reports in item.rank. The onCardClicked
                    // lambda in ContentContainer and the Card's own click read that field when
                    // tapped, so they pass on the latest value.
                    HorizontalCarouselImageContainer(
                        imageUrls,
                        alt,
                        modifier,
                        { rank -> item.rank = rank },
                        onCardClicked
                    )
                }
            }
        }
        else -> {
            // Any other model type falls back to a single image built from the feed's preview
            // image.
            val url = item.feedItem?.previewImage
            val alt = item.feedItem.attributes.sourceImageAlt
            ImageContainer(
                url,
                alt,
                onCardClicked
            )
        }
    }
}

/**
 * Sends each card type to its media view and gives it a click callback bound to the feed item and
 * position. Only the article path passes rank. Carousel and unknown models draw nothing here.
 */
@Composable
fun ContentContainer(
    item: BaseCardModel,
    clickHandler: ActionBottomBarClickHandler,
    feedPosition: Int,
) {
    val feedItem = item.feedItem

    // OnboardingVideoCardDataModel is tested before ArticleCardModel, so onboarding videos always
    // take the welcome-video path when a model matches both.
    when(item) {
        is OnboardingVideoCardDataModel -> {
            WelcomeVideoContainer(
                cardData = item,
                onCardClicked = { clickHandler.openFeedItem(feedItem, feedPosition) },
            )
        }
        is ArticleCardModel -> {
            ArticleContainer(
                item,
                clickHandler,
                onCardClicked = { clickHandler.openFeedItem(feedItem, feedPosition, item.rank) }
            )
        }
        is CarouselCardModel -> {}
        else -> {}
    }
}

/**
 * Builds the full card: the media with its label overlay, then, for all but welcome videos, the
 * metadata and the action bar. The Card's whole column acts as one tap target.
 */
@Composable
fun FeedContainer(
    baseCardModel: BaseCardModel,
    clickHandler: ActionBottomBarClickHandler,
    feedPosition: Int
) {
    val feed: Feed = baseCardModel.feedItem
    val ctx = LocalContext.current
    // The extra top gap applies only to a welcome video at position 0, and the type check ignores
    // case. "WELCOME_VIDEO" at index 0 gets medium_upper_over_padding, while the same type at
    // index 1 gets zero padding.
    val paddingTop = if (feedPosition == 0 && "welcome_video".equals(
            feed.type, ignoreCase = true
        )
    ) {
        getDimen(R.dimen.medium_upper_over_padding)
    } else {
        getDimen(R.dimen.zero_padding)
    }
    val shape = RoundedCornerShape(getDimen(R.dimen.half_padding))

    // The shadow uses clip = true with the same half_padding radius as the card shape, so content
    // is clipped to the rounded corners.
    Card(
        modifier = Modifier
            .padding(horizontal = getDimen(R.dimen.standard_padding))
            .padding(top = paddingTop)
            .shadow(
                elevation = 0.25.dp,
                shape = RoundedCornerShape(getDimen(R.dimen.half_padding)),
                clip = true
            ),
        shape = shape
    ) {
        // Borderless ripple click that opens the feed item
        val feedContainerModifier = Modifier.composed {
            // Remembering the source inside composed keeps one interaction source per element
            // across recompositions. The ripple is unbounded, so it can spread past the card's
            // edge.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = false),
                enabled = true) {
                // rank is read at tap time, so a tap after swiping a carousel reports the value
                // the carousel last stored.
                clickHandler.openFeedItem(feed, feedPosition, baseCardModel.rank)
            }
        }

        Column(
            modifier = feedContainerModifier
        ) {
            // The Box stacks the FeedLabel on top of the media, aligned top-end.
            Box(modifier = Modifier.fillMaxSize()) {
                ContentContainer(
                    item = baseCardModel,
                    clickHandler = clickHandler,
                    feedPosition = feedPosition,
                )
                // The end padding stays 0dp unless the card is a note.
                var labelEndPadding = 0.dp

                // The pinned icon and text are shown only when the item is pinned and the card's
                // label is one of its pinned channels. Otherwise the text comes from the feed's
                // "label" button and no icon is shown.
                val pinnedIcon: Int?
                val labelText: String?
                if (
                    feed.attributes.isPinned &&
                    feed.attributes.pinnedChannels.contains(baseCardModel.label)
                ) {
                    // For a pinned card assuming pinned label is visible alone.
                    pinnedIcon = R.drawable.outline_push_pin
                    labelText = stringResource(R.string.pinned)
                } else {
                    labelText = feed.getLabelText()
                    pinnedIcon = null
                }
                // An empty result from getLabelText, such as for an unpublished item, leaves the
                // label out entirely.
                if (!labelText.isNullOrBlank()) {
                    val isNote = baseCardModel is NoteCardModel
                    // Notes get a larger top inset, and the end padding is set as a side effect
                    // inside this branch. That works because it runs before FeedLabel reads
                    // labelEndPadding.
                    val topPadding = if (isNote) {
                        labelEndPadding = getDimen(R.dimen.half_padding)
                        getDimen(R.dimen.standard_padding)
                    } else {
                        getDimen(R.dimen.half_padding)
                    }
                    FeedLabel(
                        label = labelText,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = topPadding)
                            .padding(end = labelEndPadding),
                        iconRes = pinnedIcon,
                    )
                }
            }
            // Welcome videos show only media and label, with no information block or action bar.
            if (!"welcome_video".equals(feed.type, ignoreCase = true)) {
                Column(
                    modifier = Modifier.padding(getDimen(R.dimen.standard_padding))
                ) {
                    FeedInformation(
                        feed = feed,
                        showViewCount = baseCardModel.isVisible,
                        clickHandler = clickHandler,
                        index = feedPosition,
                        itemIndex = baseCardModel.rank,
                    )
                    // Every action callback receives feedPosition. The overflow menu passes it as
                    // a string to startShare with the OVERFLOW_MENU dialog type.
                    FeedActionBottomBar(
                        showComments = feed.commentable,
                        showShare = feed.canShare,
                        commentCount = feed.commentCount,
                        likeCount = feed.reactionCounts?.likes,
                        liked = feed.attributes.isLiked,
                        bookmarked = feed.attributes.isBookmarked,
                        shareTinted = feed.isSharedToSocialNetworks,
                        infoText = if (!feed.isPublished) feed.attributes.publicationStateString else null,
                        status = feed.attributes.publicationState,
                        likeEnabled = baseCardModel.newFoundationThumbIcon,
                        onLikeClicked = {
                            clickHandler.toggleLike(
                                it,
                                feed,
                                feedPosition
                            )
                        },
                        onCommentClick = { clickHandler.openComments(ctx, feed, feedPosition) },
                        onBookmarkClicked = { clickHandler.toggleBookmark(feed, feedPosition) },
                        onShareClicked = { clickHandler.shareFeed(feed, ctx, feedPosition) },
                        onMoreOptionsClicked = {
                            clickHandler.startShare(
                                feed,
                                ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU,
                                ctx,
                                feedPosition.toString())
                        },
                        onLikeCountClicked = { clickHandler.openLikesList(feed, ctx) },
                        modifier = Modifier
                            .background(Color.White)
                            .padding(top = getDimen(R.dimen.standard_padding))
                    )
                }
            }
        }
    }
}

/**
 * Public entry point for one feed row. It forwards to FeedContainer unchanged.
 */
@Composable
fun FeedItem(
    baseCardModel: BaseCardModel,
    clickHandler: ActionBottomBarClickHandler,
    feedPosition: Int
) {
    FeedContainer(baseCardModel, clickHandler, feedPosition)
}

@Preview(showBackground = true)
@Composable
fun FeedItemPreview() {
}

/**
 * Lets a Feed compute its own label text through findLabelText.
 */
fun Feed.getLabelText(): String {
    return findLabelText(this)
}

/**
 * Returns the text of the first button whose type is exactly "label", and only when the feed is
 * published. For example, a published feed with buttons [cta, label "New"] gives "New". An
 * unpublished feed, a null or empty button list, or no match gives "".
 */
fun findLabelText(feed: Feed): String {
    if (feed.isPublished && feed.attributes.buttons != null && feed.attributes.buttons.size > 0) {
        for (model in feed.attributes.buttons) {
            if ("label" == model.type) {
                return model.buttonText
            }
        }
    }
    return ""
}
