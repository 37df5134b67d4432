/*
 * Lets the user change publish settings for a submission in a bottom sheet and reports the chosen
 * action to the caller. When the view is created, the caller's SubmissionPublishSettingsModel is
 * copied into a sheet-scoped view model that the layout binds to. Three view model events each
 * save the three observable toggles back into that same model instance, call the matching callback
 * and close the sheet. Closing by any route runs onDismiss, which saves again and calls
 * onDismissed. Each toggle change also sends an analytics event tagged with the content type
 * label.
 */
package com.weldatra.advodroid.submitcontent.submitprefrences

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProviders
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.databinding.SubmitPreferencesBottomSheetBinding
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsModel
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubmitPreferenceBottomSheet(
    private val callbackInterface: SubmitPreferenceBottomSheetInterface?,
    private val publishSettings: SubmissionPublishSettingsModel,
    private val contentType: SubmitContentType
) : Hilt_SubmitPreferenceBottomSheet() {

    /**
     * The fragment manager re-creates a sheet still showing after a rotation or a process restore
     * through this constructor; such a sheet has no caller to report to, so it closes in onCreate.
     */
    constructor() : this(null, SubmissionPublishSettingsModel(), SubmitContentType.UNKNOWN)
    
    @Inject lateinit var programDataCacheManager: ProgramDataCacheManager
    
    private lateinit var viewModel: SubmissionPublishSettingsViewModel
    lateinit var binding: SubmitPreferencesBottomSheetBinding
    
    interface SubmitPreferenceBottomSheetInterface {
        fun onPublish(model: SubmissionPublishSettingsModel)
        fun onDraft(model: SubmissionPublishSettingsModel)
        fun onArchive(model: SubmissionPublishSettingsModel)
        fun onDismissed(model: SubmissionPublishSettingsModel)
    }
    
    companion object {
        fun newInstance(
            callback: SubmitPreferenceBottomSheetInterface,
            publishSettings: SubmissionPublishSettingsModel,
            contentType: SubmitContentType
        ): SubmitPreferenceBottomSheet {
            return SubmitPreferenceBottomSheet(callback, publishSettings, contentType)
        }
    }
    
    /**
     * Runs before onCreateView, so a sheet with no callback is dismissed before its view model is
     * filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callbackInterface == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this sheet, and populateViewModel overwrites its values from
        // publishSettings each time the view is created. It has to run before the binding is set
        // so the layout shows the copied values.
        viewModel = ViewModelProviders.of(this).get(SubmissionPublishSettingsViewModel::class.java)
        populateViewModel()
        
        binding = DataBindingUtil.inflate(inflater, R.layout.submit_preferences_bottom_sheet,
            container, false)
        
        binding.setSettingsViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        
        // Each event carries a Boolean that is asserted non-null. Only true triggers an action,
        // and false is ignored.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            handleSubmitResult(it!!)
        }
        
        viewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            handleDraftResult(it!!)
        }
        
        viewModel.pickerEvent.observe(viewLifecycleOwner) {
            handleArchiveResult(it!!)
        }
        registerAnalyticsCallbacks()
        return binding.root
    }
    
    /**
     * Saving comes before the callback so the caller gets the updated model. dismiss() then leads
     * to onDismiss, so onDismissed follows onPublish with the same model.
     */
    private fun handleSubmitResult(result: Boolean) {
        if (result) {
            saveSettingsFromViewModel()
            callbackInterface?.onPublish(publishSettings)
            dismiss()
        }
    }
    
    /**
     * Same order as handleSubmitResult, but it reports through onDraft.
     */
    private fun handleDraftResult(result: Boolean) {
        if (result) {
            saveSettingsFromViewModel()
            callbackInterface?.onDraft(publishSettings)
            dismiss()
        }
    }
    
    /**
     * Same order as handleSubmitResult, but it reports through onArchive.
     */
    private fun handleArchiveResult(result: Boolean) {
        if (result) {
            saveSettingsFromViewModel()
            callbackInterface?.onArchive(publishSettings)
            dismiss()
        }
    }

    /**
     * Copies values between differently named fields (editingDraft into draft, canPublish into
     * featured, and so on); the pairing must stay the same as in saveSettingsFromViewModel for the
     * three observable fields.
     */
    private fun populateViewModel() {
        viewModel.draft = publishSettings.editingDraft
        viewModel.featured = publishSettings.canPublish
        viewModel.allowComments = publishSettings.canEditSettings
        viewModel.archived = publishSettings.publishEnabled
        // A flag is true only when the settings flag and the cache manager flag are both true. For
        // example, translateOptionEnabled = true with translation disabled gives scheduled =
        // false.
        viewModel.scheduled = publishSettings.translateOptionEnabled && programDataCacheManager.isContentTranslationEnabled
        viewModel.pinned = publishSettings.commentOptionEnabled && programDataCacheManager.isContentSharingEnabled
        viewModel.editable = publishSettings.shareOptionEnabled && programDataCacheManager.isCommentingEnabled
        viewModel.hidden = publishSettings.saveDraftEnabled
        viewModel.showDescription.set(publishSettings.commentable)
        viewModel.showTitle.set(publishSettings.translatable)
        viewModel.showCount.set(publishSettings.shareable)
        // Overrides the value set for pinned above, forcing it to false for NOTE content. It must
        // stay after that line, or the NOTE rule would be lost.
        viewModel.pinned = if (publishSettings.contentType != SubmitContentType.NOTE) {viewModel.pinned} else false
    }

    /**
     * Writes back only the three observable fields; the other view model settings are not copied
     * into publishSettings.
     */
    private fun saveSettingsFromViewModel() {
        publishSettings.commentable = viewModel.showDescription.get()
        publishSettings.translatable = viewModel.showTitle.get()
        publishSettings.shareable = viewModel.showCount.get()
    }

    private fun registerAnalyticsCallbacks() {
        // One callback object serves all three toggles. The when block picks the event name by
        // which toggle sent the change.
        val analytics = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val impression = when (sender) {
                    viewModel.showDescription -> {
                        "ADV:Submit:AllowComments:tap"
                    }
                    viewModel.showTitle -> {
                        "ADV:Submit:Translatable:tap"
                    }
                    viewModel.showCount -> {
                        "ADV:Submit:Sharable:tap"
                    }
                    else -> ""
                }
                // Tracks the chosen event name with a "type" property taken from the content type
                // passed to the constructor.
                BehaviorAnalytics.newBuilder()
                    .addProperty(
                        "type",
                        contentType.label
                    ).track(impression)
            }
        }
        // Each call to onCreateView registers the callback on the toggles of the sheet-scoped view
        // model.
        viewModel.showDescription.addOnPropertyChangedCallback(analytics)
        viewModel.showTitle.addOnPropertyChangedCallback(analytics)
        viewModel.showCount.addOnPropertyChangedCallback(analytics)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every close, including swipe, back press and the dismiss() after an action. So
        // the toggles are written into publishSettings before the caller is told.
        saveSettingsFromViewModel()
        callbackInterface?.onDismissed(publishSettings)
        super.onDismiss(dialog)
    }

    /**
     * Applies the bottom sheet dialog style from resources to this sheet's dialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
