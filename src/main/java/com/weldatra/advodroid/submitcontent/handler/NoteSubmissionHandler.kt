/*
 * Drives the note flavour of the submission screen, where the text fields are the content and no
 * link or network call is involved. prepareContentModel resets the shared model, optionally
 * replaces it from a serialized Attributes extra, then configures the title and description
 * fields. Only the description decides whether submitting is allowed, while a draft can be saved
 * from any input, a border colour or chosen channels.
 */
package com.weldatra.advodroid.submitcontent.handler

import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import org.apache.commons.lang3.StringUtils

internal class NoteSubmissionHandler(
    val activity: SubmitContentActivity,
    val binding: SubmitContentNewViewModel?
) : BaseSubmissionHandler(activity, binding) {

    override fun onModelChanged() {
        val description = binding?.submitPreview?.description?.text
        // The title is optional for notes; a blank description disables submit.
        setSubmitButtonEnabled(StringUtils.isNotBlank(description))
    }

    override fun prepareContentModel(contentUri: Uri?, intent: Intent?) {
        configureTitleAndDescription()
        contentModel.placeholderText = activity.getString(R.string.edittext_title_hint)
        contentModel.reset()
        contentModel.summary = activity.getString(R.string.note_description)
        contentModel.contentType = SubmitContentType.NOTE
        if (intent != null) {
            val attributes = intent.getSerializableExtra("submit_content_attributes") as Attributes?
            attributes?.let {
                // The extra replaces the whole model object, so the summary and type set above
                // come from the stored attributes instead.
                contentModel = it.submitContentViewModel
                binding?.submitPreview?.title?.setText(attributes.submitContentViewModel.title)
                binding?.submitPreview?.description?.setText(attributes.submitContentViewModel.description)
            }
        }
        refreshSubmissionViews()
        // Evaluated right away so a restored note with a description starts with submit enabled.
        onModelChanged()
        binding?.submitPreview?.title?.apply {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            // The title is a single line whose keyboard action moves focus to the description,
            // which is multi-line and ends with Done.
            setInputType(InputType.TYPE_CLASS_TEXT)
            setMaxLines(1)
        }
        binding?.submitPreview?.description?.apply {
            addTextChangedListener(textWatcher)
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            imeOptions = EditorInfo.IME_ACTION_DONE
        }

        // Assigning a new array drops any filters already set, capping the title at 40 and the
        // description at 500 characters.
        binding?.submitPreview?.title?.filters = arrayOf(InputFilter.LengthFilter(40))
        binding?.submitPreview?.description?.filters = arrayOf(InputFilter.LengthFilter(500))
    }

    override fun isSavingEnabled(): Boolean {
        return (binding?.submitPreview?.description?.text?.isNotBlank() == true
                || contentModel.borderColor != null
                || binding?.submitPreview?.title?.text?.isNotBlank() == true
                || contentModel.channelIds.isNotEmpty())
    }

    override fun saveInProgressDraft() {
        contentModel.description = binding?.submitPreview?.description?.text.toString()
        contentModel.title = binding?.submitPreview?.title?.text.toString()
        super.saveInProgressDraft()
    }

    override fun bindFeed(feed: Feed) {
        prepareContentModel(null)
        // The border colour is the only feed value carried over; it stays null when the feed has
        // no attributes.
        contentModel.borderColor =  feed?.let{ row -> row.attributes?.borderColor }
    }
}
