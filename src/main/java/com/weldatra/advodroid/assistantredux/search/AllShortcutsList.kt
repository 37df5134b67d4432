/*
 * Renders a scrollable list of shortcut rows from the view model's UI state and passes taps on a
 * row to an optional action listener. AllShortcutsList collects uiState as Compose state, so each
 * new state value recomposes the list. Each entry is handed to ShortcutItem together with its
 * position. ShortcutItem draws an image, a bold title and a faded description. On a tap it sends
 * the row's action button and index back to the listener.
 */
@file:JvmName("AllShortcutsListFile")
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.assistantredux.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.content.ContextCompat
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.ui.common.ISCTLCAction
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.fontDimensionResource
import com.weldatra.advodroid.util.getDimen

@Composable
fun AllShortcutsList(viewModel: AllTlcLinksViewModel, sctlcActionListener: ISCTLCAction<ApiButtonModel>?) {
    // Reading state through the delegate subscribes this composable, so every new uiState value
    // recomposes the list below.
    val state by viewModel.uiState.collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn() {

            // The index passed on is the entry's position in state.items, so the third row gets 2,
            // and the listener later receives that same number.
            itemsIndexed(
                state.items
            ) { index, item ->
                item as SCTLCItemDataModel
                ShortcutItem(item, sctlcActionListener, index)
            }

        }
    }
}


@Composable
fun ShortcutItem(
itemDataModel: SCTLCItemDataModel,
actionListener: ISCTLCAction<ApiButtonModel>?,
index: Int
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableSingle(indication = ripple(bounded = true)) {
                // A tap reaches the listener only when the item has an action button and a
                // listener was supplied; otherwise it is silently ignored.
                itemDataModel.actionButton?.let {
                    actionListener?.onAction(it, index)
                }
            }
            .padding(
                horizontal = getDimen(R.dimen.standard_padding),
                vertical = getDimen(R.dimen.medium_padding)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loads imageUrl asynchronously, showing the placeholder colour and a spinner until it
        // arrives, then crops it into a square of the icon size with rounded corners; the null
        // description marks it as decorative for accessibility.
        SubcomposeAsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(itemDataModel.imageUrl)
                .placeholder(R.color.article_card_overlay)
                .build(),
            modifier = Modifier
                .size(
                    width = getDimen(R.dimen.assistant_resource_icon_size),
                    height = getDimen(R.dimen.assistant_resource_icon_size)
                )
                .clip(shape = RoundedCornerShape(getDimen(R.dimen.mini_half_padding))),
            loading = {
                CircularProgressIndicator()
            },
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
        // weight(1f) gives the text column whatever width is left after the icon, so a long title
        // is cut by the ellipsis instead of widening the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentWidth(align = Alignment.Start)
                .padding(horizontal = getDimen(R.dimen.standard_padding))
        ) {
            // A null title renders as empty text; it is held to one line and ellipsized.
            Text(
                text = itemDataModel.title ?: "",
                modifier = Modifier
                    .wrapContentWidth(align = Alignment.Start),
                color = Color(ContextCompat.getColor(LocalContext.current, R.color.black)),
                fontSize = fontDimensionResource(R.dimen.text_size_small),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A null description also becomes empty text, shown on one line in a smaller, faded
            // colour.
            Text(
                text = itemDataModel.description ?: "",
                modifier = Modifier.wrapContentWidth(align = Alignment.Start),
                color = Color(
                    ContextCompat.getColor(
                        LocalContext.current,
                        R.color.black_70_fade
                    )
                ),
                fontSize = fontDimensionResource(R.dimen.text_size_smaller),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
