/*
 * Decides where the app goes before login: it loads the bootstrap configuration, either from
 * cached JSON or from the admin API, and then routes onward when the layout invokes navigateNext.
 * The loading flag on mData is the gate. navigateNext does nothing until it is true, and it is set
 * by the cached path, by the non-legacy fetch, or, in legacy mode, by the permission step that
 * follows the privacy-policy dialog. bootStrapResponse holds the legacy-mode response until that
 * permission step stores it as JSON. mData is created in onCreate before onResume first uses it,
 * and EventBus registration between onResume and onPause lets a reconnect retry the bootstrap.
 */
package com.weldatra.advodroid.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldatra.advodroid.PermissionManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.api.retrofit.AdminApiService
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.api.retrofit.models.BootStrapResponse
import com.weldatra.advodroid.baidu.PrivacyPolicyDialogFragment
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager
import com.weldatra.advodroid.events.ConnectivityChangeEvent
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity
import com.weldatra.advodroid.login.programlist.ProgramListActivity
import com.weldatra.advodroid.restrictions.RestrictionHandler
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeoutException
import javax.inject.Inject

@AndroidEntryPoint
class LoginBootStrapActivity : Hilt_LoginBootStrapActivity(), PrivacyPolicyDialogFragment.PolicySelectionEventListener {

    /**
     * Deep-link string from the createLinkIntent extra, restored from saved state after
     * recreation; when non-blank, it takes priority in navigateNext.
     */
    private var extraLinkData: String? = null

    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper

    private lateinit var mData: LoginBootstrapDataModel

    /**
     * Assigned only on the legacy-mode success path, then serialized into AppStateManager once the
     * permission step completes.
     */
    private var bootStrapResponse: BootStrapResponse? = null

    /**
     * Agreeing moves on to the permission request; declining clears the session id and closes this
     * screen without navigating.
     */
    override fun onPolicySelected(choseToAgree: Boolean) {
        if (choseToAgree) {
            requestStoragePermissions()
        } else {
            StateManager.sessionId = null
            finish()
        }
    }

    /**
     * A non-blank session id counts as logged in, so MainActivity opens and true tells the caller
     * to stop.
     */
    private fun redirectIfLoggedIn(): Boolean {
        return if (StringUtils.isNotBlank(StateManager.sessionId)) {
            startActivity(MainActivity.createIntent(this))
            finish()
            true
        } else {
            false
        }
    }

    private fun updateBootstrapState() {
        // With bootstrap JSON already cached, no request is made and the gate opens at once.
        if (StringUtils.isBlank(AppStateManager.getBootstrapJson())) {
            fetchBootStrapData()
        } else {
            mData.setAwaitingAwesomeness(R.string.tap_to_continue)
            mData.setLoading(true)
            mData.setVisible(true)
        }
    }

