/*
 * Runs the article variant of the content submission screen. It builds a shared content model from
 * picked images, from a draft passed in the starting intent, or from a feed being edited, and
 * mirrors that model in a rich editor view and a title field. Writing happens in
 * ActivityEditArticle, whose HTML and path pairs come back through onActivityResult. When a draft
 * carries path pairs in feedList, an upload job is queued and UploadingContentEvent posts on the
 * EventBus rewrite those paths in the description until each pair has reported. Picking starts in
 * resumeContentPicker, which checks storage permission and then configures and shows the image
 * picker.
 */
package com.weldatra.advodroid.submitcontent.handler

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.util.Pair
import android.view.inputmethod.EditorInfo
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.job.useractions.UploadImageArticleJob
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection
import com.weldatra.advodroid.mediaPicker.internal.utils.ContentSelectionMode
import com.weldatra.advodroid.mediaPicker.internal.utils.PathUtils
import com.weldatra.advodroid.submitcontent.ActivityEditArticle
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.network.UrlUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleSubmissionHandler(activity: SubmitContentActivity, submitContentViewModel: SubmitContentNewViewModel?) :
    BaseSubmissionHandler(activity, submitContentViewModel) {

    /**
     * Counts retryable upload events; once it equals the size of feedList, onEvent stops listening
     * and hides the progress indicator.
     */
    private var uploadedCount: Int = 0
    val submitActivity: SubmitContentActivity = activity
    private val submitViewModel = submitContentViewModel

    /**
     * An empty list does nothing, and no preview is opened; otherwise each URI becomes one Item,
     * and the whole batch is added to the image collection before the preview opens.
     */
    override fun onContentSelected(contentUri: List<Uri>) {
        if (contentUri.isNotEmpty()) {
            val list = ArrayList<Item>()
            for (uri in contentUri) {
                val item = PathUtils.createItem(submitActivity, uri)
                try {
                    // The platform throws SecurityException when a URI offers no persistable
                    // grant; the item is still added, so it may be readable only for this session.
                    submitActivity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
                list.add(item)
            }
            selectedItems.addItems(list, SelectedItemCollection.COLLECTION_IMAGE)
            openSelectedPreview(submitActivity, selectedItems)
        }
    }

    override fun onModelChanged() {
        val titleText = submitViewModel?.submitPreview?.title?.text
        // StringUtils.isNotEmpty treats null as empty, so submit needs both editor HTML and a
        // title; a title of spaces still counts.
        setSubmitButtonEnabled(StringUtils.isNotEmpty(richEditorView?.html) && StringUtils.isNotEmpty(titleText))
    }

    /**
     * Defaults are set first and the listeners are attached last, so a draft from the intent
     * replaces the whole contentModel in between, overriding those defaults, and the listeners
     * then write into the draft's model.
     */
    override fun prepareContentModel(contentUri: Uri?, data: Intent?) {
        configureTitleAndDescription()
        contentModel.summary = submitActivity.getString(R.string.edittext_description_hint)
        contentModel.selectedItems.clear()
        contentUri?.let {
            val item = PathUtils.createItem(submitActivity, it)
            contentModel.selectedItems.add(item)
        }
        contentModel.placeholderText =
            submitActivity.getString(R.string.edittext_title_hint_required)

        contentModel.contentType = SubmitContentType.ARTICLE

        data?.let {
            (it.getSerializableExtra("submit_content_attributes") as Attributes?)?.let {
                contentModel = it.submitContentViewModel
                submitViewModel?.submitPreview?.title?.setText(it.submitContentViewModel.title)
                // The EventBus registration comes before any upload job is queued, so no
                // UploadingContentEvent can arrive unheard.
                if (!contentModel.feedList.isNullOrEmpty()) {
                    EventBus.getDefault().register(this)
                    submitActivity.showProgress(true)

                    // The scan runs on the io scheduler because resolving file paths and building
                    // items may read storage; the result is handled on the main thread.
                    disposables.add(
                        Single.create<List<String>> { emitter: SingleEmitter<List<String>> ->
                                contentModel.feedList.forEach { pair ->
                                    if (!UrlUtil.isUrl(pair.first) && FileUtil.getFilePath(Uri.parse(pair.second)) != null) {
                                        contentModel.selectedItems.add(
                                            PathUtils
                                                .createItem(
                                                    submitActivity,
                                                    Uri.parse(pair.second)
                                                )
                                        )
                                    }
                                }
                                // The emitted list holds every selected item of the model,
                                // including any the draft already had, so an upload is queued even
                                // when no pair matched.
                                emitter.onSuccess(contentModel.selectedItems.map { it.uri.toString() })
                            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe { uriList: List<String> ->
                                if (uriList.isNotEmpty()) {
                                    mApiJobManagerHandler.jobManager.addJobInBackground(
                                        UploadImageArticleJob(
                                            contentModel.toModelWithImages(),
                                            UUID.randomUUID().toString()
                                        )
                                    )
                                } else {
                                    // With nothing to upload no upload event will come, so
                                    // listening and the progress indicator end here.
                                    EventBus.getDefault().unregister(this)
                                    submitActivity.showProgress(false)
                                }
                            }
                    )
                }
                if (!contentModel.description.isNullOrBlank()) {
                    // The draft's description is applied in the page-loaded callback rather than
                    // right away.
                    richEditorView?.setOnPageLoadedListener {
                        richEditorView?.setText(it.submitContentViewModel.description)
                    }
                }
            }
        }

        // An edited article gets an empty hint, so no placeholder shows while its text is still
        // loading.
        richEditorView?.setHint(if (contentModel.isEditing) "" else submitActivity.getString(R.string.submission_write_your_article))
        // Each editor change stores the HTML as the description and re-checks the submit button.
        richEditorView?.setOnTextChangeListener { htmlJSON: String? ->
            contentModel.description = htmlJSON
            onModelChanged()
        }
        submitViewModel?.submitPreview?.title?.apply {
            maxLines = 1
            imeOptions = EditorInfo.IME_ACTION_NEXT
            inputType = InputType.TYPE_CLASS_TEXT
            addTextChangedListener(textWatcher)
            // Titles are one line of at most 150 characters, and the IME action moves on instead
            // of inserting a newline.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(150))
        }

        // Tapping and gaining focus both open the editor; the debounce check in openArticleEditor
        // keeps the two from launching it twice.
        richEditorView?.setOnClickListener {
            openArticleEditor()
        }
        richEditorView?.setFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openArticleEditor()
            }
        }

        refreshSubmissionViews()
    }

    /**
     * Shows a non-cancelable dialog, loads the submission on the main dispatcher, and handles the
     * Kotlin Result in two independent branches, success first and then failure.
     */
    fun fetchSubmittedFeedData(feedId: String) {
        val progressDialog = ProgressDialog(submitActivity)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(submitActivity.resources.getString(R.string.awaiting_awesomeness))
        progressDialog.show()

        CoroutineScope(Dispatchers.Main).launch {
            val result =
                retrofitHelper.submitContentService.getSubmission(feedId, StateManager.appStateIdentifier)
            result.getOrNull()?.let {
                // Escape single quotes in the article body
                val replacedHtml = it.getAttributes().body?.let { body ->
                    if (body.isNotBlank()) {
                        // For example "it's" becomes "it&#39;s". A blank or null body is passed on
                        // unchanged.
                        body.replace("'", "&#39;")
                    } else {
                        body
                    }
                }
                // A null body passes null to the editor.
                richEditorView?.setText(replacedHtml)
                progressDialog.cancel()
            }

            // The failure checks do not exclude each other: an ApiHttpException sets an error
            // hint, and its cause then decides between a network-error snackbar and a retry
            // snackbar that calls this method again with the same feedId.
            result.exceptionOrNull()?.let {
                progressDialog.dismiss()
                if (it is ApiHttpException) {
                    richEditorView?.setHint(submitActivity.getString(R.string.article_edit_error))
                }
                if (it.cause is IOException) {
                    SnackBarUtils.showNetworkError(WeakReference(submitActivity), true)
                }
                if (it.cause is TimeoutException) {
                    SnackBarUtils.showRetrySnackBar(WeakReference(submitActivity)) {
                        fetchSubmittedFeedData(feedId)
                    }
                }
            }
        }
    }

    /**
     * Caps the picker at one item with camera capture turned off.
     */
    fun configureMediaSelection(mode: ContentSelectionMode?) {
        selectionCreator.apply {
            setMaxSelectable(1)
            setSingleSelection(false)
            setCaptureEnabled(false)
        }
    }

    fun openArticleEditor() {
        // Returns silently while the shared debounce event is not ready.
        if (!EventQueue.getOrCreate().isReady(EventQueue.debounceEvent)) {
            return
        }

        // Editing an existing article needs a connection, so offline it only shows an error hint
        // and a no-connection notice.
        if (contentModel.isEditing && !Util.isOnline(submitActivity, false, false)) {
            richEditorView?.setHint(submitActivity.getString(R.string.article_edit_error))
            UIUtil.showNoConnection(submitActivity, false)
            return
        }

        val intent = Intent(submitActivity, ActivityEditArticle::class.java)
        // The model is sent as JSON together with the editor's current HTML; the result returns
        // with request code 3452.
        intent.putExtra("extra_submission_model", JsonUtil.toJson(contentModel))
        intent.putExtra("extra_html", richEditorView?.html)
        submitActivity.startActivityForResult(intent, 3452)
    }

    /**
     * For a camera capture the captured files are deleted and the model's items emptied; otherwise
     * the model's items and image models are replaced with copies from the picker's collection.
     */
    fun resetSelectedMedia() {
        contentModel.linkUrl = StringUtils.EMPTY
        if (selectedItems.isCameraCapture()) {
            FileUtil.deleteFiles(contentModel.selectedItems)
            contentModel.selectedItems.clear()
        } else {
            contentModel.selectedItems.clear()
            contentModel.selectedItems.addAll(selectedItems.asItems())
            contentModel.imageModels.clear()
            contentModel.imageModels.addAll(selectedItems.asImageModels())
        }

        refreshSubmissionViews()
    }

    fun showImagePicker() {
        contentPickerManager?.apply {
            // The first callback goes through the camera flow in onImagesSelected; the second
            // opens the system photo picker limited to images.
            showPickerDialog(
                false,
                {
                    onImagesSelected(selectedItems.asItems())
                },
                {
                    pickMediaResultLauncher.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }
            )
        }

        val program = cacheManager.getProgramById(
            StateManager.appStateSecondaryIdentifier
        )
        // Effects are enabled only when the program found for the secondary identifier allows them
        // and the content type is IMAGE or MULTIIMAGE.
        selectedItems.effectsEnabled = (
            (
                program != null &&
                    program.imageEffectsEnabled &&
                    (
                        contentModel.getContentType() === SubmitContentType.IMAGE ||
                            contentModel.getContentType() === SubmitContentType.MULTIIMAGE
                        )
                )
        )
        selectedItems.editorVisible = true
    }

    fun onImagesSelected(imageList: List<Item>?) {
        // Without camera permission nothing is added; permissions are requested instead and the
        // camera does not open.
        if (BaseSubmissionHandler.hasCameraPermission(submitActivity)) {
            imageList?.let {
                selectedItems.addItems(it as ArrayList<Item>, SelectedItemCollection.COLLECTION_IMAGE)
            }
            contentPickerManager?.takePhotoFromCamera()
        } else {
            requestCameraPermissions()
        }
    }

    /**
     * Besides hiding the keyboard, this switches to single selection, logs the add-image tap and
     * resumes the picker.
     */
    override fun hideKeyboard() {
        super.hideKeyboard()
        selectionMode = ContentSelectionMode.SINGLE

        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:AddArticle:AddImage:tap")

        resumeContentPicker()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 23 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A picker result changes the selection only when it carries
                    // extra_result_apply set to true.
                    val applied = data.getBooleanExtra("extra_result_apply", false)
                    if (applied) {
                        applyMediaSelectionResult(selectedItems, data)
                        resetSelectedMedia()
                    }
                }
            }
            requestCode == 8763 && resultCode == 8763 -> {
                resumeContentPicker()
            }
            requestCode == 8762 && resultCode == Activity.RESULT_CANCELED -> {
                resumeContentPicker()
            }
            requestCode == 3452 && resultCode == Activity.RESULT_OK -> {
                // After the editor returns, its HTML is shown and each returned path entry is
                // appended to feedList: "a,b" becomes ("a", "b"), and an entry with no comma
                // becomes ("", "") because both substring calls fall back to "".
                richEditorView?.setText(data?.getStringExtra("extra_html"))

                // Each entry holds the local path and the uploaded path separated by a comma
                data?.getStringArrayListExtra("extra_submission_pathes")?.forEach { item ->
                    contentModel.feedList.add(
                        Pair.create(
                            item.substringBefore(",", ""),
                            item.substringAfter(",", "")
                        )
                    )
                }
                richEditorView?.setText(data?.getStringExtra("extra_html"))
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun resumeContentPicker() {
        UIUtil.hideKeyboard(submitActivity)
        // Without storage permission it asks for permission and calls itself again from the
        // callback, so the picker opens once permission is granted.
        if (hasStoragePermission()) {
            configureMediaSelection(ContentSelectionMode.SINGLE)
            showImagePicker()
        } else {
            requestPermissions(submitActivity, SubmitContentType.IMAGE) {
                resumeContentPicker()
            }
        }
    }

    /**
     * Runs on the main thread; only retryable events count towards uploadedCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadingContentEvent) {
        if (event.retryable) {
            val feedList = contentModel.feedList
            for (pair in contentModel.feedList) {
                // The caption must be non-null here, since !! throws on null; the first pair whose
                // second part contains it is the one updated.
                if (!pair.second.contains(event.caption!!)) {
                    continue
                }
                // Swap the local path for the uploaded one
                richEditorView?.setText(
                    contentModel.description.replace(
                        pair.first,
                        event.thumbnailPath ?: StringUtils.EMPTY
                    )
                )
                // feedList and contentModel.feedList are the same list, and the loop breaks right
                // after changing it, so the iterator is not used again after the change. The new
                // pair (thumbnailPath, caption) takes the old index, which keeps the order.
                val currentFeedDataIndex = contentModel.feedList.indexOf(pair)
                feedList.remove(pair)
                feedList.add(
                    currentFeedDataIndex,
                    Pair(event.thumbnailPath, event.caption)
                )
                break
            }
            // The count rises even when no pair matched; with three pairs, the third retryable
            // event ends listening and hides progress.
            uploadedCount++
            if (contentModel.feedList.size == uploadedCount) {
                EventBus.getDefault().unregister(this)
                submitActivity.showProgress(false)
            }
        }
    }

    /**
     * Non-blank editor HTML or title is enough; failing that, any selected item or channel id
     * makes saving possible, and only a fully empty article returns false.
     */
    override fun isSavingEnabled(): Boolean {
        // Any text, title, image or channel counts as content
        var hasContent = !(richEditorView?.html.isNullOrBlank() && submitViewModel?.submitPreview?.title?.text.isNullOrBlank())
        if (!hasContent) {
            hasContent = !(contentModel.selectedItems.isEmpty() && contentModel.channelIds.isEmpty())
        }
        return hasContent
    }

    override fun ensurePickerInitialized() {
        // A picked URI rebuilds the model through prepareContentModel; a null URI shows the picker
        // manager's error message, and cancelling does nothing.
        contentPickerProcessor = object : ContentPickerProcessor() {
            override fun onImageSelected(path: Uri?) {
                path?.let {
                    prepareContentModel(it)
                } ?: run {
                    contentPickerManager?.let {
                        SnackBarUtils.showError(it.errorMessageId)
                    }
                }
            }

            override fun onCancelled() {
            }

            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                Util.prepareIntent()
                submitActivity.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun saveInProgressDraft() {
        // Copies the editor's current HTML into the model first, so the base class saves what is
        // on screen.
        contentModel.description = richEditorView?.html
        super.saveInProgressDraft()
    }

    override fun bindFeed(feed: Feed) {
        // The model is reset before the feed is applied. After the page loads, the stored body is
        // shown and then replaced by the escaped body from fetchSubmittedFeedData.
        prepareContentModel(null)
        feed?.let { feed ->
            richEditorView?.setHint("")
            richEditorView?.setOnPageLoadedListener {
                if (StringUtils.isNotEmpty(feed.attributes.body)) {
                    richEditorView?.setText(feed.attributes.body)
                }
                fetchSubmittedFeedData(feed.id)
            }
            submitViewModel?.submitPreview?.resetClickHandler()
            // With no background image the article is marked as submitted; otherwise the URL is
            // kept and linkUrl becomes the image-from label with the update date formatted as "d
            // MMM", for example "5 Mar".
            if (StringUtils.isBlank(feed.backgroundImageUrl)) {
                contentModel.isSubmitted = true
            } else {
                contentModel.backgroundImageUrl = feed.backgroundImageUrl
                contentModel.linkUrl =
                    submitActivity.getString(
                        R.string.submission_image_from,
                        DateUtil.formatDateString(
                            feed.updatedAt,
                            "d MMM"
                        )
                    )
            }
        }
    }
}
