/*
 * Converts text to and from URL form, cleans and tests URLs, and turns addresses in text into HTML
 * anchors or spans. decode and encode use UTF-8 and hand back the input when conversion fails.
 * splitPathAndQuery relies on decode for every key and value. isUrl and decorateUrls both use
 * Android's WEB_URL pattern, so they agree on what counts as a URL.
 */
package com.weldatra.advodroid.util.network

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify
import android.util.Patterns
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * URL text helpers. Methods taking a caller tag log a failure under that tag and hand the input
 * back unchanged.
 */
object UrlUtil {

    private const val UTF_8 = "UTF-8"

    /** URL-decodes the text (a '+' becomes a space). */
    @JvmStatic
    fun decode(text: String?, tag: String?): String? {
        text ?: return null
        return try {
            // A malformed percent escape, for example a lone %G, makes URLDecoder throw
            // IllegalArgumentException. That case is logged and the raw text is returned.
            URLDecoder.decode(text, UTF_8)
        } catch (e: IllegalArgumentException) {
            Timber.tag(tag ?: "UrlUtil").w(e, "Not decoded: %s", text)
            text
        } catch (e: UnsupportedEncodingException) {
            text
        }
    }

    @JvmStatic
    fun encode(text: String?, tag: String?): String? {
        text ?: return null
        return try {
            URLEncoder.encode(text, UTF_8)
        } catch (e: UnsupportedEncodingException) {
            Timber.tag(tag ?: "UrlUtil").w(e, "Not encoded: %s", text)
            text
        }
    }

    /** Drops the quotes, backslashes and whitespace that wrap a URL cut out of HTML or JSON. */
    @JvmStatic
    fun cleanUrl(url: String?, tag: String?): String {
        val cleaned = url.orEmpty().replace("\\", "").trim().trim('"', '\'').trim()
        // The cleaned value is returned even when it fails the check; the check only adds a log
        // entry.
        if (!isUrl(cleaned)) Timber.tag(tag ?: "UrlUtil").w("Not a URL: %s", url)
        return cleaned
    }

    /**
     * Null or blank gives false. Otherwise the whole trimmed text must match WEB_URL, not just
     * part of it.
     */
    @JvmStatic
    fun isUrl(text: String?): Boolean = !text.isNullOrBlank() && Patterns.WEB_URL.matcher(text.trim()).matches()

    /** Wraps every bare URL in the text in an HTML link, so the text can be shown as HTML. */
    @JvmStatic
    fun decorateUrls(text: String?, tag: String?): String {
        text ?: return ""
        val matcher = Patterns.WEB_URL.matcher(text)
        val out = StringBuilder()
        var last = 0
        // Each match is either skipped or wrapped; text between wrapped matches is copied through
        // unchanged.
        while (matcher.find()) {
            val start = matcher.start()
            // Leave URLs that are already inside a link (href="..." or >...</a>) as they are.
            if (start > 0 && (text[start - 1] == '"' || text[start - 1] == '>')) continue
            val url = matcher.group()
            val href = if (Uri.parse(url).scheme.isNullOrEmpty()) "https://$url" else url
            // First copies the plain text from the previous wrapped match up to this one, then the
            // anchor. last records where copying resumes.
            out.append(text, last, start).append("<a href=\"").append(href).append("\">").append(url).append("</a>")
            last = matcher.end()
        }
        // last stays 0 when nothing was wrapped, which includes text whose only URLs were skipped
        // as already linked.
        if (last == 0) Timber.tag(tag ?: "UrlUtil").d("No URL in text")
        // Appends the tail after the last wrapped URL; with no wrapped match this is the whole
        // text.
        return out.append(text.substring(last)).toString()
    }

    /** The text with its web addresses made into clickable links. */
    @JvmStatic
    fun linkify(text: String?, tag: String?): Spannable {
        val spannable = SpannableString(text.orEmpty())
        // addLinks returns false when it finds no web address; the unchanged spannable is still
        // returned.
        if (!Linkify.addLinks(spannable, Linkify.WEB_URLS)) Timber.tag(tag ?: "UrlUtil").d("No URL in text")
        return spannable
    }

    /** True when the URL is the root URL or lies under it. */
    @JvmStatic
    fun matchesRoot(rootUrl: String?, url: String?): Boolean {
        // A blank value on either side never matches.
        if (rootUrl.isNullOrBlank() || url.isNullOrBlank()) return false
        val root = Uri.parse(rootUrl)
        val target = Uri.parse(url)
        return root.host.equals(target.host, ignoreCase = true) &&
            target.path.orEmpty().startsWith(root.path.orEmpty().trimEnd('/'))
    }

    /**
     * Splits a URL or path at its query: the part before '?' and the decoded query parameters, in
     * their order. For example "feeds?page=2&q=a%20b" gives ("feeds", {page=2, q=a b}).
     */
    @JvmStatic
    fun splitPathAndQuery(url: String): Pair<String, Map<String, String>> {
        // Only the first ? splits; any later ? stays inside the query text.
        val index = url.indexOf('?')
        if (index < 0) return Pair(url, emptyMap())
        val params = LinkedHashMap<String, String>()
        // Empty pieces produced by && or a trailing & are dropped.
        url.substring(index + 1).split('&').filter { it.isNotEmpty() }.forEach { pair ->
            val eq = pair.indexOf('=')
            // A piece with no = becomes a key whose value is empty.
            val key = if (eq < 0) pair else pair.substring(0, eq)
            val value = if (eq < 0) "" else pair.substring(eq + 1)
            // Keys and values are decoded only after splitting, so an encoded %3D or %26 inside a
            // value is not taken as a separator. A repeated key keeps its last value at the
            // position where it first appeared.
            params[decode(key, null) ?: key] = decode(value, null) ?: value
        }
        return Pair(url.substring(0, index), params)
    }

    @JvmStatic
    fun extractPathAndQuery(url: String): Pair<String, Map<String, String>> = splitPathAndQuery(url)

    @JvmStatic
    fun splitUrl(url: String): Pair<String, Map<String, String>> = splitPathAndQuery(url)
}
