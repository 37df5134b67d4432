/*
 * Drives image and multi-image submission: picking photos from the camera or the system picker,
 * keeping the picker's selection in step with the content model, and enabling, drafting and
 * submitting the post. Selected URIs enter through onContentSelected, land in selectedItems, go to
 * a preview screen, and come back through onActivityResult, where refreshSelectionState copies
 * them into contentModel. The field selectionMode decides which picker resumeContentPicker
 * reopens. The field saveResultPending links a preview result to the next batch of picked URIs.
 */
package com.weldatra.advodroid.submitcontent.handler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel
import com.weldatra.advodroid.job.useractions.ImageUploadJob
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection
import com.weldatra.advodroid.mediaPicker.internal.utils.ContentSelectionMode
import com.weldatra.advodroid.mediaPicker.internal.utils.PathUtils
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor
import com.weldatra.advodroid.submitcontent.stickers.StickersHandler
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import io.reactivex.Single
import java.io.File
import java.util.UUID

/**
 * Handles anything related to submission of images [SubmitContentType.IMAGE] and multiple images [SubmitContentType.MULTIIMAGE]
 */
class ImageSubmissionHandler(activity: SubmitContentActivity, model: SubmitContentNewViewModel?): BaseSubmissionHandler(activity, model) {

    /**
     * Gives access to the preview's title and description fields; it may be null, so every read
     * goes through safe calls.
     */
    val viewModel : SubmitContentNewViewModel? = model

    /**
     * Set from the preview result's "extra_result_save" flag. When true, the next
     * onContentSelected call replaces the selection instead of adding to it, and then resets this
     * flag.
     */
    private var saveResultPending: Boolean = false

    private val submitActivity: SubmitContentActivity = activity

    /**
     * Switching to a different mode first empties the selection and resyncs the model. Re-applying
     * the current mode keeps the selection but still reconfigures the picker.
     */
    private fun applySelectionMode(mode: ContentSelectionMode) {
        if (selectionMode != mode) {
            selectedItems.resetSelection(null)
            selectionMode = mode
            refreshSelectionState()
        }

        selectionCreator.apply {
            // The MULTI limit of 10 matches the take(10) cap in onContentSelected. Any other mode
            // allows one item.
            setMaxSelectable(
                if (mode == ContentSelectionMode.MULTI)
                    10
                else 1
            )
            setSingleSelection(mode != ContentSelectionMode.MULTI)
            setCaptureEnabled(contentModel.contentType == SubmitContentType.IMAGE || contentModel.contentType == SubmitContentType.MULTIIMAGE)
            setStickersProvider(StickersHandler(appDatabase, retrofitHelper))
        }
    }

    /**
     * The camera option passes the current selection to onImagesPicked. The gallery option
     * launches the system photo picker limited to images.
     */
    private fun showImagePicker() {
        contentPickerManager?.showPickerDialog(onTakePhoto = {
               onImagesPicked(selectedItems.asItems())
        }, onChooseExisting = {
          pickMediaResultLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        })
        val program: Program? = cacheManager.getProgramById(StateManager.appStateSecondaryIdentifier)
        // Effects are on only when the cached program enables them and the content type is IMAGE
        // or MULTIIMAGE.
        selectedItems.effectsEnabled =
            (program?.imageEffectsEnabled == true) && ((contentModel.contentType === SubmitContentType.IMAGE) || (contentModel.contentType === SubmitContentType.MULTIIMAGE))
    }

