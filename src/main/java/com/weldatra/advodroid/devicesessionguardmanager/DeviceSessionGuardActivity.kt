/*
 * Shows the device session guard in one of two modes, chosen by the remind extra in its intent. In
 * lock mode it shows the biometrics fragment. In remind mode it builds a DeviceSessionGuardManager
 * with a biometrics prompt and shows that prompt. After that, events on the event bus decide what
 * happens next: flow navigation swaps fragments or leaves, and a successful login or certain guard
 * stages leave. Every way out goes through leave, which clears the application's
 * guardActivityStarted flag.
 */
package com.weldatra.advodroid.devicesessionguardmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldatra.advodroid.ApplicationConstants.DeviceSessionManagerStage
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.databinding.SessionGuardViewModel
import com.weldatra.advodroid.devicesessionguardmanager.biometric.BiometricsPromptHelper
import com.weldatra.advodroid.devicesessionguardmanager.datamodelInitializers.SessionGuardInitializer
import com.weldatra.advodroid.devicesessionguardmanager.fragments.DeviceBiometricsIdentityFragment
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment
import com.weldatra.advodroid.events.DeviceSessionGuardEvent
import com.weldatra.advodroid.events.FlowNavigationEvent
import com.weldatra.advodroid.events.LoginSuccessfulEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The device session guard. As a lock it covers the app until the user proves who they are with
 * the device's biometrics or screen lock, or with their password; as a reminder it asks once more
 * whether to turn the guard on.
 */
@AndroidEntryPoint
class DeviceSessionGuardActivity : Hilt_DeviceSessionGuardActivity() {

    @Inject
    lateinit var apiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var cacheManager: CacheManager

    private lateinit var binding: SessionGuardViewModel
    /**
     * Created only in remind mode. It stays null in lock mode, so the safe calls do nothing there.
     */
    private var sessionGuardManager: DeviceSessionGuardManager? = null
    /**
     * Read again from the intent on every creation, so it survives recreation. The back handler
     * uses it as well.
     */
    private var remind = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false, so an intent without the extra gets lock mode.
        remind = intent.getBooleanExtra(EXTRA_REMIND, false)
        binding = DataBindingUtil.setContentView(this, R.layout.session_guard_activity)
        // The model gets the mode and the job manager, and its authType label is set to the
        // continue-with-password text.
        binding.setSessionGuardModel(SessionGuardInitializer.createModel(remind, apiJobManagerHandler.jobManager).apply {
            authType = getString(R.string.continue_with_password)
        })
        // Back must not get past the lock; it sends the app to the background instead.
        setOnBackPress()
        if (remind) {
            sessionGuardManager = DeviceSessionGuardManager(
                this, BiometricsPromptHelper.createForActivity(this, { leave() }, {
                    sessionGuardManager?.doHandshakeRequest(true)
                })
            )
            // In remind mode the prompt is shown on every creation, including after recreation,
            // unlike the lock-mode fragment.
            sessionGuardManager?.showPromptIfAvailable()
        } else if (savedInstanceState == null) {
            show(DeviceBiometricsIdentityFragment())
        }
    }

    private fun setOnBackPress() {
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back dismisses the guard only in remind mode. In lock mode it never finishes the
                // activity.
                if (remind) leave() else moveTaskToBack(true)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Subscribed only while resumed, so events posted while paused are missed. The exception
        // is the sticky FlowNavigationEvent, which is delivered on registration.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    private fun show(fragment: Fragment) {
        // replace keeps at most one fragment in the container, and nothing is added to the back
        // stack, so back never returns to an earlier fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_container, fragment)
            .commit()
    }

    /**
     * Leaves the guard: to the screen below it, or to the main screen when the guard was started
     * on its own, e.g. from the launcher.
     */
    private fun leave() {
        // Cleared here on every exit, since all of them go through this method.
        WeldaTraApplication.getInstance().guardActivityStarted = false
        // When the guard is the root of its task there is no screen below it, so the main screen
        // is started before finishing.
        if (isTaskRoot) {
            startActivity(MainActivity.createIntent(this))
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessfulEvent) {
        leave()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: FlowNavigationEvent) {
        // Removed at once, so the same sticky event is not delivered again at the next onResume
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
        when (event.lookupCode) {
            "flow_biometrics_success", "flow_handshake_cancel", "flow_handshake_error" -> leave()
            "flow_handshake_success" -> {
                // A successful handshake turns the guard on and stops further reminders.
                StateManager.sessionGuardEnabled = true
                StateManager.sessionGuardRemind = false
                SnackBarUtils.showMessage(R.string.device_auth_success)
                leave()
            }
            "flow_launch_keyguard" -> show(DeviceBiometricsIdentityFragment())
            // The sign-in alternative: the user's password instead of the device's lock.
            "" -> show(PasswordLoginIdentityFragment())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeviceSessionGuardEvent) {
        // Every other stage is ignored, and the guard stays open.
        if (event.currentStage == DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS ||
            event.currentStage == DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER
        ) {
            leave()
        }
    }

    companion object {
        private const val EXTRA_REMIND = "extra_session_guard_remind"

        /** With [remind] the guard asks to be turned on; without it, it locks the app. */
        @JvmStatic
        fun createStartIntent(context: Context, remind: Boolean): Intent =
            Intent(context, DeviceSessionGuardActivity::class.java)
                .putExtra(EXTRA_REMIND, remind)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
