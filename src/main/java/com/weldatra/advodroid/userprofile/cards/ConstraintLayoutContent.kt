/*
 * Composes a short-list card row inside a ConstraintLayout: a thumbnail image, an optional lock
 * icon, a one-line title and a one-line description, all placed through refs from the shared
 * ConstraintLayoutScope. Content first marks the host's loaded and source state and resets the
 * scope, then draws children whose constraints depend on the model (note versus feed item,
 * shareable or not). Image data and background color are filled in by keyed effects, so the first
 * frame can compose with the initial values. After every composition it snapshots the scope's
 * constraints into a RawConstraintSet, seeding primarySet and secondarySet the first time and
 * sending later sets through updates.
 */
package com.weldatra.advodroid.userprofile.cards

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.ui.UtilColor
import kotlinx.coroutines.channels.Channel
import java.util.Random

/**
 * Content writes to loaded, source, primarySet and secondarySet and sends to updates, so an
 * instance works with the state of the layout that created it.
 */
class ConstraintLayoutContent(
    private val loaded: MutableState<Unit>,
    private val source: Ref<CompositionSource>,
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val primarySet: MutableState<RawConstraintSet?>,
    private val secondarySet: MutableState<RawConstraintSet?>,
    private val updates: Channel<RawConstraintSet>,
    private val model: ShortListCardDataModel,
) {

    // container ConstraintLayout
    @Composable
    fun Content() {
        loaded.value = Unit
        // Only an Unknown source is replaced, so a source that is already set is kept.
        if (source.value == CompositionSource.Unknown)
            source.value = CompositionSource.Content
        // Clearing the scope before createRefs keeps refs and constraints from an earlier
        // composition from adding up.
        constraintLayoutScope.reset()
        val (thumbnailBgRef,
            featureIconRef,
            titleRef,
            descriptionRef) = constraintLayoutScope.createRefs()
        val context = LocalContext.current
        // Starts as a fresh Any() object until one of the effects below assigns the drawable id or
        // the background URL.
        val imageUrl = remember { mutableStateOf<Any?>(Any()) }
        val feedItemBgColor: MutableState<Color?> = remember {
            mutableStateOf(null)
        }
        if (model.isNote) {
            val borderColor = model.feedItem?.attributes?.borderColor
            // Reruns whenever the border color changes and reads it again inside; the !! below
            // cannot throw, because a non-null border color implies a non-null feedItem.
            LaunchedEffect(key1 = borderColor) {
                imageUrl.value = R.drawable.message_icon
                val currentBorderColor = model.feedItem?.attributes?.borderColor
                val color = if (currentBorderColor == null) {
                    // Without a border color a random color is used, seeded with the current time,
                    // so it can differ each time the effect runs.
                    Color(UtilColor.getRandomColor(Random(System.currentTimeMillis()), context))
                } else {
                    Color(model.feedItem!!.attributes.intBorderColor)
                }
                feedItemBgColor.value = color
            }
        } else {
            val bgUrl = model.feedItem?.attributes?.backgroundImageUrl
            // Reruns only when the background URL changes and copies it into imageUrl for the
            // request below.
            LaunchedEffect(key1 = bgUrl) {
                imageUrl.value = model.feedItem?.attributes?.backgroundImageUrl
            }
        }
        val builder = ImageRequest.Builder(context)
            .data(imageUrl.value)
            .crossfade(250)
            .placeholder(R.color.article_card_overlay)
            .error(R.drawable.empty_shortlist_image_drawable)
            .build()

        val imageLoader = ImageLoader.Builder(context)
            .components {
                // ImageDecoder exists only from API 28, so older devices fall back to Coil's
                // GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        // Only the note path sets a color, so a note icon is cropped to fill its colored box while
        // a feed image is fitted inside it.
        val contentScale = if (feedItemBgColor.value != null) {
            ContentScale.Crop
        } else ContentScale.Fit

        SubcomposeAsyncImage(model = builder,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .size(getDimen(R.dimen.short_list_icon_size))
                .constrainAs(thumbnailBgRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
                .background(feedItemBgColor.value ?: Color.Transparent),
            loading = {
            },
            contentScale = contentScale)

        // A canShare of null or false shows the lock. The result pairs the anchor the title starts
        // from with its margin: locked gives (icon end, 0 dp), otherwise (thumbnail end, 6 dp).
        val endMarginRequired = if (model.feedItem?.attributes?.canShare != true) {
            val painter = painterResource(R.drawable.lock)
            val marginVertical = 6.dp
            val imageEndMargin = 4.dp
            Icon(painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(8.dp)
                    .constrainAs(featureIconRef) {
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                        // Icon and title constrain each other: the icon ends 4 dp before the
                        // title's start and starts 6 dp after the thumbnail, while the title
                        // starts at the icon's end.
                        end.linkTo(titleRef.start, margin = imageEndMargin)
                        start.linkTo(thumbnailBgRef.end, margin = marginVertical)
                    }
            )
            featureIconRef.end to 0.dp
        } else {
            thumbnailBgRef.end to 6.dp
        }

        val (endMargin, marginVertical) = endMarginRequired
        val title = model.title ?: ""
        Text(
            text = title,
            modifier = Modifier
                .testTag(getTitleTag())
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(endMargin, margin = marginVertical)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            color = colorResource(R.color.shortlist_secondary_color),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle1
        )

        // Note descriptions are uppercased; a null description becomes an empty string in both
        // cases.
        val desc = model.description.let {
            if (model.isNote) {
                it?.uppercase()
            } else it
        } ?: ""

        Text(
            text = desc,
            modifier = Modifier
                .testTag(getDescriptionTag())
                .constrainAs(descriptionRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(thumbnailBgRef.bottom)
                    width = Dimension.fillToConstraints
                },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2,
        )

        SideEffect {
            // Cloning the container object gives a snapshot that the next reset of the scope does
            // not change.
            val set = RawConstraintSet(constraintLayoutScope.containerObject.clone())
            // While either set is missing, the same snapshot is stored in both; after that, each
            // new snapshot goes through the channel instead.
            if (primarySet.value == null || secondarySet.value == null) {
                primarySet.value = set
                secondarySet.value = primarySet.value
            } else {
                // trySend does not suspend inside SideEffect and its result is ignored, so a
                // snapshot the channel cannot accept is dropped.
                updates.trySend(set)
            }
        }
    }
}
