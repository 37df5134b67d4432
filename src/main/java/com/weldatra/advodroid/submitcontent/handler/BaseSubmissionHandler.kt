/*
 * Drives the content submission screen: it wires the bound views to handlers, builds a
 * SubmitContentViewModel from an incoming create, share or edit intent, and ends by queuing a
 * submit job, queuing an update job, or storing an in-progress draft. Intents enter through
 * handleIncomingIntent. Channel choices come back from ChannelsSelectionActivity through
 * onActivityResult and processChannelsSelectionResult, and publish options come back from
 * SubmitPreferenceBottomSheet through onPublish, onDraft, onArchive and onDismissed. contentModel,
 * publishSettings and publishChannels are the shared state that these paths read and write, and
 * saveOrSubmit is the common exit that chooses between editing and new content. Subclasses add
 * type-specific behaviour through empty open hooks such as prepareContentModel, onModelChanged and
 * ensurePickerInitialized, and onActivityResult and onRequestPermissionsResult only run when the
 * hosting activity forwards results to them.
 */
package com.weldatra.advodroid.submitcontent.handler

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.even.mricheditor.RichEditorView
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.PermissionManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.analytics.MediaPickerAnalytics
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse
import com.weldatra.advodroid.api.model.channels.ContentChannel
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.services.SubmitContentService
import com.weldatra.advodroid.appconfiguration.ConfigurationReader
import com.weldatra.advodroid.appconfiguration.configurationtypes.PublishConfigurationType
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.cache.ChannelCacheManager
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.SubmitContentJob
import com.weldatra.advodroid.job.useractions.UpdateContentJob
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob
import com.weldatra.advodroid.mediaPicker.MimeType
import com.weldatra.advodroid.mediaPicker.SelectionCreator
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection
import com.weldatra.advodroid.mediaPicker.internal.ui.SelectedPreviewActivity
import com.weldatra.advodroid.mediaPicker.internal.utils.ContentSelectionMode
import com.weldatra.advodroid.model.ProgramMembership
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity
import com.weldatra.advodroid.submitcontent.channelselection.SubmissionPublishChannelsModel
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsModel
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor
import com.weldatra.advodroid.submitcontent.submitprefrences.SubmitPreferenceBottomSheet
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity
import com.weldatra.advodroid.userprofile.data.ProfileData
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.text.TextWatcherAdapter
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Base handler for one SubmitContentActivity. It observes the activity's lifecycle so it can
 * release work on destroy, and it implements the bottom sheet interface so publish actions return
 * here. Both init blocks run in declaration order with the property initializers. Because
 * initViews runs inside the constructor, any subclass override of onModelChanged or
 * ensurePickerInitialized runs before the subclass's own properties are initialized.
 */
