/*
 * Checks UrlUtil's query splitting, linking of bare web addresses, root matching by host and path
 * prefix, and decoding that falls back to the input.
 */
package com.weldatra.advodroid.util.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlUtilTest {

    @Test
    fun splitPathAndQueryDecodesTheQueryInOrder() {
        val (path, query) = UrlUtil.splitPathAndQuery("http://localhost:8280/api/notif/v1/notifications?page=2&q=a%20b&flag")
        assertEquals("http://localhost:8280/api/notif/v1/notifications", path)
        // The query pairs keep their order, %20 decodes to a space, and a key with no = gets an
        // empty value.
        assertEquals(listOf("page" to "2", "q" to "a b", "flag" to ""), query.toList())
    }

    @Test
    fun decorateUrlsLinksBareAddressesOnly() {
        val html = UrlUtil.decorateUrls("See www.example.com or <a href=\"https://x.org\">x</a>", "test")
        // The bare www address gains an https link with itself as the text, while the existing
        // anchor is left as it was.
        assertEquals("See <a href=\"https://www.example.com\">www.example.com</a> or <a href=\"https://x.org\">x</a>", html)
    }

    @Test
    fun matchesRootNeedsTheSameHostAndPathPrefix() {
        assertTrue(UrlUtil.matchesRoot("https://harbor.localhost/crew/", "https://harbor.localhost/crew/welcome"))
        // A different host fails the match even with the same path.
        assertFalse(UrlUtil.matchesRoot("https://harbor.localhost/crew/", "https://other.localhost/crew/welcome"))
        assertFalse(UrlUtil.matchesRoot("https://harbor.localhost/crew/", "https://harbor.localhost/other"))
    }

    @Test
    fun decodeKeepsTextItCannotDecode() {
        // A lone % cannot be decoded, so the text comes back as it was.
        assertEquals("100%", UrlUtil.decode("100%", "test"))
        // + turns into a space while %2B becomes a literal +.
        assertEquals("a b+c", UrlUtil.decode("a+b%2Bc", "test"))
    }
}
