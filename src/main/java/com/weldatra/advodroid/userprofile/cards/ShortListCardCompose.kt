/*
 * Renders the short-list sections of the user profile in Compose. Each section has a header row
 * with an optional "see all" action, followed by one row per item. ShortListCardsView uses the
 * section type to pick a row for every item: ShortListCardItem for ordinary cards, or
 * UploadingShortListCardItem for submissions that are still uploading. Ordinary cards load their
 * thumbnail through Coil from a state-held model, which a LaunchedEffect fills in. Uploading cards
 * collect the item's uiState and redraw as it changes. Their retry, cancel and remove taps go to
 * the optional handler with the current state.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.userprofile.cards

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler
import com.weldatra.advodroid.submitcontent.cards.compose.SubmissionInProgressData
import com.weldatra.advodroid.submitcontent.cards.compose.SubmissionInProgressShortListItemDataModel
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.getDimen
import java.util.Locale

/**
 * Test tags applied through testTag. cardTag marks the section Column, and titleTag and
 * descriptionTag mark the texts of every item, so rows in one section share the same tags.
 */
const val cardTag = "short_list_card_tag"
const val titleTag = "short_list_card_title_tag"
const val descriptionTag = "short_list_card_description_tag"

/**
 * Composable function that represents a short list item card
 *
 * */
