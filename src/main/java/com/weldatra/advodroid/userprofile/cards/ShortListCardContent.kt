/*
 * Composes one card for an in-progress or failed content upload inside a ConstraintLayout scope: a
 * thumbnail of the file, its title, a progress or error line, and a corner action. The card reads
 * its upload data from the submission state, so a change to that state recomposes the content and
 * switches between the uploading, failed and other layouts. Clicks go to the click handler through
 * handler builders that receive both the handler and the submission state. Each composition ends
 * by passing the scope, the two layout flags and the channel to a side effect.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.userprofile.cards

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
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
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.getDimen
import kotlinx.coroutines.channels.Channel
import java.util.Locale

/**
 * Holds state shared with the enclosing layout: the ref and trigger are written here and the flags
 * and channel are passed on. Submission supplies the upload data shown, and clickHandler receives
 * the card's clicks.
 */
internal class ShortListCardContent(
    private val triggerState: MutableState<Unit>,
    private val sourceRef: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val layoutReady: MutableState<Boolean>,
    private val layoutResult: MutableState<Boolean>,
    private val channel: Channel<Unit>,
    private val submission: State<SubmissionInProgressData>,
    private val clickHandler: UploadingContentCardClickHandler
) {
    @Composable
    operator fun invoke() {
        // Writes triggerState on every invocation. It then marks the composition source as content
        // only the first time; once it is Content, the check leaves it unchanged.
        triggerState.value = Unit
        if (sourceRef.value === CompositionSource.Unknown) {
            sourceRef.value = CompositionSource.Content
        }

        scope.description()
    }

    @Composable
    private fun ConstraintLayoutScope.description() {
        // Clears the references made by the previous pass, so createRefs below yields the same set
        // on each recomposition instead of adding new ones.
        scope.reset()
        val (icon, title, progressText, errorText, retry, action, spareRef) = createRefs()
        val context = LocalContext.current
        // Asks for a 250-pixel decode of the file path. The placeholder color shows until the
        // image loads, and the empty shortlist drawable replaces it if loading fails.
        val request = ImageRequest.Builder(context)
            .data(submission.value.filePath)
            .size(250)
            .placeholder(R.color.article_card_overlay)
            .error(R.drawable.empty_shortlist_image_drawable)
            .build()

        val imageLoader = ImageLoader.Builder(context)
            .components {
                // From API 28 (P), images decode through ImageDecoder, which also handles
                // animations, and video files yield a single frame. On older versions only GIF
                // decoding is added.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                    add(VideoFrameDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()

        // Shows a spinner while the thumbnail loads. The image is cropped to the icon size and
        // pinned to the parent's top, start and bottom, which centers it vertically.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .size(getDimen(R.dimen.short_list_icon_size))
                .constrainAs(icon, ShortListIconConstraints),
            contentScale = ContentScale.Crop,
            imageLoader = imageLoader,
            loading = {
                CircularProgressIndicator()
            }
        )

        /**
         * Display title of the uploading content
         */
        val titleText = submission.value.title
        val noDescription = stringResource(id = R.string.no_description)
        // A null or blank title, such as "   ", falls back to the no-description string. remember
        // keeps one TitleConstraints object while the icon and action refs stay the same.
        Text(
            modifier = Modifier
                .padding(
                    end = getDimen(R.dimen.standard_padding),
                    top = getDimen(R.dimen.mini_half_padding)
                )
                .constrainAs(title, remember(icon, action) { TitleConstraints(icon, action) }),
            text = if (titleText.isNullOrBlank()) noDescription else titleText.toString(),
            style = MaterialTheme.typography.subtitle1,
            color = Color.Unspecified,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )


        /**
         * Display upload progress of the uploading content
         */
        if (!submission.value.isError) {
            // The progress text and the error text share the slot under the title. isError picks
            // exactly one of them, so their constraints can be identical.
            val progressTextData = submission.value.displayProgress
            Text(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .constrainAs(progressText, remember(title, icon, action) { ProgressTextConstraints(title, icon, action) }),
                text = progressTextData,
                color = colorResource(R.color.channel_selection_section_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
        } else {
            /**
             * Display error message if uploading content
             * fails.
             */
            val errorlabel = stringResource(id = R.string.error_upload_incomplete)
            Text(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .constrainAs(errorText, remember(title, icon, action) { ErrorTextConstraints(title, icon, action) }),
                text = errorlabel,
                color = colorResource(R.color.black_30_fade),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )

            /**
             * Retry button for the failed upload
             */
            val retryLabel = stringResource(id = R.string.retry_upload).uppercase(Locale.ROOT)
            // The label is uppercased with Locale.ROOT so the result does not change with the
            // device language; a Turkish locale, for example, would otherwise map i to a dotted
            // capital. Clickable comes before padding, so taps on the padded area also count.
            Text(
                modifier = Modifier
                    .clickableSingle(
                        indication = rememberRipple(bounded = true),
                        onClick = retryOperation(clickHandler, submission)
                    )
                    .padding(end = 20.dp)
                    .constrainAs(retry) {
                        // Sits below the error text with the same start margin and end link as the
                        // lines above, so the retry label lines up with them.
                        this@constrainAs.top.linkTo(errorText.bottom)
                        this@constrainAs.start.linkTo(icon.end, margin = 6.dp)
                        this@constrainAs.end.linkTo(action.start)
                        this@constrainAs.width = Dimension.fillToConstraints
                    },
                text = retryLabel,
                color = colorResource(R.color.uploading_progress_color),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
        }

        /**
         * Display the upload progress, or a cancel icon once the upload failed
         */
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(getDimen(R.dimen.uploading_progress_size))
                .constrainAs(action) {
                    // The action box is fixed in the parent's top-end corner, and the title and
                    // status lines all end at its start.
                    this@constrainAs.end.linkTo(parent.end)
                    this@constrainAs.top.linkTo(parent.top)

                }
        ) {
            // On failure the box holds only a cancel icon, drawn in its drawable's own colors and
            // wired to the failed-upload handler.
            if (submission.value.isError) {
                Icon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableSingle(
                            indication = rememberRipple(bounded = false),
                            onClick = cancelFailedUpload(clickHandler, submission)
                        ),
                    painter = painterResource(id = android.R.drawable.ic_menu_close_clear_cancel),
                    contentDescription = stringResource(id = R.string.cancel),
                    tint = Color.Unspecified
                )
            } else {
                // While a video uploads, a determinate ring shows progress and a cancel icon drawn
                // 4dp inside it takes taps. Every other non-error state shows a clickable
                // indeterminate spinner instead.
                if (submission.value.submissionState == ApplicationConstants.SubmissionState.UPLOADING_VIDEO) {
                    CircularProgressIndicator(
                        progress = submission.value.progress,
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colorResource(R.color.uploading_progress_color)
                    )

                    Icon(
                        modifier = Modifier
                            .padding(4.dp)
                            .fillMaxWidth()
                            .clickableSingle(
                                indication = rememberRipple(bounded = false),
                                onClick = cancelContentUpload(clickHandler, submission)
                            ),
                        painter = painterResource(id = android.R.drawable.ic_menu_close_clear_cancel),
                        contentDescription = stringResource(id = R.string.cancel),
                        tint = colorResource(R.color.uploading_progress_color)
                    )
                } else {
                    // A circular progress bar
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableSingle(
                                indication = rememberRipple(bounded = false),
                                onClick = displayCircularProgress(clickHandler, submission)
                            ),
                        color = colorResource(R.color.uploading_progress_color)
                    )
                }
            }
        }
        // Runs after each successful composition of this content, handing the scope, both layout
        // flags and the channel to ConstraintLayoutSideEffect.
        SideEffect(ConstraintLayoutSideEffect(scope, layoutReady, layoutResult, channel))
    }
}
