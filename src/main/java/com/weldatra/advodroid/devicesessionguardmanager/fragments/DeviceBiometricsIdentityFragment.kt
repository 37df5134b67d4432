/*
 * Shows the session-guard screen that sends the user through biometric or device-credential
 * confirmation. DeviceSessionGuardManager is built with a prompt helper wired to this fragment's
 * error and success callbacks. The check starts on the first resume and on every avatar tap. The
 * biometricsPrompted flag keeps onResume from starting the check again while a prompt is pending.
 * Errors are reported to analytics only, while success posts a sticky navigation event for
 * whatever screen handles the flow.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.tracking.BiometricAnalytics
import com.weldatra.advodroid.databinding.BiometricsIdentityViewModel
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager
import com.weldatra.advodroid.devicesessionguardmanager.biometric.BiometricsPromptHelper
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.BiometricsIdentityModel
import com.weldatra.advodroid.events.FlowNavigationEvent
import com.weldatra.advodroid.fragment.BaseFragment
import org.greenrobot.eventbus.EventBus

class DeviceBiometricsIdentityFragment : BaseFragment() {

    private var viewModel: BiometricsIdentityViewModel? = null
    private lateinit var mDeviceSessionGuardManager: DeviceSessionGuardManager
    /**
     * Set true after each checkBiometricSetup call and reset on view creation and on success, so
     * onResume starts a check only while it is false.
     */
    private var biometricsPrompted = false
    private var model = BiometricsIdentityModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewModel = DataBindingUtil.inflate(
            inflater,
            R.layout.session_guard_fragment,
            container,
            false
        )
        viewModel?.bindModel(model)
        // Reset so that a recreated view starts the check again on its next resume.
        biometricsPrompted = false
        // Check biometrics
        mDeviceSessionGuardManager = DeviceSessionGuardManager(
            requireActivity(), BiometricsPromptHelper.createForFragment(
                this, this::handleBiometricError, this::onBiometricsSuccess,
                requireContext(), resources.getString(R.string.cancel_to_sign_in)
            )
        )
        // Readiness is read once, when the view is created, so the label does not change if
        // biometric enrollment changes while the screen stays open.
        model.identity = if (mDeviceSessionGuardManager.isBiometricReady())
            resources.getString(R.string.continue_with_biometrics)
        else
            resources.getString(R.string.continue_with_keyguard)
        viewModel?.avatar?.setOnClickListener(
        this::onContinueClick
    )
        return viewModel?.root
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    /**
     * Timeout and lockout are tracked with a status text and -1, a user cancel is tracked as a
     * cancel event, and any other code is tracked as a generic error with no status.
     */
    @SuppressLint("SwitchIntDef")
    private fun handleBiometricError(errno: Int) {
        when (errno) {
            BiometricPrompt.ERROR_TIMEOUT -> BiometricAnalytics.trackBiometricWithStatus(
                "ADV:BiometricEnable:error",
                "in_app",
                "timeout",
                -1
            )
            BiometricPrompt.ERROR_LOCKOUT -> BiometricAnalytics.trackBiometricWithStatus(
                "ADV:BiometricEnable:error",
                "in_app",
                "too_many_tries",
                -1
            )
            BiometricPrompt.ERROR_USER_CANCELED -> BiometricAnalytics.trackBiometric(
                "ADV:BiometricEnable:cancel",
                "in_app"
            )
            else -> BiometricAnalytics.trackBiometric(
                "ADV:BiometricEnable:error",
                "in_app"
            )
        }
    }

    private fun onBiometricsSuccess() {
        biometricsPrompted = false // Reset boolean if Biometrics is setup.
        // Being sticky, the event stays held by EventBus and is also delivered to subscribers that
        // register after this post.
        EventBus.getDefault().postSticky(FlowNavigationEvent("flow_biometrics_success"))
    }

    /**
     * A tap starts the check whatever the flag says, so the user can retry after cancelling a
     * prompt.
     */
    private fun onContinueClick(view: View) {
        // Prompt device credentials
        mDeviceSessionGuardManager.checkBiometricSetup()
        biometricsPrompted = true
    }

    override fun onResume() {
        super.onResume()
        // Guard against pause/resume without the user
        // completing the flow.  Perform the background check once.
        if (!biometricsPrompted) {
            mDeviceSessionGuardManager.checkBiometricSetup()
            biometricsPrompted = true
        }
    }
}
