/*
 * Reads the Play install referrer and, when it is an HTTPS link the app supports, hands it to the
 * cache manager as a deeplink. connect must be called first, because it builds the client and
 * starts a connection that reports back through the listener callbacks. After each setup result
 * the connection is closed. A failed read or a service that is unavailable or disconnected
 * schedules a reconnect on a timer, up to a fixed count.
 */
package com.weldatra.advodroid.deeplinking

import android.content.Context
import android.webkit.URLUtil
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.util.network.WebUtils
import java.util.Timer
import java.util.TimerTask
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class InstallReferredDeeplink(
    private val mContext: Context,
    private val cacheManager: CacheManager?
) : InstallReferrerStateListener {

    /**
     * Assigned in connect, and read by disconnect and the setup callback, so connect must run
     * before either of them.
     */
    private lateinit var mReferrerClient: InstallReferrerClient
    /**
     * Counts scheduled reconnects. It is only incremented and is never reset.
     */
    private var retryCount = 0
    /**
     * A single Timer thread runs every scheduled reconnect, so those connect calls happen off the
     * caller's thread.
     */
    private val retryTimer = Timer()

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Starts true, so an exception while reading the referrer, or the unavailable or
        // disconnected codes, lead to a retry.
        var shouldRetry: Boolean = true
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    val response = mReferrerClient.installReferrer
                    val deeplink: String? = response.installReferrer
                    // The referrer is used as a deeplink only when it is non-empty, HTTPS and
                    // accepted by WebUtils. Otherwise it is only logged.
                    if (StringUtils.isNotEmpty(deeplink) && URLUtil.isHttpsUrl(deeplink)) {
                        if (WebUtils.isSupportedUrl(mContext, deeplink!!)) {
                            if (cacheManager != null) {
                                cacheManager.updateUser(deeplink)
                                Timber.d("Install referrer setting cached deeplink: $deeplink")
                            }
                        }
                    }
                    // The click and install-begin timestamps (in seconds) and the instant flag are
                    // read only for logging.
                    val referrerClickTime: Long = response.referrerClickTimestampSeconds
                    val appInstallTime: Long = response.installBeginTimestampSeconds
                    val instantExperienceLaunched: Boolean =
                        response.googlePlayInstantParam

                    Timber.d("Install referrer: $deeplink")
                    Timber.d("Install referrerClickTime: $referrerClickTime")
                    Timber.d("Install appInstallTime: $appInstallTime")
                    Timber.d("Install instantExperienceLaunched: $instantExperienceLaunched")
                    // Cleared only after the whole referrer read completed without an exception.
                    shouldRetry = false
                } catch (e: Exception) {
                    Timber.d("There was an error fetching your referrer details. $e")
                }
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                shouldRetry = false
                Timber.d("API not available on the current Play Store app.")
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> Timber.d("Service is currently unavailable.")
            InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED-> Timber.d("Service was disconnected unexpectedly.")
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                Timber.d("Unexpected error.")
                shouldRetry = false
            }
            else -> {
                shouldRetry = false
            }
        }
        // Every outcome closes the connection before any retry, so each retry builds a fresh
        // client in connect.
        disconnect()

        if (shouldRetry) scheduleRetry()
    }

    /**
     * A lost connection always schedules a reconnect, subject to the same limit.
     */
    override fun onInstallReferrerServiceDisconnected() {
        Timber.d("Install Referrer Service Disconnected.");
        scheduleRetry()
    }

    /**
     * A SecurityException from building or starting the client is logged and swallowed, so no
     * retry is scheduled from here.
     */
    fun connect() {
        try {
            mReferrerClient = InstallReferrerClient.newBuilder(mContext)
                .build()
            mReferrerClient.startConnection(this)
        } catch (e: SecurityException) {
            Timber.e("Install referrer client could not start connection $e")
        }
    }

    fun disconnect() {
        // Only a ready client is closed, and errors while closing are logged and ignored.
        if (mReferrerClient.isReady) {
            try {
                mReferrerClient.endConnection()
            } catch (e: Exception) {
                Timber.e("Error closing referrer connection $e")
            }
        }
    }

    fun scheduleRetry() {
        // The check runs before the increment, so reconnects are scheduled while the count is 0
        // through 5. That allows six attempts before this branch only disconnects.
        if (retryCount > 5) {
            Timber.d("Already retried 5 times. Disconnecting...")
            disconnect()
            return
        }
        // Each reconnect fires 2500 ms later (1000 * 2 + 500).
        retryTimer.schedule(object : TimerTask() {
            override fun run() {
                connect()
            }
        }, 1000 * 2 + 500)
        retryCount++
    }

    companion object
}
