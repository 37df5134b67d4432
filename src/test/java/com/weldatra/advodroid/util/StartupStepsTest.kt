/*
 * Calls ApiServiceUtil.initApiUrls with the application, then checks that the v1 and v2 API roots
 * sit under one server and that stub mode is on.
 */
package com.weldatra.advodroid.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start-up steps WeldaTraApplication.onCreate runs before the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartupStepsTest {

    @Test
    fun apiUrlsPointAtTheConfiguredServer() {
        ApiServiceUtil.initApiUrls(RuntimeEnvironment.getApplication())
        // Both roots come from the same server address and differ only in the version segment.
        assertEquals("http://localhost:8280/api/v1/", ApiServiceUtil.v1ApiUrl)
        assertEquals("http://localhost:8280/api/v2/", ApiServiceUtil.v2ApiUrl)
        // The server is on this machine, so the push set-up is skipped.
        assertTrue(Util.isStubMode())
    }
}
