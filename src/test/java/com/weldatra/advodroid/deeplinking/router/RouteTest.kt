/*
 * Checks Route.resolveRouteName on program link paths, with and without a leading slash, and the
 * null it gives for an unknown one.
 */
package com.weldatra.advodroid.deeplinking.router

import org.junit.Assert.assertEquals
import org.junit.Test

class RouteTest {

    @Test
    fun aProgramLinkPathResolvesToItsRouteName() {
        assertEquals("profile", Route.resolveRouteName("/acme/home/profiles/42"))
        assertEquals("search", Route.resolveRouteName("acme/assistant/search"))
        // A path with no known route gives null.
        assertEquals(null, Route.resolveRouteName("/acme/home/unknown"))
    }
}
