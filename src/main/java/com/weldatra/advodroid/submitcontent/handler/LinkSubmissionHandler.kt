/*
 * Drives the link flavour of the content submission screen by filling a shared content model from
 * a URI, intent extras or a feed item, then asking the submission service for a preview of the
 * link. prepareContentModel resets the model and, when a link is present, calls linkPreview, whose
 * success path feeds applyLinkPreview and whose failure path either keeps or clears the model
 * depending on the error. Entering a new URL in the dialog runs the whole preparation again, so
 * each new link discards earlier edits. The submit button depends on both a link and a non-blank
 * title.
 */
package com.weldatra.advodroid.submitcontent.handler

import android.content.Intent
import android.net.Uri
import com.google.gson.JsonObject
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel
import com.weldatra.advodroid.model.UrlLinkModel
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.network.WebUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import java.io.IOException
import java.util.concurrent.TimeoutException

internal class LinkSubmissionHandler(
    val activity: SubmitContentActivity,
    val binding: SubmitContentNewViewModel?
) : BaseSubmissionHandler(activity, binding),
    UrlEntryDialogFragment.OnLinkEnteredListener {

    /**
     * When a link is already set, back does nothing here, so the screen stays open.
     */
    override fun onBackPressed() {
        if (contentModel.linkUri == null) {
            activity.finish()
        }
    }

    override fun onModelChanged() {
        val title = binding?.submitPreview?.title?.text
        // Both are required: a link without a title, or a title without a link, keeps submitting
        // disabled.
        setSubmitButtonEnabled(contentModel.linkUri != null && StringUtils.isNotBlank(title))
    }

    override fun prepareContentModel(contentUri: Uri?, intent: Intent?) {
        configureTitleAndDescription()
        contentModel.summary = activity.getString(R.string.edittext_description_hint)
        contentModel.reset()
        contentModel.contentType = SubmitContentType.LINK
        contentUri?.let {
            // The parsed URL from contentUri is kept only if no attributes extra replaces the
            // whole model below.
            contentModel.linkUri = WebUtils.parseUrl(contentUri.toString())
        }
        contentModel.placeholderText = activity.getString(R.string.edittext_title_hint_required)
        binding?.submitPreview?.title?.addTextChangedListener(textWatcher)
        if (intent != null) {
            // A serialized Attributes extra replaces the whole model object, including any link
            // parsed above, and its title and description are pushed into the edit fields.
            val attributes = intent.getSerializableExtra("submit_content_attributes") as Attributes?
            attributes?.let {
                contentModel = it.submitContentViewModel
                binding?.submitPreview?.title?.setText(attributes.submitContentViewModel.title)
                binding?.submitPreview?.description?.setText(attributes.submitContentViewModel.description)
            }
        }
        refreshSubmissionViews()
        // Only an existing link triggers a network preview; an empty screen waits for the URL
        // dialog.
        if (contentModel.linkUri != null) {
            linkPreview()
        }
    }

    fun linkPreview() {
        binding?.submitPreview?.setLoadingState(true)
        // This scope is not tied to the activity lifecycle, so each callback checks isFinishing
        // before touching views.
        CoroutineScope(Dispatchers.Main).launch {
            // The service call already returns a Result
            retrofitHelper.submitContentService.fetchLinkPreview(JsonObject().apply {
                addProperty("url", contentModel.linkUri.toString())
                addProperty("program", StateManager.appStateIdentifier)
            }).onSuccess {
                if (!activity.isFinishing) {
                    BehaviorAnalytics.trackSimpleEvent("ADV:Submit:LoadLinkPreview:success")
                    binding?.submitPreview?.setLoadingState(false)
                    applyLinkPreview(it)
                }
            }.onFailure {
                if (!activity.isFinishing) {
                    // The checks below are separate ifs, not else branches, so an ApiHttpException
                    // whose cause is an IOException runs both the HTTP branch and the
                    // network-error branch.
                    if(it is ApiHttpException){
                        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:LoadLinkPreview:error")
                        binding?.submitPreview?.setLoadingState(false)
                        // A 401 keeps the entered link and only reports a loading error; any other
                        // status, such as 404, clears the model back to an empty link submission
                        // and reports an invalid link.
                        if (it.statusCode == 401) {
                            showSnackBar(R.string.error_loading_link)
                        } else {
                            contentModel.reset()
                            contentModel.contentType = SubmitContentType.LINK
                            refreshSubmissionViews()
                            onModelChanged()
                            if (binding != null) {
                                SnackBarUtils.showMessage(
                                    binding.root,
                                    R.string.invalid_link,
                                    true
                                )
                            }

                        }
                    }
                    if (it.cause is IOException) {
                        binding?.submitPreview?.setLoadingState(false)
                        UIUtil.showNetworkError(activity, false)
                        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:LoadLinkPreview:failure")
                    }
                    if (it.cause is TimeoutException) {
                        binding?.submitPreview?.setLoadingState(false)
                        showSnackBar(R.string.error_loading_link)
                    }
                    // Catch-all for failures matched by none of the branches above, so the loading
                    // state is always cleared.
                    if (it !is ApiHttpException && it.cause !is IOException && it.cause !is TimeoutException) {
                        binding?.submitPreview?.setLoadingState(false)
                        showSnackBar(R.string.error_loading_link)
                    }
                }
            }

        }


    }

    fun applyLinkPreview(response: LinkPreviewResponse?) {
        if (response != null) {
            // The URL from the response replaces the one the user entered, so the stored link is
            // the one the service resolved.
            contentModel.linkUri = WebUtils.parseUrl(response.url)
            contentModel.backgroundImageUrl = response.imageUrl
            contentModel.title = response.title
            contentModel.description = response.description
            refreshSubmissionViews()
            onModelChanged()
        } else {
            showSnackBar(R.string.error_loading_link)
        }
    }

    fun showUrlEntryDialog() {
        UrlEntryDialogFragment.newInstance(contentModel.getLinkUriString())
            .setOnLinkEnteredListener(this)
            .show(activity.supportFragmentManager, UrlEntryDialogFragment.TAG)
    }

    /**
     * Closing the keyboard also reopens the URL dialog prefilled with the current link; the change
     * event is tracked only when a link was already there.
     */
    override fun hideKeyboard() {
        super.hideKeyboard()
        showUrlEntryDialog()
        if (StringUtils.isNotBlank(contentModel.getLinkUriString()))
            BehaviorAnalytics.trackSimpleEvent("ADV:Submit:AddLink:Change:tap")
    }

    override fun isSavingEnabled(): Boolean {
        // Any single piece of input, including only chosen channels, is enough to offer saving a
        // draft.
        return (binding?.submitPreview?.description?.text?.isNotBlank() == true
                || contentModel.linkUri != null
                || binding?.submitPreview?.title?.text?.isNotBlank() == true
                || contentModel.channelIds.isNotEmpty())
    }

    override fun saveInProgressDraft() {
        contentModel.description = binding?.submitPreview?.description?.text.toString()
        contentModel.title = binding?.submitPreview?.title?.text.toString()
        super.saveInProgressDraft()
    }

    override fun onLinkEntered(model: UrlLinkModel) {
        // Re-runs full preparation, which resets the model and fetches a preview for the new URL.
        prepareContentModel(Uri.parse(model.url))
    }


    override fun bindFeed(feed: Feed) {
        // Preparing with no URI leaves the link empty, so no preview request is made; the feed's
        // own source URL and image fill the model instead.
        prepareContentModel(null)
        binding?.submitPreview?.resetClickHandler()
        feed?.let { feedData ->
            contentModel.linkUri = WebUtils.parseUrl(feedData.sourceUrl)
            contentModel.backgroundImageUrl =  feedData.backgroundImageUrl
            // The caption date uses the "d MMM" pattern, e.g. an update on the fifth of March
            // shows as "5 Mar".
            contentModel.caption = activity.getString(
                R.string.submission_link_from, DateUtil.formatDateString(
                    feedData.updatedAt, "d MMM")
            )
        }
    }
}
