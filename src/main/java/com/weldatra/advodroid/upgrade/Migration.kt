package com.weldatra.advodroid.upgrade

import android.content.Context
import android.content.Intent

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.util.UtilsProvider

interface Migration {

    /**
     * Return the version code that this migration is responsible for.
     */
    val versionCode: Int

    fun migrate(context: Context, fromVersion: Int)

    /**
     * Clears the stored device token, then starts a new push registration only when the device is
     * not registered with the server.
     */
    fun updateDeviceToken(context: Context) {
        StateManager.setDeviceToken(null)
        if (!StateManager.isRegisteredPushNotificationWithServer) {
            UtilsProvider.enqueueRegistration(Intent(), context)
        }
    }
}
