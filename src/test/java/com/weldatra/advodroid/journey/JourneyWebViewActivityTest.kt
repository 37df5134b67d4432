/*
 * Opens JourneyWebViewActivity as a message deep link would, with a message id extra and the
 * deep-link flag set. It then inspects the web view through its Robolectric shadow. The first test
 * checks the loaded address, which is the backend URL plus the message id. It also checks that the
 * session id is carried in a request header and that the action bar is laid out at the bottom. The
 * second test opens a message that has no page. It swaps the main thread's uncaught-exception
 * handler so that a crash during the asynchronous load is recorded rather than lost, and restores
 * the handler afterwards.
 */
package com.weldatra.advodroid.journey

import android.content.Intent
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.explore.ComposeTree
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A message link opens the journey screen, which loads the message's page with the user's session. */
@RunWith(RobolectricTestRunner::class)
class JourneyWebViewActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun messageLinkLoadsTheMessagePageWithTheSession() {
        SignedIn.asUser()
        // A message link, sc://messages/1001, opens the screen with the message id as an extra.
        val opened = Intent(RuntimeEnvironment.getApplication(), JourneyWebViewActivity::class.java)
            .putExtra("message_id", "1001").putExtra("is_deep_link_flag", true)
        val journey = Robolectric.buildActivity(JourneyWebViewActivity::class.java, opened).setup().get()
        // The web view is made once the message has loaded, so it is polled for before it is
        // shadowed.
        val web = shadowOf(SignedIn.waitFor("web view") { journey.webView })
        // lastLoadedUrl stays null until the page load starts; waiting keeps the equality check
        // from racing it.
        SignedIn.waitFor("message page") { web.lastLoadedUrl }

        assertEquals("${backend.url}/pages/contents/1001", web.lastLoadedUrl)
        // Any header value holding the session id passes, whatever the header's name.
        assertTrue(web.lastAdditionalHttpHeaders.values.any { it.contains(StateManager.sessionId!!) })
        // the message's action bar lies along the bottom edge, below the toolbar
        val bar = ComposeTree.waitFor("the action bar") { SignedIn.bounds(journey.findViewById(R.id.bottomActionBar)).takeIf { it.height() > 0 } }
        // A bottom equal to the decor view's height means the bar sits flush with the window's
        // bottom edge.
        assertTrue(bar.top >= SignedIn.bounds(journey.findViewById(R.id.toolbar)).bottom && bar.bottom == journey.window.decorView.height)
    }

    @Test
    fun aMessageWithoutAPageOpensWithoutCrashing() {
        SignedIn.asUser()
        // post 1004 is a link post, so its message has no internal page url
        val opened = Intent(RuntimeEnvironment.getApplication(), JourneyWebViewActivity::class.java)
            .putExtra("message_id", "1004").putExtra("is_deep_link_flag", true)
        val main = Thread.currentThread()
        val before = main.uncaughtExceptionHandler
        var crash: Throwable? = null
        // Errors thrown on this thread are recorded in crash, so a failure in posted work shows up
        // in the assertion below.
        main.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val journey = Robolectric.buildActivity(JourneyWebViewActivity::class.java, opened).setup().get()
            val model = ViewModelProvider(journey)[JourneyViewModel::class.java]
            SignedIn.waitFor("the message") { model.uiState.value.journeyState == JourneyState.SUCCESS }
            // Idling runs the work still queued after success, where a missing page would be
            // handled.
            SignedIn.idle()
        } finally {
            // Restored in finally so later tests run with the original handler even if this one
            // throws.
            main.uncaughtExceptionHandler = before
        }
        assertNull(crash)
    }
}
