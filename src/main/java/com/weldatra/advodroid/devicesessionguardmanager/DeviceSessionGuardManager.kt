/*
 * Decides whether biometric or device-credential login can be offered, walks the user through
 * turning it on with dialogs, and reports each choice and result over EventBus. The constructor
 * takes the activity and a prompt plus its info from BiometricsPromptHelper.Biometrics. The
 * injected RetrofitHelper is used only for the session handshake. showPromptIfAvailable or
 * showEnablePrompt opens the enable dialog, and Enable leads to enableBiometricLogin, which either
 * sets biometricSetupDone and starts the prompt or shows the screen-lock dialog.
 * doHandshakeRequest reads biometricSetupDone, so it contacts the server only after setup
 * succeeded in this instance.
 */
package com.weldatra.advodroid.devicesessionguardmanager

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import com.google.gson.JsonObject
import com.weldatra.advodroid.ApplicationConstants.DeviceSessionManagerStage.BIOMETRICS_LOGIN_SETUP
import com.weldatra.advodroid.ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS
import com.weldatra.advodroid.ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_PROMPT_DISPLAY
import com.weldatra.advodroid.ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.retrofit.AdminApiService
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.devicesessionguardmanager.biometric.BiometricsPromptHelper
import com.weldatra.advodroid.events.DeviceSessionGuardEvent
import com.weldatra.advodroid.events.FlowNavigationEvent
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.Util
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DeviceSessionGuardManager(activity: Activity, biometrics: BiometricsPromptHelper.Biometrics) {

  init {
    WeldaTraApplication.getInjectionComponent().injectDeviceSessionGuardManager(this)
  }

  @Inject
  lateinit var mRetrofitHelper: RetrofitHelper

  private var promptInfo: BiometricPrompt.PromptInfo? = null
  private var biometricPrompt: BiometricPrompt? = null
  private var biometricManager: BiometricManager? = null
  private var alertDialog: AlertDialog? = null
  /**
   * Set only by enableBiometricLogin once enrollment is confirmed; doHandshakeRequest branches on
   * it, and nothing in this class resets it.
   */
  private var biometricSetupDone = false
  lateinit var activity: Activity

  /**
   * This block must stay below the field declarations: Kotlin runs initializers in source order,
   * so if it came earlier, the null initializers would overwrite the prompt, info and manager set
   * here.
   */
  init {
    this.activity = activity
    this.biometricPrompt = biometrics.biometricsPrompt
    this.promptInfo = biometrics.biometricsInfo
    initBiometricManager()
  }

  // 32783 / 33023: strong or weak biometrics, each also allowing the device credential
  fun canAuthenticate() = ((Util.useStrongAuthenticators())?.let { biometricManager?.canAuthenticate(if (it) 32783 else 33023) }
    .let { biometricManager != null && (it == BIOMETRIC_SUCCESS || it == BIOMETRIC_ERROR_NONE_ENROLLED) })

  /**
   * Does nothing if either the info or the prompt is null; the outcome comes through the callback
   * the prompt was built with, not from this call.
   */
  fun authenticate() {
    promptInfo?.let {
      biometricPrompt?.authenticate(it)
    }
  }

  // 15 / 255: strong or weak biometrics only
  fun isBiometricReady() =
    (Util.useStrongAuthenticators())?.let { biometricManager?.canAuthenticate(if (it) 15 else 255) }
      .let { it == BIOMETRIC_SUCCESS }

  /**
   * Used when the user cancels the handshake error dialog, resetting the pending-permission flag
   * and both guard flags together.
   */
  fun clearSessionFlags() {
    WeldaTraApplication.getInstance().permissionRequestPending = false
    StateManager.sessionGuardEnabled = false
    StateManager.sessionGuardRemind = false
  }

  /**
   * Callers may be on an IO coroutine, so the dialog is built on Main; the isFinishing check,
   * though, runs on the caller's thread before that switch.
   */
  fun displayHandshakeErrorDialog(isProtected: Boolean) {
    with(activity) {
      if (isFinishing) return
      CoroutineScope(Dispatchers.Main).launch {
        // Not cancelable, so the user must choose: Retry re-runs doHandshakeRequest, which reopens
        // this dialog on each further failure, and Cancel clears the session flags and posts
        // flow_handshake_cancel.
        AlertDialog.Builder(this@with, R.style.AlertDialogTheme)
          .setTitle(R.string.common_error)
          .setMessage(R.string.handshake_error_message)
          .setCancelable(false)
          .setPositiveButton(R.string.retry) { dialog, _ ->
            doHandshakeRequest(isProtected)
            dialog.dismiss()
          }.setNegativeButton(R.string.cancel) { dialog, _ ->
            clearSessionFlags()
            dialog.dismiss()
            EventBus.getDefault().postSticky(FlowNavigationEvent("flow_handshake_cancel"))
          }.show()
      }
    }
  }

  /**
   * canAuthenticate also accepts BIOMETRIC_ERROR_NONE_ENROLLED, so the prompt appears even with
   * nothing enrolled; Enable then fails isBiometricEnrolled and the screen-lock dialog takes its
   * place. A null from Util.useStrongAuthenticators or a null biometricManager makes
   * canAuthenticate false.
   */
  fun showPromptIfAvailable() {
    if (canAuthenticate()) showEnablePrompt()
  }

  fun showEnablePrompt() {
    EventBus.getDefault().post(DeviceSessionGuardEvent(SESSION_GUARD_PROMPT_DISPLAY))
    // The enable and screen-lock dialogs share this field, and each cancels the previous one
    // before replacing it, so the two never stack.
    alertDialog?.cancel()
    // Inside the listener lambda, this is the manager, passed on because the companion handlers
    // have no instance of their own.
    alertDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
      .setTitle(null)
      .setMessage(activity.getString(R.string.device_auth_message))
      .setCancelable(false)
      .setPositiveButton(R.string.enable) { dialog, which -> onEnableClicked(this, dialog, which) }
      .setNeutralButton(R.string.no_thanks) { dialog, which -> onNoThanksClicked(dialog, which) }
      .setNegativeButton(R.string.remind_me_later) { dialog, which -> onRemindLaterClicked(dialog, which) }
      .create()
      .apply { show() }
  }

  /**
   * Without completed setup no request is made and success is posted at once, so the flow goes on
   * as before.
   */
  fun doHandshakeRequest(isProtected: Boolean) {
    when (biometricSetupDone) {
      false -> {
        EventBus.getDefault().postSticky(FlowNavigationEvent("flow_handshake_success"))
        return
      }
      // On IO, the v2 AdminApiService receives the program id from StateManager and the protected
      // flag.
      true -> CoroutineScope(Dispatchers.IO).launch {
        val adminService = mRetrofitHelper.getRetrofitForVersion("v2").create(AdminApiService::class.java)
        val body = JsonObject().apply {
          addProperty("program_id", StateManager.appStateIdentifier)
          addProperty("protected", isProtected)
        }
        adminService.updateSession(body)
          .onSuccess {
            EventBus.getDefault().postSticky(FlowNavigationEvent("flow_handshake_success"))
          }.onFailure { throwable ->
            EventBus.getDefault().postSticky(
              FlowNavigationEvent("flow_handshake_error",
                (throwable as? ApiHttpException)?.statusCode ?: -1
              )
            )
            // A throwable that is not an ApiHttpException is posted with status -1. The dialog is
            // then shown; it switches to Main by itself.
            displayHandshakeErrorDialog(isProtected)
          }
      }
    }
  }

  /**
   * The outcome is the same as calling enableBiometricLogin directly, which repeats this
   * enrollment check.
   */
  fun checkBiometricSetup() {
    if (isBiometricEnrolled()) {
      enableBiometricLogin()
    } else {
      buildScreenLockDialog()?.show()
    }
  }

  /**
   * The flag is set before the event and the prompt, so a handshake triggered by either already
   * sees setup as done.
   */
  fun enableBiometricLogin() {
    if (isBiometricEnrolled()) {
      biometricSetupDone = true
      EventBus.getDefault().post(DeviceSessionGuardEvent(BIOMETRICS_LOGIN_SETUP))
      authenticate()
    } else {
      buildScreenLockDialog()?.show()
    }
  }

  /**
   * Returns the dialog without showing it, and callers show it. Not now posts remind-later but
   * leaves sessionGuardRemind unchanged, unlike the enable dialog's Remind me later.
   */
  fun buildScreenLockDialog(): AlertDialog? {
    alertDialog?.cancel()
    alertDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
      .setCancelable(false)
      .setTitle(activity.getString(R.string.setup_screen_lock_title))
      .setMessage(activity.getString(R.string.setup_screen_lock_body))
      .setPositiveButton(R.string.goto_settings) { dialog, which -> openSettings(this, dialog, which) }
      .setNegativeButton(R.string.not_now) { dialog, which -> postRemindLater(dialog, which) }
      .create()
    return alertDialog
  }

  // These vendors don't open the security screen directly, so the general settings are used
  private fun getSettingsAction() = when (Build.BRAND.lowercase(Locale.US)) {
    "huawei", "xiaomi", "meizu" -> Settings.ACTION_SETTINGS
    else -> Settings.ACTION_SECURITY_SETTINGS
  }

  /**
   * Requires both canAuthenticate and BIOMETRIC_SUCCESS for the same authenticator set, so unlike
   * canAuthenticate it is false when nothing is enrolled.
   */
  private fun isBiometricEnrolled() =
    (Util.useStrongAuthenticators())?.let { biometricManager?.canAuthenticate(if (it) 32783 else 33023) }
      .let { canAuthenticate() && it == BIOMETRIC_SUCCESS }

  private fun initBiometricManager() {
    biometricManager = BiometricManager.from(activity)
  }

  companion object {
    /**
     * True only when a session is set, its type is not sso, and the biometricAuth flag is on.
     */
    @JvmStatic
    fun isEligible() = with (WeldaTraApplication.getInstance()) {
      SessionManager.isSessionSet(this) && StateManager.sessionType != "sso" && StateManager.biometricAuth
    }

    private fun openSettings(
      manager: DeviceSessionGuardManager,
      dialog: DialogInterface,
      which: Int
    ) {
      // getSettingsAction lowercases the brand with Locale.US, so the vendor match does not depend
      // on the device language.
      manager.activity.startActivity(Intent(manager.getSettingsAction()))
      EventBus.getDefault().post(FlowNavigationEvent("flow_device_settings"))
      dialog.dismiss()
    }

    private fun postRemindLater(
      dialog: DialogInterface,
      which: Int
    ) {
      dialog.dismiss()
      EventBus.getDefault().post(DeviceSessionGuardEvent(SESSION_GUARD_REMIND_LATER))
    }

    private fun onNoThanksClicked(
      dialog: DialogInterface,
      which: Int
    ) {
      // Clears the remind flag, where Remind me later sets it.
      StateManager.sessionGuardRemind = false
      EventBus.getDefault().post(DeviceSessionGuardEvent(SESSION_GUARD_NO_THANKS))
    }

    private fun onRemindLaterClicked(
      dialog: DialogInterface,
      which: Int
    ) {
      StateManager.sessionGuardRemind = true
      EventBus.getDefault().post(DeviceSessionGuardEvent(SESSION_GUARD_REMIND_LATER))
      dialog.dismiss()
    }

    private fun onEnableClicked(
      manager: DeviceSessionGuardManager,
      dialog: DialogInterface,
      which: Int
    ) {
      // The dialog is dismissed only when enableBiometricLogin returns normally.
      try {
        manager.enableBiometricLogin()
        dialog.dismiss()
      } catch (e: Exception) {
      }
    }

  }
}
