/*
 * Manages one app-wide connection to the browser's custom tabs service and opens URLs in a custom
 * tab, or falls back when that is not possible. A caller binds the service first; the client only
 * arrives later in onServiceConnected, and until then getOrCreateSession returns null. Unbinding
 * or a service disconnect clears both the client and the session, so the next session needs a
 * fresh bind. When navigation tracking is on, the session callback watches tab events to decide
 * when to open the device session guard screen. The static open methods pin the launch to the
 * chosen custom tabs package or hand off to a CustomTabFallback.
 */
package com.weldatra.advodroid.customtabs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.net.toUri
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.customtabs.shared.CustomTabsHelper
import com.weldatra.advodroid.customtabs.shared.ServiceConnection
import com.weldatra.advodroid.customtabs.shared.ServiceConnectionCallback
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager
import com.weldatra.advodroid.events.CustomTabStartedEvent
import com.weldatra.advodroid.util.Util
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class CustomTabActivityHelper : ServiceConnectionCallback {
    private var client: CustomTabsClient? = null
    private var serviceConnection: CustomTabsServiceConnection? = null
    private var connectionCallback: ConnectionCallback? = null
    var session: CustomTabsSession? = null
        private set
    /**
     * Cleared by each new session and whenever the guard screen is launched. It is set by
     * NAVIGATION_STARTED, and also by a TAB_SHOWN that finds it unset while the guard is eligible
     * and enabled.
     */
    private var sessionGuardTriggered = false

    private val customTabsCallback: CustomTabsCallback = object : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, bundle: Bundle?) {
            Timber.i("onNavigationEvent: $navigationEvent")
            when (navigationEvent) {
                // Flags the app that a permission request is pending once the tab goes to the
                // background.
                CustomTabsCallback.TAB_HIDDEN -> WeldaTraApplication.getInstance().permissionRequestPending = true
                CustomTabsCallback.NAVIGATION_STARTED -> sessionGuardTriggered = true
                // With the flag set, the guard eligible and enabled, TAB_SHOWN launches the guard
                // screen and clears the flag. With the flag unset it is only armed, so two
                // TAB_SHOWN events without a navigation launch the guard on the second one.
                CustomTabsCallback.TAB_SHOWN -> if (sessionGuardTriggered &&
                    DeviceSessionGuardManager.isEligible() &&
                    StateManager.sessionGuardEnabled
                ) {
                    sessionGuardTriggered = false
                    WeldaTraApplication.getInstance().startActivity(
                        DeviceSessionGuardActivity.createStartIntent(WeldaTraApplication.getInstance().applicationContext, false)
                    )
                } else if (DeviceSessionGuardManager.isEligible() && StateManager.sessionGuardEnabled) {
                    sessionGuardTriggered = true
                }

                else -> {
                }
            }
        }
    }

    fun bindCustomTabService() {
        // Skips the bind once a client is connected.
        if (client != null) return
        val context = WeldaTraApplication.getInstance().applicationContext
        // Without a package that supports custom tabs, nothing is bound and client stays null.
        val packageName: String = CustomTabsHelper.getPackageNameToUse(context) ?: return
        // Passes this helper as the callback, so onServiceConnected and onServiceDisconnected
        // below receive the result of this bind.
        serviceConnection = ServiceConnection(connectionCallback = this)
        CustomTabsClient.bindCustomTabsService(context, packageName, serviceConnection!!)
    }

    fun createSession(): CustomTabsSession? {
        sessionGuardTriggered = false
        // Without navigation tracking, the session gets no callback, so the session guard logic
        // never runs for it.
        if (Util.isNavigationTrackingEnabled()) {
            session = client?.newSession(customTabsCallback)
        } else {
            session = client?.newSession(null)
        }
        return session
    }

    fun getOrCreateSession(): CustomTabsSession? {
        if (client == null) {
            // Drops any old session while no client is connected, so callers get null instead of a
            // session from a lost connection.
            session = null
        } else if (session == null) {
            session = createSession()
        }
        return session
    }

    fun unbindCustomTabService() {
        // Does nothing unless a bind was made. Otherwise it clears the connection, client and
        // session, so the next bind starts fresh.
        if (serviceConnection == null) return
        val context = WeldaTraApplication.getInstance().applicationContext
        context.unbindService(serviceConnection!!)
        client = null
        session = null
        serviceConnection = null
    }

    override fun onServiceConnected(client: CustomTabsClient) {
        this.client = client
        // Asks the browser to warm up as soon as the client is available, using flags 0.
        this.client?.warmup(0)
        if (connectionCallback != null) connectionCallback!!.onConnected()
    }

    override fun onServiceDisconnected() {
        client = null
        session = null
        if (connectionCallback != null) connectionCallback!!.onDisconnected()
    }

    interface ConnectionCallback {
        /**
         * Called when the service is connected.
         */
        fun onConnected()

        /**
         * Called when the service is disconnected.
         */
        fun onDisconnected()
    }

    companion object {
        private var instance: CustomTabActivityHelper? = null

        /**
         * To create a singleton instance of the CustomTabActivityHelper class.
         */
        @JvmStatic
        fun getInstance(): CustomTabActivityHelper {
            // Created on the first call and reused afterwards, so all callers share one connection
            // and session.
            if (instance == null) instance = CustomTabActivityHelper()
            return instance as CustomTabActivityHelper
        }

        @JvmStatic
        @SuppressLint("QueryPermissionsNeeded")
        fun openUrl(context: Context, intent: CustomTabsIntent?, url: String?, fallback: CustomTabFallback?) {
            val packageName: String? = CustomTabsHelper.getPackageNameToUse(context)
            // A missing package or a null intent routes to the fallback, and nothing happens if
            // the fallback is also null.
            if (packageName == null || intent == null) fallback?.launchFallbackUrl(context, url)
            else if (url != null) {
                // Pins the launch to the package chosen above rather than letting the system pick
                // a handler.
                intent.intent.setPackage(packageName)
                try {
                    intent.launchUrl(context, url.toUri())
                } catch (e: ActivityNotFoundException) {
                    try {
                        // Retries once with the URL as normalized by URLUtil.guessUrl, for example
                        // one given without a scheme. A second failure is only logged.
                        intent.launchUrl(context, URLUtil.guessUrl(url).toUri())
                    } catch (f: ActivityNotFoundException) {
                        Timber.d("Error launch url. ${f.message}")
                    }
                }
                // Set after any launch attempt, including one where both tries failed.
                WeldaTraApplication.getInstance().permissionRequestPending = true
            }
        }

        @JvmStatic
        @SuppressLint("QueryPermissionsNeeded")
        fun openCustomTab(
            activity: Activity,
            customTabsIntent: CustomTabsIntent?,
            uri: Uri?,
            fallback: CustomTabFallback?,
            feedModel: Feed?,
            contentActionType: String?,
            src: String?,
            request: String?,
            deepLinkValue: String?,
            forceFallback: Boolean
        ) {
            val packageName: String? = CustomTabsHelper.getPackageNameToUse(activity)
            // forceFallback skips the custom tab even when a supporting browser is installed.
            if (packageName == null || forceFallback) {
                fallback?.launchFallback(activity, feedModel, contentActionType, src, request, deepLinkValue)
            } else {
                // Posted before the uri check, so listeners get the event even when the uri is
                // null and nothing launches.
                EventBus.getDefault().post(CustomTabStartedEvent())
                if (uri != null) {
                    customTabsIntent?.intent?.setPackage(packageName)
                    customTabsIntent?.launchUrl(activity, uri)
                    WeldaTraApplication.getInstance().permissionRequestPending = true
                }
            }
        }
    }

    /**
     * Implementations decide what to open when no custom tab can be used. launchFallback receives
     * the feed and action details, while launchFallbackUrl receives only the URL.
     */
    interface CustomTabFallback {
        fun launchFallback(
            mContext: Activity,
            feedModel: Feed?,
            contentActionType: String?,
            src: String?,
            canvasUrl: String?,
            deepLinkValue: String?,
        )

        fun launchFallbackUrl(mContext: Context, url: String?)
    }
}
