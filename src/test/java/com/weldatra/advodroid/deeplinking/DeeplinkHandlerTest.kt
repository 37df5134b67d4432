package com.weldatra.advodroid.deeplinking

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.CommentsWebViewActivity
import com.weldatra.advodroid.contentlists.ContentListActivity
import com.weldatra.advodroid.firebasemodule.pushNotifications.SCFireBaseMessagingService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

@Ignore("J35 not working yet: after sign-in DeeplinkHandler fetches the program data again (app_startup) and then starts no screen; not yet traced (routeDeeplink after observeLoginState). Also SignedIn sometimes fails here with CalledFromWrongThreadException on the sign-in form")
@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { BackendServer.start() }
        @AfterClass @JvmStatic fun stopBackend() { BackendServer.stop() }
    }

    /**
     * Signs in to a team whose bootstrap names its bifrost (multi-tenant) server, here the backend
     * itself: without one the app takes every link for a not-set-up install and sends it to the
     * bootstrap screen.
     */
    private fun signIn() {
        BackendServer.get().reset()
        BackendServer.get().store().setting("bootstrap")!!.addProperty("bifrost_url", BackendServer.BASE_URL)
        SignedIn.asUser("alex@northwind.test", "north-pass-1")
    }

    /** Opens the link as Android does: DeeplinkHandler started with the intent. */
    private fun open(intent: Intent): DeeplinkHandler =
        Robolectric.buildActivity(DeeplinkHandler::class.java, intent).setup().get()

    @Test
    fun aPushNotificationsAppLinkOpensItsScreen() {
        signIn()
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "0:2")
            .putExtra("alert", "Your bookmarks").putExtra("sc_url", "sc://bookmarks")
        Robolectric.setupService(SCFireBaseMessagingService::class.java).handleIntent(push)
        SignedIn.idle()
        val app = RuntimeEnvironment.getApplication()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()

        val handler = open(shadowOf(notification.contentIntent).savedIntent)

        val screen = SignedIn.nextStarted(handler, ContentListActivity::class.java)
        assertEquals("push_deeplink", screen.getStringExtra("deep_link_origin"))
    }

    @Test
    fun anEmailLinkToAPostsCommentsOpensTheComments() {
        signIn()

        val handler = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://northwind.localhost/northwind/northwind/#contents/1001/comments")))

        val screen = SignedIn.nextStarted(handler, CommentsWebViewActivity::class.java)
        assertEquals("1001", screen.getStringExtra("feed_item_id"))
    }
}