@Composable
fun ShortListCardItem(
    cardItem: ShortListCardDataModel,
    index: Int,
    onItemClick: (ShortListCardDataModel, Int) -> Unit,
) {
    // The whole row is the click target. The ripple is bounded to the row, and the padding sits
    // inside the clickable area.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickableSingle(indication = rememberRipple(bounded = true)) {
                // The index is the position that ShortListCardsView got from forEachIndexed, so
                // callers can map the click back to the list.
                onItemClick(cardItem, index)
            }
            .padding(
                horizontal = getDimen(R.dimen.standard_padding),
                vertical = getDimen(R.dimen.mini_half_padding)
            )
    ) {
        val ctx = LocalContext.current
        // avatarImage is the reference for the lock icon. It only gets constraints when the lock
        // icon is composed, which happens when canShare is not true.
        val (featuredImage, avatarImage, title, description) = createRefs()

        // Held in state so that a write from an effect recomposes the row and rebuilds the image
        // request. Until an effect writes a value, the request is built with this fresh Any()
        // object.
        val imageUrl =
            remember { mutableStateOf<Any?>(Any()) } // Use Any? to handle different types
        // While null, the image has no background and is cropped. Once an effect sets a colour,
        // the image switches to Fit over that colour.
        val color = remember { mutableStateOf<Color?>(null) }


        // Only one of the two effects runs for a card, chosen by isNote on each composition.
        if (cardItem.isNote()) {
            // Notes reload their image and background colour when the border colour changes
            val borderColor = cardItem.feedItem?.attributes?.borderColor
            // This runs on the first composition and runs again, cancelling the previous run,
            // whenever borderColor changes. borderColorEffect receives both state holders and a
            // setter for the colour.
            LaunchedEffect(borderColor) {
                borderColorEffect(cardItem, ctx, imageUrl, color, setColor = { color.value = it })
            }

        } else {
            // Other cards reload their image when the background image url changes
            val backgroundImageUrl = cardItem.feedItem?.attributes?.backgroundImageUrl
            // This is keyed on the background URL, so a null URL still runs once. Later it runs
            // only when the value actually changes.
            LaunchedEffect(backgroundImageUrl) {
                backgroundImageEffect(cardItem, imageUrl, setImageUrl = { imageUrl.value = it })
            }
        }

        // Rebuilt on every recomposition from the current imageUrl.value. The size(250) call
        // bounds the decoded size, the colour resource is shown while loading, and the empty
        // drawable is shown on failure.
        val imageRequest = ImageRequest.Builder(ctx)
            .data(imageUrl.value)
            .size(250)
            .placeholder(R.color.article_card_overlay)
            .error(R.drawable.empty_shortlist_image_drawable)
            .build()

        // A new ImageLoader is built on each recomposition. On API 28 and above it decodes through
        // the platform ImageDecoder, and below that it falls back to GifDecoder.
        val imageObj = ImageLoader.Builder(ctx).components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }.build()


        // For example, a note whose effect set a colour gets Fit, so the whole image shows over
        // the colour. A card with a null colour gets Crop, which fills the square.
        val contentScale = if (color.value != null) ContentScale.Fit else ContentScale.Crop
        // The empty constrainAs block leaves the image at the layout's default top-start position.
        // The loading slot shows a spinner until Coil finishes.
        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = null,
            imageLoader = imageObj,
            modifier = Modifier
                .size(getDimen(R.dimen.short_list_icon_size))
                .constrainAs(featuredImage) {

                }
                .background(color.value ?: Color.Unspecified), // Apply background color
            loading = { CircularProgressIndicator() },
            contentScale = contentScale
        )

        // The title lines up with the lock icon, or with the image when there is no lock icon
        var hasLockIconPadding = avatarImage.top
        // The default anchor avatarImage.top with a zero margin is kept only when the lock icon is
        // drawn.
        var hasLockIconPaddingTop = 0.dp
        // When canShare is true, no lock icon is drawn, so the title is anchored to the image top
        // with a 6.dp offset instead.
        if (cardItem.feedItem?.attributes?.canShare == true) {
            hasLockIconPadding = featuredImage.top
            hasLockIconPaddingTop = 6.dp
        } else {
            // This is an 8.dp lock whose top aligns with the image and whose end touches the title
            // start, so it fills the 8.dp margin given to the title below.
            Icon(
                painter = painterResource(id = R.drawable.lock),
                contentDescription = null,
                modifier = Modifier
                    .size(8.dp)
                    .constrainAs(avatarImage) {
                        top.linkTo(featuredImage.top)
                        end.linkTo(title.start)
                    }
            )
        }
        // A null title renders as an empty single line, and anything longer than one line is cut
        // with an ellipsis.
        Text(

            text = cardItem.getTitle() ?: "",
            modifier = Modifier
                .testTag(titleTag)
                .constrainAs(title) {
                    // This uses whichever anchor and margin the canShare branch above picked.
                    top.linkTo(hasLockIconPadding, margin = hasLockIconPaddingTop)
                    // The lock icon, when shown, sits in the 8.dp between the image and the title.
                    start.linkTo(featuredImage.end, margin = if (cardItem.feedItem?.attributes?.canShare == true) 0.dp else 8.dp)
                },
            color = colorResource(id = R.color.shortlist_secondary_color),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
        // Note descriptions are uppercased with Locale.ROOT, so the result does not depend on the
        // device locale. A null description becomes an empty string either way.
        Text(
            text = if (cardItem.isNote())
                cardItem.getDescription()?.uppercase(Locale.ROOT) ?: "" else
                cardItem.getDescription() ?: "",
            modifier = Modifier
                .testTag(descriptionTag)
                .constrainAs(description) {
                    // The description starts right at the image end, without the 8.dp lock margin.
                    // When a lock icon is shown, the description therefore starts to the left of
                    // the title.
                    top.linkTo(title.bottom)
                    start.linkTo(featuredImage.end)
                },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * Composable function that represents a title for short list section
 *
 * */
@Composable
fun ShortListCardTitle(titleDataModel: ShortListCardTitleDataModel, onSeeAllClick: () -> Unit) {
    // A header row of icon, uppercased title and optional "see all" text, with fixed 20.dp top
    // padding.
    ConstraintLayout(
        modifier = Modifier
            .padding(
                start = getDimen(R.dimen.standard_padding),
                end = getDimen(R.dimen.standard_padding),
                top = 20.dp,
                bottom = getDimen(R.dimen.medium_upper_over_padding)
            )
            .fillMaxWidth()
    ) {
        // seeAllRef is only used when the model's visible flag is true.
        val (iconRef, textRef, seeAllRef) = createRefs()
        // The title string doubles as the icon's content description. The empty constraint block
        // keeps the icon at top-start.
        Icon(
            painter = painterResource(titleDataModel.iconRes),
            contentDescription = stringResource(titleDataModel.titleRes),
            modifier = Modifier
                .size(getDimen(R.dimen.title_bar_image))
                .constrainAs(iconRef) {
                }
        )
        // Linking both top and bottom to the icon centres the text vertically on the icon.
        Text(
            text = stringResource(titleDataModel.titleRes).uppercase(Locale.ROOT),
            modifier = Modifier
                .padding(
                    end = 20.dp
                )
                .constrainAs(textRef) {
                    start.linkTo(iconRef.end)
                    top.linkTo(iconRef.top)
                    bottom.linkTo(iconRef.bottom)
                },
            color = colorResource(R.color.shortlist_title_color),
            style = MaterialTheme.typography.h6,
            fontFamily = FontFamily(
                Font(
                    familyName = DeviceFontFamilyName("sans-serif-condensed"),
                    weight = FontWeight.Normal
                )
            )
        )

        // The see-all text is composed only when visible is true. It is placed by the shared
        // ShortListCardTitleSeeAllConstraints.
        if (titleDataModel.visible) {
            // The ripple is unbounded, so it can spread past the text bounds.
            Text(
                text = stringResource(R.string.see_all).uppercase(Locale.ROOT),
                modifier = Modifier
                    .constrainAs(seeAllRef, ShortListCardTitleSeeAllConstraints)
                    .clickableSingle(indication = rememberRipple(bounded = false)) {
                        //Click handler of see all text action
                        onSeeAllClick()
                    },
                color = colorResource(R.color.user_profile_see_all),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6,
                fontFamily = FontFamily.SansSerif,
            )
        }
    }
}


/**
 * Composable function that represents a card view in short list section
 *
 * */
@Composable
fun ShortListCardsView(
    cardSection: ApplicationConstants.ShortListType,
    cardItems: List<ShortListCardDataModel>,
    onItemClick: (ShortListCardDataModel, Int) -> Unit,
    onSeeAllClick: (Context, ApplicationConstants.ShortListType) -> Unit,
    handler: UploadingContentCardClickHandler?
) {
    // The context is captured here because the see-all lambda runs outside composition and still
    // has to hand a Context to the caller.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(cardTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // An empty list draws neither the header nor any rows, but the tagged Column is still
        // composed.
        if (cardItems.isNotEmpty()) {
            // getTitleData turns the section type into the header's icon, title and see-all
            // visibility.
            ShortListCardTitle(
                ShortListCardModel.getTitleData(cardSection),
                onSeeAllClick = { onSeeAllClick(context, cardSection) }
            )
            // Every item is checked against the section type, not against its own class.
            cardItems.forEachIndexed { index, shortListCardItemDataModel ->
                if (cardSection == ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS) {
                    // In the UPLOAD_IN_PROGRESS section every item has to be a
                    // SubmissionInProgressShortListItemDataModel. Any other type makes this cast
                    // throw a ClassCastException.
                    UploadingShortListCardItem(
                        shortListCardItemDataModel as SubmissionInProgressShortListItemDataModel,
                        handler
                    )
                } else {
                    ShortListCardItem(
                        cardItem = shortListCardItemDataModel,
                        index = index,
                        onItemClick = onItemClick
                    )
                }
            }

        }
    }
}

/**
 * This preview renders one uploading card with a handler whose callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
fun SimpleComposablePreview() {
    // The model is constructed with this composition-bound scope.
    val scope = rememberCoroutineScope()

    // Each callback is empty, so taps in the preview have no effect.
    val mockUserResponse = object : UploadingContentCardClickHandler {
        override fun onRetry(submissionInProgressData: SubmissionInProgressData) {
        }

        override fun onCancel(submissionInProgressData: SubmissionInProgressData) {
        }

        override fun onRemove(submissionInProgressData: SubmissionInProgressData) {
        }

    }


    // The card draws whatever uiState the freshly built model starts with.
    UploadingShortListCardItem(
        SubmissionInProgressShortListItemDataModel(
            scope
        ), mockUserResponse
    )
}


/**
 * Composable function will return content uploading progress UI
 *
 * */
@Composable
fun UploadingProgress() {
    // Draws a progress ring fixed at 0.75 with a close icon layered on top, both sized to the
    // uploading_progress_size box.
    Box(
        modifier = Modifier.size(getDimen(R.dimen.uploading_progress_size)),
        contentAlignment = Alignment.Center
    ) {
        // The ring fills the box. The icon composed after it draws on top and is inset by 4.dp, so
        // it sits inside the ring.
        CircularProgressIndicator(
            progress = 0.75f,
            modifier = Modifier
                .fillMaxSize()
                .clickableSingle(indication = rememberRipple(bounded = false)) {},
            color = colorResource(id = R.color.uploading_progress_color)
        )
        Icon(
            painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
            contentDescription = stringResource(R.string.cancel),
            modifier = Modifier
                .padding(4.dp)
                .fillMaxSize()
                .clickableSingle(indication = rememberRipple(bounded = false)) {

                },
            tint = colorResource(R.color.uploading_progress_color)
        )
    }
}

/**
 * Composable function that represents a card for content that is being uploaded
 * */
@Composable
fun UploadingShortListCardItem(
    cardItem: SubmissionInProgressShortListItemDataModel,
    handler: UploadingContentCardClickHandler?
) {
    // Each new uiState value recomposes the card, which rebuilds the image request and picks the
    // matching progress, error and action views.
    val uiState by cardItem.uiState.collectAsState()

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = getDimen(R.dimen.standard_padding),
                vertical = getDimen(R.dimen.mini_half_padding)
            )
    ) {
        val ctx = LocalContext.current
        // message and retryBtn are only placed in the error branch, and progressMessage only
        // outside it. The title, progress box and image are always placed.
        val (featuredImage, title, progressMessage, message, retryBtn, progress, cancelButton) = createRefs()


        // The thumbnail is loaded from the submission's local filePath and rebuilt whenever
        // uiState changes.
        val imageRequest = ImageRequest.Builder(ctx)
            .data(uiState.filePath)
            .size(250)
            .placeholder(R.color.article_card_overlay)
            .error(R.drawable.empty_shortlist_image_drawable)
            .build()

        // On API 28 and above, VideoFrameDecoder is added too, so a video file can show one of its
        // frames as the thumbnail. Below API 28 only GIF decoding is added.
        val imageObj = ImageLoader.Builder(ctx).components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
                add(VideoFrameDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }.build()

        // Unlike ShortListCardItem, this always crops and never sets a background colour.
        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = null,
            imageLoader = imageObj,
            modifier = Modifier
                .size(getDimen(R.dimen.short_list_icon_size))
                .constrainAs(featuredImage) {

                },
            loading = { CircularProgressIndicator() },
            contentScale = ContentScale.Crop,
        )

        // The fallback string is read here because stringResource can only be called from
        // composable code, not inside the let block.
        val noDescription = stringResource(id = R.string.no_description)
        // A null, empty or whitespace-only title such as "  " falls back to the no_description
        // text. Any other title is shown as it is.
        val description = uiState.title.let {
            if (it.isNullOrBlank()) {
                noDescription.toString()
            } else {
                it.toString()
            }
        }

        // This is constrained between the image and the progress box, so a long title is
        // ellipsized before it reaches the box.
        Text(
            text = description,
            modifier = Modifier
                .padding(
                    end = getDimen(R.dimen.standard_padding),
                    top = getDimen(R.dimen.mini_half_padding)
                )
                .constrainAs(title) {
                    top.linkTo(featuredImage.top)
                    start.linkTo(featuredImage.end)
                    end.linkTo(progress.start)
                },
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.caption,
        )

        //Display error case
        if (uiState.isError.not()) {
            //display progress
            val progressMessageText = uiState.displayProgress
            // Outside the error state, the line under the title shows the displayProgress text
            // from uiState.
            Text(
                text = progressMessageText,
                modifier = Modifier
                    .padding(
                        end = 20.dp
                    )
                    .constrainAs(progressMessage) {
                        top.linkTo(title.bottom)
                        start.linkTo(featuredImage.end)
                        end.linkTo(progress.start)
                    },
                color = colorResource(R.color.channel_selection_section_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2,

                )
        } else {
            // The error state shows a fixed "upload incomplete" message in place of the progress
            // text.
            Text(
                text = stringResource(R.string.error_upload_incomplete),
                modifier = Modifier
                    .padding(
                        end = 20.dp
                    )
                    .constrainAs(message) {
                        top.linkTo(title.bottom)
                        start.linkTo(featuredImage.end)
                        end.linkTo(progress.start)
                    },
                color = colorResource(R.color.black_30_fade),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2,

                )

            // clickableSingle comes before padding, so the 20.dp end padding is also tappable.
            // With a null handler the tap does nothing.
            Text(
                text = stringResource(R.string.retry_upload).uppercase(Locale.ROOT),
                modifier = Modifier
                    .clickableSingle(indication = rememberRipple(bounded = true)) {
                        handler?.onRetry(uiState)
                    }
                    .padding(
                        end = 20.dp
                    )
                    .constrainAs(retryBtn) {
                        // The retry text is chained under the error message, which makes the card
                        // taller in the error state.
                        top.linkTo(message.bottom)
                        start.linkTo(featuredImage.end)
                        end.linkTo(progress.start)
                    },
                color = colorResource(id = R.color.uploading_progress_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2,
            )


        }



        // A fixed-size box at the end of the row, centred vertically on the image, that holds the
        // progress or action control.
        Box(
            modifier = Modifier
                .size(getDimen(R.dimen.uploading_progress_size))
                .constrainAs(progress) {
                    top.linkTo(featuredImage.top)
                    bottom.linkTo(featuredImage.bottom)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.Center
        ) {
            // There are three cases. A video upload with no error gets a determinate ring with
            // cancel. Any other state with no error gets an indeterminate ring. An error gets a
            // close icon.
            if (uiState.isError.not()) {
                // Only the UPLOADING_VIDEO state has a progress value shown as a fraction, and
                // only that state offers cancel.
                if (uiState.submissionState == ApplicationConstants.SubmissionState.UPLOADING_VIDEO) {
                    CircularProgressIndicator(
                        progress = uiState.progress,
                        modifier = Modifier
                            .fillMaxSize(),
                        color = colorResource(id = R.color.uploading_progress_color)
                    )
                    // This is layered over the ring and inset by 4.dp. A tap sends the current
                    // state to onCancel.
                    Icon(
                        painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
                        contentDescription = stringResource(R.string.cancel),
                        modifier = Modifier
                            .padding(4.dp)
                            .fillMaxSize()
                            .clickableSingle(indication = rememberRipple(bounded = false)) {
                                handler?.onCancel(uiState)
                            },
                        tint = colorResource(R.color.uploading_progress_color)
                    )

                } else {
                    // This ring has no progress value, so it spins indefinitely. Tapping it sends
                    // the current state to onRemove.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickableSingle(indication = rememberRipple(bounded = false)) {
                                handler?.onRemove(uiState)
                            },
                        color = colorResource(id = R.color.uploading_progress_color)
                    )
                }

            } else {
                // In the error state a black close icon replaces the ring. Tapping it sends the
                // current state to onRemove.
                Icon(
                    painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
                    contentDescription = stringResource(R.string.cancel),
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableSingle(indication = rememberRipple(bounded = false)) {
                            //handle the remove action
                            handler?.onRemove(uiState)
                        },
                    tint = Color.Black
                )
            }
        }


    }
}
