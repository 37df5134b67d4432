/*
 * Drives the edit-profile screen: it loads the current profile through EditUserProfileViewModel,
 * binds it to the layout and saves only the fields the user changed. Field interactions from the
 * binding (dates, toggles, option lists, avatar taps) come back through the
 * EditProfileActionListener overrides and write straight into Field objects. Avatar changes flow
 * from ContentPickerManager through the system photo picker, a crop activity and back through
 * onActivityResult into mDataModel. Saving queues a background image upload when needed, then
 * posts the changed map and waits on saveStatus. The launchers must be registered in onCreate, and
 * the observers are attached in onViewCreated.
 */
package com.weldatra.advodroid.userprofile.fragments

import android.Manifest
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.PermissionManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.FragmentEditUserProfileBinding
import com.weldatra.advodroid.events.DatePickerEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob
import com.weldatra.advodroid.security.PermissionsActivityContract
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor
import com.weldatra.advodroid.ui.common.DatePickerFragment
import com.weldatra.advodroid.userprofile.EditActivityContract
import com.weldatra.advodroid.userprofile.adapters.SearchAdapter
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.data.Option
import com.weldatra.advodroid.userprofile.data.Profile
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NewEditUserProfileFragment : Hilt_NewEditUserProfileFragment(), EditProfileActionListener {
    @Inject
    lateinit var mCacheManager: CacheManager

    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Assigned in onCreateView, so anything touching it, including picker callbacks and snackbars,
     * must run only once the view exists.
     */
    lateinit var mViewBinder: FragmentEditUserProfileBinding
    /**
     * Starts as an empty model in onCreate so picker callbacks have a target, then is replaced by
     * each model emitted on avatarLiveData.
     */
    lateinit var mDataModel: UserEditProfileDataModel
    lateinit var mViewModel: EditUserProfileViewModel
    lateinit var mContentPickerManager: ContentPickerManager
    lateinit var mPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var mCameraPermissionLauncher: ActivityResultLauncher<Pair<String, () -> Unit>>
    lateinit var mPickMediaResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Kept so onPause can dismiss the discard prompt before the fragment leaves the foreground.
     */
    private var discardDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Registered as a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires; its result is only logged.
     */
    private val editProfileLauncher = registerForActivityResult(EditActivityContract()) { field: Field? ->
        if (field != null) {
            Timber.d(field.name + "updated")
        }
    }

    private fun showProgressDialog() {
        // Dismisses any earlier dialog first so repeated saves, such as a retry, never stack two
        // spinners.
        dismissProgressDialog()
        val dialog = ProgressDialog(activity)
        // Not cancelable, so the spinner stays until the saveStatus observer or the empty-change
        // path in submitProfile dismisses it.
        dialog.setCancelable(false)
        dialog.setMessage(getString(R.string.awaiting_awesomeness))
        dialog.show()
        progressDialog = dialog
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun hasPendingChanges(): Boolean {
        // Either a newly picked avatar (edit data) or changed field values count as pending work
        // worth confirming before leaving.
        return mViewModel.hasEditData() || mViewModel.hasUnsavedChanges()
    }

    // If there are unsaved changes in the profile UI prompt user if they want to proceed to reset them
    override fun confirmDiscardChanges(): Boolean {
        // Returns true once the prompt is shown, so the caller can treat the exit as handled here;
        // false means there is nothing to lose and the caller may proceed.
        if (hasPendingChanges()) {
            val alertDialogBuilder = AlertDialog.Builder(this.requireContext(), R.style.AlertDialogTheme).apply {
                setTitle(R.string.discard_edit_profile)
                setMessage(R.string.discard_edit_profile_text)
                setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // Confirming finishes the whole activity, not just this fragment.
                    requireActivity().finish()
                }
                setNeutralButton(R.string.no) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            }
            discardDialog = alertDialogBuilder.show()
            return true
        }
        return false
    }

    override fun onDatePickerEvent(event: DatePickerEvent?, postCallback: Field?) {

        // Return immediately if the event is null
        if (event == null) return

        // If this view is dismissible, set the value to an empty String
        val newValue: String = if (event.isDismissible) {
            ""
        } else {
            // Calendar.set takes a zero-based month, so event.month must already use that form.
            // Hour and minute are set to 0 by the four-argument setter and seconds just below;
            // only the date part reaches the formatter anyway.
            val cal = Calendar.getInstance()
            cal[event.year, event.month, event.dayOfMonth, 0] = 0
            cal[Calendar.SECOND] = 0

            // Uses the same pattern that showDatePicker hands to DatePickerFragment, so a saved
            // value can be parsed back as the picker's initial date.
            DateUtil.formatDate(cal.time, "yyyy-MM-dd")
        }

        // Trigger the callback if this is not null

        if (postCallback != null) {
            // A dismissible event stores an empty string here, which clears the field rather than
            // leaving the old date.
            postCallback.value = newValue // update the underlying user data

            postCallback.displayText = UserUtils.dateFormatter.invoke(postCallback) // update the view

            // notify the view to refresh
            postCallback.notifyChange()
        }
    }

    override fun onFieldToggled(view: View, isToggledOn: Boolean, field: Field?) {
        Timber.d("checked")
        // Stores the toggle as the string "true" or "false"; a null field is ignored.
        field?.value = isToggledOn.toString()
    }

    override fun showDatePicker(
        field: Field,
        requestCode: Int,
        listener: DatePickerFragment.DateEventListener
    ) {
        val userProfile: Field? = field
        // The field's current value, expected in yyyy-MM-dd form, seeds the picker's selected
        // date; the result returns through the listener to onDatePickerEvent.
        val optionSelected = userProfile?.value

        DatePickerFragment.newInstance(
            requestCode,
            optionSelected,
            "yyyy-MM-dd",
            true,
            listener
        ).show(requireActivity().supportFragmentManager, "datePicker")
    }

    override fun launchOptionPickerDialog(field: Field) {
        Timber.d(field.name + "clicked")
        val builder = AlertDialog.Builder(this.requireContext())
        builder.setTitle(field.label)
        builder.setNegativeButton(R.string.dismiss) { di: DialogInterface, i: Int -> }
        val layoutInflater = this.layoutInflater
        val dialogLayout = layoutInflater.inflate(R.layout.alert_search_in_list, null)

        // field.options must be an ArrayList at runtime or this cast throws. The list is the
        // field's own, not a copy, so the placeholder added below changes the field's data until
        // the dialog is dismissed.
        var options = field.options as ArrayList<Option>
        //dealing with options placeholder
        val placeholder = Option()
        placeholder.displayText = (field.placeholder)
        // If option list is not required place placeholder as first item
        if (!field.required) {
            // Putting the placeholder first lets the user choose "no value" for optional fields;
            // required fields never show it.
            options.add(0, placeholder)
        }
        val adapter = SearchAdapter(options)
        dialogLayout.findViewById<RecyclerView>(R.id.alert_list_search)!!.setAdapter(adapter)
        dialogLayout.findViewById<RecyclerView>(R.id.alert_list_search)!!.addItemDecoration(DividerItemDecoration(activity, RecyclerView.VERTICAL))
        val searchView = dialogLayout.findViewById<SearchView>(R.id.alert_search_et)!!
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(typed: String): Boolean {
                return false
            }

            override fun onQueryTextChange(typed: String): Boolean {
                // The adapter's filter narrows the list as the user types; returning false leaves
                // default SearchView handling in place.
                adapter.filter.filter(typed)
                return false
            }
        })
        builder.setView(dialogLayout)
        val dialog = builder.create()
        val window = dialog.window
        // Keeps the keyboard closed when the dialog opens so the list is visible before the user
        // starts searching.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog.show()
        // Set after show() because the listener needs the created dialog to dismiss it; choosing
        // an option copies both its display text and value into the field.
        adapter.onOptionSelected = (object : SearchAdapter.OnOptionSelectedListener {
            override fun onOptionSelected(option: Option) {
                field.displayText = (option.displayText)
                field.value = (option.value)
                // notifyChange makes the bound views redraw the new choice.
                field.notifyChange()
                dialog.dismiss()
                Timber.d("${field.value}selected")
            }
        })
        if (!field.required) {
            // remove(placeholder) matches by equality, so it takes out the first element equal to this
            // placeholder.
            dialog.setOnDismissListener { di: DialogInterface? -> (field.options as ArrayList<Option>).remove(placeholder) }
        }
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the settings screen at this app's own details page, where the
            // user can grant a denied permission.
            data = Uri.fromParts("package", activity?.packageName, null)
        }
        activity?.startActivity(intent)
    }

    private fun openAppSettingsAfterDenial() {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity?.packageName, null)
        }
        activity?.startActivity(intent)
    }

    private fun launchContentPicker() {
        // This callback will handle the result of the image selection/cropping
        val pickerCallback = object : ContentPickerProcessor() {
            override fun onImageSelected(uri: Uri?) {
                if (uri != null) {
                    mDataModel.avatarUri = uri
                    // Re-load the UI based on the known user provided path
                    mViewBinder.root.post { loadAvatar(uri.path) }
                } else {
                    // A null URI means the pick or crop produced no image, so the user gets an
                    // error instead of an avatar change.
                    SnackBarUtils.showSnackBar(WeakReference(activity), mViewBinder.root, R.string.error_loading_image)
                }
            }

            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                when (requestCode) {
                    // storage and crop requests go through the activity
                    8762, 8763 -> {
                        activity?.startActivityForResult(intent, requestCode)
                    }
                    else -> {
                        // Any other request code ignores the given intent and opens the system
                        // photo picker limited to images; its result is handled by
                        // mPickMediaResultLauncher.
                        mPickMediaResultLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                }
            }

            override fun requestPermission(permission: String, onSuccessAction: () -> Unit) {
                // Packs the permission and its follow-up action into one Pair; the launcher's
                // callback in onCreate runs the action only when the permission is granted.
                mCameraPermissionLauncher.launch(Pair(permission, onSuccessAction))
            }

            override fun onCancelled() {
                // Clears the server avatar URL and the local URI, then reloads with no source,
                // which leaves hasCustomAvatar returning false.
                val userProfile: Profile? = mDataModel.profileData?.profile
                val avatarInfo: AvatarInfo? = userProfile?.userAvatarInfo
                avatarInfo?.url = ""
                mDataModel.avatarUri = null
                loadAvatar(null)
            }
        }

        // Create ContentPickerManager to use for accessing the user's camera/photo gallery
        mContentPickerManager = ContentPickerManager(requireContext(), pickerCallback)
        // Prepares the manager for still images only; the selection dialog itself is shown later
        // from onCancelEdit or the permission callbacks.
        mContentPickerManager.initContentPicker(SubmitContentType.IMAGE)
    }

    override fun onFieldClicked(field: Field) {
        Timber.d(field.name + "updated")
    }

    fun initObservers() {
        // Observe avatar image and info LiveData obtained from server and update the UI
        mViewModel.avatarLiveData.observe(viewLifecycleOwner) { model ->
            this.mDataModel = model
            // The tracking event is sent on every emission, not just the first, and uses the new
            // model's profile key.
            val event = FeedTrackEvent("personal_profile", "ADV:Profile:Edit:tap", this.mDataModel.profileData?.key)
            CommonTrackingUtil.trackFeedEvent(event)
            mViewBinder.setDataModel(this.mDataModel)
            mViewBinder.setListener(this)
            if (model.profileData != null) {
                // The content state is shown only once profile data exists; an emission without it
                // leaves the multi-state view as it is.
                mViewBinder.multistateUserInfo.setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
            }
        }

        // After user taps save observe for the LiveData to get updated user module config
        mViewModel.saveStatus.observe(viewLifecycleOwner) { response ->
            dismissProgressDialog()
            if (response != null) {
                errorHandler.handleApiError(response) { errorResponse ->
                    when (errorResponse.statusCode) {
                        1000 -> {
                            SnackBarUtils.showNoConnection(WeakReference(activity), false, false)
                        }
                        1001 -> {
                            SnackBarUtils.showRetry(WeakReference(activity), null) {
                                // Retry resubmits by calling submitProfile, which shows the
                                // spinner again and resends the changed map.
                                submitProfile()
                            }
                        }
                        1002 -> {
                            if (errorResponse.hasErrors()) {
                                // Shows the first server error title when there is one, otherwise
                                // falls back to the generic error text.
                                SnackBarUtils.showMessage(WeakReference(activity), errorResponse.errors[0].title, false)
                            } else {
                                SnackBarUtils.showError(R.string.api_404_error)
                            }
                            val event = FeedTrackEvent("personal_profile", "ADV:Profile:Edit:error", StateManager.profileId)
                            CommonTrackingUtil.trackFeedEvent(event)
                            CommonTrackingUtil.applyErrorToEvent(event, response)
                            val profile = mDataModel.profileData?.profile
                            // The error is tracked as an opt-in error for private profiles and as
                            // an opt-out error otherwise, including when no profile is loaded.
                            if (profile != null && profile.privateProfile) {
                                CommonTrackingUtil.trackPrivacyOptInError(event.brandId, event.location)
                            } else {
                                CommonTrackingUtil.trackPrivacyOptOutError(event.brandId, event.location)
                            }
                        }
                        else -> {
                            SnackBarUtils.showError(R.string.api_404_error)
                        }
                    }
                }
            } else {
                SnackBarUtils.showSuccess(R.string.profile_saved)
                // Finishing the activity after success ends the edit flow; no reload happens here.
                activity?.finish()
            }
        }

        // Observe error messages from the ViewModel
        mViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            errorHandler.handleError(error) { errorResponse ->
                if (errorResponse.statusCode == 1001) {
                    SnackBarUtils.showRetry(WeakReference(activity), null) {
                        // Retry reloads the profile with the current profile id, or an empty
                        // string when none is set, and no extra options.
                        mViewModel.loadProfile(
                            StateManager.profileId.orEmpty(),
                            emptySet()
                        )
                    }
                } else {
                    SnackBarUtils.showError(R.string.api_404_error)
                }
            }
        }
    }

    override fun onCancelEdit() {
        // If the user profile info is not updated yet return
        if (mDataModel.profileData == null) return

        // For newer devices, we don't need to write to external, rather we can use.
        // Storage access framework, here we can use the URI to open the image directly
        // But for older devices, we need to write to external storage to access the file.
        // If the user has not decided about allowing storage access, show a dialog to give access
        val permissions = HashMap<String, String>()
        // Only devices without scoped storage add the write permission; on others the map stays
        // empty and the picker opens directly.
        if (!Util.hasScopedStorage()) {
            permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] = getString(R.string.write_to_external_storage)
        }

        // Ask for permission if not given and open ImagePicker
        if (permissions.isEmpty()) {
            mContentPickerManager.showSelectImageDialog(hasCustomAvatar(), ApplicationConstants.CropType.CROP_SQUARE)
        } else {
            // The permission flow uses mPermissionLauncher, whose result callback in onCreate also
            // opens the picker when every permission is granted.
            PermissionManager.requestPermissionsWithLauncher(
                permissions,
                getString(R.string.file_access),
                getString(R.string.file_access_permission_description, getString(R.string.app_name)),
                R.drawable.permissions_file,
                0,
                object : PermissionManager.PermissionGrantedCallback {
                    override fun onPermissionGranted(getType: Int) {
                        mContentPickerManager.showSelectImageDialog(hasCustomAvatar(), ApplicationConstants.CropType.CROP_SQUARE)
                    }

                    override fun onPermissionDenied(getType: Int) {
                        SnackBarUtils.showSnackBar(
                            WeakReference(requireActivity()),
                            mViewBinder.root,
                            R.string.write_to_external_storage_denied)
                    }
                },
                mPermissionLauncher,
                requireActivity()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the two picker and crop request codes reach the content picker; results for any
        // other code are ignored here.
        if (requestCode == 8762 || requestCode == 8763) {
            mContentPickerManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before launchContentPicker, whose callbacks write to mDataModel.
        mDataModel = UserEditProfileDataModel()
        launchContentPicker()
        mViewModel = ViewModelProvider(this).get(EditUserProfileViewModel::class.java)
        // The load starts before the view exists; its result waits in avatarLiveData until
        // initObservers attaches in onViewCreated.
        mViewModel.loadProfile(
            StateManager.profileId.orEmpty(),
            emptySet()
        )

        // Serves the picker's requestPermission calls: when granted it runs the stored success
        // action, and when denied it offers a snackbar link to app settings.
        mCameraPermissionLauncher = registerForActivityResult(PermissionsActivityContract()) { result ->
            val hasPermission = result.first
            val onSuccessAction = result.second
            if (hasPermission) {
                onSuccessAction()
            } else {
                SnackBarUtils.showWithAction(
                    mViewBinder.root,
                    R.string.permission_not_granted,
                    false,
                    false,
                    R.string.common_launch
                ) {
                    openAppSettings()
                }
            }
        }

        mPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            // Process result
            if (result.isNotEmpty() && result.values.all { it }) {
                mContentPickerManager.showSelectImageDialog(hasCustomAvatar(), ApplicationConstants.CropType.CROP_SQUARE)
                SnackBarUtils.showSnackBar(WeakReference(requireActivity()), mViewBinder.root, R.string.permission_granted)
            } else {
                // show snackbar leading to the app settings
                SnackBarUtils.showWithAction(mViewBinder.root, R.string.permission_not_granted, false, false, R.string.common_launch) { openAppSettingsAfterDenial() }
            }
        }

        mPickMediaResultLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                try {
                    // Tries to keep read access to the picked image across restarts; a
                    // SecurityException is caught and printed, so the crop still starts.
                    context?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }

                // The cropped image returns with code 8763 to onActivityResult, which hands it to
                // the content picker and then to onImageSelected.
                startActivityForResult(
                    CropFragmentActivity.createIntent(
                        context,
                        uri,
                        ApplicationConstants.CropType.CROP_SQUARE
                    ),
                    8763
                )
            } else {
                // Open dialogue to allow user to retry or cancel
                mContentPickerManager.showSelectImageDialog(hasCustomAvatar(), ApplicationConstants.CropType.CROP_SQUARE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinder = FragmentEditUserProfileBinding.inflate(inflater, container, false)
        return mViewBinder.root
    }

    override fun onDestroy() {
        // These launchers are unregistered and the ViewModel's subscriptions are cleared before
        // super.onDestroy runs.
        mPermissionLauncher.unregister()
        editProfileLauncher.unregister()
        mCameraPermissionLauncher.unregister()
        mViewModel.clearDisposables()
        super.onDestroy()
    }

    override fun onPause() {
        // Closes the discard prompt so it does not reappear after the fragment resumes.
        discardDialog?.dismiss()
        super.onPause()
    }

    override fun onViewCreated(
        view: View,

        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here rather than in onCreate because they need viewLifecycleOwner
        // and the bound view.
        initObservers()
    }

    fun validateAndSave() {
        // validateInput returns alwaysValid(), which is true, so this branch runs only when the
        // profile has not loaded; the event's brandId and location fields carry the error text.
        if (!validateInput() || mDataModel.profileData == null) {
            // log validation error
            val event = FeedTrackEvent("personal_profile", "ADV:Profile:Edit:error", StateManager.profileId)
            event.brandId = "validateAll error"
            event.location = "missing field or wrong format of input"
            CommonTrackingUtil.trackFeedEvent(event)
            return
        }
        // Do not upload the image if the avatar is not changed by the user
        if (mViewModel.hasEditData()) { // upload it with job
            // The avatar upload is queued as a background job and runs separately from the field
            // save below; the save does not wait for it.
            mApiJobManagerHandler.jobManager.addJobInBackground(
                UploadProfileImageJob(
                    "${mDataModel.avatarUri}",
                    StateManager.appStateIdentifier,
                    StateManager.sessionId,
                    StateManager.profileId
                )
            )
        }

        // Submit rest of the profile
        submitProfile()
    }

    private fun alwaysValid(): Boolean {
        return true
    }

    private fun validateInput(): Boolean {
        return alwaysValid()
    }


    /* to submit edit profile */
    private fun submitProfile() {
        UIUtil.hideKeyboard(activity) // Hide keyboard
        showProgressDialog()

        // Collect the fields changed by the user
        val map = mViewModel.getChangedMap()
        if (map.isNotEmpty()) {
            mViewModel.saveUserProfile(
                StateManager.sessionId.orEmpty(),
                StateManager.appStateSecondaryIdentifier,
                map
            )
        } else {
            // Just exit the screen
            dismissProgressDialog()
            activity?.finish()
        }
    }

    /**
     * Opens the edit activity for the field; the result only reaches the log in
     * editProfileLauncher's callback.
     */
    override fun onFieldDeleted(field: Field?) = editProfileLauncher.launch(field)

    private fun loadAvatar(sourceUri: String?) {
        try {
            // A null sourceUri leaves UserUtils to decide from the profile's avatar info alone;
            // any exception is caught and shown as a photo error instead of crashing.
            UserUtils.loadAvatar(mViewBinder.avatar, mDataModel.profileData?.profile?.userAvatarInfo, sourceUri)
        } catch (e: Exception) {
            e.printStackTrace()
            showPhotoError()
        }
    }

    private fun showPhotoError() {
        SnackBarUtils.showSnackBar(WeakReference(activity), mViewBinder.root, R.string.could_not_retrieve_photo_)
    }

    /**
     * Checks to see if the current profile view has a custom avatar
     */
    fun hasCustomAvatar(): Boolean {
        // Returns false only when the server avatar is missing, blank or marked default and the
        // local URI is also null, blank or contains "default_avatar". For example, a blank server
        // URL with a local path ending in picked.jpg gives true, and a non-default server URL
        // gives true whatever the local URI is.
        val avatarUrl = mDataModel.profileData?.profile?.userAvatarInfo?.url
        val avatarInfo = mDataModel.profileData?.profile?.userAvatarInfo
        if (avatarUrl.isNullOrBlank() || avatarInfo == null || avatarInfo.isDefaultAvatar) {
            if (mDataModel.avatarUri == null || mDataModel.avatarUri?.path?.contains("default_avatar") == true || mDataModel.avatarUri?.path.isNullOrBlank()) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Plain constructor call; no arguments are passed, so all state comes from StateManager
         * and the ViewModel.
         */
        fun createInstance(): NewEditUserProfileFragment {
            return NewEditUserProfileFragment()
        }
    }
}
