/*
 * Builds a push-notification device registration for this app and sends it to, or removes it from,
 * the server through AdminApiService. Each request runs on its own IO coroutine. Both constructors
 * run dependency injection, which fills mRetrofitHelper before registerToken, sendRegistration or
 * unregisterToken can use it. On success the token and a registered flag are written to
 * StateManager; failures are only logged.
 */
package com.weldatra.advodroid.util

import android.content.Context
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.retrofit.AdminApiService
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.model.PushNotificationRequestResponse
import com.weldatra.advodroid.model.PushNotificationRequestResponse.PushNotificationBaiduDevice
import com.weldatra.advodroid.model.PushNotificationRequestResponse.PushNotificationDevice
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceToken {
    var context: Context
    /**
     * Sent to the server and, after a successful call, stored through StateManager.
     */
    private var token: String
    /**
     * Set only by the four-argument constructor and sent only in the Baidu branch of
     * registerToken.
     */
    private var baiduUserId: String? = null
    private var baiduChannelId: String? = null

    constructor(context: Context, token: String) {
        this.context = context
        this.token = token
        // Must run in each constructor because mRetrofitHelper is lateinit, and reading it before
        // injection throws.
        WeldaTraApplication.getInjectionComponent().injectDeviceToken(this)
    }

    constructor(context: Context, token: String, baiduUserId: String?, baiduChannelId: String?) {
        this.context = context
        this.token = token
        this.baiduUserId = baiduUserId
        this.baiduChannelId = baiduChannelId
        WeldaTraApplication.getInjectionComponent().injectDeviceToken(this)
    }

    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper

    fun registerToken() {
        val requestResponse = PushNotificationRequestResponse()
        // With Baidu push enabled the device entry also carries the Baidu user and channel ids;
        // otherwise only package name, token, platform string and app state identifier are sent.
        if (Util.isBaiduPushEnabled()) {
            requestResponse.addPushNotificationDevice(
                PushNotificationBaiduDevice(
                    context.packageName,
                    token,
                    context.getString(R.string.platform),
                    StateManager.appStateIdentifier,
                    baiduUserId,
                    baiduChannelId
                )
            )
        } else {
            requestResponse.addPushNotificationDevice(
                PushNotificationDevice(context.packageName,
                    token,
                    context.getString(R.string.platform),
                    StateManager.appStateIdentifier))
        }

        sendRegistration(requestResponse)
    }

    fun sendRegistration(requestResponse: PushNotificationRequestResponse) {
        // Without a non-blank session id nothing is sent and no state changes, so registration has
        // to wait until a session exists.
        if (!StateManager.sessionId.isNullOrBlank()){
            // The scope is created per call and not tied to any lifecycle, so the request keeps
            // running after the caller is gone.
            CoroutineScope(Dispatchers.IO).launch {
                val apiService = mRetrofitHelper.getRetrofitForVersion("v1").create(AdminApiService::class.java)
                val api = apiService.registerPushNotificationDevice(requestResponse)
                api.onSuccess {
                    Timber.tag("send_to_datadog").d("Push notification registered success")
                    // The stored token and flag change only on success, so a failed call leaves
                    // StateManager as it was.
                    StateManager.setDeviceToken(token)
                    StateManager.isRegisteredPushNotificationWithServer = true
                }
                api.onFailure { Timber.tag("send_to_datadog").e("Failed to register token with server: ${it.message}") }
            }
        }
    }

    /**
     * Unregisters by app state identifier against the v2 API, with no session check, while
     * registration uses v1.
     */
    fun unregisterToken() {
        CoroutineScope(Dispatchers.IO).launch {
            val apiService = mRetrofitHelper.getRetrofitForVersion("v2").create(AdminApiService::class.java)
            val api = apiService.unregisterPushNotificationDevice(StateManager.appStateIdentifier)
            api.onSuccess {
                Timber.tag("send_to_datadog").d("Push notification unregistered success")
                StateManager.setDeviceToken(token!!)
                // Clears the registered flag on success; the token is still written to
                // StateManager just before this.
                StateManager.isRegisteredPushNotificationWithServer = false
            }

            api.onFailure {
                Timber.tag("send_to_datadog").e("Failed to unregister push notification with server: ${it.message}")
            }
        }
    }
}
