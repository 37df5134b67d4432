package com.weldatra.advodroid.customtabs

import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.util.Cache
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer

@Ignore("J37 not working yet: it opens the post through DeeplinkHandler (sc://contents/1004), which stops after fetching the program data, the same gap as DeeplinkHandlerTest")
@RunWith(RobolectricTestRunner::class)
class CustomTabBroadcastReceiverTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { BackendServer.start() }
        @AfterClass @JvmStatic fun stopBackend() { BackendServer.stop() }
    }

    @Before
    fun resetBackend() = BackendServer.get().reset()

    @Test
    fun aLikeTappedOnTheCustomTabBarReachesTheBackend() {
        // a team whose bootstrap names its bifrost server (here the backend), or links go to the bootstrap screen
        BackendServer.get().store().setting("bootstrap")!!.addProperty("bifrost_url", BackendServer.BASE_URL)
        SignedIn.asUser("alex@northwind.test", "north-pass-1")
        // the post is opened from a link, as from an e-mail; opening it keeps it for the tab's bar
        Robolectric.buildActivity(DeeplinkHandler::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("sc://contents/1004"))).setup()
        val feed = SignedIn.waitFor("opened post") { Cache.getInstance().feedCache.get("1004") as Feed? }
        val app = RuntimeEnvironment.getApplication()

        // the bar the app gives the tab, and the browser showing it
        val bar = CustomTabBroadcastReceiver.createRemoteViews(app, feed)!!.apply(app, FrameLayout(app))
        assertEquals("1", bar.findViewById<TextView>(R.id.comment_count)!!.text.toString())
        // the browser reports a tap on the bar's like button through the app's PendingIntent
        val onTap = CustomTabBroadcastReceiver.createActionIntent(app, 1, feed.id, null, "0", "DEEPLINK_VIEW", null)
        onTap.send(app, 0, Intent().setData(Uri.parse(feed.linkUrl))
                .putExtra(CustomTabsIntent.EXTRA_REMOTEVIEWS_CLICKED_ID, R.id.like_container))

        val store = BackendServer.get().store()
        SignedIn.waitFor("like at the backend") {
            synchronized(store) { store.post("1004")!!.getAsJsonArray("liked_by").any { it.asString == "101" } }
        }
    }
}
