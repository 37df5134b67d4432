/*
 * Checks WebUtils' URL helpers: appending encoded query parameters, adding a scheme, and which
 * links handleUrl opens itself. The handleUrl tests use a Robolectric activity and read the intent
 * it started from the activity's shadow.
 */
package com.weldatra.advodroid.util.network

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebUtilsTest {

    @Test
    fun appendParamsKeepsTheExistingQueryAndEncodes() {
        // linkedMapOf keeps insertion order; the null-valued skip is dropped, and the space is
        // encoded as %20 after an ampersand that joins the existing query.
        val url = WebUtils.appendParams("sc://assistant?tab=1", linkedMapOf("title" to "Team news", "skip" to null))
        assertEquals("sc://assistant?tab=1&title=Team%20news", url)
    }

    @Test
    fun prepareUrlAddsHttpsOnlyWithoutAScheme() {
        // Surrounding spaces are trimmed before https is added.
        assertEquals("https://example.com/a", WebUtils.prepareUrl(" example.com/a "))
        assertEquals("http://example.com", WebUtils.prepareUrl("http://example.com"))
    }

    @Test
    fun handleUrlLeavesWebPagesToTheWebViewAndOpensOtherLinks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // false means the page is left to the WebView and no activity is started.
        assertFalse(WebUtils.handleUrl(activity, "https://example.com"))
        assertTrue(WebUtils.handleUrl(activity, "mailto:team@example.com"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("mailto:team@example.com", started.dataString)
    }

    @Test
    fun handleUrlOpensAnIntentLinkAsABrowsableLink() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(WebUtils.handleUrl(activity, "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("zxing://scan/", started.dataString)
        assertEquals("com.google.zxing.client.android", started.`package`)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertNull(started.component)
        assertNull(started.selector)
    }
}
