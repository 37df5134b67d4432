package com.weldatra.advodroid.util.network

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import timber.log.Timber
import java.net.URI
import java.net.URISyntaxException

/**
 * Helpers for the web views and links: query parameters, handing non-web links to the apps that
 * open them, and the page wrapper for HTML content.
 */
object WebUtils {

    /** The URL with the parameters added to its query, keeping the query it already has. */
    @JvmStatic
    fun appendParams(url: String?, params: Map<String, String?>?): String {
        val builder = Uri.parse(url.orEmpty()).buildUpon()
        params?.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }

    @JvmStatic
    fun appendQueryParams(url: String?, params: Map<String, String?>?): String = appendParams(url, params)

    @JvmStatic
    fun appendQueryParameters(url: String?, params: Map<String, String?>?): String = appendParams(url, params)

    @JvmStatic
    fun buildUrl(path: String?, params: Map<String, String?>?): String = appendParams(path, params)

    @JvmStatic
    fun getQueryParameter(url: String?, name: String): String? =
        if (url.isNullOrBlank()) null else Uri.parse(url).getQueryParameter(name)

    @JvmStatic
    fun getQueryParam(url: String?, name: String): String? = getQueryParameter(url, name)

    /** The URL with https:// in front when it has no scheme. */
    @JvmStatic
    fun prepareUrl(url: String): String {
        val trimmed = url.trim()
        return if (Uri.parse(trimmed).scheme.isNullOrEmpty()) "https://$trimmed" else trimmed
    }

    @JvmStatic
    fun getContentUrl(url: String): String = prepareUrl(url)

    /** The URL as a java.net.URI, https:// added when it has no scheme; null when it isn't one. */
    @JvmStatic
    fun parseUrl(url: String?): URI? {
        if (url.isNullOrBlank()) return null
        return toUri(prepareUrl(url))
    }

    @JvmStatic
    fun toUri(url: String?): URI? {
        if (url.isNullOrBlank()) return null
        return try {
            URI(url.trim())
        } catch (e: URISyntaxException) {
            null
        }
    }

    /** True when one of this app's screens opens the link. */
    @JvmStatic
    fun isSupportedUrl(context: Context, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    /**
     * Opens a link that is not a web page (mail, phone, store, app links) in the app that handles
     * it and returns true; web pages are left to the caller and give false.
     */
    @JvmStatic
    fun handleUrl(activity: Activity?, url: String?): Boolean {
        if (activity == null || url.isNullOrBlank()) return false
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme == "http" || scheme == "https" || scheme == "about" || scheme == "data" || scheme == "javascript") {
            return false
        }
        val intent = if (scheme == "intent") {
            try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } catch (e: URISyntaxException) {
                return false
            }
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app opens %s", url)
            false
        }
    }

    @JvmStatic
    fun handleLink(activity: Activity?, link: String?): Boolean = handleUrl(activity, link)

    /** A complete HTML page around the content, titled and scaled to the screen. */
    @JvmStatic
    fun buildHtmlDocument(context: Context, title: String?, html: String): String =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<title>" + TextUtils.htmlEncode(title.orEmpty()) + "</title>" +
            "<style>body{font-family:sans-serif;margin:16px;word-wrap:break-word}img{max-width:100%;height:auto}</style>" +
            "</head><body>" + html + "</body></html>"

    @JvmStatic
    fun logError(error: Throwable?) {
        Timber.w(error, "Web request failed")
    }
}
