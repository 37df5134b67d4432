/*
 * Draws feed cards in Jetpack Compose from the first document in a feed item's attributes.
 * DocumentCard is a tappable card that shows an optional cropped image loaded through Coil, then
 * the title, description, author and a formatted date. DocumentCardAuth is a centered card that
 * shows the title and description above two buttons. The first button passes the document's action
 * to IActionNavigator, and the second calls the caller's callback. Both functions return before
 * emitting anything when the documents list is null or empty, so the feed shows no empty card.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.activityfeed.ui

import android.os.Build
import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.getDimen

/**
 * A tap anywhere on the card calls onClick, which does nothing by default.
 */
@Composable
fun DocumentCard(
    baseCardModel: BaseCardModel,
    rank: Int,
    onClick: () -> Unit = {},
) {
    val attributes = baseCardModel.feedItem.attributes
    // This return comes before any composable is emitted, so a feed item without documents takes
    // up no space in the list.
    if (attributes.documents.isNullOrEmpty()) {
        return
    }
    // Only the first document is shown and any others are ignored; the safe calls below treat this
    // element as nullable.
    val document = attributes.documents[0]
    val context = LocalContext.current
    // The same half_padding radius is used for the card shape and the shadow, so the clipped
    // shadow matches the card's corners.
    val shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
    // Padding comes before shadow in the chain, so the shadow and clip are drawn inside the
    // horizontal margin and not at the screen edge.
    val cardModifier = Modifier
        .padding(horizontal = getDimen(R.dimen.standard_padding))
        .shadow(
            elevation = 0.25.dp,
            shape = RoundedCornerShape(getDimen(R.dimen.half_padding)),
            clip = true
        )
    // composed gives each card its own remember scope, so the interaction source and ripple are
    // remembered per card instance.
    Card(
        modifier = cardModifier
            .composed {
                // Click with an unbounded ripple
                val indication = rememberRipple(bounded = false, radius = Dp.Unspecified)
                // The ripple has no bound and no fixed radius, so it can spread past the rounded
                // corners.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = indication,
                    enabled = true,
                    onClick = { onClick() }
                )
            },
        shape = shape,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = getDimen(R.dimen.standard_padding))
        ) {
            // The URL is remembered per composition slot and keyed on document.image, so a later
            // change to it on the same card is picked up.
            val imageUrl by remember(document?.image) { mutableStateOf(document?.image) }
            // With no image URL the image area is skipped completely, and the text column starts
            // at the top of the card.
            if (imageUrl != null) {
                // size(250) asks Coil for a 250 by 250 pixel target, and the result is then
                // cropped to fill the wide frame below.
                val imageRequest = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .size(250)
                    .placeholder(R.color.article_card_overlay)
                    .build()
                // Animated image support
                val imageLoader = ImageLoader.Builder(context)
                    .components {
                        // The platform ImageDecoder is available from API 28 (P), so it handles
                        // animated images there; older devices use Coil's GifDecoder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }.build()
                // An aspect ratio of 1.77 gives a frame of about 16:9, so a width of 360dp gives a
                // height of about 203dp. While the image loads, a centered spinner in the
                // configured button color fills that frame.
                SubcomposeAsyncImage(
                    model = imageRequest,
                    contentDescription = document?.title ?: "",
                    imageLoader = imageLoader,
                    Modifier.fillMaxWidth().aspectRatio(1.77f),
                    loading = {
                        androidx.compose.material.CircularProgressIndicator(
                            modifier = Modifier
                                .padding(
                                    top = getDimen(R.dimen.standard_over_padding),
                                    bottom = getDimen(R.dimen.standard_over_padding)
                                )
                                .align(Alignment.Center),
                            color = Color(AssetManager.getButtonColor(context))
                        )
                    },
                    contentScale = ContentScale.Crop
                )
            }
            // spacedBy adds gaps only between children that are emitted, so a missing title,
            // description or meta row leaves no empty gap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = getDimen(R.dimen.standard_padding), end = getDimen(R.dimen.standard_padding),
                        top = getDimen(R.dimen.half_padding)
                    ),
                verticalArrangement = Arrangement.spacedBy(getDimen(R.dimen.half_padding))
            ) {
                // The title is limited to three lines and ends with an ellipsis when it runs
                // longer.
                document?.title?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        color = colorResource(id = R.color.grey_90),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
                // The description can use up to six lines before it is cut with an ellipsis.
                document?.description?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodyMedium,
                        color = colorResource(id = R.color.grey_60),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 6
                    )
                }
                // Author and date sit on one line, each limited to a single line and vertically
                // centered against each other.
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(getDimen(R.dimen.half_padding))
                ) {
                    document?.author?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                            color = colorResource(id = R.color.grey_90),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    document?.date?.let {
                        val dateString = run {
                            // The date is parsed first as an ISO date and, if that fails, as an
                            // ISO date with milliseconds; if neither parse succeeds, dateString
                            // becomes empty.
                            val date = DateUtil.parseIsoDate(it) ?: DateUtil.parseIsoMillisDate(it)
                            date?.let {
                                // The flags give an abbreviated month and an explicit year in the
                                // device locale's order, using the application instance as the
                                // Context.
                                DateUtils.formatDateTime(
                                    WeldaTraApplication.getInstance(),
                                    date.time,
                                    DateUtils.FORMAT_ABBREV_MONTH or
                                        DateUtils.FORMAT_SHOW_YEAR
                                )
                            }
                        }.orEmpty()
                        // This Text is still emitted when parsing fails, as an empty label,
                        // because only a null document date skips this block.
                        Text(
                            text = dateString,
                            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                            color = colorResource(id = R.color.grey_70),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * Unlike DocumentCard, this card has no click handler of its own, so only its two buttons respond
 * to taps.
 */
@Composable
fun DocumentCardAuth(
    baseCardModel: BaseCardModel,
    rank: Int,
    onResearchClicked: () -> Unit
) {
    val attributes = baseCardModel.feedItem.attributes
    // Same guard as in DocumentCard: no documents means nothing is drawn.
    if (attributes.documents.isNullOrEmpty()) {
        return
    }
    // Only the first document supplies the title, description and action.
    val document = attributes.documents[0]
    val context = LocalContext.current
    val shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
    // The padding here is on all sides, so this card also keeps a margin above and below within
    // the feed.
    Card(
        modifier = Modifier
            .padding(all = getDimen(R.dimen.standard_padding))
            .shadow(
                elevation = 0.25.dp,
                shape = RoundedCornerShape(getDimen(R.dimen.half_padding)),
                clip = true
            ),
        shape = shape,
    ) {
        // All children are centered horizontally, so short titles and the buttons line up in the
        // middle of the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = getDimen(R.dimen.standard_padding)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            document?.title?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                    color = colorResource(id = R.color.grey_90),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
            // This fixed gap is added even when the title or description is missing.
            Spacer(modifier = Modifier.height(getDimen(R.dimen.standard_padding)))
            document?.description?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium,
                    color = colorResource(id = R.color.grey_60),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 6
                )
            }
            Spacer(modifier = Modifier.height(getDimen(R.dimen.standard_over_padding)))
            // The container color comes from AssetManager, while the text color is the Material 2
            // theme's primary color. A click passes the document's action, which may be null, to
            // IActionNavigator.navigate with an empty string as the third argument.
            Button(
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(AssetManager.getButtonColor(LocalContext.current)),
                    contentColor = androidx.compose.material.MaterialTheme.colors.primary
                ),
                onClick = {
                    IActionNavigator.navigate(context, document?.action, "")
                },
                shape = RoundedCornerShape(4.dp),
                elevation = null
            ) {
                Text(text = stringResource(id = R.string.advocate_auth_connect_account))
            }
            Spacer(modifier = Modifier.height(getDimen(R.dimen.half_padding)))
            // The secondary text button does no navigation itself and only calls onResearchClicked
            // supplied by the caller.
            TextButton(
                onClick = { onResearchClicked() },
                shape = RoundedCornerShape(4.dp)
            ) {
                Text(text = stringResource(id = R.string.advocate_rerun_search))
            }
        }
    }
}
