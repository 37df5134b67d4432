/*
 * MainActivity builds a bottom-navigation screen once the cache manager's current-program
 * observable first emits a non-null program. At that point it creates the BottomNavigationManager,
 * loads the program drawable as the background, and selects a tab from saved state, deep-link
 * extras or a "selected_tab" extra. EventBus subscriptions reload the background, rebuild the tabs
 * after a program switch and show or hide the navigation as the feed scrolls. On each resume,
 * pending data held in the cache manager is consumed: a stored deep-link URI, a stored share
 * bundle or a "program switched" flag. The permission and push-registration checks also run on
 * resume. Until a program has loaded, bottomNavigationManager is null, so tab calls made before
 * then are silently skipped.
 */
package com.weldatra.advodroid.activity

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.airbnb.deeplinkdispatch.DeepLink
import com.segment.analytics.Analytics
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.maybeShowConsentDialog
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.bottomnav.BottomNavigationManager
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper
import com.weldatra.advodroid.databinding.BottomNavigationActivityViewModel
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.Route
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.events.AssetsUpdatedEvent
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.FeedFiltersSelectEvent
import com.weldatra.advodroid.events.FeedScrollEvent
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.SearchEvent
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.restrictions.RestrictionHandler
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.ui.ProgramDrawableFactory
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.DeviceToken
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.UtilsProvider
import com.weldatra.advodroid.util.text.KeyboardObserver
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * MainActivity hosts a ViewPager that contains all primary app content.
 */
@AndroidEntryPoint
@DeepLink("@string/deeplink_main_uri")
class MainActivity : Hilt_MainActivity(), BottomMenuActivity {

    /**
     * Holds the Rx subscriptions created by updateUIWithProgramData; it is disposed in onDestroy
     * so a pending drawable load cannot reach views of a destroyed activity.
     */
    private val disposables = CompositeDisposable()
    private lateinit var mViewBinder: BottomNavigationActivityViewModel
    private lateinit var keyboardObserver: KeyboardObserver
    /**
     * Stays null until the first non-null program is emitted, and every use goes through a safe
     * call, so tab selection or scroll events arriving earlier have no effect.
     */
    private var bottomNavigationManager: BottomNavigationManager? = null
    lateinit var mViewModel: MainActivityViewModel

    /**
     * Returns an empty string while the navigation manager has not been built yet.
     */
    override val selectedTab: String
        get() = bottomNavigationManager?.currentTabIdentifier ?: ""

    /**
     * The field is dereferenced with !! throughout, so it must be injected before onCreate reaches
     * its first use; Hilt does this during super.onCreate.
     */
    @Inject
    @JvmField
    var cacheManager: CacheManager? = null

    @Inject
    @JvmField
    var eventQueue: EventQueue? = null

    @Inject
    lateinit var drawableFactory: ProgramDrawableFactory

    @Inject
    lateinit var restrictionHandler: RestrictionHandler

