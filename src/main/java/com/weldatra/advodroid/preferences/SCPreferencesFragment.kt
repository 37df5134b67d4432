/*
 * Hosts a settings screen drawn with Compose that lists device authentication, data-privacy
 * actions, password reset, email preferences, crash-reporting consent and policy links. Turning
 * device authentication on runs a biometric prompt through BiometricsPromptHelper, whose success
 * callback starts a DeviceSessionGuardManager handshake; turning it off asks for confirmation and
 * then starts the handshake directly. The handshake outcome arrives later as a sticky
 * FlowNavigationEvent on the default EventBus, which this fragment receives only between onResume
 * and onPause, and a success flips the view model's enabled state. A single progressDialog field
 * is shared by the handshake, account deletion and policy requests. Policy content is fetched from
 * AdminApiService on the IO dispatcher.
 */
package com.weldatra.advodroid.preferences

import android.app.ProgressDialog
import android.content.DialogInterface
import android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT
import android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT
import android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import com.weldatra.advodroid.DataDogTrackingConsentEnum
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.TrackingConsentListener
import com.weldatra.advodroid.showConsentDialog
import com.weldatra.advodroid.activity.WebViewActivity
import com.weldatra.advodroid.analytics.tracking.BiometricAnalytics
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.api.retrofit.AdminApiService
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.baidu.PrivacyPolicyDialogFragment
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager
import com.weldatra.advodroid.devicesessionguardmanager.biometric.BiometricsPromptHelper
import com.weldatra.advodroid.events.FlowNavigationEvent
import com.weldatra.advodroid.login.authorization.AuthorizationActivity
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.IntentUtils
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.network.WebUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

@AndroidEntryPoint
class SCPreferencesFragment : Hilt_SCPreferencesFragment() {
    /**
     * Holds at most one progress dialog, because showProgressDialog dismisses any existing one
     * before creating the next.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Created in onCreateView. Its enabledState drives the device-auth switch and decides whether
     * analytics labels say BiometricOn or BiometricOff.
     */
    lateinit var mViewModel: SCPreferenceViewModel
    /**
     * Built in onCreateView from the hosting activity and the biometric helper. Until then it is
     * null, so the safe calls on it do nothing.
     */
    private var deviceSessionGuardManager: DeviceSessionGuardManager? = null
    /**
     * Supplies the v1 Retrofit instance from which each policy request creates AdminApiService.
     */
    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper
    /**
     * Each click handler checks isReady(EventQueue.debounceEvent) first and ignores the tap when
     * it returns false.
     */
    @Inject
    lateinit var mEventQueue: EventQueue

    /**
     * Read during composition for the GDPR flag, the current program's account-deletion option and
     * the email preference URL.
     */
    @Inject
    lateinit var mProgramDataCacheManager: ProgramDataCacheManager

    /**
     * Used instead of the server policy request when Util.isBaiduBuild() is true; see
     * onPrivacyPolicyClickInternal.
     */
    private fun showPrivacyAlert() {
        val fragment = PrivacyPolicyDialogFragment.newInstance(object : PrivacyPolicyDialogFragment.PolicySelectionEventListener {
            override fun onPolicySelected(isCLicked: Boolean) {
            }
        }, true)
        fragment.show(childFragmentManager, "privacyPolicyPicker")
        // Set after show(), so back press or an outside tap cannot close the picker.
        fragment.setCancelable(false)
    }

