/*
 * Application subclass that sets up process-wide services at startup and reacts to the whole app
 * entering the foreground or background. onCreate first lets the parent inject the @Inject fields,
 * then sets up push, API URLs, files, the session token, upgrades, analytics, install or update
 * tracking, lifecycle observers, Datadog, the notification channel, logging and the RxJava error
 * handler, clears cached data and finally sets initialized. As a process lifecycle observer,
 * onResume may start DeviceSessionGuardActivity and refresh program data. Other classes reach its
 * state through the static instance; PermissionManager sets permissionRequestPending this way.
 */
package com.weldatra.advodroid;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.datadog.android.Datadog;
import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;
import com.datadog.android.log.Logger;
import com.datadog.android.rum.GlobalRum;
import com.datadog.android.rum.RumMonitor;
import com.segment.analytics.Analytics;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.SCConnectionFactory;
import com.weldatra.advodroid.api.base.ServiceInfoManager;
import com.weldatra.advodroid.api.network.ConnectivityChangeBroadcastReceiver;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.deeplinking.InstallReferredDeeplink;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.dinjection.ProvideInjectionComponent;
import com.weldatra.advodroid.statemanagers.AppStateManager;
import com.weldatra.advodroid.upgrade.UpgradeHandler;
import com.weldatra.advodroid.userprofile.data.ProfileData;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.UtilsProvider;
import com.weldatra.advodroid.util.debug.CrashLogWriterHandler;
import com.weldatra.advodroid.util.debug.FileLogTree;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.util.release.TimberDatadogReleaseTree;
import com.uber.rxdogtag.RxDogTag;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@HiltAndroidApp
public class WeldaTraApplication extends Hilt_WeldaTraApplication implements DefaultLifecycleObserver{

    /**
     * True between process-level onResume and onPause, that is while the app as a whole is in the
     * foreground.
     */
    public boolean resumed;

    /**
     * Set by PermissionManager before each system permission request; onResume consumes it to skip
     * one session-guard start, and onDestroy resets it.
     */
    public boolean permissionRequestPending;

    /**
     * Set when onResume starts the guard screen with the session guard enabled, so later resumes
     * in that branch do not start it again.
     */
    public boolean guardActivityStarted;

    /**
     * Assigned in the constructor, so it is non-null once the system has created the application,
     * before onCreate runs.
     */
    public static WeldaTraApplication instance;

    /**
     * Static; loadSessionToken fills it from AppStateManager.getUniqueId() during onCreate.
     */
    public static String sessionToken;

    public String userAgent;

    /**
     * Becomes true only as the last step of onCreate, after every setup call before it has
     * returned.
     */
    public boolean initialized;
    public boolean pendingFlag = false;

    /**
     * These fields stay null until injectOnce runs inside super.onCreate().
     */
    @Inject
    ApplicationDataBase applicationDataBase;

    @Inject
    CacheManager cacheManager;

    @Inject
    ProgramDataHelper programDataHelper;

    @Inject
    ProgramsRepository programsRepository;

    @Inject
    CompositeDisposable compositeDisposable;

    @Inject
    ServiceInfoManager serviceInfoManager;

    @Inject
    ProfileDataCacheManager profileDataCacheManager;

    public WeldaTraApplication() {
        instance = this;
    }

    public static WeldaTraApplication getInstance() {
        return instance;
    }

    public void clearDatabase() {
        applicationDataBase.clearAllAsync();
    }

    public void removeCacheEntry(String userGuid) {
        applicationDataBase.clearUserDataAsync(userGuid);
    }

    @Override
    public void onCreate() {
        // Must stay first: it performs injection, and cacheManager, serviceInfoManager and
        // programDataHelper are used further down.
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        if (!Util.isStubMode()) {
            UtilsProvider.Companion.initPushManager(getApplicationContext());
        }

        // ExoPlayer builds this from the app name and version, the Android release and the
        // ExoPlayer library version.
        this.userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "ExoPlayer");
        ApiServiceUtil.initApiUrls(this);
        FileUtil.init(this);
        loadSessionToken();

        UpgradeHandler.upgrade(this);

        // Runs before handleInstallOrUpdate, which sends the install or update tracking events.
        initAnalytics();

        handleInstallOrUpdate();
        initStub();
        registerLifecycle();

