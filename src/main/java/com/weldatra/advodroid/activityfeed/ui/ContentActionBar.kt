/*
 * Draws the action area under a feed item from the state a ContentActionViewModel exposes: an
 * approve/reject block when approval data exists, an acknowledge button, a translate link and a
 * bottom bar of like, comment, bookmark and share actions. ContentActionBar collects uiState and
 * copies parts of it into remembered local state, which two LaunchedEffects refresh when the
 * feed's flags, the pending flag or the approval state change. Approve and reject first call
 * setActionPending, and the dialog callback then writes the new approval state back through
 * updateState. computeAcknowledgeLabel picks the acknowledge button's text from the content type
 * and the acknowledgement labels.
 */
package com.weldatra.advodroid.activityfeed.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.feed.ApprovalState
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.note.ContentActionViewModel
import com.weldatra.advodroid.notificationcenter.ui.ApproveAlertDialog
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.util.getDimen
import org.apache.commons.lang3.StringUtils

/**
 * Most click callbacks pass straight to FeedActionBottomBar; onTranslateClicked is optional and
 * the translate link is hidden when it is null, and onApproved or onRejected run only after the
 * view model has been updated.
 */
@Composable
fun ContentActionBar(
    contentActionViewModel: ContentActionViewModel,
    modifier: Modifier = Modifier,
    onLikeClicked: (shouldCancel: Boolean) -> Unit,
    onTranslateClicked: ((feed: Feed, context: Context) -> Unit)? = null,
    onCommentClick: () -> Unit,
    onBookmarkClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onMoreOptionsClicked: () -> Unit,
    onLikeCountClicked: () -> Unit,
    contentColor: Color = Color.Unspecified,
    onApproved: (() -> Unit)? = null,
    onRejected: (() -> Unit)? = null,
    onAcknowledgementClicked: () -> Unit,
) {
    val context = LocalContext.current
    val uiState by contentActionViewModel.uiState.collectAsState()

    val feed = uiState.feed
    val isActionPending = uiState.isActionPending
    // Elvis binds tighter than &&, so this reads (enableAcknowledgeButton() ?: false) &&
    // !isActionPending, and a null feed gives false. remember has no keys, so this is only the
    // first-composition value; the effect below keeps it current.
    var acknowledgeEnabled by remember {
        mutableStateOf(
            feed?.enableAcknowledgeButton()
                ?: false && !isActionPending
        )
    }
    var apButtonsVisible by remember {
        mutableStateOf(
            feed?.showApprovalButtons() ?: false &&
                !isActionPending
        )
    }
    var acknowledgedLabel by remember {
        mutableStateOf(
            computeAcknowledgeLabel(feed, isActionPending)
        )
    }
    var approval by remember {
        mutableStateOf(uiState.approval)
    }
    // Records which button was tapped: onApprove sets it true and onReject sets it false, and the
    // dialog callback reads it to choose APPROVED or REJECTED. It starts true and is also passed
    // to ApproveAlertDialog.
    var showApprovalDialog by remember { mutableStateOf(true) }
    // Runs again when enableAcknowledgeButton() or the pending flag changes. For example, pending
    // going from true to false while the button is still enableable turns acknowledgeEnabled back
    // on and recomputes the label.
    LaunchedEffect(feed?.enableAcknowledgeButton(), isActionPending) {
        acknowledgeEnabled =
            feed?.enableAcknowledgeButton() ?: false && !isActionPending
        acknowledgedLabel =
            computeAcknowledgeLabel(feed, isActionPending)
    }

    // approvalState is a key, so when the dialog callback stores a copy with a new state through
    // updateState, the local approval is replaced and ApproveBlock redraws.
    LaunchedEffect(feed?.showApprovalButtons(), isActionPending, uiState.approval?.approvalState) {
        apButtonsVisible = feed?.showApprovalButtons() ?: false && !isActionPending
        approval = uiState.approval
    }
    ApproveAlertDialog(
        contentActionViewModel,
        showApprovalDialog,
        ({
            if (showApprovalDialog) {
                // Only the copy gets the new state, so the approval held in local state is not
                // changed in place; updateState receives it together with the current feed, and a
                // null approval is passed as null.
                val updatedApproval = approval?.copy()
                    ?.apply { approvalState = ApprovalState.APPROVED.state }
                contentActionViewModel.updateState(feed = feed, approval = updatedApproval)
                onApproved?.invoke()
            } else {
                val updatedApproval = approval?.copy()
                    ?.apply { approvalState = ApprovalState.REJECTED.state }
                contentActionViewModel.updateState(feed = feed, approval = updatedApproval)
                onRejected?.invoke()
            }
        }),
        ({})
    )

    // Sections appear in a fixed order: approval, acknowledgement, translate link, bottom bar.
    // Each section except the translate link is preceded by a 1dp divider.
    Column(modifier) {
        approval?.let { approval ->
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(id = R.color.feed_bar_divider)),
            )
            ApproveBlock(
                approvalData = approval,
                onApprove = {
                    showApprovalDialog = true
                    contentActionViewModel.setActionPending()
                },
                onReject = {
                    showApprovalDialog = false
                    contentActionViewModel.setActionPending()
                }
            )
        }
        // Inside this branch feed is known to be non-null, which lets the click lambda below use
        // feed without a null check.
        if (feed?.showAcknowledgeButton() == true) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(id = R.color.feed_bar_divider)),
            )
            // acknowledged is read from uiState rather than the local flag, so it turns true only
            // once the feed itself reports enableAcknowledgeButton() as false.
            AcknowledgeButton(
                enabled = acknowledgeEnabled,
                acknowledged = uiState.feed?.enableAcknowledgeButton() == false,
                acknowledgeText = acknowledgedLabel,
                onAcknowledgementClicked = {
                    onAcknowledgementClicked()
                    acknowledgeEnabled = false
                    feed.attributes?.acknowledgement?.let {
                        // Switches the label to the acknowledged text (empty if none) and sets
                        // acknowledgedAt on the feed's acknowledgement object in place, so the
                        // button shows as done before uiState changes; nothing is written when
                        // there is no acknowledgement.
                        acknowledgedLabel = it.ackedLabel ?: ""
                        it.acknowledgedAt = "1"
                    }
                }
            )
        }

        // Needs both a translatable feed and a callback; isTranslated defaults to false when
        // attributes are missing.
        if (feed?.isTranslatable == true && onTranslateClicked != null) {
            val isTranslated = feed.attributes?.isTranslated ?: false
            TranslateTextLink(
                isTranslated = isTranslated,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.mini_padding)
                    )
                    .padding(
                        start = getDimen(R.dimen.half_padding),
                        top = getDimen(R.dimen.half_padding),
                        end = 0.dp,
                        bottom = getDimen(R.dimen.half_padding)
                    ),
                onClick = {
                    onTranslateClicked.invoke(feed, context)
                }
            )
        }
        // The bottom bar is left out while approval buttons are shown and for feeds whose type is
        // "message"; a null type does not match, so the bar is still drawn.
        if (feed != null && !feed.showApprovalButtons() && !"message".contentEquals(feed.type)) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(id = R.color.feed_bar_divider)),
            )

            val isCommentEnabled: Boolean = feed.commentable
            val isShareEnabled: Boolean = feed.attributes?.canShare
                ?: false
            val totalComments: String? = feed.commentCount
            val totalLikes: Int? = feed.reactionCounts?.likes
            val isLikeEnabled: Boolean = feed.attributes?.isLiked
                ?: false
            val isBookmarked: Boolean = feed.attributes?.isBookmarked
                ?: false
            val isShareToSocialEnabled: Boolean = feed.isSharedToSocialNetworks
            // Info text is set only for an unpublished feed that has no approval data, and it is
            // read from uiState.feed, the same object as feed here.
            val launchState = if (
                feed.isPublished.not()
                && feed.attributes.approval == null
            ) {
                uiState.feed?.attributes?.publicationStateString
            } else {
                null
            }
            val isPublished = feed.attributes?.publicationState

            // Whether liking is enabled comes from the feature flag cache, not from the feed.
            val isGamificationEnabled = contentActionViewModel.featureFlagCacheManager.isNewFoundationThumbIconEnabled

            FeedActionBottomBar(
                showComments = isCommentEnabled,
                showShare = isShareEnabled,
                commentCount = totalComments,
                likeCount = totalLikes,
                liked = isLikeEnabled,
                bookmarked = isBookmarked,
                shareTinted = isShareToSocialEnabled,
                infoText = launchState,
                status = isPublished,
                likeEnabled = isGamificationEnabled,
                onLikeClicked = onLikeClicked,
                onCommentClick = onCommentClick,
                onBookmarkClicked = onBookmarkClicked,
                onShareClicked = onShareClicked,
                onMoreOptionsClicked = onMoreOptionsClicked,
                onLikeCountClicked = onLikeCountClicked,
                tint = contentColor,
                modifier = modifier
                    .background(Color.White)
                    .padding(
                        horizontal = getDimen(R.dimen.medium_upper_over_padding),
                    )
                    .padding(vertical = getDimen(R.dimen.half_padding))
            )
        }
    }
}