    /**
     * The getter builds a new Consumer on every access. Choice 2 clears the registered flag, so
     * checkNotificationPermission can show the dialog again. Choice 1 marks the app as registered,
     * which suppresses the dialog. Choice 3 is only tracked, and any other value, including null,
     * does nothing.
     */
    val googlePlayServicesPushNotificationCallback: Consumer<Int?>
        get() = Consumer { choice ->
            fun handleGooglePlayServicesNotification(choice: Int?) {
                when (choice) {
                    2 -> {
                        BehaviorAnalytics.trackSimpleEvent("ADV:GooglePlayServNotif:install")
                        StateManager.isRegisteredPushNotificationWithServer = false
                    }

                    1 -> {
                        BehaviorAnalytics.trackSimpleEvent("ADV:GooglePlayServNotif:notnow")
                        StateManager.isRegisteredPushNotificationWithServer = true
                    }

                    3 -> BehaviorAnalytics.trackSimpleEvent("ADV:GooglePlayServNotif:load")
                }
            }
            handleGooglePlayServicesNotification(choice)
        }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_main_bottom_nav)
        mViewModel = ViewModelProvider(this).get(MainActivityViewModel::class.java)
        // Registration here is paired with unregister in onDestroy; the onEvent methods below only
        // receive events between those two calls.
        EventBus.getDefault().register(this)
        // The Compose slot shows the progress dialog only while uiState.loading is true; that
        // state is driven by setLoading from the program-switch handler and the background
        // callback.
        mViewBinder.composeSearchView.setContent {
            if (mViewModel.uiState.collectAsState().value.loading) {
                ProgressAwaitDialog()
            }
        }
        SnackBarEventsHandler(this@MainActivity, mViewBinder.coordinatorLayout)
        ProfileEventsHandler(this@MainActivity, mViewBinder.coordinatorLayout)
        SwitchProgramEventHandler(this@MainActivity)
        // Custom tabs
        val customTabActivityHelper = CustomTabActivityHelper.getInstance()
        if (customTabActivityHelper != null) {
            customTabActivityHelper.bindCustomTabService()
        }

        // This can run on every emission. A null program is ignored and the observer stays
        // attached, while the first non-null program removes it. That way the manager is built and
        // the initial tab routed exactly once, and later program changes arrive through
        // SwitchProgramUpdateUIEvent instead.
        fun onProgramLoaded(savedInstanceState: Bundle?, program: Program?) {
            program?.let {
                // Remove the observer after the callback is triggered
                cacheManager!!.programDataCacheManager.currentProgramObservable.removeObservers(this)
                bottomNavigationManager = BottomNavigationManager(
                    this, supportFragmentManager, mViewBinder.viewPager,
                    mViewBinder.bottomNavigation
                )
                Timber.d("Setting program background")
                updateUIWithProgramData()
                //routes to the tab selected by default
                routeToTab(savedInstanceState, intent)
            }
        }
        cacheManager!!.programDataCacheManager.currentProgramObservable
            .observe(this) { onProgramLoaded(savedInstanceState, it) }
        initKeyboardObserver()
        AppStateManager.setProgramEmailLookup("")
        configureWindowInsets()
        requestNotificationPermission()
        maybeShowConsentDialog(this)

    }


    /**
     * Below API 33 nothing is done. Otherwise the request is launched only while the stored
     * pending flag is true, and the flag is cleared before launching, so one pending flag leads to
     * at most one prompt.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return // Permission is granted by default

        val isPermissionRequestPending =
            AppStateManager.getIsNotificationPermissionRequestPending()

        if (isPermissionRequestPending) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_NOTIFICATION_POLICY
                ) == PackageManager.PERMISSION_GRANTED
            ) return
            // The result launcher is registered during onCreate, before the activity is started,
            // which the Activity Result API requires.
            val notificationRequestLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                ::onNotificationPermissionResult
            )
            AppStateManager.setNotificationPermissionRequestPending(false)
            notificationRequestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Only a granted result re-runs the push-registration check; a denial or a null result does
     * nothing.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean?) {
        if (isGranted == true) {
            checkNotificationPermission()
        }
    }

    /**
     * Insets are applied to the first child of the content frame, which is the root of the bound
     * layout.
     */
    private fun configureWindowInsets() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        UIUtil.applyWindowInsets(rootView, false, true)
    }

    private fun onProgramLoadError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * The drawable is loaded on the io scheduler and delivered on the main thread. Each call adds
     * another subscription, so overlapping calls each apply a background in the order their loads
     * complete.
     */
    private fun updateUIWithProgramData() {
        drawableFactory.loadDrawableSingle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .also { disposables.add(it.subscribe(::onProgramDrawableReady, ::onProgramLoadError)) }
    }

    /**
     * The background is stored in AssetManager first and then applied to the coordinator layout,
     * and the callback's boolean is forwarded to the loading state.
     */
    private fun onProgramDrawableReady(programDrawable: Drawable) {
        AssetManager.setProgramBackground(this, programDrawable)
        UIUtil.applyBackground(mViewBinder.coordinatorLayout, programDrawable, null) {
            mViewModel.setLoading(it)
        }
    }

    private fun initKeyboardObserver() {
        keyboardObserver = KeyboardObserver(
            mViewBinder.viewPager,
            mViewBinder.viewPager.viewTreeObserver,
            this
        )
        keyboardObserver.addLayoutListener()
    }

    /**
     * The tab source is chosen in this order: saved state, then the deep-link flag, then the
     * "selected_tab" extra. The extra is removed after reading so the same intent cannot reselect
     * that tab later. For example, createIntentForTab(ctx, "search") without the deep-link flag
     * selects "search". A null id leaves the current tab unchanged.
     */
    private fun routeToTab(savedInstanceState: Bundle?, intent: Intent) {
        val selectedTabId = if (savedInstanceState != null) {
            savedInstanceState.getString("selected_tab")
        } else if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            // If the intent is from a deep link handle it
            handleDeepLinkTabSelection(intent.getStringExtra("deep_link_uri"))
        } else {
            // Retrieve the selected tab from the intent, if it exists
            intent.getStringExtra("selected_tab").also {
                // Removed used tab selection information from the intent
                intent.removeExtra("selected_tab")
            }
        }
        if (selectedTabId != null) {
            bottomNavigationManager?.selectTab(selectedTabId)
        }

    }

    /**
     * Maps the parsed route type to a tab id, and for some routes posts a sticky event that the
     * target tab can pick up after it is shown. SERVICES yields null, so no tab changes. SEARCH
     * posts its event only when both commentPath and query are non-blank and the query parses, but
     * it selects "search" either way. The bottom navigation is restored on every path before
     * returning.
     */
    private fun handleDeepLinkTabSelection(deepLinkUri: String?): String? {
        val route = RouteHelper.parseDeepLink(deepLinkUri)
        val selectedTabId = when (route.type) {
            Route.RouteType.POST -> "feed"
            Route.RouteType.SUBMIT -> "create_article"
            Route.RouteType.FEEDFILTER -> {
                EventBus.getDefault().postSticky(FeedFiltersSelectEvent(route.id))
                "feed"
            }

            Route.RouteType.ASSISTANT -> {
                val tabId = route.typeName
                if (StringUtils.isNotBlank(route.commentPath)) {
                    EventBus.getDefault().postSticky(
                        AssistantEvent(AssistantEvent.EventType.NAVIGATION, route.commentPath)
                    )
                }
                tabId
            }

            Route.RouteType.SERVICES -> null
            Route.RouteType.SEARCH -> {
                if (StringUtils.isNotBlank(route.commentPath) && StringUtils.isNotBlank(route.query)) {
                    val event = SearchEvent.fromJson(route.query)
                    if (event != null) {
                        EventBus.getDefault().postSticky(event)
                    }
                }
                "search"
            }

            Route.RouteType.NOTIFICATIONS_CENTER -> "notification_center"
            else -> route.typeName
        }
        mViewBinder.bottomNavigation.restoreBottomNavigation()
        return selectedTabId
    }

    /**
     * On tablets, the push manager starts only when there is a session, notifications are enabled
     * and the device is already registered. On other devices, a review is requested only when the
     * feature flag is on and UserUtils says to prompt.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        UIUtil.setWindowFlags(window, 0)
        if (Util.isTablet()) {
            if (SessionManager.isSessionSet(this) && NotificationManagerCompat.from(this)
                    .areNotificationsEnabled() && StateManager.isRegisteredPushNotificationWithServer
            ) {
                UtilsProvider.initPushManager(this)
            }
        } else if (cacheManager!!.featureFlagCacheManager.isAppReviewEnabled) {
            if (UserUtils.shouldPromptForReview()) {
                UtilsProvider
                    .requestReview(this@MainActivity) {
                        // Once the review flow completes, the feedback time is stamped, the
                        // interaction count is reset to 0 and the prompted version is stored.
                        StateManager.feedbackTimestamp = System.currentTimeMillis()
                        StateManager.interactionsCount = 0
                        StateManager.lastPromptedVersion = 50410
                    }
            }
        }
    }

    /**
     * Subscriptions are disposed first so no drawable callback runs during teardown. An
     * IllegalArgumentException from unbinding the service or flushing analytics is swallowed so
     * the cache cleanup and EventBus unregister still happen.
     */
    override fun onDestroy() {
        disposables.dispose()
        try {
            val customTabActivityHelper = CustomTabActivityHelper.getInstance()
            customTabActivityHelper?.unbindCustomTabService()
            Analytics.with(this).flush()
        } catch (e: IllegalArgumentException) {
            // Ignored
        }
        cacheManager!!.visibleCacheManager.clearDefaultLocations()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A program switch shows the loading dialog, rebuilds and resets the tabs, and selects "feed".
     * When the event is enabled, it sets the user flag so the next onResume shows the snackbar,
     * then reloads the background for the new program.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SwitchProgramUpdateUIEvent) {
        mViewModel.setLoading(true)
        bottomNavigationManager?.apply {
            rebuildTabs()
            reset()
            selectTab("feed")
        }
        if (event.enabled) {
            cacheManager!!.setUserFlag(true)
        }
        updateUIWithProgramData()
    }

    /**
     * A null saved state makes the new intent's extras decide the tab; if no program has loaded
     * yet, the selection is dropped because the manager is still null.
     */
    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        routeToTab(null, intent)
    }

    /**
     * At most one pending item is handled per resume, in this order. A stored userId is parsed as
     * a URI for DeeplinkHandler and cleared before launching. Otherwise a stored bundle opens
     * SubmitContentActivity with its "intent_type" as the intent type and is then cleared.
     * Otherwise a set switch flag is cleared and a snackbar names the program.
     */
    override fun onResume() {
        super.onResume()
        checkNotificationPermission()
        if (StringUtils.isNotBlank(cacheManager!!.userId)) {
            val lIntent = DeeplinkHandler.createIntent(this@MainActivity)
            lIntent.data = Uri.parse(cacheManager!!.userId)
            cacheManager!!.updateUser(null)
            startActivity(lIntent)
        } else if (cacheManager!!.getUserBundle() != null) {
            val bundle = cacheManager!!.getUserBundle()
            if (bundle != null) {
                val intent = Intent(this@MainActivity, SubmitContentActivity::class.java)
                    .putExtras(bundle).setType(bundle.getString("intent_type"))
                startActivity(intent)
                cacheManager!!.clearUser()
            }
        } else if (cacheManager!!.isUserFlagSet()) {
            //if user is just switched, show snackbar with program name and remove the flag
            cacheManager!!.setUserFlag(false)
            val contextRef = WeakReference<Context>(this)
            val message = getString(
                R.string.swtiched_community_to,
                cacheManager!!.programDataCacheManager.programName
            )
            SnackBarUtils.showSnackBar(contextRef, message, false)
        }
        // Restrictions are re-evaluated on every resume, in addition to the broadcasts received
        // between onStart and onStop.
        restrictionHandler.onRestrictionsChanged(this)
    }

    /**
     * The navigation manager writes its state before the superclass. An IllegalStateException from
     * the superclass call is printed and swallowed, so saving does not crash the activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        bottomNavigationManager?.onSaveInstanceState(outState)
        try {
            super.onSaveInstanceState(outState)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * The restrictions receiver is registered in onStart and unregistered in onStop, so broadcasts
     * are received only while the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        restrictionHandler.registerRestrictionsReceiver(this)
    }

    override fun onStop() {
        super.onStop()
        restrictionHandler.unregisterRestrictionsReceiver(this)
    }

    override fun isSwipeDismissEnabled(): Boolean = false

    override fun getTitleText(): String? = StateManager.activeProgramId

    override fun getLayoutResId(): Int {
        return 1100
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramDataUpdatedEvent?) {
        updateUIWithProgramData()
    }

    /**
     * Without a thread mode this runs on the posting thread, which is still fine because the load
     * itself subscribes on io and delivers its result on the main thread.
     */
    @Subscribe
    fun onEvent(event: AssetsUpdatedEvent?) {
        updateUIWithProgramData()
    }

    /**
     * The navigation visibility follows the feed scroll events; they are ignored until the manager
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FeedScrollEvent) {
        bottomNavigationManager?.setNavigationVisible(event.isScrollingDown)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramMembershipDataChanged) {
        if (event.changed) {
            checkNotificationPermission()
        }
    }

    /**
     * Runs only when a session exists, and the check uses whether notifications are enabled. If
     * they are enabled and the device is not registered, the install/not-now dialog is shown. If
     * they are disabled and the device is registered, the device token is unregistered. The other
     * two combinations do nothing.
     */
    private fun checkNotificationPermission() {
        if (SessionManager.isSessionSet(this@MainActivity)) {
            val isGooglePlayServicesAvailable =
                NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
            val hasUserRegistered = StateManager.isRegisteredPushNotificationWithServer
            if (isGooglePlayServicesAvailable && !hasUserRegistered) {
                val cb = googlePlayServicesPushNotificationCallback
                val installText = getString(R.string.install)
                val notNowText = getString(R.string.not_now)
                UtilsProvider.showPushDialog(this@MainActivity, cb, installText, notNowText)
            } else if (!isGooglePlayServicesAvailable && hasUserRegistered) {
                DeviceToken(this, "").unregisterToken()
            }
        }
    }

    /**
     * The helpers differ only in flags and extras; createIntentForTab adds the "selected_tab"
     * extra that routeToTab reads and then removes.
     */
    companion object {
        /**
         * Utility method to create an intent that replaces all activities on top of [MainActivity]
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        /**
         * The caller's flags are added unchanged, with no CLEAR_TOP unless the caller includes it.
         */
        fun createIntentWithFlags(context: Context?, flags: Int): Intent {
            return Intent(context, MainActivity::class.java)
                .addFlags(flags)
        }

        fun createIntentForTab(context: Context?, tabId: String?): Intent {
            return Intent(context, MainActivity::class.java)
                .putExtra("selected_tab", tabId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