    /**
     * Builds the whole list top to bottom. Whether a row appears depends on guest status, session
     * type, cached program flags and build type, all read again on each recomposition.
     */
    @Composable
    fun PreferencesList(viewModel: SCPreferenceViewModel, stabilityEnabled: Boolean) {
       // Collected as state so the device-auth switch recomposes whenever the view model changes
       // enabledState, for example after a flow_handshake_success event.
       val booleanValueEnabled by viewModel.enabledState.collectAsState()
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            SectionHeader(stringResource(id = R.string.settings))
            // The device-auth row is left out entirely when the device is not eligible, because
            // getDeviceAuthStringRes then returns null.
            getDeviceAuthStringRes()?.let {
                val deviceAuthString = stringResource(id = it)
                // Tapping does not set the switch itself. onBiometricToggled only starts the flow,
                // and the shown value changes only when onEvent calls setEnabled after a
                // successful handshake.
                CheckableSettingItem(deviceAuthString, booleanValueEnabled) {
                    onBiometricToggled(it)
                }
            }
            //GDPR compliance
            if (!SessionManager.isGuest(requireContext())) {
                // Export and forget-me need both a non-guest user and the GDPR flag. Both rows
                // only start a data-request email.
                if (mProgramDataCacheManager.isGdprComplianceEnabled) {
                    SettingItem(stringResource(id = R.string.export_my_data), null) {
                        exportDataInternal()
                    }
                    SettingItem(stringResource(id = R.string.forget_me), null) {
                        showForgetMeDialogInternal()
                    }
                }
                //If Allow Account Deletion enabled the delete account will be shown
                mProgramDataCacheManager.currentProgram?.let {
                    // Depends on the current program; when currentProgram is null, no delete row
                    // is shown.
                    if (it.isAllowAccountDeletion()) {
                        SettingItem(stringResource(id = R.string.delete_my_account), null) {
                            showDeleteAccountDialogInternal()
                        }
                    }
                }
            }
            //Password changes for username and password authentication
            if (!StringUtils.equals(
                    StateManager.sessionType,
                    "sso"
                ) && !SessionManager.isGuest(requireContext())
            ) {
                // Shown when sessionType is not "sso" and the user is not a guest.
                // StringUtils.equals treats a null sessionType as unequal, so a null type still
                // shows the row.
                SettingItem(stringResource(id = R.string.reset_account_password), null) {
                    launchUpdatePassword()
                }
            }
            // Requires a non-null, non-blank URL and an active session; otherwise the row is
            // hidden.
            mProgramDataCacheManager.emailPreferenceUrl?.let { emailUrl ->
                if (emailUrl.isNotBlank() && SessionManager.isActive(requireContext())) {
                    SettingItem(stringResource(id = R.string.email_preferences), null) {
                        openEmailPreferencesInternal()
                    }
                }
            }

            // Local copy of the consent value so the switch can move at once. The LaunchedEffect
            // resets it whenever the stabilityEnabled argument changes, because remember alone
            // would keep the first value.
            val stabilityState = remember { mutableStateOf(stabilityEnabled) }
            LaunchedEffect(stabilityEnabled) {
                stabilityState.value = stabilityEnabled
            }
            // Turning on only opens the consent dialog. The saved value and Datadog consent change
            // only if the listener reports granted; a refusal sets stabilityState back to false.
            CheckableSettingItem(stringResource(id = R.string.stability_monitoring_enabled), stabilityState.value) {
                if (it) {
                    showConsentDialog(requireActivity(), object : TrackingConsentListener {
                        override fun onConsentChanged(isConsentGranted: Boolean) {
                            stabilityState.value = isConsentGranted
                            if (isConsentGranted) {
                                // Saved through AppStateManager, which onCreateView reads to set
                                // the switch's starting value, and then applied to Datadog.
                                AppStateManager.setDatadogTrackingConsent(DataDogTrackingConsentEnum.GRANTED.value)
                                Datadog.setTrackingConsent(DataDogTrackingConsentEnum.toTrackingConsent(DataDogTrackingConsentEnum.GRANTED.value))
                            }
                        }
                    })
                } else {
                    // Turning off needs no confirmation: the switch, the saved value and Datadog
                    // consent all change together.
                    stabilityState.value = false
                    AppStateManager.setDatadogTrackingConsent(DataDogTrackingConsentEnum.NOT_GRANTED.value)
                    Datadog.setTrackingConsent(DataDogTrackingConsentEnum.toTrackingConsent(DataDogTrackingConsentEnum.NOT_GRANTED.value))
                }
            }
            SectionHeader(stringResource(id = R.string.about))
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = getDimen(R.dimen.medium_upper_over_padding))
                .padding(horizontal = getDimen(R.dimen.standard_padding))
            ){
                Text(text = stringResource(R.string.Version), fontSize = 16.sp)
                // The version string comes from Util.getAppVersion with the fragment's context.
                Text(text = Util.getAppVersion(requireContext()), color = Color.Gray, fontSize = 16.sp)

            }
            SettingItem(stringResource(R.string.privacy_policy), null) {
                onPrivacyPolicyClickInternal()
            }

            // The terms of service row is hidden when Util.isBaiduBuild() is true.
            if (!Util.isBaiduBuild()) {
                SettingItem(stringResource(R.string.terms_of_service), null) {
                    onTermsOfServiceClick()
                }
            }
        }
    }

    /**
     * Returns the label only when DeviceSessionGuardManager.isEligible() is true. A null result
     * tells PreferencesList to skip the row.
     */
    private fun getDeviceAuthStringRes(): Int? {
        return if (DeviceSessionGuardManager.isEligible()) R.string.device_auth else null
    }

    /**
     * The dialog cannot be cancelled, so the user cannot back out while a handshake, deletion or
     * policy request runs. It stays until dismissProgressDialog is called by a result path,
     * onEvent or onDestroyView.
     */
    private fun showProgressDialog(){
        dismissProgressDialog()
        progressDialog =  ProgressDialog(activity).apply {
            setCancelable(false)
        }
        progressDialog?.setMessage(getString(R.string.awaiting_awesomeness))
        progressDialog?.show()
    }

    /**
     * Called by BiometricsPromptHelper when the prompt fails. The failure snackbar is always
     * shown. Timeout and lockout are tracked with a reason and step -1, user cancel is labelled On
     * or Off by enabledState, and any other code is tracked as a plain BiometricOn error.
     */
    private fun handleBiometricError(errorCode: Int) {
        val message = resources.getString(R.string.authentication_fail)
        showSnackBar(message)
        when (errorCode) {
            BIOMETRIC_ERROR_TIMEOUT -> BiometricAnalytics.trackBiometricWithStatus(
                "ADV:Settings:BiometricOn:error",
                "organization_menu",
                "timeout",
                -1
            )

            BIOMETRIC_ERROR_LOCKOUT -> BiometricAnalytics.trackBiometricWithStatus(
                "ADV:Settings:BiometricOn:error",
                "organization_menu",
                "too_many_tries",
                -1
            )

            BIOMETRIC_ERROR_USER_CANCELED -> BiometricAnalytics.trackBiometric(
                if (mViewModel.enabledState.value) "ADV:Settings:BiometricOn:cancel" else "ADV:Settings:BiometricOff:cancel", "organization_menu"
            )
            else -> BiometricAnalytics.trackBiometric("ADV:Settings:BiometricOn:error", "organization_menu")
        }
    }

    /**
     * After a successful prompt, the handshake is requested with true. The progress dialog stays
     * open until onEvent receives the handshake result.
     */
    private fun handleBiometricSuccess() {
        showProgressDialog()
        deviceSessionGuardManager?.doHandshakeRequest(true)
    }

    /**
     * Used for the biometric failure message and the enable-success message.
     */
    private fun showSnackBar(message: String) {
        SnackBarUtils.showMessage(message)
        getDeviceAuthStringRes()
    }

    /**
     * Opens the authorization activity deep-linked to the update_password flow, only when the
     * debounce check passes.
     */
    private fun launchUpdatePassword() {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            startActivity(
                AuthorizationActivity.createDeepLinkIntent(
                    activity,
                    true,
                    "update_password"
                )
            )
        }
    }

    /**
     * Creates the v1 AdminApiService on each call and fetches policies on the IO dispatcher. The
     * caller has already shown the progress dialog through setLoading(false).
     */
    private fun requestPrivacyPolicy() {
        val adminApiService = mRetrofitHelper.getRetrofitForVersion("v1").create(AdminApiService::class.java)
        CoroutineScope(Dispatchers.IO).launch {

            // getPolicies returns a Result, so success and failure are handled by onSuccess and
            // onFailure rather than by try/catch.
            val result = adminApiService.getPolicies(StateManager.appStateIdentifier)

            // Handling the success case
            result.onSuccess { policies ->
                setLoading(true)

                // Ensure activity is still available and not finishing
                activity?.let {
                    // Nothing opens when the activity is gone or finishing, or when policies is
                    // null. The progress dialog has already been dismissed in either case.
                    if (!it.isFinishing && policies != null) {
                        when {
                            // Format "link" passes the URL to openWebLink, and "text" shows the
                            // policy body in WebViewActivity. Any other value, including null, is
                            // only logged.
                            StringUtils.equals("link", policies.getPrivacyFormat()) -> {
                                openWebLink(policies.getPrivacyLink(), getString(R.string.privacy_policy))
                            }
                            StringUtils.equals("text", policies.getPrivacyFormat()) -> {
                                // Show the policy text in a WebView
                                startActivity(
                                    WebViewActivity.newIntent(
                                        it,
                                        getString(R.string.privacy_policy),
                                        policies.getPrivacy(),
                                        null, true
                                    )
                                )
                            }
                            else -> {
                                Timber.d("onResponse: Privacy Policy format error")
                            }
                        }
                    }
                }
            }

            // Handling failure case
            result.onFailure {e->
                setLoading(true)

                // Only failures whose cause is an IOException show the network error dialog. Other
                // failures just close the progress dialog with no message.
                if (e.cause is IOException) {
                    UIUtil.showNetworkErrorDialog(activity, false) // Error dialog for network failure
                }
            }
        }
    }

    /**
     * Same flow as requestPrivacyPolicy, but it reads the terms fields of the same policies
     * response.
     */
    private fun requestTermsOfService() {
        val adminApiService = mRetrofitHelper.getRetrofitForVersion("v1").create(AdminApiService::class.java)
        CoroutineScope(Dispatchers.IO).launch {

            val result = adminApiService.getPolicies(StateManager.appStateIdentifier)

            // Handle success case
            result.onSuccess { policies ->
                setLoading(true)

                // Ensure the activity is still available and not finishing
                activity?.let {
                    if (!it.isFinishing && policies != null) {
                        when {
                            // If the format is a link, open it
                            StringUtils.equals("link", policies.getTermsFormat()) -> {
                                openWebLink(policies.getTermsLink(), getString(R.string.terms_of_service))
                            }
                            // If the format is text, start a WebView activity
                            StringUtils.equals("text", policies.getTermsFormat()) -> {
                                startActivity(
                                    WebViewActivity.newIntent(
                                        it,
                                        getString(R.string.terms_of_service),
                                        policies.getTerms(),
                                        null, true
                                    )
                                )
                            }

                            else -> {
                                Timber.d("onResponse: ToS format error")
                            }
                        }
                    }
                }
            }

            // Handle failure case
            result.onFailure { e ->
                setLoading(true)
                // Check if it's a network failure and show dialog
                if (e.cause is IOException) {
                    // As with the privacy request, failures not caused by an IOException show no
                    // message.
                    UIUtil.showNetworkErrorDialog(activity, false)
                }
            }
        }
    }

    /**
     * Enabling asks DeviceSessionGuardManager to check the biometric setup, while disabling goes
     * through a confirmation dialog. In both cases the tap is tracked before any outcome is known.
     */
    private fun onBiometricToggled(value: Boolean) {
        if (value) {
            deviceSessionGuardManager?.checkBiometricSetup()
            BiometricAnalytics.trackBiometric("ADV:Settings:BiometricOn:tap", "organization_menu")
        } else {
            showDisableAuthDialog()
            BiometricAnalytics.trackBiometric("ADV:Settings:BiometricOff:tap", "organization_menu")
        }
    }

    /**
     * Tracks the tap and shows the progress dialog before the request starts.
     * requestTermsOfService dismisses the dialog on both success and failure.
     */
    private fun onTermsOfServiceClick() {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            CommonTrackingUtil.trackOrganizationMenu(
                "ADV:Settings:TOS:tap"
            )
            setLoading(false)
            requestTermsOfService()
        }
    }

    /**
     * false shows the progress dialog and true dismisses it. The request handlers pass true once a
     * response arrives.
     */
    private fun setLoading(status: Boolean) {
        if (!status) {
            showProgressDialog()
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * Confirming starts the handshake with false under a progress dialog. Cancelling leaves
     * enabledState unchanged and only logs BiometricOff:cancel.
     */
    private fun showDisableAuthDialog() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(R.string.disable_device_auth)
            .setPositiveButton(R.string.turn_off) { dialog: DialogInterface, _: Int ->
                try {
                    showProgressDialog()
                    // The switch stays on until onEvent receives flow_handshake_success and flips
                    // enabledState.
                    deviceSessionGuardManager?.doHandshakeRequest(false)
                    dialog.dismiss()
                } catch (ignored: Exception) {
                }
            }.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                BiometricAnalytics.trackBiometric("ADV:Settings:BiometricOff:cancel", "organization_menu")
            }.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // Injection runs before any code reads the @Inject fields used by PreferencesList.
        WeldaTraApplication.getInjectionComponent().injectSCPreferencesFragment(this)
        mViewModel =
            ViewModelProvider(this).get(SCPreferenceViewModel::class.java)
        // The activity is passed to DeviceSessionGuardManager together with a prompt helper wired
        // to this fragment's error and success handlers.
        val sessionGuardActivity = requireActivity()
        val biometricsPromptHelper = BiometricsPromptHelper.createForFragment(
            this, ::handleBiometricError,
            ::handleBiometricSuccess,
            requireContext(),
            resources.getString(R.string.login_with_biometrics)
        )
        // Created for each view. The next statement seeds enabledState from
        // StateManager.sessionGuardEnabled so the switch starts from the stored setting.
        deviceSessionGuardManager = DeviceSessionGuardManager(
            sessionGuardActivity,
            biometricsPromptHelper
        )
        // setting isEnabledBiometric initial value
        mViewModel.setEnabled(StateManager.sessionGuardEnabled)
        // Read once per view creation and passed as a plain Boolean, so later consent changes on
        // this screen are tracked only by the local stabilityState.
        val isCrashReportingEnabled = DataDogTrackingConsentEnum.toTrackingConsent(AppStateManager.getDatadogTrackingConsent()) == TrackingConsent.GRANTED
        // The whole screen is a single ComposeView; no layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                PreferencesList(mViewModel, isCrashReportingEnabled)
            }
        }
    }

    /**
     * WebUtils.handleLink gets the link first. Only when it returns false is the URL opened in
     * WebViewActivity with the given title.
     */
    private fun openWebLink(webLink: String, activityTitle: String) {
        activity?.let { activity ->
            // Fall back to the in-app web view when the link is not handled elsewhere
            if (!WebUtils.handleLink(activity, webLink)) {
                startActivity(
                    WebViewActivity.newRedirectIntent(
                        activity,
                        activityTitle,
                        null,
                        webLink, true,
                        true
                    )
                )
            }
        }
    }

    /**
     * Does nothing when no dialog exists. Clearing the field makes a later showProgressDialog
     * create a new dialog.
     */
    private fun dismissProgressDialog(){
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Dismissed before the view is destroyed so the dialog does not outlive the fragment's view.
     */
    override fun onDestroyView() {
        dismissProgressDialog()
        super.onDestroyView()
    }

    /**
     * A sticky event posted while this fragment was paused is delivered when onResume registers
     * again. Removing it first stops it from being delivered a second time.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: FlowNavigationEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Any handshake outcome ends the wait started by handleBiometricSuccess or the turn-off
        // dialog.
        dismissProgressDialog()
        when (event.lookupCode) {
            "flow_handshake_cancel" -> BiometricAnalytics.trackBiometricWithStatus(
                if (mViewModel.enabledState.value) "ADV:Settings:BiometricOn:error" else "ADV:Settings:BiometricOff:error",
                "organization_menu",
                "handshake_cancel",
                -1
            )
            "flow_handshake_error" -> BiometricAnalytics.trackBiometricWithStatus(
                if (mViewModel.enabledState.value) "ADV:Settings:BiometricOn:error" else "ADV:Settings:BiometricOff:error",
                "organization_menu",
                "handshake_error",
                event.step
            )
            "flow_handshake_success" -> {
                //Track event here
                val isEnabled = mViewModel.enabledState.value
                // A success toggles the state. If enabledState was true (the user was turning it
                // off), it becomes false and the session flags are cleared. If it was false, it
                // becomes true and StateManager.sessionGuardEnabled is stored as true.
                mViewModel.setEnabled(!isEnabled)
                if (isEnabled) {
                    deviceSessionGuardManager?.clearSessionFlags()
                    SnackBarUtils.showMessageRes(R.string.device_auth_disabled)
                } else {
                    StateManager.sessionGuardEnabled = true
                    showSnackBar(getString(R.string.device_auth_success))
                }
                // Read after setEnabled, so the label reflects the new state: a successful enable
                // logs BiometricOn:success.
                BiometricAnalytics.trackBiometric(
                    if (mViewModel.enabledState.value) "ADV:Settings:BiometricOn:success" else "ADV:Settings:BiometricOff:success",
                    "organization_menu"
                )
            }
        }
    }

    /**
     * The toolbar home button finishes the whole hosting activity rather than popping this
     * fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.finish()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    /**
     * Because the fragment unregisters here, handshake events posted while paused wait as sticky
     * events until onResume.
     */
    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * Confirming shows the progress dialog and asks the view model to delete the account and sign
     * out. Success finishes the activity; failure shows the returned error message.
     */
    private fun showDeleteAccountDialogInternal() {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.delete_account)
                .setMessage(R.string.delete_account_alert_text)
                .setPositiveButton(R.string.confirm) { dialog: DialogInterface?, _: Int ->
                    dialog?.dismiss()
                    showProgressDialog()
                    mViewModel.deleteAndSignOut(
                        {
                            dismissProgressDialog()
                            activity?.finish()
                        },
                        { errorMsg ->
                            dismissProgressDialog()
                            SnackBarUtils.showMessage(errorMsg)
                        })

                }
                .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * Opens the cached email preference URL in WebViewActivity. PreferencesList shows this row
     * only when that URL is non-blank.
     */
    private fun openEmailPreferencesInternal() {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            startActivity(
                WebViewActivity.newIntent(
                    requireActivity(),
                    getString(R.string.email_preferences),
                    null,
                    mProgramDataCacheManager.emailPreferenceUrl, true
                )
            )
        }
    }

    /**
     * Export sends a data-request email with true, while forget-me uses the same helper with
     * false.
     */
    private fun exportDataInternal() {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            IntentUtils.sendDataRequestEmail(requireActivity(), true)
        }
    }

    private fun showForgetMeDialogInternal() {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.forget_me)
                .setMessage(R.string.forget_me_pop_up_body)
                .setPositiveButton(R.string.confirm) { _: DialogInterface?, _: Int ->
                    IntentUtils.sendDataRequestEmail(requireActivity(), false)
                }
                .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                    CommonTrackingUtil.trackOrganizationMenu(
                        "ADV:Settings:SignOut:cancel"
                    )
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * When Util.isBaiduBuild() is true, the local policy dialog is shown with no tracking or
     * network call. Otherwise the tap is tracked and the policy is fetched under a progress
     * dialog.
     */
    private fun onPrivacyPolicyClickInternal() {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            if (Util.isBaiduBuild()) {
                showPrivacyAlert()
            } else {
                CommonTrackingUtil.trackOrganizationMenu(
                    "ADV:Settings:PrivacyPolicy:tap"
                )
                setLoading(false)
                requestPrivacyPolicy()
            }
        }
    }
}