    /**
     * An empty list reopens the picker. Otherwise at most the first 10 URIs are kept, so 12 picked
     * URIs yield 10 items.
     */
    override fun onContentSelected(contentUri: List<Uri>) {
        if(!contentUri.isEmpty()) {
            val items = contentUri.take(10).mapNotNullTo(ArrayList<Item>()) {
                // During a pending save, URIs already in the selection are dropped. The rest then
                // replace the whole selection.
                if (!saveResultPending || !selectedItems.contains(it)) {
                    val item = PathUtils.createItem(submitActivity, it)
                    try {
                        // A persistable read grant keeps the URI readable after this session. If
                        // the grant fails, the error is printed and the item is still kept.
                        submitActivity.contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                    item
                } else {
                    null
                }
            }
            if (saveResultPending) {
                selectedItems.replaceAll(items)
                saveResultPending = false
            } else {
                selectedItems.addItems(
                    items,
                    SelectedItemCollection.COLLECTION_IMAGE
                )
            }
            openSelectedPreview(submitActivity, selectedItems)
        }else{
            showImagePicker()
        }
    }

    /**
     * When editing, only an existing background image URL enables submit. Otherwise at least one
     * selected item is needed. Any other content type disables submit.
     */
    override fun onModelChanged() {
        setSubmitButtonEnabled(
            when (contentModel.contentType) {
                SubmitContentType.IMAGE ->
                    if (contentModel.isEditing)
                        contentModel.backgroundImageUrl != null
                    else
                        contentModel.selectedItems.size > 0
                SubmitContentType.MULTIIMAGE ->
                    if (contentModel.isEditing)
                        contentModel.backgroundImageUrl != null
                    else
                        contentModel.selectedItems.orEmpty().isNotEmpty()
                else -> false
            }
        )
    }


    /**
     * The model is reset and typed IMAGE. Serialized attributes in the intent then replace
     * contentModel outright and refill the title and description fields.
     */
    override fun prepareContentModel(uri: Uri?, intent: Intent?) {
        configureTitleAndDescription()

        contentModel.summary = submitActivity.getString(R.string.edittext_description_hint)
        contentModel.placeholderText = submitActivity.getString(R.string.edittext_title_hint)
        contentModel.reset()
        contentModel.contentType = SubmitContentType.IMAGE
        if (uri != null && !selectedItems.isEmpty) {
            selectedItems.resetSelection(null)
        }
        if (intent != null) {
            val attrs = intent.getSerializableExtra("submit_content_attributes") as Attributes?
            if (attrs != null) {
                contentModel = attrs.submitContentViewModel
                viewModel?.submitPreview?.title?.setText(attrs.submitContentViewModel.title)
                viewModel?.submitPreview?.description?.setText(attrs.submitContentViewModel.description)
                val imageModels = attrs.submitContentViewModel.imageModels
                if (imageModels != null && imageModels.isNotEmpty()) {
                    // With no scheduler given, the Single runs the filter on the calling thread at
                    // subscribe time. Only image models whose displayName names an existing file
                    // and that carry an item survive.
                    disposables.add(
                        Single.create<List<Item>> { emitter ->
                            val valid = imageModels
                                .filter { !it.displayName.isNullOrBlank() && File(it.displayName).exists() && it.item != null}
                                .map { it.item!! }
                            emitter.onSuccess(valid)
                        }.subscribe { list ->
                            if (!list.isNullOrEmpty()) {
                                // The mode is switched before replaceAll, because a mode change
                                // clears the selection.
                                applySelectionMode(ContentSelectionMode.MULTI)
                                selectedItems.replaceAll(list)
                            }
                        }
                    )
                }
            }
        }
        refreshSubmissionViews()
        onModelChanged()
    }


    fun clearSelectedMediaItems() {
        // Only hands the items to FileUtil.deleteAll; it does not empty the list itself.
        FileUtil.deleteAll(contentModel.selectedItems)
    }

    /**
     * Pushes the picker selection into contentModel. For example, three items in MULTI mode give
     * the multiple-images label as linkUrl and the MULTIIMAGE type, while one item gives an empty
     * linkUrl.
     */
    private fun refreshSelectionState() {
        if (selectedItems.count() > 1) {
            contentModel.linkUrl = submitActivity.getString(R.string.multiple_images)
        } else {
            contentModel.linkUrl = ""
        }

        // An ARTICLE keeps its type, so attaching images does not turn it into an image post.
        if (contentModel.contentType != SubmitContentType.ARTICLE) {
            contentModel.contentType =
                if (selectionMode == ContentSelectionMode.MULTI) SubmitContentType.MULTIIMAGE
                else SubmitContentType.IMAGE
        }

        if (selectedItems.isEmpty) {
            // Deletion runs before the list is cleared, because clearing first would leave
            // deleteAll nothing to act on.
            clearSelectedMediaItems()
            contentModel.selectedItems.clear()
        } else {
            contentModel.selectedItems.clear()
            contentModel.selectedItems.addAll(selectedItems.asItems())
            contentModel.imageModels.clear()
            contentModel.imageModels.addAll(selectedItems.asImageModels())
        }
        refreshSubmissionViews()
        onModelChanged()
    }

    fun getSubmitActivity(): SubmitContentActivity {
        return submitActivity
    }

    /**
     * Multi-select picker entry point, also logged as an analytics tap event.
     */
    fun openAlbumPicker() {
        applySelectionMode(ContentSelectionMode.MULTI)
        showImagePicker()
        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:AddPhoto:SelectAlbum:tap")
    }

    fun openSinglePicker() {
        applySelectionMode(ContentSelectionMode.SINGLE)
        showImagePicker()
    }

    /**
     * Without camera permission, it asks for it and returns before touching the selection. The
     * type is set to MULTIIMAGE before the picker is initialised, because initContentPicker reads
     * it.
     */
    fun onImagesPicked(items: List<Item>?) {
        if (!hasCameraPermission(submitActivity)) {
            requestCameraPermissions()
            return
        }

        items?.let {
            selectedItems.addItems(it as ArrayList<Item>, SelectedItemCollection.COLLECTION_IMAGE)
        }
        contentModel.contentType = SubmitContentType.MULTIIMAGE
        contentPickerManager?.initContentPicker(contentModel.contentType)
        contentPickerManager?.takePhotoFromCamera()
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        // Forcing MULTI makes resumeContentPicker open the album picker.
        selectionMode = ContentSelectionMode.MULTI
        resumeContentPicker()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result of the media preview screen
        if (requestCode == 23) {
            // Only an OK result that carries the apply flag changes anything. The save flag is
            // stored before the selection is applied, so the next picked batch replaces the
            // selection.
            if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("extra_result_apply", false)) {
                saveResultPending = data.getBooleanExtra("extra_result_save", false)
                applyMediaSelectionResult(selectedItems, data)
                refreshSelectionState()
                if (data.getBooleanExtra("showMediaPicker", false)) {
                    resumeContentPicker()
                }
            }
        }
        else if (requestCode == 8763 && resultCode == 8763) {
            resumeContentPicker()
        }
        else if (requestCode == 8762 && resultCode == Activity.RESULT_CANCELED) {
            resumeContentPicker()
        } else {
            // Any request code not handled here goes to the base handler.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun resumeContentPicker() {
        UIUtil.hideKeyboard(submitActivity)
        if (!hasStoragePermission()) {
            // The callback calls this method again after the permission step, which then opens the
            // picker for the current mode.
            requestPermissions(submitActivity, SubmitContentType.IMAGE) { resumeContentPicker() }
            return
        }
        if (selectionMode == ContentSelectionMode.MULTI) {
            openAlbumPicker()
        } else {
            openSinglePicker()
        }
    }

    override fun isSavingEnabled(): Boolean {
       // Saving is allowed when any of these holds: non-blank description text, at least one
       // selected item, or at least one channel id.
       return  (!viewModel?.submitPreview?.description?.text.isNullOrBlank()) ||
                contentModel.selectedItems?.isNotEmpty() == true ||
                contentModel.channelIds.isNotEmpty()
    }

    override fun ensurePickerInitialized() {
        // Bridges picker callbacks into this handler. A single URI goes through the same
        // onContentSelected path as a multi-pick.
        contentPickerProcessor = object : ContentPickerProcessor() {
            override fun onImageSelected(uri: Uri?) {
                if (uri != null){
                    onContentSelected(listOf(uri))
                }
                else {
                    contentPickerManager?.apply {
                        // A null URI shows the picker manager's error message instead of changing
                        // the selection.
                        SnackBarUtils.showMessage(errorMessageId)
                    }
                }
            }

            override fun onCancelled() {
            }

            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                Util.prepareIntent()
                // Started from the activity so that results arrive in onActivityResult above.
                getSubmitActivity().startActivityForResult(intent, requestCode)
            }

        }
    }

