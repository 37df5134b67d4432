/*
 * Renders the topics of a search-result feed item, which both public composables read from
 * baseCardModel.feedItem.attributes.topics. The group card maps every topic into a section list,
 * while the single card shows only the first topic in a clickable rounded card. Both draw the
 * thumbnail through TopicImage, so the thumbnail's size, shape and crop are set in one place.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.util.getDimen

/**
 * UI to show a group of topics found by a search, each with its image, name and description.
 */
@Composable
fun TopicsSearchGroupCard(
    baseCardModel: BaseCardModel,
    rank: Int,
    onViewAllClicked: (() -> Unit)? = null
) {
    val topics = baseCardModel.feedItem.attributes.topics
    // A null or empty topic list emits nothing at all, so the section and its "more" button are
    // skipped rather than drawn empty.
    if (!topics.isNullOrEmpty()) {
        val topicList = topics.map {
            // Each topic becomes one row. A null name shows as an empty title, the avatar is
            // always null, and the row's image is the topic's background image.
            SearchListItemUI(
                title = it.name.orEmpty(),
                subTitle = it.description,
                avatar = null,
                imageUrl = it.backgroundImageUrl,
                action = it.action,
            )
        }
        // The icon slot ignores its first and third arguments and draws only the row's imageUrl
        // through TopicImage.
        SearchGroupSectionCard(
            baseCardModel = baseCardModel,
            items = topicList,
            title = stringResource(R.string.topics),
            moreButtonText = stringResource(R.string.text_more),
            rank = rank,
            icon = { _, imageUrl, _ -> TopicImage(imageUrl) },
            onViewAllClicked = onViewAllClicked
        )
    }
}

/**
 * UI to show the first topic of a search result on its own.
 */
@Composable
fun TopicsSearchCard(
    baseCardModel: BaseCardModel,
    rank: Int,
    onClick: () -> Unit = {}
) {
    // The composable returns early, drawing nothing, when topics is null or empty. Any topics
    // after the first are not shown.
    val topic = baseCardModel.feedItem.attributes.topics?.firstOrNull() ?: return
    val cardShape = RoundedCornerShape(getDimen(R.dimen.half_padding))
    // The padding comes before the shadow, so the margin sits outside the card. The clip on the
    // shadow keeps the click ripple inside the rounded shape. onClick gets no topic, so the caller
    // must know which item was tapped.
    Card(
        modifier = Modifier
            .padding(horizontal = getDimen(R.dimen.standard_padding))
            .shadow(elevation = 0.25.dp, cardShape, clip = true)
            .clickable { onClick() },
        shape = cardShape
    ) {
        ListItem(
            icon = { TopicImage(topic.backgroundImageUrl) },
            title = topic.name.orEmpty(),
            subtitle = topic.description,
        )
    }
}

@Composable
private fun TopicImage(imageUrl: String?) {
    // Coil shows the shared loading lambda until the image arrives. The image is decorative, so it
    // has no content description. It is cropped to fill a square of double_padding with
    // mini_half_padding corners.
    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        loading = TopicsSearchGroupCardLambdas.topicsSearchLoadingLambda,
        modifier = Modifier
            .size(getDimen(R.dimen.double_padding))
            .clip(RoundedCornerShape(getDimen(R.dimen.mini_half_padding)))
    )
}
