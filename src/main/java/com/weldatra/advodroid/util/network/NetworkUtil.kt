/*
 * Builds the header maps sent with web view requests. getDefaultHeaders makes a new HashMap on
 * every call, and the session variants add to that fresh map. Callers may therefore change the
 * returned map without affecting later calls.
 */
package com.weldatra.advodroid.util.network

import android.content.Context
import com.weldatra.advodroid.R
import java.util.Locale

/**
 * Request headers for pages the web views load from the app's server: the app version, the
 * language and, with a session, the session authorization.
 */
object NetworkUtil {

    private const val APP_VERSION = "5.4.1"

    @JvmStatic
    fun getAppVersion(): String = APP_VERSION

    /**
     * The version header's name is read from a string resource, which is why a Context is needed.
     * Accept-Language follows the device default locale at the moment of the call.
     */
    @JvmStatic
    fun getDefaultHeaders(context: Context): MutableMap<String, String> = hashMapOf(
        context.getString(R.string.app_version_header) to "Android/$APP_VERSION",
        "Accept-Language" to Locale.getDefault().toString()
    )

    @JvmStatic
    fun getHeaders(context: Context): MutableMap<String, String> = getDefaultHeaders(context)

    /** The default headers plus the session's authorization, when there is a session. */
    @JvmStatic
    fun getSessionHeaders(context: Context, sessionId: String?): MutableMap<String, String> {
        val headers = getDefaultHeaders(context)
        // A null or blank session id adds nothing, so the result equals getDefaultHeaders.
        if (!sessionId.isNullOrBlank()) {
            // The session id is placed between double quotes exactly as passed in.
            headers["Authorization"] = "WeldaTraAuth sessionId=\"$sessionId\""
        }
        return headers
    }

    @JvmStatic
    fun buildHeaders(context: Context, sessionId: String?): MutableMap<String, String> = getSessionHeaders(context, sessionId)

    @JvmStatic
    fun buildSessionHeaders(context: Context, sessionId: String?): MutableMap<String, String> = getSessionHeaders(context, sessionId)
}
