/*
 * Handles submission of a single video: it builds the shared contentModel from a picked file URI
 * or, when editing, from attributes passed in the intent, then enables the submit button from that
 * model. Picked URIs get a persisted read grant and go to the inherited contentPickerManager.
 * Picker dialogs, permission requests and activity results all loop back into resumeContentPicker.
 * Submitting queues an UploadVideoJob, if a video is selected, and closes the activity.
 * contentModel, contentPickerManager and contentPickerProcessor are inherited state that these
 * methods read and replace in turn.
 */
package com.weldatra.advodroid.submitcontent.handler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel
import com.weldatra.advodroid.job.useractions.UploadVideoJob
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import java.util.UUID

/**
 * Handles video content submission in the [SubmitContentActivity].
 */

class VideoSubmissionHandler(
    activity: SubmitContentActivity,
    private val viewModel: SubmitContentNewViewModel?
) : BaseSubmissionHandler(activity, viewModel) {

    val submitActivity: SubmitContentActivity = activity

    /**
     * Only the first URI is used, and any others are ignored. Android throws SecurityException
     * from takePersistableUriPermission when the provider gave no persistable grant; the exception
     * is printed and the selection still goes on.
     */
    override fun onContentSelected(contentUri: List<Uri>) {
        if (contentUri.isNotEmpty()) {
            try {
                submitActivity.contentResolver.takePersistableUriPermission(
                    contentUri[0],
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
            contentPickerManager?.contentPicker?.onSelected(contentUri[0])
        }
    }

    /**
     * An edited submission counts as ready once it has a background image URL, and a new one once
     * at least one item is selected. prepareContentModel applies the same rule after it rebuilds
     * the model.
     */
    override fun onModelChanged() {
        val enable: Boolean

        if (contentModel.isEditing) {
            enable = contentModel.backgroundImageUrl != null
        } else {
            enable = contentModel.selectedItems.isNotEmpty()
        }

        setSubmitButtonEnabled(enable)
    }

    /**
     * The order of steps matters. The model is reset after the title, description and hint texts
     * are set, and the item for uri is added after that. If the intent carries attributes,
     * contentModel is replaced by a different object, so the item added from uri is no longer in
     * it. The background image URL is then copied from the attributes.
     */
    override fun prepareContentModel(uri: Uri?, intent: Intent?) {

        configureTitleAndDescription()
        contentModel.summary = submitActivity.getString(R.string.edittext_description_hint)
        contentModel.placeholderText = submitActivity.getString(R.string.edittext_title_hint)

        contentModel.reset()
        // An item is added only when the URI resolves to a file that exists. The first Item
        // argument is the current time in milliseconds. Otherwise selectedItems stays as reset
        // left it.
        val videoFile = FileUtil.getFileFromUri(uri)
        if (videoFile != null && videoFile.exists() && uri != null) {
            contentModel.selectedItems.add(
                Item(
                    System.currentTimeMillis(),
                    FileUtil.getMimeType(uri),
                    videoFile.length(),
                    videoFile.name,
                    uri,
                    videoFile.path
                )
            )
        }

        contentModel.contentType = SubmitContentType.VIDEO

        // The editing data arrives as a Serializable extra under "submit_content_attributes", read
        // with the deprecated getSerializableExtra overload.
        intent?.let {
            @Suppress("DEPRECATION") val attribute =
                it.getSerializableExtra("submit_content_attributes") as Attributes?
            if (attribute != null) {
                contentModel = attribute.submitContentViewModel
                viewModel?.submitPreview?.title?.setText(attribute.submitContentViewModel.title)
                viewModel?.submitPreview?.description?.setText(attribute.submitContentViewModel.description)
                contentModel.backgroundImageUrl = attribute.backgroundImageUrl
            }
        }
        refreshSubmissionViews()

        val enable: Boolean

        if (contentModel.isEditing) {
            enable = contentModel.backgroundImageUrl != null
        } else {
            enable = contentModel.selectedItems.isNotEmpty()
        }

        setSubmitButtonEnabled(enable)

    }

    /**
     * After the keyboard is hidden the picker opens again. The analytics event counts the tap as a
     * change only when a video was already selected.
     */
    override fun hideKeyboard() {
        super.hideKeyboard()
        resumeContentPicker()
        if (contentModel.selectedItems.isNotEmpty()) {
            BehaviorAnalytics.trackSimpleEvent("ADV:Submit:AddVideo:Change:tap")
        }
    }

    /**
     * Handles activity results; a canceled result for the picker request codes reopens the media picker.
     * @param resultCode which can be RESULT_OK or Activity.RESULT_CANCELED
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // For these two request codes a canceled result reopens the picker instead of passing to
        // the base handler. Every other combination goes to super.
        if (requestCode == 8767 || requestCode == 8766) {
            if (resultCode == Activity.RESULT_CANCELED) {
                resumeContentPicker()
            } else {
                super.onActivityResult(requestCode, resultCode, intent)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Without storage permission, the callback given to requestPermissions re-enters this method,
     * which checks permission again before it shows the dialog.
     */
    override fun resumeContentPicker() {
        UIUtil.hideKeyboard(submitActivity)
        if (!hasStoragePermission()) {
            requestPermissions(submitActivity, SubmitContentType.VIDEO) {
                resumeContentPicker()
            }
        } else {
            contentPickerManager?.showPickerDialog(
                false,
                onTakePhoto = {
                    if (!hasCameraPermission(submitActivity)) {
                        requestCameraPermissions()
                    } else {
                        contentPickerManager?.takeVideoFromCamera()
                    }
                },
                onChooseExisting = {
                    pickMediaResultLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                    )
                }
            )
        }
    }

    /**
     * Returns whether any description, title, media or channel has been entered.
     */
    override fun isSavingEnabled(): Boolean =
        !(viewModel?.submitPreview?.description?.text.isNullOrBlank() &&
            viewModel?.submitPreview?.title?.text.isNullOrBlank() &&
            contentModel.selectedItems.isEmpty() &&
            contentModel.channelIds.isEmpty())

    /**
     * A non-null URI rebuilds the model through prepareContentModel with no intent. A null URI
     * shows the snackbar for the manager's errorMessageId. A cancel does nothing. Activity starts
     * call Util.prepareIntent first and then go through the activity.
     */
    override fun ensurePickerInitialized() {
        contentPickerProcessor = object : ContentPickerProcessor() {
            override fun onImageSelected(uri: Uri?) {
                uri?.let {
                    prepareContentModel(it)
                } ?: run {
                    contentPickerManager?.apply {
                        SnackBarUtils.showMessage(errorMessageId)
                    }
                }
            }

            override fun onCancelled() {}

            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                Util.prepareIntent()
                submitActivity.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * The text in the title and description fields is copied into the model before the base class
     * stores the draft, so the draft holds what is on screen.
     */
    override fun saveInProgressDraft() {
        contentModel.description = viewModel?.submitPreview?.description?.text.toString()
        contentModel.title = viewModel?.submitPreview?.title?.text.toString()
        super.saveInProgressDraft()
    }

    /**
     * Create [UploadVideoJob] and push it to Job Manager.
     */
    override fun submitDirectly() {
        // A fresh random UUID becomes the job tag, and no link URI is given.
        // SubmissionContainerViewModel re-queues stored jobs with their saved tag and true as the
        // last argument instead of false. With nothing selected no job is queued, but the activity
        // still finishes.
        if (contentModel.selectedItems.isNotEmpty()) {
            mApiJobManagerHandler.jobManager.addJobInBackground(
                UploadVideoJob(
                    contentModel.toModel(),
                    null,
                    UUID.randomUUID().toString(),
                    false
                )
            )
        }
        submitActivity.finish()
    }

    /**
     * Populates backgroundImageUrl and the link text from the loaded feed.
     */
    override fun bindFeed(feed: Feed) {
        // Passing null adds no item and reads no intent. The feed then supplies the background
        // image. linkUrl receives display text built from a string resource and the feed's update
        // date in the "d MMM" pattern, not a URL.
        prepareContentModel(null)
        viewModel?.submitPreview?.resetClickHandler()
        feed?.let {
            contentModel.backgroundImageUrl = it.backgroundImageUrl
            contentModel.linkUrl = submitActivity.getString(
                R.string.submission_video_from,
                DateUtil.formatDateString(it.updatedAt, "d MMM")
            )
        }
    }
}