/**
 * Returns "" for a null feed and for any branch that yields null, via orEmpty. While acknowledging
 * is still possible it picks a pending label; otherwise it returns ackedLabel when an
 * acknowledgement exists.
 */
private fun computeAcknowledgeLabel(
    feed: Feed?,
    isActionPending: Boolean
): String =
    feed?.let {
        when {
            it.enableAcknowledgeButton() -> {
                when {
                    // Articles prefer a non-blank scrollLabel over every other label.
                    it.attributes.contentType == SubmitContentType.ARTICLE && StringUtils.isNotBlank(
                        it.attributes.acknowledgement?.scrollLabel
                    ) ->
                        it.attributes.acknowledgement?.scrollLabel

                    // For example, an IMAGE with two shareable URLs and a non-blank
                    // actionRequiredLabel takes this branch, but an IMAGE with exactly one URL, or
                    // a NOTE, falls through to the plain label.
                    it.attributes.contentType != SubmitContentType.NOTE &&
                        !(
                            it.attributes.contentType == SubmitContentType.IMAGE &&
                                it.attributes.shareableImageUrls.size == 1
                            ) &&
                        !StringUtils.isBlank(it.attributes.acknowledgement.actionRequiredLabel) ->
                        if (isActionPending) {
                            it.attributes.acknowledgement?.actionRequiredLabel
                        } else {
                            // When no action is pending the feed's own acknowledgeLabel is used,
                            // and the !! assumes it is non-null.
                            it.acknowledgeLabel!!
                        }
                    else ->
                        it.attributes.acknowledgement?.label
                }
            }
            // Reached only when the button cannot be enabled, which covers content already
            // acknowledged.
            it.attributes.acknowledgement != null ->
                it.attributes.acknowledgement.ackedLabel
            else -> ""
        }
    }.orEmpty()