    private fun fetchBootStrapData() {
        val bootStrapService = mRetrofitHelper.getRetrofitForVersion("default").create(
            AdminApiService::class.java
        )
        // The request runs on the IO dispatcher; both result callbacks below run on the main thread.
        // The work ends when the screen is destroyed; a recreated screen fetches again in onResume.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                bootStrapService.detectBootstrap(this@LoginBootStrapActivity.packageName,
                    this@LoginBootStrapActivity.getString(R.string.platform)
                )
            }.onSuccess { response ->
                if(response.mobileApp != null && !response.mobileApp?.validationToken.isNullOrBlank() ) {
                    // Runs only when the response carries a non-blank validation token; if
                    // isDomainRestricted returns false, the user is logged out and the whole task
                    // is closed.
                    if(!RestrictionHandler.isDomainRestricted(this@LoginBootStrapActivity, response.mobileApp?.validationToken)) {
                        withContext(Dispatchers.Main) {
                            SnackBarUtils.showSnackBarMessage(R.string.authentication_fail)
                            AccountUtils.logoutOrSwitchProgram(this@LoginBootStrapActivity)
                            finishAffinity()
                        }
                        return@launch
                    }
                }
                // Legacy mode delays storing the JSON until the privacy policy is agreed and
                // permissions are answered; otherwise the JSON is stored immediately.
                if (Util.isLegacyMode) {
                    bootStrapResponse = response
                    showPrivacyPolicy()
                } else {
                    AppStateManager.setBootstrapJson(JsonUtil.toJson(response))
                    if (redirectIfLoggedIn()) {
                        // The program lookup is cleared only on the already-logged-in path, just
                        // before leaving.
                        AppStateManager.setProgramLookup("")
                        return@launch
                    }
                    // In legacy mode this line is skipped, so navigateNext stays inert until the
                    // permission callbacks set loading.
                    mData.setLoading(true)
                }
                mData.setAwaitingAwesomeness(R.string.tap_to_continue)
                mData.setVisible(true)
            }.onFailure { throwable ->
                mData.setVisible(true)
                if(throwable is ApiHttpException){
                    // API errors get no handling of their own
                }
                // The cause is checked rather than the throwable itself, and both checks run
                // independently, so one failure can show at most one snackbar of each kind.
                if (throwable.cause is IOException) {
                    SnackBarUtils.showNetworkErrorSnackBar(WeakReference(this@LoginBootStrapActivity), false, true)
                }
                if (throwable.cause is TimeoutException) {
                    // The retry calls updateBootstrapState, which refetches only while no
                    // bootstrap JSON has been cached.
                    SnackBarUtils.showTimeoutSnackBar(WeakReference(this@LoginBootStrapActivity)) {
                        updateBootstrapState()
                    }
                }
            }
        }
    }

    private fun navigateNext() {
        // Routing order: deep link first, then multi-tenant login when bootstrap is enabled,
        // otherwise the program list.
        if (mData.loading) {
            if (!extraLinkData.isNullOrBlank()) {
                val linkIntent = DeeplinkHandler.createIntent(this)
                linkIntent.data = Uri.parse(extraLinkData)
                startActivity(linkIntent)

            } else if(AppStateManager.isBootstrapEnabled()) {
                startActivity(MultiTenantLoginActivity.createStartIntent(this, LoginViewController.defaultCode, ""))
            } else {
                startActivity(Intent(this@LoginBootStrapActivity, ProgramListActivity::class.java))
            }
            // Finishing removes this screen, so back navigation from the next screen skips it.
            finish()
        }
    }

    /** Requests storage and location permissions. */
    private fun requestStoragePermissions() {
        // Both location permissions share one description string; the map pairs each permission
        // with the text PermissionManager receives.
        val permissionDescriptionMap = HashMap<String, String>()
        permissionDescriptionMap[Manifest.permission.WRITE_EXTERNAL_STORAGE] = getString(R.string.write_to_external_storage)
        permissionDescriptionMap[Manifest.permission.ACCESS_COARSE_LOCATION] = getString(R.string.permission_for_gps_access)
        permissionDescriptionMap[Manifest.permission.ACCESS_FINE_LOCATION] = getString(R.string.permission_for_gps_access)

        PermissionManager.requestPermissions(permissionDescriptionMap, 0, object : PermissionManager.PermissionGrantedCallback {
            override fun onPermissionGranted(requestCode: Int) {
                // A grant stores the held response and opens the navigation gate; the empty denial
                // handler leaves the gate closed.
                AppStateManager.setBootstrapJson(JsonUtil.toJson(bootStrapResponse))
                mData.setLoading(true)
            }

            override fun onPermissionDenied(requestCode: Int) {  }
        }, this, false)
    }

    private fun showPrivacyPolicy() {
        val fragment = PrivacyPolicyDialogFragment.newInstance(this, false)
        fragment.show(supportFragmentManager, "privacyPolicyPicker")
        // Non-cancelable, so the dialog can only close through a choice that reaches
        // onPolicySelected.
        fragment.isCancelable = false
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // A null bundle means a fresh launch, so the link comes from the intent; otherwise the
        // value saved in onSaveInstanceState is used.
        if (savedInstanceState == null) {
            extraLinkData = intent.getStringExtra(EXTRA_LINK_DATA)
        } else {
            extraLinkData = savedInstanceState.getString(EXTRA_LINK_DATA)
        }

        // The ViewModelProvider-scoped model survives configuration changes, so the loading and
        // visible flags persist across rotation.
        mData = ViewModelProvider(this).get(LoginBootstrapDataModel::class.java)

        setContent {
            LoginBootStrapLayout(mData) {
                navigateNext()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Whenever this screen is destroyed while a program is logged in, eligible and
        // guard-enabled, the session guard screen is started.
        if (AppStateManager.getIsProgramLoggedIn() &&
            DeviceSessionGuardManager.isEligible() &&
            StateManager.sessionGuardEnabled) {
            val intent = Intent(this, DeviceSessionGuardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    /**
     * Delivered only while registered between onResume and onPause; a reconnect reruns the cache
     * check or fetch.
     */
    @Subscribe
    fun onEvent(event: ConnectivityChangeEvent) {
        if (event.isReconnected) {
            updateBootstrapState()
        }
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * The request code and grant results are ignored, so any permission result stores the JSON and
     * opens the gate.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppStateManager.setBootstrapJson(JsonUtil.toJson(bootStrapResponse))
        mData.setLoading(true)
    }

    override fun onResume() {
        super.onResume()
        // Registering before the update means every resume rechecks the bootstrap state,
        // refetching when nothing is cached.
        EventBus.getDefault().register(this)
        updateBootstrapState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(EXTRA_LINK_DATA, extraLinkData)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val EXTRA_LINK_DATA = "extra_link_data"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen
         * in the task.
         */
        fun createStartIntent(context: Context): Intent {
            val intent = Intent(context, LoginBootStrapActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        @JvmStatic
        fun createLinkIntent(context: Context, data: String?): Intent {
            val linkIntent = Intent(context, LoginBootStrapActivity::class.java)
            linkIntent.putExtra(EXTRA_LINK_DATA, data)
            linkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return linkIntent
        }
    }
}
