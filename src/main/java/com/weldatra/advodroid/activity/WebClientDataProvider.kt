/*
 * Contract giving a web client an optional activity, URL loading and session-token delivery.
 */
package com.weldatra.advodroid.activity

import android.app.Activity

interface WebClientDataProvider {
    val activity: Activity?
    fun loadUrl(url: String)
    fun onSessionToken(sessionToken: String)
}
