/*
 * Renders a feed item's attachments as Compose cards. The group card turns every attachment into a
 * SearchListItemUI and passes the list, a title and a capitalized button label to
 * SearchGroupSectionCard. The single card shows only the first attachment inside a padded,
 * rounded, clickable Card and loads its icon with Coil. Both functions draw nothing when the
 * attachment list is null or empty.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.api.model.feed.Attachment
import com.weldatra.advodroid.api.model.feed.getMetaInfo
import com.weldatra.advodroid.util.borderlessClickable
import com.weldatra.advodroid.util.getDimen
import java.util.Locale

@Composable
fun AttachmentsGroupCard(
    baseCardModel: BaseCardModel,
    position: Int,
    onAttachmentClick: () -> Unit = {},
    onMoreClick: (() -> Unit)? = null,
) {
    val feedItem = baseCardModel.feedItem
    // Leaving here on a null or empty list means no section is drawn, and the later lines only
    // ever handle a list with at least one entry.
    if (feedItem.attributes.attachments.isNullOrEmpty()) return

    val context = LocalContext.current
    val attachments = feedItem.attributes.attachments
    val searchList = attachments.getSearchListItemUIs()

    val documentsTitle = stringResource(R.string.documents)
    // Only a lowercase first character is changed, using Locale.ROOT, so "more" becomes "More"
    // while a capital or non-letter start stays as it is.
    val moreText = stringResource(R.string.text_more).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
    }
    val documentsText = stringResource(R.string.documents).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
    }
    // e.g. "More Documents"
    val buttonText = String.format("%s %s", moreText, documentsText)

    SearchGroupSectionCard(
        baseCardModel = baseCardModel,
        items = searchList,
        title = documentsTitle,
        moreButtonText = buttonText,
        rank = position,
        icon = { _, _, _ -> },
        onItemClick = onAttachmentClick,
        onViewAllClicked = onMoreClick
    )
}

/**
 * Maps one to one and keeps the order; a null filename becomes an empty title, and the third field
 * is always null.
 */
private fun List<Attachment>.getSearchListItemUIs(): List<SearchListItemUI> {
    return this.map {
        SearchListItemUI(
            it.filename.orEmpty(),
            it.getMetaInfo(),
            null,
            it.iconUrl,
            R.color.article_card_overlay,
            it.action
        )
    }
}

@Composable
fun AttachmentsSingleCard(baseCardModel: BaseCardModel, position: Int, onClick: () -> Unit = {}) {
    val feedItem = baseCardModel.feedItem
    // Only the first attachment is shown, and a null or empty list returns before any Card is
    // composed.
    val attachmentItem = feedItem.attributes.attachments?.firstOrNull() ?: return

    Card(
        modifier = Modifier
            .padding(horizontal = getDimen(R.dimen.standard_padding))
            .shadow(
                elevation = 0.25.dp,
                shape = RoundedCornerShape(getDimen(R.dimen.half_padding)),
                clip = true
            )
            .borderlessClickable {
                onClick()
            },
        shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
    ) {
        ListItem(
            icon = {
                if (!attachmentItem.iconUrl.isNullOrBlank()) {
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(attachmentItem.iconUrl)
                        .placeholder(R.color.article_card_overlay)
                        .build()

                    // A spinner shows while the image loads, and Crop fills the fixed square size.
                    SubcomposeAsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier.size(getDimen(R.dimen.documents_icon_height)),
                        loading = { CircularProgressIndicator() },
                        contentScale = ContentScale.Crop
                    )
                }
            },
            title = attachmentItem.filename.orEmpty(),
            subtitle = attachmentItem.getMetaInfo()
        )
    }
}