        if (!Util.isStubMode()) {
            initLegacyStub();
        }

        initDatadog();

        createNotificationChannel();

        Util.init(this);

        initFileLogging();

        installRxErrorHandler();

        // Clears cached data on every process start, after handleInstallOrUpdate has already
        // handed cacheManager to InstallReferredDeeplink.
        cacheManager.clearAllData();

        initialized = true;
    }

    public final void createNotificationChannel() {
        // Channels exist only on Android 8.0 (API 26) and later; creating a channel whose ID
        // already exists does not add a duplicate, so repeating this on each start keeps a single
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1982", getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    public final void initStub() {
    }

    public final void initLegacyStub() {
    }

    public final void initFileLogging() {
        // Only with the log_recording_enabled flag set: CrashLogWriterHandler replaces the default
        // uncaught-exception handler, and Timber output is also written under the cache log
        // directory.
        if (StateManager.getFlag("log_recording_enabled")) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new CrashLogWriterHandler()
            );

            Timber.plant(new FileLogTree(CacheUtil.getLogDirectory(this)));
        }
    }

    public final void initAnalytics() {
        // The same write key configures both the connection factory and the Analytics builder.
        SCConnectionFactory scConnectionFactory = new SCConnectionFactory(getString(R.string.sega_write_key), serviceInfoManager);

        try {
            Analytics analytics = new Analytics.Builder(this, getString(R.string.sega_write_key))
                    .trackApplicationLifecycleEvents()
                    .collectDeviceId(false)
                    .connectionFactory(scConnectionFactory)
                    .logLevel(Analytics.LogLevel.DEBUG)
                    .build();

            // Reached only if build() succeeds; a build failure such as a blank write key is
            // caught below, only logged, and startup continues without this singleton.
            Analytics.setSingletonInstance(analytics);
        } catch (IllegalArgumentException e) {
            Timber.d("Analytics init error: " + e.getMessage());
        } catch (NullPointerException e) {
            Timber.d("Analytics init error: " + e.getMessage());
        }
    }

    public void flushAnalytics() {
        // Sends queued analytics events right away.
        try {
            Analytics.with(this).flush();
        } catch (IllegalArgumentException e) {
            Timber.d("Analytics flush error: " + e.getMessage());
        }
    }

    /**
     * Key, application ID and environment come from string resources, and the stored tracking
     * consent from AppStateManager decides whether Datadog keeps or drops collected data.
     */
    public final void initDatadog() {

        String clientToken = getString(R.string.datadog_key);
        String rumApplicationId = getString(R.string.datadog_app_id);
        String environment = getString(R.string.datadog_env);
        final Configuration configuration =
                new Configuration.Builder(true, true,
                        true, true)
                        .build();
        final Credentials credentials = new Credentials(clientToken,
                environment,
                "flavor_circuit",
                rumApplicationId,
                null);
        // Limits the SDK's own logcat output to ERROR and above.
        Datadog.setVerbosity(Log.ERROR);
        Datadog.initialize(
                this,
                credentials,
                configuration,
                DataDogTrackingConsentEnum.Companion.toTrackingConsent(AppStateManager.getDatadogTrackingConsent())
        );
        // registerIfAbsent keeps a monitor that is already registered, so a second call does not
        // replace it.
        GlobalRum.registerIfAbsent(new RumMonitor.Builder().build());

        Logger dataDogLogger = new Logger.Builder()
                .setNetworkInfoEnabled(true)
                .setLogcatLogsEnabled(true)
                .setDatadogLogsEnabled(true)
                .build();

        // Every log sent through this logger carries this tag and these attributes; 50410 is the
        // same literal version that handleInstallOrUpdate stores.
        dataDogLogger.addTag("build_type", "release");
        dataDogLogger.addAttribute("version_code", 50410);
        dataDogLogger.addAttribute("internal_version", "5.4.1");

        // Any failure while planting the tree is printed and ignored, so startup continues.
        try {
            Timber.plant(new TimberDatadogReleaseTree(dataDogLogger));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void registerLifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifeCycleHandler());
        // Registers with the process lifecycle, so onResume and onPause below follow the app as a
        // whole, not a single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerConnectivityReceiver(this);
    }

    public final void registerConnectivityReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ConnectivityChangeBroadcastReceiver receiver = new ConnectivityChangeBroadcastReceiver(context);
        // Only broadcasters holding "permission.ALLOW_BROADCAST" reach the receiver, and the null
        // handler runs onReceive on the main thread.
        context.registerReceiver(receiver, intentFilter, "permission.ALLOW_BROADCAST", null);
    }

    public final void installRxErrorHandler() {
        // RxDogTag adds the subscribe site to stack traces of errors that reach subscribers with
        // no onError.
        RxDogTag.install();

        // Undeliverable RxJava errors would otherwise go to the thread's uncaught-exception
        // handler; this logs them through Timber instead.
        RxJavaPlugins.setErrorHandler(WeldaTraApplication::logUndeliverable);
    }

    public static void logUndeliverable(Throwable throwable) {
        Timber.e(throwable, "Undeliverable exception received");
    }

    public final void handleInstallOrUpdate() {
        // First launch tracks an install, clears the first-load flag, stores 50410 and starts
        // install-referrer deep linking. Later launches track an update only when the stored
        // version is lower: stored 50400 is tracked and becomes 50410, while stored 50410 does
        // nothing.
        if (AppStateManager.getIsFirstLoad()) {
            BehaviorAnalytics.newBuilder()
                    .track("ADV:Install:InitialOpen");

            AppStateManager.setFirstLoad(false);
            AppStateManager.setVersion(50410);
            InstallReferredDeeplink installReferredDeeplink =
                    new InstallReferredDeeplink(this, cacheManager);
            installReferredDeeplink.connect();
        } else {
            if (50410 > AppStateManager.getVersion()) {
                BehaviorAnalytics.newBuilder()
                        .track("ADV:Update:InitialOpen");
                AppStateManager.setVersion(50410);
            }
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        // With the session guard enabled, the guard screen starts once unless a permission request
        // is pending; otherwise each resume clears the pending flag. Example: pending true and not
        // started gives no start and pending false, so the next resume starts it. With only the
        // reminder on, it starts in reminder mode on every resume without a pending request.
        boolean eligible = DeviceSessionGuardManager.isEligible();
        if (eligible){
            if (StateManager.getSessionGuardEnabled()) {
                if (!permissionRequestPending && !guardActivityStarted) {
                    guardActivityStarted = true;
                    startActivity(DeviceSessionGuardActivity.createStartIntent(this, false));
                } else {
                    permissionRequestPending = false;
                }
            } else if (StateManager.getSessionGuardRemind()) {
                if (!permissionRequestPending) {
                    startActivity(DeviceSessionGuardActivity.createStartIntent(this, true));
                } else {
                    permissionRequestPending = false;
                }
            }
        }
        // Refreshes program data when a secondary identifier exists and no load is running; the
        // result is ignored, and because subscribe() has no error handler, errors reach the
        // handler installed in installRxErrorHandler.
        if (StringUtils.isNotBlank(StateManager.getAppStateSecondaryIdentifier()) && !programDataHelper.getLoading()) {
            Disposable disposable = programDataHelper.
                    fetchConsolidatedProgramData(StateManager.getAppStateIdentifier(), StateManager.getAppStateSecondaryIdentifier(), false).ignoreElement().subscribe();
            // Hands the new subscription to programDataHelper in place of its previous one.
            programDataHelper.replaceDisposable(disposable);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        resumed = false;
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // clear() disposes every held subscription but keeps the container usable for later
        // additions.
        permissionRequestPending = false;
        compositeDisposable.clear();
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    public void loadSessionToken() {
        // Writes the static field, so every reader of WeldaTraApplication.sessionToken sees this
        // value.
        this.sessionToken = AppStateManager.getUniqueId();
    }

    public void onProfileLoaded(ProfileData profileData) {
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, never on production
        // devices, so this flush runs only there.
        flushAnalytics();
        super.onTerminate();
    }

    public static ProvideInjectionComponent getInjectionComponent() {
        // Assumes the application has been constructed; before that, getInstance() returns null.
        return getInstance().resolveInjectionComponent();
    }

    public ProvideInjectionComponent resolveInjectionComponent() {
        // EntryPoints.get casts this application's singleton component, created on first use by
        // generatedComponent(), to ProvideInjectionComponent.
        return EntryPoints.get(this, ProvideInjectionComponent.class);
    }
}
