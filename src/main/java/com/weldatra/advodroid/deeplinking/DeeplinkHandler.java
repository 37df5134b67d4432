/*
 * Receives deep link intents and decides where each one goes: a widget tap, login bootstrap, a web
 * view, asset loading, authorization, a program switch, a guest notice, or DeepLinkDispatch
 * routing into the app's screens. Routing starts in checkAndRoute, which runs on every resume and
 * on each new intent; when no other activity is counted, it shows a progress dialog, may refresh
 * program data, and waits on the programs-loaded LiveData before calling routeDeeplink.
 * routeDeeplink reads the intent URI and drops it if the same link was recorded in the event cache
 * under 500 ms ago. It fills missing program query parameters from the cached program and starts
 * exactly one destination before finishing itself. The injected CacheManager is the shared state
 * read and updated along the way.
 */
package com.weldatra.advodroid.deeplinking;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.DeeplinkAnalytics;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.security.RootDetectionUtil;
import com.weldatra.advodroid.security.SkipSecureCheckActivity;
import com.weldatra.advodroid.statemanagers.AppStateManager;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * DeeplinkHandler is responsible for processing deep links and navigating users within the app.
 * It:
 * - Validates and parses incoming deep links
 * - Routes users to the appropriate screens (login, feed, specific content)
 * - Handles program switching and membership validation
 * - Tracks deep link sources and analytics
 *
 * The handler is HILT aware ,so that we can access the existing hilt modules.
 */