open class BaseSubmissionHandler(
    activity: SubmitContentActivity,
    private val binding: SubmitContentNewViewModel?
) : LifecycleObserver,
    SubmitPreferenceBottomSheet.SubmitPreferenceBottomSheetInterface {

    @Inject
    lateinit var submitContentService: SubmitContentService

    @Inject
    lateinit var retrofitHelper: RetrofitHelper

    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var channelManager: ChannelCacheManager

    @Inject
    lateinit var mEventQueue: EventQueue

    @Inject
    lateinit var feedsActionRepository: FeedsActionRepository

    @Inject
    lateinit var configurationReader: ConfigurationReader

    @Inject
    lateinit var appDatabase: ApplicationDataBase

    /**
     * The manager is created lazily by ensureContentPickerManager and stays null until a subclass
     * has set contentPickerProcessor.
     */
    var contentPickerManager: ContentPickerManager? = null
        private set

    /**
     * Holds the subscription for the latest feed edit; updateCachedFeed disposes the previous
     * subscription before it stores a new one, so at most one edit request is tracked at a time.
     */
    private var disposable: Disposable? = null
    /**
     * Subclasses must assign this in ensurePickerInitialized; until they do,
     * ensureContentPickerManager cannot build a manager and returns null.
     */
    lateinit var contentPickerProcessor: ContentPickerProcessor
    /**
     * The single mutable model that every path fills in and that the submit, update and draft jobs
     * receive.
     */
    var contentModel: SubmitContentViewModel = SubmitContentViewModel()
    /**
     * Starts as MULTI; handleCreateIntent switches it to SINGLE for articles.
     */
    var selectionMode: ContentSelectionMode = ContentSelectionMode.MULTI

    /**
     * Subscriptions collected here are cleared on ON_DESTROY, and clearing leaves the container
     * usable for later additions.
     */
    val disposables = CompositeDisposable()

    /**
     * Any title or description edit re-runs onModelChanged, so subclasses can re-validate the
     * model after each keystroke.
     */
    val textWatcher: TextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            onModelChanged()
        }
    }

    /**
     * The media picker is set up for every MIME type that MimeType knows, with picker analytics
     * attached.
     */
    val selectionCreator = SelectionCreator(MimeType.allTypes(), false)
        .setAnalyticsProvider(MediaPickerAnalytics())

    /**
     * Coroutine that periodically saves the draft. It is lateinit, so each reader first checks
     * isInitialized.
     */
    private lateinit var mSaveInProgressJob: Job
    /**
     * Holds only the work-in-progress prompt from handleCreateIntent; startInProgressSaver will
     * not start while that dialog is showing.
     */
    private var activeDialog: AlertDialog? = null

    lateinit var pickMediaResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Assigned only in handleEditIntent and read only on editing paths, through
     * updatePublishSettingsFromModel's hasChanges check.
     */
    private lateinit var mFeed: Feed

    /**
     * In this block the name activity still refers to the constructor parameter, because the
     * property of the same name is declared further down and is not yet assigned.
     */
    init {
        activity.lifecycle.addObserver(this)
        // Injection must finish before the second init block runs, so that initViews and anything
        // it triggers find the lateinit services set.
        WeldaTraApplication.getInjectionComponent().injectBaseSubmissionHandler(this)
    }

    /**
     * Kept nullable so the methods below can guard each use with a null check or a safe call.
     */
    private val activity: SubmitContentActivity? = activity

    var richEditorView: RichEditorView? = binding?.submitPreview?.richTextView
        private set

    /**
     * This property is shadowed by the parameter of the same name in applyMediaSelectionResult.
     */
    val selectedItems = SelectedItemCollection(activity)

    /**
     * Replaced whole by each bottom sheet callback; onProfileDataLoaded fills in its capability
     * flags and defaults.
     */
    private var publishSettings = SubmissionPublishSettingsModel()
    /**
     * Built from the model's channel ids at construction. applyContentChannels keeps
     * selectedChannels in sync, so the channel picker opens with the current selection.
     */
    private val publishChannels = SubmissionPublishChannelsModel(contentModel.channelIds)

    init {
        // Runs after every field above is initialized, including the activity property.
        initViews()
    }

    /**
     * Hook called after any change to the model (text edits, channel changes, view refresh). The
     * base version does nothing.
     */
    open fun onModelChanged() {}

    /**
     * Attaches the listeners that do not depend on the content type, then builds the picker
     * manager if possible and runs onModelChanged once so the initial state is evaluated.
     */
    fun initViews() {
        binding?.submitPreview?.description?.setOnFocusChangeListener { _, hasFocus ->
            onDescriptionFocusChanged(hasFocus)
        }
        binding?.submitPreview?.setClickHandler(this)
        binding?.contentPost?.setOnClickListener { onSubmitClicked() }
        if (activity != null) {
            // The publish settings background is expected to be a GradientDrawable. mutate() gives
            // this view its own copy, so the 2 px blue stroke is not applied to other views that
            // share the same drawable state.
            val background = binding?.publishSettings?.background as GradientDrawable?
            (background?.mutate() as GradientDrawable)
                .setStroke(2, ContextCompat.getColor(activity, R.color.blue_solid))
        }
        binding?.publishSettings?.setOnClickListener { onMoreMenuClicked() }
        binding?.contentChannels?.setOnClickListener { onEditChannelsClicked() }
        ensureContentPickerManager()
        onModelChanged()
    }

    /**
     * Releases everything this handler started: the feed edit subscription, the collected Rx
     * subscriptions and the draft-saver coroutine. It then unregisters itself so the destroyed
     * activity no longer calls it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        val d = disposable
        if (d == null || !d.isDisposed) {
            disposable?.dispose()
        }
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        if (this::mSaveInProgressJob.isInitialized) {
            mSaveInProgressJob.cancel()
        }
        activity?.lifecycle?.removeObserver(this)
    }

    /**
     * Hook that fills contentModel from a picked URI and/or the launching intent.
     * handleCreateIntent calls it with a null URI for in-app starts and with the shared URL for
     * text shares.
     */
    open fun prepareContentModel(contentUri: Uri?, data: Intent? = null) {}

    open fun onContentSelected(contentUri: List<Uri>) {}

    /**
     * The periodic saver only stores drafts when this returns true, and stopInProgressSaver also
     * removes the stored draft when it returns false.
     */
    open fun isSavingEnabled(): Boolean = false

    open fun resumeContentPicker() {}

    /**
     * On devices with scoped storage no write permission is needed, so this returns true without
     * checking.
     */
    fun hasStoragePermission(): Boolean {
        return if (Util.hasScopedStorage()) true else PermissionManager.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity)
    }

    open fun hideKeyboard() {
        UIUtil.hideKeyboard(activity)
    }

    /**
     * Skips hiding the keyboard when mEventQueue reports that the tap event is not ready.
     */
    fun hideKeyboardIfAllowed() {
        if (!mEventQueue.isReady(EventQueue.getTapEvent())) {
            return
        }
        hideKeyboard()
    }

    fun setMediaViewEnabled(enabled: Boolean) {
        binding?.submitPreview?.setEditingEnabled(enabled)
    }

    open fun bindFeed(feed: Feed) {}

    /**
     * Maps the feed's channel ids through the channel cache. Ids missing from the cache are
     * dropped, and a null id list gives an empty selection, which clears the model's channels.
     */
    fun loadChannelsForFeed(feed: Feed) {
        val mapped = feed.contentChannelIds.orEmpty().mapNotNull { channelManager.getChannel(it) }
        applyContentChannels(mapped)
    }

    /**
     * Fetches channels asynchronously. On success the feed's channels are re-applied once the
     * cache is current; on failure a retry snackbar calls this method again with the same feed. A
     * null feed only refreshes the cache.
     */
    fun refreshChannels(feed: Feed?) {
        channelManager.fetchChannels({
            if (feed != null) {
                loadChannelsForFeed(feed)
            }
        }) {
            SnackBarUtils.showRetry(WeakReference(activity)) { refreshChannels(feed) }
        }
    }

    /**
     * Replaces the model's channels rather than adding to them, updates the picker arguments to
     * match, then redraws the preview and the "send to" label.
     */
    fun applyContentChannels(channels: List<ContentChannel>) {
        contentModel.clearChannels()
        contentModel.addChannels(channels)
        publishChannels.selectedChannels = contentModel.channelIds
        refreshSubmissionViews()
        onModelChanged()
    }

    /**
     * The parameter shadows the selectedItems property, so the caller chooses which collection is
     * overwritten; the collection keeps its current type.
     */
    fun applyMediaSelectionResult(selectedItems: SelectedItemCollection, result: Intent) {
        selectedItems.overwrite(getSelectedMediaFromResult(result), selectedItems.getCollectionType())
    }

    /**
     * Reads the picker's result bundle. A missing bundle or a missing selection list both give an
     * empty list.
     */
    fun getSelectedMediaFromResult(result: Intent): ArrayList<Parcelable> {
        val resultBundle = result.getBundleExtra("extra_result_bundle")
        return resultBundle?.getParcelableArrayList<Parcelable>("state_selection") ?: arrayListOf()
    }

    /**
     * The observer is bound to the activity's lifecycle, and every later profile emission runs
     * onProfileDataLoaded again with the same feed.
     */
    fun observeProfileForFeed(feed: Feed?) {
        if (activity != null) {
            cacheManager.getProfileLiveData().observe(activity) { profileData ->
                onProfileDataLoaded(feed, profileData)
            }
        }
    }

    /**
     * Shows the publish settings button only when a profile is loaded and at least one publish
     * option applies, and fills the settings from configuration and program defaults. For a new
     * post, commentable falls back to the program's commenting default, because there is no feed
     * to read it from. shareable is set on both branches, and onDismissed then copies the toggles
     * into contentModel.
     */
    private fun onProfileDataLoaded(feed: Feed?, profileData: ProfileData?) {
        if (profileData != null && canShowPublishOptions(feed)) {
            binding?.publishSettings?.visibility = View.VISIBLE
            publishSettings.canPublish = canPublishFeed(feed)
            publishSettings.canEditSettings = canEditPublishSettings(feed)
            // Only an edited feed whose state is exactly "draft" counts as draft editing.
            publishSettings.editingDraft = (contentModel.isEditing && StringUtils.equals(feed?.attributes?.publicationState, "draft"))
            publishSettings.shareOptionEnabled = (configurationReader.isPublishOptionEnabled(PublishConfigurationType.SHARE))
            publishSettings.commentOptionEnabled = (configurationReader.isPublishOptionEnabled(PublishConfigurationType.COMMENT))
            publishSettings.translateOptionEnabled = (configurationReader.isPublishOptionEnabled(PublishConfigurationType.TRANSLATE))
            publishSettings.commentable = (feed?.publicationSettings?.commentable ?: cacheManager.programDataCacheManager.isCommentingOnDefault)
            publishSettings.translatable = (feed?.publicationSettings?.translatable ?: cacheManager.programDataCacheManager.isContentTranslationEnabled)
            publishSettings.contentType = contentModel.contentType
        } else {
            binding?.publishSettings?.visibility = View.GONE
        }
        publishSettings.shareable = (feed?.publicationSettings?.shareable ?: defaultShareable())
        onDismissed(publishSettings)
    }

    fun configureTitleAndDescription() {
        val titleView = binding?.submitPreview?.title
        val descriptionView = binding?.submitPreview?.description

        // Both fields become multi-line plain text with no IME action. The title is limited to 2
        // visible lines and 150 characters; the description's filters are cleared, so it has no
        // length limit here. Both fields end with textWatcher removed.
        val flags: Int = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE

        descriptionView?.removeTextChangedListener(textWatcher)
        titleView?.removeTextChangedListener(textWatcher)

        descriptionView?.filters = arrayOf<InputFilter>()
        descriptionView?.imeOptions = EditorInfo.IME_NULL
        descriptionView?.inputType = flags
        titleView?.inputType = flags
        titleView?.maxLines = 2
        titleView?.imeOptions = EditorInfo.IME_NULL
        titleView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(150))
    }

    /**
     * When editing with the publish workflow disabled, only feeds in the "published", "update" or
     * "scheduled" state may be published. For example, a "draft" feed (or a null feed) returns
     * false before configuration is consulted. New content depends only on canPublishNewContent.
     */
    fun canPublishFeed(feed: Feed?): Boolean {
        return if (contentModel.isEditing) {
            if (!configurationReader.isPublishWorkflowEnabled()
                && !StringUtils.equals("published", feed?.attributes?.publicationState)
                && !StringUtils.equals("update", feed?.attributes?.publicationState)
                && !StringUtils.equals("scheduled", feed?.attributes?.publicationState)
            ) {
                return false
            }
            configurationReader.canPublishEditedContent()
        } else {
            configurationReader.canPublishNewContent()
        }
    }

    /**
     * An edited draft can never change its publish settings. Other edited content and new content
     * follow the matching configuration flag.
     */
    fun canEditPublishSettings(feed: Feed?): Boolean {
        return if (contentModel.isEditing) {
            if (!StringUtils.equals("draft", feed?.attributes?.publicationState)) configurationReader.canEditPublishSettingsForEdited() else false
        } else {
            configurationReader.canEditPublishSettingsForNew()
        }
    }

    /**
     * True if any one of these applies: commenting or translation is both enabled in configuration
     * and turned on for the program; sharing is enabled in both for any type except NOTE; or the
     * settings are editable or publishable. A note with only sharing enabled therefore shows no
     * options unless editing or publishing is allowed.
     */
    fun canShowPublishOptions(feed: Feed?): Boolean {
        return configurationReader.isPublishOptionEnabled(PublishConfigurationType.COMMENT) && cacheManager.programDataCacheManager.isCommentingEnabled ||
                configurationReader.isPublishOptionEnabled(PublishConfigurationType.TRANSLATE) && cacheManager.programDataCacheManager.isContentTranslationEnabled ||
                contentModel.contentType !== SubmitContentType.NOTE && configurationReader.isPublishOptionEnabled(PublishConfigurationType.SHARE) && cacheManager.programDataCacheManager.isContentSharingEnabled ||
                canEditPublishSettings(feed) || canPublishFeed(feed)
    }

    /**
     * Used when the feed carries no shareable setting. Only channel contributors posting a LINK
     * default to shareable.
     */
    fun defaultShareable(): Boolean {
        return configurationReader.getUserRole() == UserRoleConfigurationType.CHANNEL_CONTRIBUTOR &&
                contentModel.contentType == SubmitContentType.LINK
    }

    fun logSubmitTap() {
        BehaviorAnalytics.newBuilder()
            .addProperty("type", contentModel.contentType.label)
            .track("ADV:Submit:Submit:tap")
    }

    /**
     * Builds "<label> <names>" with the names tinted. For channels A and B while editing, the text
     * is the sent_to string, a space, then "A, B" in the active colour. With no channels, only the
     * label is shown.
     */
    fun updateSendToLabel(model: SubmitContentViewModel) {
        val isEdit = model.isEditing
        val labelRes = if (isEdit) R.string.sent_to else R.string.send_to
        val hasChannels = model.channelNames.isEmpty().not()
        if (hasChannels) {
            val names = StringUtils.join(model.channelNames, ", ")
            val label = activity?.getString(labelRes)

            val span = SpannableStringBuilder(label)
            val spannableName = SpannableStringBuilder(names)

            // Falls back to black when there is no activity to resolve the colour.
            val color = activity?.resources?.getColor(R.color.submit_post_active) ?: Color.BLACK
            spannableName.setSpan(ForegroundColorSpan(color), 0, spannableName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            val text = TextUtils.concat(span, " ", spannableName) as Spanned

            binding?.contentChannelsText?.text = SpannableStringBuilder(text)
        } else {
            binding?.contentChannelsText?.text = activity?.getString(labelRes)
        }
    }

    /**
     * Continues after the camera permission result: image-like types open the photo camera, video
     * opens the video camera, and other types do nothing.
     */
    fun resumeContentPickerFor() {
        when (contentModel.contentType) {
            SubmitContentType.MULTIIMAGE, SubmitContentType.IMAGE, SubmitContentType.ARTICLE -> contentPickerManager?.takePhotoFromCamera()
            SubmitContentType.VIDEO -> contentPickerManager?.takeVideoFromCamera()
            else -> {}
        }
    }

    /**
     * Continues after the storage permission result for media types only, through the subclass's
     * resumeContentPicker.
     */
    fun onStoragePermissionGranted() {
        when (contentModel.contentType) {
            SubmitContentType.MULTIIMAGE, SubmitContentType.IMAGE, SubmitContentType.ARTICLE, SubmitContentType.VIDEO -> resumeContentPicker()
            else -> {}
        }
    }

    open fun ensurePickerInitialized() {}

    /**
     * Copies the chosen toggles into the model first, then picks the state. New posts, and any
     * post when the workflow is enabled, become "published"; an edit with the workflow disabled
     * becomes "update".
     */
    override fun onPublish(publishSettingsModel: SubmissionPublishSettingsModel) {
        publishSettings = publishSettingsModel
        onDismissed(publishSettingsModel)
        contentModel.publicationState = if (!contentModel.isEditing || configurationReader.isPublishWorkflowEnabled()) "published" else "update"
        saveOrSubmit()
    }

    /**
     * Stores the settings and asks for confirmation. Only the positive button marks the model as
     * "draft" and saves; cancel only logs.
     */
    override fun onDraft(publishSettingsModel: SubmissionPublishSettingsModel) {
        publishSettings = publishSettingsModel
        if (activity != null) {
            AlertDialog.Builder(
                activity,
                R.style.AlertDialogTheme
            )
                .setTitle(R.string.save_draft)
                .setMessage(R.string.draft_content_description)
                .setPositiveButton(R.string.yes) { dialog: DialogInterface, which: Int ->
                    BehaviorAnalytics.newBuilder()
                        .addProperty("type", contentModel.contentType.label)
                        .track("ADV:Submit:SaveDraft:tap")
                    contentModel.publicationState = "draft"
                    saveOrSubmit()
                }
                .setNegativeButton(
                    R.string.cancel
                ) { _: DialogInterface, _: Int ->
                    BehaviorAnalytics.trackSimpleEvent("ADV:Submit:DiscardPost:No:tap")
                }
                .show()
        }
    }

    /**
     * Logs the archive tap, then confirms. Only the positive button sets the "archived" state and
     * saves.
     */
    override fun onArchive(publishSettingsModel: SubmissionPublishSettingsModel) {
        publishSettings = publishSettingsModel
        BehaviorAnalytics.newBuilder()
            .addProperty("type", contentModel.contentType.label)
            .track("ADV:Submit:Archive:tap")
        if (activity != null) {
            AlertDialog.Builder(
                activity,
                R.style.AlertDialogTheme
            )
                .setTitle(R.string.archive_content_description)
                .setPositiveButton(R.string.yes) { dialog: DialogInterface, which: Int ->
                    BehaviorAnalytics.newBuilder()
                        .addProperty("type", contentModel.contentType.label)
                        .track("ADV:Submit:Archive:Archive:tap")
                    contentModel.publicationState = "archived"
                    saveOrSubmit()
                }
                .setNegativeButton(
                    R.string.cancel
                ) { _: DialogInterface, _: Int ->
                    BehaviorAnalytics.newBuilder()
                        .addProperty("type", contentModel.contentType.label)
                        .track("ADV:Submit:Archive:Cancel:tap")
                }
                .show()
        }
    }

    /**
     * Also called internally by onProfileDataLoaded and onPublish; this is where the settings
     * toggles reach contentModel.
     */
    override fun onDismissed(publishSettingsModel: SubmissionPublishSettingsModel) {
        publishSettings = publishSettingsModel
        contentModel.commentsEnabled = publishSettingsModel.commentable
        contentModel.sharingEnabled = publishSettings.shareable
        contentModel.translationEnabled = publishSettings.translatable
    }

    /**
     * Submission requires at least one channel; without one, the channel picker opens instead. A
     * missing cached profile stops with an error snackbar. A private profile shows the warning
     * dialog unless the user has already chosen not to see it again.
     */
    private fun onSubmitClicked() {
        if (contentModel.hasChannels()) {
            val profileData = cacheManager.getProfileData()
            if (profileData == null) {
                SnackBarUtils.showError(R.string.api_404_error)
                return
            }
            val profile = profileData.profile
            if (profile != null && profile.privateProfile && !StateManager.isDontShowPrivateUserDialog) {
                showPrivateProfileDialog()
            } else {
                saveOrSubmit()
            }
        } else {
            openChannelSelection()
            BehaviorAnalytics.newBuilder()
                .addProperty("type", contentModel.contentType.label)
                .track("ADV:Submit:MissingChannels:load")
        }
    }

    /**
     * Uses the shared EventQueue instance, not the injected mEventQueue, to drop taps that arrive
     * before the tap event is ready.
     */
    private fun onEditChannelsClicked() {
        if (EventQueue.getOrCreate().isReady(EventQueue.getTapEvent())) {
            BehaviorAnalytics.newBuilder()
                .addProperty("type", contentModel.contentType.label)
                .track("ADV:Submit:SelectChannels:tap")
            openChannelSelection()
        }
    }

    /**
     * Opens the picker only when the channel cache has entries; otherwise it shows a "not found"
     * snackbar, worded for topics or channels according to the feature flag. The result comes back
     * under request code 3453 with the updated model in the "args" extra.
     */
    fun openChannelSelection() {
        UIUtil.hideKeyboard(activity)
        if (channelManager.channels.isEmpty()) {
            if (cacheManager.featureFlagCacheManager.isChannelsToTopicsEnabled) {
                showSnackBar(R.string.topic_not_found)
            } else {
                showSnackBar(R.string.channel_not_found)
            }
            return
        }
        val intent = Intent(activity, ChannelsSelectionActivity::class.java)
        intent.putExtra("args", publishChannels)
        intent.putExtra("content_type", contentModel.contentType)
        activity?.startActivityForResult(intent, 3453)
    }

    /**
     * Final step for new content. When the private-profile dialog is suppressed, a background job
     * records that the warning was acknowledged. When the profile still needs name confirmation,
     * the identity screen opens; its OK result re-enters through saveOrSubmit and comes back here.
     * Otherwise any stored draft is dropped and announced as discarded, and submit() runs.
     */
    fun submitContent() {
        logSubmitTap()
        if (StateManager.isDontShowPrivateUserDialog) {
            val responseObject = ProgramMembershipRequestResponse()
            val membership = ProgramMembership()
            membership.setPrivateProfileWarning(true)
            responseObject.programMemberships.add(membership)
            mApiJobManagerHandler.jobManager.addJobInBackground(
                UpdateProgramMemberShipJob(
                    "",
                    "ignore",
                    JsonUtil.toJson(responseObject),
                    StateManager.activeProgramId
                )
            )
        }

        // Notes without a stored color take the one currently picked in the media view.
        if (contentModel.contentType === SubmitContentType.NOTE) {
            if (contentModel.borderColor == null) {
                contentModel.borderColor = binding?.submitPreview?.selectedColor
            }
        }

        // The identity check comes after the note colour is settled, so a confirmed retry keeps
        // that colour.
        if (needsProfileConfirmation()) {
            openIdentityConfirmation()
        } else {
            if (StateManager.draftArticleSubmission != null) {
                stopInProgressSaver()
                StateManager.removeDraftArticleSubmission()
                EventBus.getDefault()
                    .post(SubmitContentEvent(null, SubmitContentEvent.Status.DISCARD_IN_PROGRESS))
            }
            submit()
        }
    }

    /**
     * Closes any dialog fragments left over (for example after the activity is recreated) before
     * new content is set up. State loss is allowed, so this works even after state has been saved.
     */
    fun dismissDialogFragments() {
        activity?.supportFragmentManager?.fragments?.forEach {
            if (it is DialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A missing action extra is treated as create. Any other unknown value throws, so callers must
     * send one of the two known actions.
     */
    fun handleIncomingIntent(intent: Intent?) {
        if (intent == null) {
            showSnackBar(R.string.share_fail)
            return
        }
        when (intent.getStringExtra("submit_action_type")) {
            "submit_action_type_create" -> handleCreateIntent(intent)
            "submit_action_type_edit" -> handleEditIntent(intent)
            null -> handleCreateIntent(intent)
            else -> throw IllegalArgumentException("Unknown action type - " + intent.getStringExtra("submit_action_type"))
        }
    }

    /**
     * Intents without a MIME type are in-app starts and must carry the "submit_content_type"
     * extra; the cast fails if it is missing. Shared text, images and videos are routed by MIME
     * prefix, and any other type shows a share failure. Every non-null intent finishes by
     * observing the profile and granting channel editing to non-restricted roles.
     */
    open fun handleCreateIntent(intent: Intent?) {
        if (intent != null) {
            val type = intent.type
            dismissDialogFragments()
            refreshChannels(null)
            if (type == null) {
                val contentType = intent.getSerializableExtra("submit_content_type") as SubmitContentType
                ensureContentPickerManager()?.initContentPicker(contentType)
                val inProgressModel = StateManager.draftArticleSubmission
                // The resume prompt appears only when a draft exists, its type matches (an IMAGE
                // start also resumes a MULTIIMAGE draft), and the intent does not already carry
                // attributes to restore.
                if (inProgressModel != null &&
                    (contentType == inProgressModel.contentType ||
                            contentType == SubmitContentType.IMAGE && inProgressModel.contentType == SubmitContentType.MULTIIMAGE) &&
                    intent.getSerializableExtra("submit_content_attributes") == null
                ) {
                    if (activity != null) {
                        BehaviorAnalytics.newBuilder()
                            .addProperty("content_type", contentModel.contentType.label)
                            .track("ADV:Submit:inProgressPrompt:load")
                        activeDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                            .setTitle(R.string.work_in_progress)
                            .setMessage(R.string.submit_has_draft)
                            .setCancelable(false)
                            .setNegativeButton(R.string.common_discard) { dialog: DialogInterface, _: Int ->
                                StateManager.removeDraftArticleSubmission()
                                // The fresh model is prepared only after the draft is removed, so
                                // the discarded draft is not reloaded.
                                prepareContentModel(null, intent)
                                EventBus.getDefault()
                                    .post(SubmitContentEvent(null, SubmitContentEvent.Status.DISCARD_IN_PROGRESS))
                                dialog.dismiss()
                                if (contentType == SubmitContentType.LINK || contentType == SubmitContentType.IMAGE) {
                                    hideKeyboard()
                                }
                                resumeContentPicker()
                                BehaviorAnalytics.newBuilder()
                                    .addProperty("content_type", contentModel.contentType.label)
                                    .track("ADV:Submit:inProgressPrompt:Discard:tap")
                            }
                            .setPositiveButton(R.string.text_continue) { dialog: DialogInterface, _: Int ->
                                val attributes = Attributes()
                                attributes.setSubmitContentViewModel(inProgressModel)
                                intent.putExtra("submit_content_attributes", attributes)
                                prepareContentModel(null, intent)
                                applyContentChannels(inProgressModel.channels)
                                if (contentType == SubmitContentType.LINK) {
                                    hideKeyboard()
                                }
                                BehaviorAnalytics.newBuilder()
                                    .addProperty("content_type", contentModel.contentType.label)
                                    .track("ADV:Submit:inProgressPrompt:Continue:tap")
                                dialog.dismiss()
                            }
                            .create()
                        // Both buttons dismiss the dialog, so the periodic draft saver starts only
                        // after the user has decided, whichever way they chose.
                        activeDialog?.setOnDismissListener { startInProgressSaver() }
                        activeDialog?.setCanceledOnTouchOutside(false)
                        activeDialog?.show()
                    }
                } else {
                    prepareContentModel(null, intent)
                }
                // Articles pick a single media item. Other types hide the keyboard only when there
                // was no draft to prompt about.
                if (contentType == SubmitContentType.ARTICLE) {
                    selectionMode = ContentSelectionMode.SINGLE
                } else if (inProgressModel == null) {
                    hideKeyboard()
                }
            } else if (type.startsWith("text/")) {
                // A null or empty result (no text extra, or a non-text type) prepares nothing.
                val sharedText = extractSharedUrl(intent)
                if (StringUtils.isNotEmpty(sharedText)) {
                    prepareContentModel(Uri.parse(sharedText), intent)
                }
            } else if (type.startsWith("image/")) {
                // Image and video shares read their URI from the standard stream extra and feed it
                // straight to the picker.
                prepareContentModelFor(SubmitContentType.IMAGE, intent.getParcelableExtra<Uri>("android.intent.extra.STREAM"))
            } else if (type.startsWith("video/")) {
                prepareContentModelFor(SubmitContentType.VIDEO, intent.getParcelableExtra<Uri>("android.intent.extra.STREAM"))
            } else {
                showSnackBar(R.string.share_fail)
            }
            observeProfileForFeed(null)
            contentModel.mCanEditChannels = !UserRoleConfigurationType.isRestrictedRole(configurationReader.getUserRole())
        } else {
            showSnackBar(R.string.share_fail)
        }
    }

    /**
     * Preconditions: the view binding exists, the intent names a feed id, and that feed is in the
     * feed cache; each failure throws. The channels are applied once from the current cache and
     * again after the asynchronous refresh completes.
     */
    fun handleEditIntent(intent: Intent) {
        require(binding != null) { "You must init view before to create UI" }
        val feedId = intent.getStringExtra("feed_item_id")
        require(!feedId.isNullOrBlank()) { "You must provide feed item id in order to edit content" }
        val feed = Cache.getInstance().getFeedCache().get(feedId) as Feed?
            ?: throw IllegalArgumentException("Feed item should be stored in cache")
        mFeed = feed
        refreshChannels(feed)
        bindFeed(mFeed)
        contentModel.isEditing = true
        // With the workflow enabled, saving a scheduled feed keeps it as "update" and any other
        // feed becomes "published". With the workflow disabled, every edit is "update".
        contentModel.publicationState = if (configurationReader.isPublishWorkflowEnabled()) {
            if (!StringUtils.equals("scheduled", mFeed.attributes.publicationState)) "published" else "update"
        } else {
            "update"
        }
        // Scheduled items show a Save button; all other items show Post.
        binding.contentPost.setText(
            if (StringUtils.equals("scheduled", mFeed.attributes.publicationState)) R.string.save else R.string.post
        )
        contentModel.title = mFeed.title
        contentModel.description = mFeed.description
        contentModel.contentId = mFeed.id
        loadChannelsForFeed(mFeed)
        binding.contentState.visibility = View.VISIBLE
        binding.contentState.text = mFeed.attributes.publicationStateString
        // Channels stay editable only for non-restricted roles on content that is not already
        // "published". For example, a published post from an editor locks its channels, and the
        // channel row stops responding and hides its add icon.
        contentModel.mCanEditChannels = if (!UserRoleConfigurationType.isRestrictedRole(configurationReader.getUserRole())) {
            !StringUtils.equals(mFeed.attributes.publicationState, "published")
        } else {
            false
        }
        if (!contentModel.mCanEditChannels) {
            binding.contentChannels.setOnClickListener(null)
            binding.contentChannels.isFocusable = false
            binding.addChannelsIcon.visibility = View.INVISIBLE
        } else {
            binding.contentChannels.setOnClickListener {
                BehaviorAnalytics.newBuilder()
                    .addProperty("type", contentModel.contentType.label)
                    .track("ADV:Submit:SelectChannels:tap")
                openChannelSelection()
            }
        }
        observeProfileForFeed(mFeed)
    }

    /**
     * Keeps the text from the first "http" onward, so "Read this: http…" becomes the part starting
     * at "http". Text without "http" is returned unchanged, a missing extra gives null, and a
     * non-text type gives an empty string.
     */
    fun extractSharedUrl(intent: Intent): String? {
        val type = intent.type
        if (type != null && type.startsWith("text/")) {
            var sharedText = intent.getStringExtra("android.intent.extra.TEXT")
            if (sharedText != null && sharedText.contains("http")) {
                sharedText = sharedText.substring(sharedText.indexOf("http"))
            }
            return sharedText
        }
        return ""
    }

    /**
     * The model is reset with no URI first; then the picker for the given type receives the shared
     * URI as if the user had selected it.
     */
    fun prepareContentModelFor(type: SubmitContentType, contentUri: Uri?) {
        prepareContentModel(null)
        contentPickerManager?.initContentPicker(type)
        if (contentUri != null) {
            contentPickerManager?.contentPicker?.onSelected(contentUri)
        }
    }

    /**
     * 9764 is the identity confirmation started in openIdentityConfirmation, whose OK result
     * retries saveOrSubmit. 3453 is the channel picker. Every other result, including cancelled
     * results for those two codes and the preview's code 23, goes to the content picker manager.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 9764 && resultCode == Activity.RESULT_OK) {
            saveOrSubmit()
        } else if (requestCode == 3453 && resultCode == Activity.RESULT_OK) {
            processChannelsSelectionResult(data?.getParcelableExtra<SubmissionPublishChannelsModel>("args"))
        } else {
            ensureContentPickerManager()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showSnackBar(resourceId: Int) {
        SnackBarUtils.showSnackBar(activity, resourceId, Toast.LENGTH_LONG)
    }

    /**
     * Code 0 is the storage request and code 3 is the camera request from requestCameraPermission;
     * a denial of either offers the app settings screen.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 0) {
            if (allPermissionsGranted(grantResults)) {
                onStoragePermissionGranted()
            } else {
                showPermissionDeniedSnackbar()
            }
        }
        if (requestCode == 3) {
            if (allPermissionsGranted(grantResults)) {
                resumeContentPickerFor()
            } else {
                showPermissionDeniedSnackbar()
            }
        }
    }

    /**
     * An empty result array, which is what an interrupted permission request returns, counts as
     * not granted. For example, [GRANTED, DENIED] gives false. When all are granted, a "permission
     * granted" message is also shown.
     */
    fun allPermissionsGranted(grantResults: IntArray): Boolean {
        var allPermissionsGranted = grantResults.isNotEmpty()
        if (allPermissionsGranted) {
            for (grantResult in grantResults) {
                allPermissionsGranted = allPermissionsGranted and (grantResult == PackageManager.PERMISSION_GRANTED)
            }
        }

        if (allPermissionsGranted) {
            SnackBarUtils.showMessage(WeakReference(activity), R.string.permission_granted, true)
        }

        return allPermissionsGranted
    }

    /**
     * Matches the selected ids against the cached channels off the main thread and applies the
     * matches on the main thread. The resulting order follows the cache, not the selection, and
     * ids missing from the cache are dropped. A null result does nothing.
     */
    fun processChannelsSelectionResult(data: SubmissionPublishChannelsModel?) {
        if (data != null) {
            disposables.add(
                Observable.fromIterable(channelManager.channels)
                    .filter { contentChannel -> (data.selectedChannels ?: ArrayList<String>()).contains(contentChannel.id) }
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { contentChannels: List<ContentChannel>, throwable: Throwable? ->
                        applyContentChannels(contentChannels)
                        throwable?.let { Timber.d(it) }
                    })
        }
    }

    /**
     * Cancel first closes an open picker bottom sheet. With content present, it confirms before
     * discarding; with no content, it closes the screen immediately.
     */
    fun onCancelClicked() {
        BehaviorAnalytics.newBuilder().addProperty("type", contentModel.contentType.label).track("ADV:Submit:Cancel:tap")
        if (binding?.contentPickerBottomsheet?.isSheetShowing == true) {
            binding.contentPickerBottomsheet.dismissSheet()
            return
        }
        if (contentModel.hasContent()) {
            val discardLabel = if (contentModel.isEditing) R.string.common_discard else R.string.submission_discard_post

            if (activity != null) {
                AlertDialog.Builder(
                    activity,
                    R.style.AlertDialogTheme
                )
                    .setTitle(R.string.submission_leaving_editor)
                    .setMessage(R.string.submission_discard_changes)
                    .setPositiveButton(discardLabel) { dialog: DialogInterface, which: Int ->
                        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:DiscardPost:Yes:tap")
                        // Discarding deletes the selected media files from the device, stops the
                        // draft saver and clears the stored draft before the activity finishes.
                        val selectedMedia = contentModel.selectedItems
                        if (selectedMedia.isNotEmpty()) {
                            FileUtil.deleteFiles(selectedMedia)
                        }

                        stopInProgressSaver()
                        StateManager.removeDraftArticleSubmission()
                        EventBus.getDefault().post(SubmitContentEvent(null, SubmitContentEvent.Status.DISCARD_IN_PROGRESS))
                        activity.finish()
                    }
                    .setNegativeButton(
                        R.string.cancel
                    ) { dialog: DialogInterface, which: Int ->
                        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:DiscardPost:No:tap")
                    }
                    .show()
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * PorterDuff SRC replaces the button background's colour entirely with the active or inactive
     * colour. The colour is skipped when there is no activity.
     */
    fun setSubmitButtonEnabled(enabled: Boolean) {
        val color: Int?
        if (enabled) {
            color = activity?.resources?.getColor(R.color.submit_post_active)
            binding?.contentPost?.isEnabled = true
        } else {
            color = activity?.resources?.getColor(R.color.submit_post_inactive)
            binding?.contentPost?.isEnabled = false
        }

        color?.let {
            binding?.contentPost?.background?.setColorFilter(it, PorterDuff.Mode.SRC)
        }
    }

    /**
     * The checkbox updates the "don't show again" flag as soon as it is toggled. Cancel resets the
     * flag, while Post keeps it and goes on to saveOrSubmit.
     */
    fun showPrivateProfileDialog() {
        if (activity != null) {
            val inflater = activity.layoutInflater
            val checkBoxView = inflater.inflate(R.layout.dialog_checkbox_view, null)
            val cb = checkBoxView.findViewById<View>(R.id.checkBox) as AppCompatCheckBox
            cb.setOnCheckedChangeListener(::onCheckedChanged)
            AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.submit_private_user_title)
                .setMessage(R.string.submit_private_user_message)
                .setView(checkBoxView)
                .setNegativeButton(R.string.cancel, ::onPrivateDialogCancel)
                .setPositiveButton(R.string.post, ::onPrivateDialogPost)
                .show()
        }
    }

    private fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        StateManager.isDontShowPrivateUserDialog = isChecked
    }

    private fun onPrivateDialogCancel(dialog: DialogInterface, which: Int) {
        StateManager.isDontShowPrivateUserDialog = false
        dialog.dismiss()
    }

    private fun onPrivateDialogPost(dialog: DialogInterface, which: Int) {
        saveOrSubmit()
        dialog.dismiss()
    }

    /**
     * Taps are dropped until the event queue is ready. Edits always go through saveEditedContent.
     * New content submits only when its required media is present; otherwise the stored draft is
     * dropped and an image-deleted event is posted.
     */
    fun saveOrSubmit() {
        if (!mEventQueue.isReady(EventQueue.getTapEvent())) {
            return
        }
        if (contentModel.isEditing) {
            saveEditedContent()
        } else {
            if (contentModel.hasRequiredMedia()) {
                submitContent()
            } else {
                if (StateManager.draftArticleSubmission != null) {
                    stopInProgressSaver()
                    StateManager.removeDraftArticleSubmission()
                    EventBus.getDefault()
                        .post(SubmitContentEvent(null, SubmitContentEvent.Status.DISCARD_IN_PROGRESS))
                }
                EventBus.getDefault().post(SubmitContentEvent(null, SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE))
            }
        }
    }

    /**
     * Updates the cached feed first so the UI reflects the edit immediately, then queues the
     * server update as a background job and closes the screen.
     */
    fun saveEditedContent() {
        updateCachedFeed(contentModel)
        mApiJobManagerHandler.jobManager.addJobInBackground(UpdateContentJob(contentModel))
        BehaviorAnalytics.newBuilder().addProperty("type", contentModel.contentType.label).addProperty("content_id", contentModel.contentId).track("ADV:Submit:save")
        activity?.finish()
    }

    /**
     * Does nothing on a cache miss. Otherwise it writes the title, channels, plain-text
     * description and any non-blank border colour into the cached feed, broadcasts the edited feed
     * as JSON, and starts the repository edit, replacing the previous edit subscription.
     */
    fun updateCachedFeed(model: SubmitContentViewModel) {
        val feedFromCache = Cache.getInstance().getFeedCache().get(model.contentId) as Feed?
        feedFromCache?.let {
            feedFromCache.setTitle(model.title)
            feedFromCache.contentChannelIds = model.channelIds
            feedFromCache.setDescription(stripHtml(model.description))
            if (StringUtils.isNotBlank(model.borderColor)) {
                feedFromCache.attributes.setBorderColor(model.borderColor)
            }
            EventBus.getDefault().post(UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.EDIT, JsonUtil.toJson(feedFromCache), true))
            if (disposable == null || !disposable!!.isDisposed) {
                disposable?.dispose()
            }
            disposable = feedsActionRepository.editFeed(it).subscribe()
        }
    }

    /**
     * Converts HTML to plain text and removes newlines, so "<b>Hi</b><br>there" becomes "Hithere".
     * A RuntimeException during parsing gives an empty string.
     */
    fun stripHtml(html: String): String {
        var stripHtml = ""
        try {
            stripHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().replace("\n", "")
        } catch (t: RuntimeException) {
        }
        return stripHtml
    }

    /**
     * Queues the submit job with the current model and closes the screen; the upload continues in
     * the background job.
     */
    open fun submitDirectly() {
        mApiJobManagerHandler.jobManager.addJobInBackground(SubmitContentJob(contentModel))
        activity?.finish()
    }

    /**
     * Overridable step between submitContent and the job queue. The base version submits directly.
     */
    open fun submit() {
        submitDirectly()
    }

    fun openIdentityConfirmation() {
        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:Profile:prompt")
        activity?.startActivityForResult(Intent(activity, ConfirmIdentityActivity::class.java), 9764)
    }

    /**
     * True only when the program allows editing the name and the cached profile is still using a
     * fallback name. A missing profile gives false.
     */
    fun needsProfileConfirmation(): Boolean {
        return cacheManager.programDataCacheManager.isProfileEditNameEnabled
                && cacheManager.getProfileData()?.profile?.hasFallbackNameValue == true
    }

    /**
     * The snackbar stays until dismissed, and its action opens this app's settings page, where the
     * user can grant the permission.
     */
    fun showPermissionDeniedSnackbar() {
        binding?.let {
            SnackBarUtils.showActionSnackBar(
                it.root,
                R.string.permission_not_granted,
                auto_dismiss = false,
                action_res = R.string.common_launch,
                listener = { openAppSettings() }
            )
        }
    }

    private fun openAppSettings() {
        val context: Context? = activity
        if (context != null) {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The 500 ms delay posts through a Handler created on the calling thread, so it must be called
     * from a thread with a Looper. Request code 3 ties the result to resumeContentPickerFor.
     */
    fun requestCameraPermissions() {
        if (activity != null) {
            Handler().postDelayed({ requestCameraPermission(activity) }, 500)
        }
    }

    private fun requestCameraPermission(activity: SubmitContentActivity) {
        PermissionManager.requestPermission(
            Manifest.permission.CAMERA,
            activity.getString(R.string.permission_for_camera),
            activity,
            3,
            object : PermissionManager.PermissionGrantedCallback {
                override fun onPermissionGranted(requestCode: Int) {
                }

                override fun onPermissionDenied(requestCode: Int) {
                    SnackBarUtils.showMessage(WeakReference(activity), R.string.write_to_external_storage_denied, true)
                }
            })
    }

    /**
     * Builds the manager at most once. The subclass hook runs first so it can set
     * contentPickerProcessor; if that is still unset or there is no activity, this returns null
     * and tries again on the next call.
     */
    fun ensureContentPickerManager(): ContentPickerManager? {
        if (contentPickerManager == null) {
            ensurePickerInitialized()
            if (this::contentPickerProcessor.isInitialized && activity != null) {
                contentPickerManager = ContentPickerManager(activity, contentPickerProcessor)
            }
        }
        return contentPickerManager
    }

    /**
     * The preview's result under code 23 falls through onActivityResult to the content picker
     * manager.
     */
    fun openSelectedPreview(activity: Activity, selection: SelectedItemCollection) {
        val intent = Intent(activity, SelectedPreviewActivity::class.java)
        intent.putExtra("extra_default_bundle", selection.getDataWithBundle())
        intent.putExtra("extra_result_original_enable", false)
        activity.startActivityForResult(intent, 23)
    }

    private fun onDescriptionFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            BehaviorAnalytics.newBuilder()
                .addProperty("type", contentModel.contentType.label)
                .track("ADV:Submit:Description:tap")
        }
    }

    /**
     * Pushes the whole model into the preview, rebuilds the "send to" label, and notifies the
     * subclass.
     */
    fun refreshSubmissionViews() {
        binding?.submitPreview?.setModel(contentModel)
        updateSendToLabel(contentModel)
        onModelChanged()
    }

    // Periodically stores the in-progress submission while no prompt is showing and not editing.
    fun startInProgressSaver() {
        val dialog = activeDialog
        // Starts only when no prompt dialog is showing and the content is new, and returns early
        // if a saver is already running, so repeated calls never start a second loop.
        if ((dialog == null || !dialog.isShowing) && !contentModel.isEditing) {
            if (this::mSaveInProgressJob.isInitialized && mSaveInProgressJob.isActive) {
                return
            }
            mSaveInProgressJob = CoroutineScope(Dispatchers.Main).launch {
                // The loop condition does not depend on this job. It ends when the job is
                // cancelled, because delay then throws CancellationException. Each pass saves if
                // allowed and then waits 5000 ms on the main thread.
                while (NonCancellable.isActive) {
                    if (isSavingEnabled()) {
                        saveInProgressDraft()
                    }
                    delay(5000)
                }
            }

            mSaveInProgressJob.start()
        }
    }

    /**
     * Cancelling does not remove an existing draft when saving is enabled, so drafts survive
     * stopping unless the caller also removes them.
     */
    fun stopInProgressSaver() {
        if (this::mSaveInProgressJob.isInitialized) {
            mSaveInProgressJob.cancel()
        }

        if (!isSavingEnabled()) {
            StateManager.removeDraftArticleSubmission()
        }
    }

    /**
     * Stores the current model as the draft only while the saver job is running and saving is
     * enabled.
     */
    open fun saveInProgressDraft() {
        if (this::mSaveInProgressJob.isInitialized) {
            if (mSaveInProgressJob.isActive && isSavingEnabled()) {
                StateManager.draftArticleSubmission = contentModel
            }
        }
    }

    /**
     * When publishing is allowed, Publish is enabled only for a valid model that either has
     * channels or lets the user edit them. An edit without editable settings instead needs real
     * changes against mFeed. When only settings are editable, the same check enables Save Draft
     * instead.
     */
    fun updatePublishSettingsFromModel() {
        if (publishSettings.canPublish) {
            publishSettings.publishEnabled = (contentModel.isValid() && (contentModel.mCanEditChannels || contentModel.hasChannels()))
            if (contentModel.isEditing && !publishSettings.canEditSettings) {
                publishSettings.publishEnabled = (contentModel.hasChanges(mFeed))
            }
        } else if (publishSettings.canEditSettings) {
            publishSettings.saveDraftEnabled = (contentModel.isValid() && (contentModel.mCanEditChannels || contentModel.hasChannels()))
        }
    }

    /**
     * Recomputes the enabled states before the sheet opens, so it reflects the current model; the
     * sheet reports back through the interface callbacks on this handler.
     */
    private fun onMoreMenuClicked() {
        updatePublishSettingsFromModel()
        val submitPreferenceBottomSheet = SubmitPreferenceBottomSheet.newInstance(this, publishSettings, contentModel.contentType)
        if (activity != null) {
            submitPreferenceBottomSheet.show(activity.supportFragmentManager, "SubmitPreferenceBottomSheet")
        }
        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:MoreMenu:Load")
    }

    companion object {
        /**
         * With scoped storage no permission is needed and the action runs at once. Otherwise write
         * access is requested with a rationale, and the action runs only after it is granted.
         */
        private fun requestStoragePermissions(activity: Activity, onTakeAction: () -> Unit) {
            val neededPermissions = HashMap<String, String>()
            if (!Util.hasScopedStorage()) {
                neededPermissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] = activity.getString(R.string.write_to_external_storage)
            }
            if (neededPermissions.isEmpty()) {
                onTakeAction.invoke()
            } else {
                PermissionManager.requestPermissionsWithRationale(neededPermissions,
                        activity.getString(R.string.file_access),
                        activity.getString(R.string.file_access_permission_description, activity.getString(R.string.app_name)),
                        R.drawable.permissions_file, 0,
                        object : PermissionManager.PermissionGrantedCallback {
                            override fun onPermissionGranted(requestCode: Int) {
                                onTakeAction()
                            }

                            override fun onPermissionDenied(requestCode: Int) {
                                SnackBarUtils.showMessage(WeakReference(activity), R.string.write_to_external_storage_denied, true)
                            }
                        }, activity)
            }
        }

        /**
         * Reports only the current CAMERA grant and never prompts.
         */
        fun hasCameraPermission(context: Context): Boolean {
            return PermissionManager.isPermissionGranted(Manifest.permission.CAMERA, context)
        }

        /**
         * Requests storage access after a 500 ms delay on a Handler bound to the calling thread. A
         * null activity does nothing, and the action runs only through requestStoragePermissions.
         */
        fun requestPermissions(activity: Activity?, contentType: SubmitContentType, onTakeAction: () -> Unit) {
            activity?.let {
                Handler().postDelayed({ requestStoragePermissions(it, onTakeAction) }, 500)
            }
        }
    }
}
