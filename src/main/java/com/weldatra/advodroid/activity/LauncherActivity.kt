/*
 * Shows the launch screen and decides which screen the app opens next. On each resume it passes a
 * root check, then routes from the stored bootstrap JSON, the session id and the cached assets: to
 * bootstrap login, to tenant or program selection, to asset loading, or through a program-data
 * fetch to the session guard or main screen. The main path runs goToMain, which fetches program
 * data and then calls launchNextScreen, and that in turn finishes the activity. An asset-update
 * event clears the stored assets and reruns that path on the main thread. The
 * permissionRequestPending flag on the application is shared with other code, and
 * pendingSessionReset tracks whether this activity was the one that raised it.
 */
package com.weldatra.advodroid.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.retrofit.models.BootStrapResponse
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.databinding.LoadingFeedsComposeBinding
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager
import com.weldatra.advodroid.events.AssetsUpdatedEvent
import com.weldatra.advodroid.login.LoginBootStrapActivity
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity
import com.weldatra.advodroid.login.programlist.ProgramListActivity
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.security.RootDetectionUtil
import com.weldatra.advodroid.security.SkipSecureCheckActivity
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.helpers.ProgramDataHelper
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Loading page that launches when the app starts
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity(), SkipSecureCheckActivity {
    /**
     * Injected by Hilt, so it can be used only after super.onCreate; it supplies the LiveData that
     * signals when programs have loaded.
     */
    @Inject
    lateinit var mProgramDataCacheManager: ProgramDataCacheManager

    /**
     * Runs the consolidated program-data fetch that goToMain waits on before navigating.
     */
    @Inject
    lateinit var mProgramDataHelper: ProgramDataHelper

    /**
     * Set in onCreate from the loading layout, which hosts the Compose view.
     */
    lateinit var mViewBinder: LoadingFeedsComposeBinding

    /**
     * True only when goToMain raised the app-wide permissionRequestPending flag itself, so
     * launchNextScreen lowers only a flag this activity set.
     */
    private var pendingSessionReset = false

    /**
     * Holds the program-data fetch so onDestroy can dispose it and stop a late callback from
     * navigating after destruction.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts at most one activity and always finishes this one. For example, with the guard
     * available, not yet started this run, and a permission request pending, the first branch
     * fails, so MainActivity starts. If the guard already started this run, neither activity
     * starts.
     */
    private fun launchNextScreen() {
        val guardAvailable = DeviceSessionGuardManager.isEligible() && StateManager.sessionGuardEnabled
        val guardStartedThisTime = WeldaTraApplication.getInstance().guardActivityStarted
        if (guardAvailable && !guardStartedThisTime && !WeldaTraApplication.getInstance().permissionRequestPending) {
            val guardIntent = Intent(this, DeviceSessionGuardActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(guardIntent)
        } else if (!guardStartedThisTime) {
            startActivity(MainActivity.createIntent(this))
        }
        if (pendingSessionReset) {
            WeldaTraApplication.getInstance().permissionRequestPending = false
            pendingSessionReset = false
        }
        finish()
    }

    /**
     * The version check and the flag are set before the fetch starts, so launchNextScreen can see
     * and clear them. Navigation and finish happen asynchronously, from launchNextScreen.
     */
    private fun goToMain() {
        if (Util.getSdkVersion() < 2 && !WeldaTraApplication.getInstance().permissionRequestPending) {
            WeldaTraApplication.getInstance().permissionRequestPending = true
            pendingSessionReset = true
        }
        // Navigation waits for program data to load; a failed load still routes to the next
        // screen.
        disposables.add(mProgramDataHelper.fetchConsolidatedProgramData()
            .ignoreElement()
            .doOnComplete { launchNextScreen() }
            .subscribe({ }, { launchNextScreen() }))
    }

    /**
     * Runs on every resume. It clears the stored sc notifications before routing. With a session
     * id, each branch returns early, and goToMain or the asset observer finishes or navigates
     * later. Without one, it starts a single screen and finishes here.
     */
    private fun routeFromLauncher() {
        val bootstrapStr = AppStateManager.getBootstrapJson()

        // Convert to model object, if present
        val bootstrapObj = if (StringUtils.isNotBlank(bootstrapStr))
            JsonUtil.fromJson(bootstrapStr, BootStrapResponse::class.java)
        else
            null

        if (StringUtils.equals("com.weldatra.icbd.android.googleplay", "com.weldatra.gejc.android.googleplay")) {

            // A multitenant bootstrap restarts the bootstrap login
            if (bootstrapObj != null &&
                bootstrapObj.mobileApp?.isMultitenant == true) {
                // Clears the stored bootstrap so the next launch does not take this branch again.
                AppStateManager.setBootstrapJson(null)
                startActivity(LoginBootStrapActivity.createStartIntent(this))
                finish()
                return
            }
        }
        val sessionKey = StateManager.sessionId
        AppStateManager.setScNotifications(null)
        when {
            StringUtils.isNotBlank(sessionKey) -> {
                when {
                    bootstrapObj == null -> {
                        startActivity(LoginBootStrapActivity.createStartIntent(this))
                        finish()
                        return
                    }
                    // Either the primary or the secondary asset file is absent for the current
                    // program, so the activity waits for programs to load instead of routing now.
                    areAssetsMissing() -> {
                        observeAssetsLoad()
                        return
                    }
                    else -> {
                        goToMain()
                        return
                    }
                }
            }
            bootstrapObj == null -> {
                startActivity(LoginBootStrapActivity.createStartIntent(this))
            }
            AppStateManager.isBootstrapEnabled() -> {
                if (AppStateManager.getIsProgramLoggedIn()) {
                    startActivity(MultitenantProgamListActivity.createIntent(this, true, false))
                } else {
                    startActivity(MultiTenantLoginActivity.createStartIntent(this, LoginViewController.defaultCode, ""))
                }
            }
            else -> {
                startActivity(Intent(this, ProgramListActivity::class.java))
            }
        }
        finish()
    }

    /**
     * The primary identifier is read when the observer is registered, while the program lookup
     * uses the secondary identifier. Values of false are ignored. The first true value removes the
     * observer, so it routes only once. The two asset-loading branches start a new screen without
     * finishing this activity.
     */
    private fun observeAssetsLoad() {
        val identifier = StateManager.appStateIdentifier
        val loadedDataLiveData: LiveData<Boolean> = mProgramDataCacheManager.isProgramsLoadedLiveData
        loadedDataLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(loadedData: Boolean) {
                if (loadedData) {
                    mProgramDataCacheManager.isProgramsLoadedLiveData.removeObservers(this@LauncherActivity)
                    val program: Program? = mProgramDataCacheManager.findProgramByIdentifier(StateManager.appStateSecondaryIdentifier)
                    when {
                        program == null && StringUtils.isNotEmpty(identifier) -> startActivity(
                            AssetsLoadingActivity.newProgramIdIntent(this@LauncherActivity, identifier))
                        program != null && program.hasValidBackgroundAssets() -> startActivity(
                            AssetsLoadingActivity.newProgramIntent(this@LauncherActivity, program))
                        else -> goToMain()
                    }
                }
            }
        })
    }

    /**
     * Returns true if either asset file is absent from the program's asset directory, and false
     * only when both exist.
     */
    private fun areAssetsMissing(): Boolean {
        val dir: File = AssetManager.getAssetsDir(this, StateManager.appStateSecondaryIdentifier)
        return !(File(dir, AssetManager.getPrimaryAssetName()).exists() && File(
            dir,
            AssetManager.getSecondaryAssetName()).exists())
    }

    /**
     * Turns off the exit animation for every finish, including those made from the routing
     * methods.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        UIUtil.applyWindowStyle(window, 0)
        // ORs the flag in, so system UI flags that are already set are kept.
        val systemUiFlags = getWindow().decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        getWindow().decorView.systemUiVisibility = systemUiFlags
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and the splash screen are installed before super.onCreate, as the
        // splash-screen library expects.
        setTheme(R.style.AppTheme_Launcher)
        val splash = installSplashScreen()
        super.onCreate(savedInstanceState)
        // When started from the launcher, the condition is always true, so the splash stays up
        // until this activity routes away and finishes.
        if (intent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true) {
            splash.setKeepOnScreenCondition {
                true
            }
        }

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.loading_feeds_compose)

        mViewBinder.composeView.setContent {
            LauncherItem(callback = {})
        }

        // Registered here and unregistered in onDestroy, so asset-update events reach this
        // activity only while it exists.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        disposables.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on an EventBus background thread, so the assets are cleared off the main thread.
     * goToMain is posted to the main looper because it touches activity state.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: AssetsUpdatedEvent) {
        // On an asset update, clear the stored assets and reload the program data.
        AssetManager.clearAssets(this, event.programIdentifier)
        Handler(Looper.getMainLooper()).post {
            goToMain()
        }
    }

    override fun onResume() {
        super.onResume()
        // Routing happens only after the root check passes. Otherwise the activity stays on the
        // launch screen.
        if (!RootDetectionUtil.handleRootCheck(this)) {
            // Do not route while the root check does not pass.
            return
        }
        routeFromLauncher()
    }

    companion object {

        /**
         * Returns a plain intent with no flags. Callers choose how the task is handled.
         */
        @JvmStatic
        fun createLaunchIntent(context: Context): Intent {
            return Intent(context, LauncherActivity::class.java)
        }
    }
}