    override fun saveInProgressDraft() {
        // Copies the live text fields into the model before the base class saves the draft.
        contentModel.description = viewModel?.submitPreview?.description?.text.toString()
        contentModel.title = viewModel?.submitPreview?.title?.text.toString()
        super.saveInProgressDraft()
    }

    override fun submitDirectly() {
        // The upload job, with a random UUID string, is queued only when items are selected. The
        // activity finishes either way.
        if (contentModel.selectedItems?.isNotEmpty() == true) {
            mApiJobManagerHandler.jobManager.addJobInBackground(
                ImageUploadJob(
                    contentModel.toModelWithImages(),
                    UUID.randomUUID().toString(),
                    false
                )
            )
        }
            submitActivity.finish()

    }


        /**
         * Starts from a freshly prepared model, then takes the feed's background image and a
         * linkUrl built from its update date in "d MMM" form, so editing can enable submit through
         * backgroundImageUrl.
         */
        override fun bindFeed(feed: Feed) {
            prepareContentModel(null)
            viewModel?.submitPreview?.resetClickHandler()
            if (feed != null) {
                contentModel.backgroundImageUrl = feed.backgroundImageUrl
                contentModel.linkUrl = submitActivity.getString(R.string.submission_image_from,
                DateUtil.formatDateString(feed.updatedAt,"d MMM"))
            }
        }



}
