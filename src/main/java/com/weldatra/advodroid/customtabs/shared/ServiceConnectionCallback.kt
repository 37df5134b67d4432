package com.weldatra.advodroid.customtabs.shared

import androidx.browser.customtabs.CustomTabsClient

/**
 * Told when the Custom Tabs service connection is made or lost.
 */
interface ServiceConnectionCallback {
    fun onServiceConnected(client: CustomTabsClient)

    fun onServiceDisconnected()
}
