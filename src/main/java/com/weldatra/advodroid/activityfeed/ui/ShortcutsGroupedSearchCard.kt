/*
 * Two composables draw shortcut cards for the activity feed from a card model's
 * attributes.shortcuts list. ShortcutsGroupedSearchCard shows a titled card with every shortcut in
 * rows of three. Tapping one runs IActionNavigator.navigate with its action and then the caller's
 * onClick. An optional "more" button appears below the rows. ShortcutsSingleCard shows only the
 * first shortcut as one clickable list item whose image is loaded with Coil, and draws nothing
 * when the list is null or empty.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.activityfeed.ui

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.ShortcutsSearchCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.util.getDimen
import java.util.Locale

/**
 * The i parameter is the card's position in the feed and is used only to choose the top padding;
 * passing a null onMoreClick hides the more button entirely.
 */
@Composable
fun ShortcutsGroupedSearchCard(
    item: ShortcutsSearchCardModel,
    i: Int,
    onMoreClick: (() -> Unit)? = null,
    onClick: () -> Unit = {}
) {
    val shortcuts = item.feed.attributes.shortcuts
    // Extra top padding is added only when this card is first in the list and its type matches
    // "welcome_video", ignoring case. Every other position gets zero padding.
    val upperPadd = if ((i == 0) && "welcome_video".equals(item.type, ignoreCase = true)) {
        getDimen(R.dimen.medium_upper_over_padding)
    } else
        getDimen(R.dimen.zero_padding)
    // The context is read here during composition because the click lambdas below run later,
    // outside composition, where LocalContext.current cannot be read.
    val localContext = LocalContext.current
    // The shadow and the card shape use the same half_padding corner radius, and the shadow clips,
    // so the shadow outline follows the rounded corners.
    Card(
        modifier = Modifier
            .padding(horizontal = getDimen(R.dimen.standard_padding))
            .padding(top = upperPadd)
            .shadow(0.25.dp, RoundedCornerShape(getDimen(R.dimen.half_padding)), true),
        shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.tlc_list_title),
                modifier = Modifier.padding(getDimen(R.dimen.half_padding)),
                style = MaterialTheme.typography.bodyLarge.copy(color = colorResource(R.color.grey_60))
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Shortcuts are laid out in rows of three
            shortcuts!!.chunked(3).forEach {
                // SpaceEvenly spreads each row across the full width, so with seven shortcuts the
                // rows hold 3, 3 and 1, and the lone last item sits centred rather than at the
                // start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    it.forEach { shortcuts ->
                        ShortcutItemView(
                            shortcuts.name,
                            shortcuts.imageUrl,
                            {
                                // Navigation runs first with an empty string as its third
                                // argument, and the caller's onClick runs only after navigate
                                // returns.
                                IActionNavigator.navigate(
                                    localContext,
                                    shortcuts.action,
                                    "",
                                )
                                onClick()
                            }
                        )
                    }
                }
            }
            onMoreClick?.let {
                // Each of the two strings gets only its first character title-cased with
                // Locale.ROOT, and a space joins them, so strings "more" and "items" would give
                // "More Items"; the lambda is passed as the button's action.
                MoreGroupedSearchButton(String.format("%s %s", stringResource(id = R.string.text_more).replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString() }, stringResource(id = R.string.tlc_list_title).replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString() }),it)
            }

        }
    }
}

/**
 * Unlike the grouped card, the whole card is the click target, and onClick is the only action here
 * because IActionNavigator is not called.
 */
@Composable
fun ShortcutsSingleCard(
    baseCardModel: BaseCardModel,
    i: Int,
    onClick: () -> Unit = {}
) {
    val shortcuts = baseCardModel.feedItem.attributes.shortcuts
    // takeIf lets firstOrNull run only on a non-empty list, so shortcut is null for both a null
    // and an empty list, and the if below then skips the card.
    val shortcut = shortcuts.takeIf { !it.isNullOrEmpty() }?.firstOrNull()
    if (shortcut != null) {
        Card(
            modifier = Modifier
                .padding(horizontal = getDimen(R.dimen.standard_padding))
                .shadow(0.25.dp, RoundedCornerShape(getDimen(R.dimen.half_padding)), true)
                // Unbounded ripple click
                .composed {
                    // clickable is wrapped in composed because remember and rememberRipple need a
                    // composition, and a plain Modifier chain built outside one cannot call them.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = false, radius = Dp.Unspecified),
                        enabled = true,
                        onClick = { onClick() }
                    )
                },
            shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
        ) {
            val context = LocalContext.current
            // Remembered per shortcut.imageUrl, so a later change to it resets this state.
            val imageUrl = remember(shortcut.imageUrl) { mutableStateOf(shortcut.imageUrl) }
            ListItem(
                {
                    // While the request is in flight the loading slot shows a spinner, and the
                    // placeholder colour and 250 ms crossfade apply to the image request itself.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(imageUrl.value)
                            .crossfade(250)
                            .placeholder(R.color.article_card_overlay)
                            .build(),
                        contentDescription = shortcut.name,
                        imageLoader = ImageLoader.Builder(context)
                            .components {
                                // On API 28 and above the platform-backed ImageDecoderDecoder
                                // handles animated images, and older releases fall back to
                                // GifDecoder, so GIF shortcut icons can animate on both.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    add(ImageDecoderDecoder.Factory())
                                } else {
                                    add(GifDecoder.Factory())
                                }
                            }
                            .build(),
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(getDimen(R.dimen.mini_padding))),
                        loading = {
                            CircularProgressIndicator()
                        },
                        contentScale = ContentScale.Crop
                    )
                },
                shortcut.name ?: "",
                null
            )
        }
    }
}