@AndroidEntryPoint
@DeepLinkHandler({AppDeepLinkModuleRegistry.class, LibraryDeepLinkModuleRegistry.class})
public class DeeplinkHandler extends Hilt_DeeplinkHandler implements
        SkipSecureCheckActivity,
        DefaultLifecycleObserver {

    // Shared state read and updated on nearly every path: the event cache that drops repeated
    // links, program lookup by URI, login and program state, and updateUser for links kept for
    // later.
    @Inject
    CacheManager cacheManager;
    @Inject
    AssistantRepository assistantRepository;
    // Queues the acknowledgement job when a tapped widget item carries an open request.
    @Inject
    ApiJobManagerHandler apiJobManagerHandler;
    // Runs the consolidated program fetch in checkAndRoute; its loading flag stops a second fetch
    // from starting.
    @Inject
    ProgramDataHelper programDataHelper;
    // Holds the program data subscription from checkAndRoute and is disposed in onDestroy.
    public final CompositeDisposable disposables = new CompositeDisposable();
    // Set only when no other activity is counted and routing has to wait for programs to load;
    // dismissed in onDestroy if still showing.
    public Dialog awaitingDialog;
    // Both createIntent overloads set this to true, so links opened from inside the app are not
    // reported by trackDeeplinkSource.
    public static final String DO_NOT_TRACK_DEEPLINK_EXTRA = "do_not_track_deeplink";
    /** Placeholder and host of the app-internal profile links named in UserProfileActivity's annotation. */
    public static final String SCHEMA_KEY = "scheme";
    public static final String INTERNAL_PROFILE_HOST = "://profile";

    // Carries no URI, so routeDeeplink finds no data and finishes without routing.
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DeeplinkHandler.class);
        intent.putExtra(DO_NOT_TRACK_DEEPLINK_EXTRA,true);
        return intent;
    }

    // The link travels as intent data, which routeDeeplink reads through getIntent.
    public static Intent createIntent(Context context, Uri deeplinkData) {
        Intent intent = new Intent(context, DeeplinkHandler.class);
        intent.putExtra(DO_NOT_TRACK_DEEPLINK_EXTRA, true);
        intent.setData(deeplinkData);
        return intent;
    }

    // The current account key is the program id joined directly to the org slug. For example,
    // programId "42" and orgSlug "acme" give "42acme", which is compared with StateManager's
    // secondary identifier. A mismatch switches program and passes the deeplink string along.
    public final void navigateToProgram(String programId, String orgSlug, String deeplink) {
        // If the current account is the same, open the main screen.
        if (StringUtils.equals(programId + orgSlug, StateManager.getAppStateSecondaryIdentifier())) {
            startActivity(MainActivity.Companion.createIntent(this));
        } else {
            AccountUtils.switchProgram(this, programId, false, deeplink, orgSlug, cacheManager, null, null);
        }
    }

    public final void startLauncher() {
        startActivity(LauncherActivity.createLaunchIntent(getApplication()));
    }

    // Used for invite links and for account links. NEW_TASK with CLEAR_TASK removes the existing
    // task, so authorization starts on a fresh back stack.
    public final void startAuthorization(Uri data) {
        Intent auth = AuthorizationActivity.createDeepLinkIntent(this, true, data.toString());
        auth.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(auth);
    }

    // Observes with this activity as lifecycle owner, so delivery stops once it is destroyed;
    // onLoginStateChanged removes the observer after the first true value.
    public final void observeLoginState() {
        cacheManager.getProgramDataCacheManager().isProgramsLoadedLiveData()
                .observe(this, this::onLoginStateChanged);
    }

    // Returns an empty string when there is no intent or URI, when RouteHelper yields nothing, or
    // when it throws a NullPointerException. A non-blank route replaces the intent's data. This
    // matters because DeepLinkDelegate.dispatchFrom(this) later reads the intent, so it dispatches
    // the route and not the original link.
    public final String convertToRoute(Uri data) {
        String route = "";
        Intent intent = getIntent();
        // check if deeplink url needs to be converted to route
        try {
            if (intent != null && data != null) {
                route = RouteHelper.buildRouteUrl(data.toString());
                if (StringUtils.isNotBlank(route)) {
                    intent.setData(Uri.parse(route));
                    setIntent(intent);
                }
            }
        } catch (NullPointerException e) {
            Timber.e("Error when trying to convert deeplink to route");
        }
        return route;
    }

    // Only intents without the do-not-track extra and with a non-error route are reported. Origin
    // "email_deeplink" maps to EMAIL, "push_deeplink" maps to PUSH_NOTIFICATION, and any other
    // origin is ignored.
    public final void trackDeeplinkSource(Route route) {
        if (!getIntent().getBooleanExtra(DO_NOT_TRACK_DEEPLINK_EXTRA, false)) {
            if (route.getType() != Route.RouteType.ERROR) {
                String deeplinkSource = route.getOrigin();
                if (StringUtils.isNotBlank(deeplinkSource)) {
                    if (StringUtils.equals(deeplinkSource, "email_deeplink")) {
                        DeeplinkAnalytics.trackDeeplinkOpen(route, DeeplinkAnalytics.DeeplinkSource.EMAIL);
                    } else if (StringUtils.equals(deeplinkSource, "push_deeplink")) {
                        DeeplinkAnalytics.trackDeeplinkOpen(route, DeeplinkAnalytics.DeeplinkSource.PUSH_NOTIFICATION);
                    }
                }
            }
        }
    }

    /**
     * Dedupes rapid duplicate deep link handling.
     */
    public final boolean isRecentlyHandled(String deeplink) {
        // The timestamp comes from recordEvent in routeDeeplink and is keyed by the link text. For
        // example, a link recorded at 10,000 ms and seen again at 10,300 ms gives 300 < 500 and is
        // dropped; at 10,600 ms it routes again.
        long lastHandled = cacheManager.getEventCache().getLastEventTime(deeplink);
        return System.currentTimeMillis() - lastHandled < 500;
    }

    // Only a login route that names a program qualifies. The result is whether the cache lists
    // program id plus program slug as logged in; for example, "42" and "main" are checked as
    // "42main". When true, routeDeeplink calls navigateToProgram instead of dispatching.
    public final boolean isProgramMembershipPending(Route route) {
        if (route != null && route.getType() == Route.RouteType.LOGIN && !StringUtils.isEmpty(route.getProgram())) {
            return cacheManager.getProgramDataCacheManager()
                    .isLoggedProgramIdSlug(route.getProgram() + route.getProgramSlug());
        }
        return false;
    }

    /**
     * Cancels the deep link notification when it is the only active notification.
     */
    public final void clearDeeplinkNotification() {
        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nManager != null) {
            StatusBarNotification[] activeNotifications = nManager.getActiveNotifications();
            if (activeNotifications != null) {
                // A second active notification, or a single one with another id, leaves everything
                // in place.
                if (activeNotifications.length == 1 && activeNotifications[0].getId() == 1984) {
                    nManager.cancel(1984);
                }
            }
        }
    }

    // Every path ends by finishing this activity. Early exits run in this order: widget tap, a
    // missing or recently handled URI, a blank bootstrap key (login bootstrap),
    // bypass_deeplink=true (web view), and a non-account link without a session id (assets
    // loading). Only after these is the link recorded and routed.
    public final void routeDeeplink() {
        if (handleWidgetClick(getIntent())) {
            finish();
            return;
        }

        RestrictionHandler.Companion.validateToken(this);
        Intent intent = getIntent();
        Uri data = null;
        if (intent != null) {
            data = intent.getData();
        }
        if (data == null || isRecentlyHandled(data.toString())) {
            finish();
            return;
        }
        if (StringUtils.isBlank(AppStateManager.INSTANCE.getBootstrapKey())) {
            startLoginBootstrap(data);
            finish();
            return;
        }

        // Opens the raw link in a web view with no routing or recording.
        if (StringUtils.equals(data.getQueryParameter("bypass_deeplink"), "true")) {
            startActivity(WebViewActivity.newIntent(this, "", "", data.toString(), false));
            finish();
            return;
        }

        // The link is stored with updateUser and the application's pendingFlag is cleared before
        // assets load; isPendingRouteSkipped reads that flag during later routing.
        if (!RouteHelper.isAccountLink(data.toString()) && StringUtils.isBlank(StateManager.getSessionId())) {
            cacheManager.updateUser(data.toString());
            WeldaTraApplication.getInstance().pendingFlag = false;
            openAssetsLoading(data, true);
            return;
        }

        // Stamped only after the early exits, so bootstrap, bypass and no-session links are never
        // treated as recently handled.
        cacheManager.getEventCache().recordEvent(data.toString());

        clearDeeplinkNotification();

        // Fill in missing program query parameters
        Program program = cacheManager.getProgramByUri(data);
        // Each of program, program_slug and org_slug is appended only when it is absent and the
        // cache matches the URI to a program; existing values are never replaced. For example, a
        // link with only program set gains program_slug and org_slug, the latter taken from the
        // brand name.
        if (StringUtils.isBlank(data.getQueryParameter("program")) && program != null) {
            data = data.buildUpon()
                    .appendQueryParameter("program", program.getId())
                    .build();
        }

        if (StringUtils.isBlank(data.getQueryParameter("program_slug")) && program != null) {
            data = data.buildUpon()
                    .appendQueryParameter("program_slug", program.getSlug())
                    .build();
        }

        if (StringUtils.isBlank(data.getQueryParameter("org_slug")) && program != null) {
            data = data.buildUpon()
                    .appendQueryParameter("org_slug", program.getBrandName())
                    .build();
        }

        // This check is for base url .For example ".../", ".../#/"
        if (RouteHelper.isAccountLink(data.toString())) {
            // Invite links go to authorization whether or not program assets are cached.
            if (data.toString().contains("invites")) {
                startAuthorization(data);
            } else if (program != null && AssetManager.getProgramAssets(this, program.getIdentifier()).exists()) {
                AccountUtils.postAssetsUpdated(program);
                if (program.getTheme() != null) {
                    cacheManager.getProgramDataCacheManager().setCachedPrimaryColor(program.getTheme().getPrimaryColor());
                    cacheManager.getProgramDataCacheManager().setCachedSecondaryColor(program.getTheme().getSecondaryColor());
                }
                startAuthorization(data);
            } else {
                startAssetsLoading(data);
            }
        } else { // handle each content uri case
            // Besides returning the route, this rewrites the intent data that the dispatcher below
            // reads.
            String routeString = convertToRoute(data);
            Route route = RouteHelper.parseDeepLink(routeString);
            // Without an active session, a non-login route opens the launcher unless the user is
            // registering or a guest; the route string is kept through updateUser.
            if (!hasActiveSessionForUri(data) && !isLoginRouteType(route) && !SessionManager.isRegistering(getApplication()) && !SessionManager.isGuest(getApplication())) {
                cacheManager.updateUser(routeString);
                startLauncher();
            } else {
                try {
                    if (StringUtils.isNotEmpty(route.getToken())) {
                        cacheManager.getEventCache().recordEvent(route.getToken());
                    }

                    // With a program logged in and pendingFlag set, the link is only stored and no
                    // screen opens; this return also skips trackDeeplinkSource.
                    if (isPendingRouteSkipped()) {
                        cacheManager.updateUser(data.toString());
                        finish();
                        return;
                    } else if (isProgramMembershipPending(route)) {
                        navigateToProgram(route.getProgram(), route.getProgramSlug(), routeString);
                    } else if (routeProgramSwitch(route, routeString, data)
                            || showGuestSnackbar(route)
                            || !new DeepLinkDelegate(
                                    new AppDeepLinkModuleRegistry(),
                                    new LibraryDeepLinkModuleRegistry())
                                    .dispatchFrom(this).isSuccessful()) {
                        // Open the main screen when the link was not dispatched to a known route
                        startMainActivity();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            trackDeeplinkSource(route);
        }
        finish();
    }

    // Picks the most specific loading intent: org and program slugs together, else a program id,
    // else only the URI host. For example, ?program=42 with no slugs takes the program id branch.
    // Unlike startAssetsLoading, this method finishes the activity itself.
    public final void openAssetsLoading(Uri data, boolean isDeepLink) {
        String programId = data.getQueryParameter("program");
        String orgSlug = ProgramsCacheUtil.getOrgSlug(data);
        String programSlug = ProgramsCacheUtil.getProgramSlug(data);
        if (StringUtils.isNotBlank(orgSlug) && StringUtils.isNotBlank(programSlug)) {
            startActivity(AssetsLoadingActivity.newDeepLinkIntent(this, data, isDeepLink, true));
        } else if (StringUtils.isNotBlank(programId)) {
            startActivity(AssetsLoadingActivity.newProgramIdSwitchIntent(this, isDeepLink, programId, true));
        } else {
            startActivity(AssetsLoadingActivity.newDomainIntent(this, data.getHost(), isDeepLink, true));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the launcher theme applies when the window is created.
        setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);
        // Observing its own lifecycle makes onResume(LifecycleOwner) below run on each resume,
        // which starts routing.
        getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy() {
        // Stops an in-flight program fetch; the dialog is dismissed only if it is still on screen.
        disposables.dispose();

        if (awaitingDialog != null && awaitingDialog.isShowing()) {
            awaitingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets routeDeeplink and convertToRoute see the new link through
        // getIntent.
        setIntent(intent);
        checkAndRoute();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        checkAndRoute();
    }

    /**
     * Checks whether the user is on a guest journey and will show a corresponding snackbar
     * if a route is attempted.
     *
     * @return True if a snackbar is to be shown
     */
    public final boolean showGuestSnackbar(Route route) {
        // Signed-in users are stopped only on SUBMIT routes, where program settings can still
        // block submission. For everyone else, each listed type shows a guest or registering
        // message chosen by isGuest.
        if (SessionManager.isActive(this)) {
            // User is signed in
            if (route.getType() != Route.RouteType.SUBMIT) {
                return false;
            }
        }

        boolean isGuest = SessionManager.isGuest(this);

        switch (route.getType()) {
            case PROFILE:
                // A profile route without an id passes through.
                if (StringUtils.isNotBlank(route.getId())) {
                    SnackBarUtils.showSnackbar(getApplication(), isGuest ? R.string.guest_mode_profile : R.string.registering_mode_profile, 1);
                    return true;
                }
                return false;
            case COMMENTS:
                SnackBarUtils.showSnackbar(getApplication(), isGuest ? R.string.guest_mode_comments : R.string.registering_mode_comments, 1);
                return true;
            case SEARCH:
            case NOTIFICATIONS:
            case ASSISTANT:
                SnackBarUtils.showSnackbar(getApplication(), isGuest ? R.string.guest_mode_assistant_tab : R.string.registering_mode_assistant_tab, 1);
                return true;
            case ACTIVITIES:
                SnackBarUtils.showSnackbar(getApplication(), isGuest ? R.string.guest_mode_recent_activity : R.string.registering_mode_recent_activity, 1);
                return true;
            case SUBMIT:
                // Disabled submission blocks everyone, signed in or not; with submission enabled,
                // only guests and registering users are stopped.
                if (!cacheManager.getProgramDataCacheManager().getAllowsMobileContentSubmission()) {
                    SnackBarUtils.showSnackbar(getApplication(), R.string.feature_unavailable, 1);
                    return true;
                }
                if (isGuest || SessionManager.isRegistering(getApplication())) {
                    SnackBarUtils.showSnackbar(getApplication(), isGuest ? R.string.guest_mode_submit_tab : R.string.registering_mode_submit_tab, 1);
                    return true;
                }
                return false;
            case EXPLORE:
                if (StringUtils.isNotBlank(route.getId())) {
                    // With an id, the topics or channels message is picked by the
                    // channels-to-topics flag and then by guest status; without an id, the explore
                    // tab message is picked the same way.
                    SnackBarUtils.showSnackbar(getApplication(), cacheManager.getFeatureFlagCacheManager().isChannelsToTopicsEnabled() ? isGuest ? R.string.guest_mode_topics : R.string.registering_mode_topics : isGuest ? R.string.guest_mode_channels : R.string.registering_mode_channels, 1);
                } else {
                    SnackBarUtils.showSnackbar(getApplication(), cacheManager.getFeatureFlagCacheManager().isChannelsToTopicsEnabled() ? isGuest ? R.string.guest_mode_exlpore_tab_topics : R.string.registering_mode_exlpore_tab_topic : isGuest ? R.string.guest_mode_exlpore_tab : R.string.registering_mode_exlpore_tab, 1);
                }
                return true;
        }
        return false;
    }

    // Returns true, which tells routeDeeplink to stop, only for the widget item-click action with
    // a non-blank item string; any other intent returns false. A position of -1 means absent and
    // is left out of the analytics properties.
    public final boolean handleWidgetClick(Intent intent) {
        if (intent != null && "com.weldatra.icbd.android.googleplay.AssistantInboxWidget.action.list.item.click".equals(intent.getAction())) {
            int position = intent.getIntExtra("com.weldatra.icbd.android.googleplay.AssistantInboxWidget.list.item.position.extra", -1);
            String widgetSize = intent.getStringExtra("com.weldatra.icbd.android.googleplay.AssistantInboxWidget.list.item.size.extra");
            String itemString = intent.getStringExtra("com.weldatra.icbd.android.googleplay.AssistantInboxWidget.list.item.extra");

            Map<String, Object> analyticsTrackingContext = new HashMap<>();
            if (position >= 0) {
                analyticsTrackingContext.put("position", position);
            }
            analyticsTrackingContext.put("widget_size", widgetSize);
            if (StringUtils.isNotBlank(itemString)) {
                AssistantInboxItem inboxItem = JsonUtil.fromJson(itemString, AssistantInboxItem.class);
                if (inboxItem != null && inboxItem.action != null) {
                    // If the tap event queue is not ready, the activity finishes at once and no
                    // analytics are sent.
                    if (!EventQueue.getOrCreate().isReady(EventQueue.Companion.getTapEvent())) {
                        finish();
                        return true;
                    }
                    // Navigation comes first, then the background acknowledgement job, and then
                    // the item's tracking context is merged in, replacing position or widget_size
                    // where keys are equal.
                    IActionNavigator.navigate(this, inboxItem.action, "");
                    if (inboxItem.openRequest != null) {
                        apiJobManagerHandler.getJobManager().addJobInBackground(new AcknowledgeNotificationJob(inboxItem.openRequest, AssistantEvent.EventType.INBOX_NOTIFICATION));
                    }
                    final Map<String, String> itemTrackingContext = inboxItem.trackingContext;
                    if (itemTrackingContext != null) {
                        analyticsTrackingContext.putAll(itemTrackingContext);
                    }
                } else {
                    // An item that fails to parse or has no action still finishes the activity and
                    // is still tracked; a blank item string is tracked too but returns false.
                    finish();
                }
            } else {
                finish();
            }
            BehaviorAnalytics.newBuilder()
                    .addProperties(analyticsTrackingContext)
                    .track("ADV:Widget:tap");
            return StringUtils.isNotBlank(itemString);
        }
        return false;
    }

    // Nothing happens unless handleRootCheck returns true. With other activities present, routing
    // runs at once; otherwise a progress dialog appears and routing waits for programs to load.
    public void checkAndRoute() {
        if (RootDetectionUtil.handleRootCheck(this)) {
            if (Util.getActivityCount() > 1) {
                routeDeeplink();
            } else {
                awaitingDialog = UIUtil.createProgressDialog(this,
                        getResources().getString(R.string.awaiting_awesomeness),
                        false);
                awaitingDialog.show();
                // A fetch starts only when none is running and a secondary identifier exists.
                // doFinally starts observing login state whether the fetch succeeds or fails, and
                // the success value itself is ignored.
                if (!programDataHelper.getLoading() && StringUtils.isNotBlank(StateManager.getAppStateSecondaryIdentifier())) {
                    disposables.add(programDataHelper.fetchConsolidatedProgramData(
                            StateManager.getAppStateIdentifier(),
                            StateManager.getAppStateSecondaryIdentifier(),
                            true
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(this::observeLoginState)
                            .subscribe(data -> { }, throwable -> Timber.e(throwable, "Error fetching program data")));
                } else {
                    observeLoginState();
                }
            }
        }
    }

    // True when a program is logged in and the application's pendingFlag is set; routeDeeplink
    // then stores the link instead of opening it.
    public final boolean isPendingRouteSkipped() {
        return AppStateManager.INSTANCE.getIsProgramLoggedIn() && WeldaTraApplication.getInstance().pendingFlag;
    }

    // Compares the type name with "login" and treats a null route as not a login.
    public final boolean isLoginRouteType(Route route) {
        return route != null && StringUtils.equals(route.getTypeName(), "login");
    }

    public final boolean hasActiveSessionForUri(Uri data) {
        return StateManager.getSessionId() != null && SessionManager.isActive(getApplication()) && data != null;
    }

    // Login routes never switch here. With no program in the route, a sticky SwitchProgramEvent is
    // posted only for URIs the cache does not know as program URIs. With a program other than the
    // current identifier, a logged-in program (id plus slug) switches directly and any other posts
    // the event, taking org_slug from the URI when the route lacks one. Returns true whenever a
    // switch or event was started.
    public final boolean routeProgramSwitch(Route route, String routeString, Uri data) {
        if (route.getType() != Route.RouteType.LOGIN) {
            if (StringUtils.isBlank(route.getProgram())) {
                if (!cacheManager.isProgramUri(data)) {
                    // Sticky posting keeps the event for subscribers that register after this
                    // activity finishes.
                    EventBus.getDefault().postSticky(new SwitchProgramEvent(route.getProgram(), routeString, route.getProgramSlug(), route.getOrgSlug(), data.getHost()));
                    return true;
                }
            } else if (!StringUtils.equals(StateManager.getAppStateIdentifier(), route.getProgram())) {
                if (cacheManager.getProgramDataCacheManager().isLoggedProgramIdSlug(route.getProgram() + route.getProgramSlug())) {
                    AccountUtils.switchProgram(this, route.getProgram(), false, routeString, route.getProgramSlug(), cacheManager, null, null);
                } else {
                    String orgSlug = route.getOrgSlug();
                    if (StringUtils.isBlank(orgSlug)) {
                        orgSlug = ProgramsCacheUtil.getOrgSlug(data);
                    }
                    EventBus.getDefault().postSticky(new SwitchProgramEvent(route.getProgram(), routeString, route.getProgramSlug(), orgSlug, data.getHost()));
                }
                return true;
            }
        }
        return false;
    }

    // A false value is ignored and keeps the observer; the first true removes it before routing,
    // so the link is routed once per observation.
    public final void onLoginStateChanged(Boolean isLoggedIn) {
        if (isLoggedIn) {
            cacheManager.getProgramDataCacheManager().isProgramsLoadedLiveData().removeObservers(this);
            routeDeeplink();
        }
    }

    public final void startAssetsLoading(Uri data) {
        startActivity(AssetsLoadingActivity.newLinkIntent(getApplication(), data));
    }

    public final void startLoginBootstrap(Uri data) {
        startActivity(LoginBootStrapActivity.createLinkIntent(getApplication(), data.toString()));
    }

    public final void startMainActivity() {
        startActivity(MainActivity.Companion.createIntent(getApplication()));
    }

}
