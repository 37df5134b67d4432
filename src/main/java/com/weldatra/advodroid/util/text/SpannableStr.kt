/*
 * Extracts the links Linkify would create in a string, with their positions. SpannableStr
 * overrides setSpan and removeSpan to mirror every span change into a private list with its start
 * and end. linkify runs Linkify over a fresh instance, and getLinkInfos turns the URLSpans left in
 * the list into LinkInfo values in the order they were added. A string with no links gives an
 * empty list.
 */
package com.weldatra.advodroid.util.text

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import com.weldatra.advodroid.util.Util

class SpannableStr(source: CharSequence) : SpannableString(source) {

    private val spans: MutableList<Data> = ArrayList()
    private inner class Data(internal val span: Any?, internal val start: Int, internal val end: Int)

    private fun getLinkInfos(): List<LinkInfo> {
        val spans = ArrayList<Data>()
        for (data in this.spans) {
            if (data.span is URLSpan) {
                spans.add(data)
            }
        }
        val links = ArrayList<LinkInfo>(spans.size)
        for (data in spans) {
            val span = data.span as URLSpan
            links.add(LinkInfo(span.url, data.start, data.end))
        }
        return links
    }

    override fun removeSpan(span: Any?) {
        super.removeSpan(span)
        // All recorded entries equal to the span are dropped, so spans Linkify removes do not
        // appear in the result.
        spans.removeAll { it.span == span }
    }

    override fun setSpan(span: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(span, start, end, flags)
        spans.add(Data(span, start, end))
    }

    companion object {
        fun linkify(text: String): List<LinkInfo> {
            val str = SpannableStr(text)
            // On API 33 and above the overload taking a URLSpan factory is used, and createUrlSpan
            // builds plain URLSpans.
            if (Util.isAtLeastApi33()) {
                Linkify.addLinks(str, Linkify.ALL, { args -> createUrlSpan(args)})
            } else {
                Linkify.addLinks(str, Linkify.ALL)
            }
            return str.getLinkInfos()
        }

        private fun createUrlSpan(s: String): URLSpan {
            return URLSpan(s)
        }
    }

}
