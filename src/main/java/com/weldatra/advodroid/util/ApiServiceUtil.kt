/*
 * Holds the two API base URLs as global mutable fields and trims page suffixes from welcome URLs.
 */
package com.weldatra.advodroid.util

import android.content.Context

import com.weldatra.advodroid.R

object ApiServiceUtil {

    /**
     * Both URLs stay null until initApiUrls runs.
     */
    @JvmField
    var v1ApiUrl: String? = null
    @JvmField
    var v2ApiUrl: String? = null

    @JvmStatic
    fun stripWelcomeSuffix(welcomeUrl: String): String {

        // Returns the text before the first /welcome, or else before the first /ease_of_access, or
        // else an empty string; for example, a/b/welcome/x gives a/b.
        if (welcomeUrl.isEmpty()) {
            return ""
        }
        var result = ""
        if (welcomeUrl.contains("/welcome")) {
            result = welcomeUrl.substring(0, welcomeUrl.indexOf("/welcome"))
        } else if (welcomeUrl.contains("/ease_of_access")) {
            result = welcomeUrl.substring(0, welcomeUrl.indexOf("/ease_of_access"))
        }
        return result
    }

    @JvmStatic
    fun initApiUrls(context: Context) {
        val baseUrl = context.getString(R.string.server_base_url)
        // Each URL is the server base string followed by its version prefix resource.
        v1ApiUrl = baseUrl + context.getString(R.string.v1_api_prefix)
        v2ApiUrl = baseUrl + context.getString(R.string.v2_api_prefix)
    }
}
