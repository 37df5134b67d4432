/*
 * Renders a feed card: a header row over a horizontally scrolling row of shortcut tiles with a
 * scroll indicator beneath it. TlcCardView reads the card's data model, shows the header's
 * view-all link only when the model carries a buttonAction, and passes only the SCTLCItemDataModel
 * entries to CarouselLinkItems. CarouselLinkItems gives one LazyListState to both the LazyRow and
 * CarouselIndicator, so the indicator follows the row's scroll position. Clicks travel back up as
 * lambdas: a tile click carries its entry's action button and position, and a header click sends
 * the feed item and subtitle. Both paths go through the same BaseArticleCardClickHandler with the
 * card's analytics map.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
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
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel
import com.weldatra.advodroid.ui.common.TlcCardDataModel
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.ui.UIUtil

/**
 * Emits two siblings with no wrapping layout, so they stack inside whatever layout the caller
 * provides, here TlcCardView's Column. The caller owns state, and sharing it is what ties the
 * indicator to the row. The index passed to onItemClick is the position within linkItems, after
 * any filtering by the caller, not within the original list.
 */
@Composable
fun CarouselLinkItems(
    linkItems: List<SCTLCItemDataModel>,
    state: LazyListState,
    onItemClick: (ApiButtonModel?, Int) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(
            start = getDimen(R.dimen.half_padding),
            end = getDimen(R.dimen.half_padding),
            top = getDimen(R.dimen.mini_padding)
        )
    ) {
        itemsIndexed(items = linkItems) { index, model ->

            ShortcutItemView(
                title = model.title,
                imageUrl = model.imageUrl,
                onItemClick = {
                    onItemClick(model.actionButton, index)
                }
            )
        }
    }

    // The indicator's background is made transparent here, so the card's own background shows
    // through beneath it.
    val colors = CarouselDefaults.colors(background = Color.Transparent)
    CarouselIndicator(
        state = state,
        modifier = Modifier.fillMaxWidth(),
        colors = colors
    )
}

/**
 * One tile: a square image with rounded corners, and below it up to two lines of title. The whole
 * column is the click target.
 */
@Composable
fun ShortcutItemView(
    title: String?,
    imageUrl: String?,
    onItemClick: () -> Unit,
) {
    val context = LocalContext.current
    val defaultRadius = UIUtil.dpToPx(6.dp, context)
    Column(
        modifier = Modifier
            .testTag("shortcuts_item_view_tag")
            .padding(
                start = getDimen(R.dimen.half_padding),
                end = getDimen(R.dimen.half_padding)
            )
            .clickableSingle(
                indication = rememberRipple(bounded = true),
                onClick = { onItemClick() }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Shows a spinner while loading. On failure the error color resource fills the clipped
        // square in place of the image. Crop scaling fills the fixed square whatever the image's
        // aspect ratio.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .error(R.color.article_card_overlay)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(
                    getDimen(R.dimen.tlc_icon_size),
                    getDimen(R.dimen.tlc_icon_size)
                )
                .clip(
                    RoundedCornerShape(
                        getDimen(R.dimen.mini_half_padding)
                    )
                ),
            loading = {
                CircularProgressIndicator()
            },
            contentScale = ContentScale.Crop,
        )

        // With a null title no text is composed, so the tile is only the image. The fixed width
        // makes long titles wrap and ellipsize after two lines.
        title?.let {
            Text(
                text = title,
                modifier = Modifier.width(getDimen(R.dimen.tlc_text_width)),
                color = Color(
                    ContextCompat.getColor(
                        LocalContext.current,
                        R.color.grey_90
                    )
                ),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Entry point for the card; wires both kinds of click to cardClickHandler.
 */
@Composable
fun TlcCardView(
    cardDataModel: TlcCardDataModel,
    cardClickHandler: BaseArticleCardClickHandler
) {
    val context = LocalContext.current
    // Remembered here so the scroll position survives recomposition and the row and its indicator
    // share it.
    val state = rememberLazyListState()

    val tlcModel = cardDataModel.dataModel
    // False when either dataModel or its buttonAction is null. The header click does not pass
    // buttonAction itself; it sends getFeedItem() and subtitle.
    val shouldShowViewAll = tlcModel?.buttonAction != null

    Column(
        modifier = Modifier
            .testTag("shortcuts_root_view_tag")
            .background(color = colorResource(id = R.color.grey_1))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        TlcHeaderView(
            showViewAll = shouldShowViewAll,
            onViewAllClick = {
                cardClickHandler.handleFeedAction(
                    context,
                    cardDataModel.getFeedItem(),
                    cardDataModel.buildAnalyticsMap(),
                    cardDataModel.subtitle
                )
            }
        )

        // A null dataModel or dataList leaves only the header, with no row and no indicator.
        // filterIsInstance drops other entry types, which shifts positions: for a list [A, X, B]
        // where X is not an SCTLCItemDataModel, A and B are reported as indices 0 and 1.
        cardDataModel.dataModel?.dataList?.let {
            CarouselLinkItems(
                linkItems = it.filterIsInstance<SCTLCItemDataModel>(),
                state = state,
                onItemClick = { buttonAction, index ->
                    cardClickHandler.handleButtonAction(
                        context,
                        buttonAction,
                        index,
                        cardDataModel.buildAnalyticsMap(),
                    )
                }
            )
        }
    }
}


/**
 * A fixed title on the left and an optional view-all link on the right, spread apart by
 * SpaceBetween.
 */
@Composable
fun TlcHeaderView(
    showViewAll: Boolean,
    onViewAllClick: (() -> Unit)?
) {
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getDimen(R.dimen.standard_padding)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.tlc_list_title),
            color = Color(
                ContextCompat.getColor(
                    context,
                    R.color.grey_90
                )
            ),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )

        // When false, nothing is drawn on the right and the title stays at the start. A true flag
        // with a null onViewAllClick still draws a clickable link that does nothing, because
        // invoke is guarded.
        if (showViewAll) {
            Row(
                modifier = Modifier.clickableSingle(
                    indication = rememberRipple(bounded = true),
                    onClick = {
                        onViewAllClick?.invoke()
                    }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.view_all),
                    color = Color(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_90
                        )
                    ),
                    style = MaterialTheme.typography.body1
                )

                // Decorative arrow; with a null contentDescription, accessibility services
                // announce only the link text.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(getDimen(R.dimen.assistant_resource_icon_size_collapsed)),
                    tint = Color(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_90
                        )
                    )
                )
            }
        }
    }
}
