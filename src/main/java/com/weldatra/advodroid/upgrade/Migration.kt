package com.weldatra.advodroid.upgrade

import android.content.Context
import android.content.Intent

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.UtilsProvider

interface Migration {

    /**
     * Return the version code that this migration is responsible for.
     */
    val versionCode: Int

    fun migrate(context: Context, fromVersion: Int)

    /**
     * Clears the stored device token, then launches an empty intent only when not registered.
     */
    fun updateDeviceToken(context: Context) {
        StateManager.setDeviceToken(null)
        if (!Util.isRegistered()) {
            UtilsProvider.launchIntent(Intent(), context)
        }
    }
}
