/*
 * Plays a browser that supports Custom Tabs, so the link-post flow can run end to end.
 * installBrowser registers a browser activity and a BrowserTabs service with the shadow package
 * manager and binds the app's connection to a real BrowserTabs instance. The test follows a deep
 * link until the app opens the tab, reads the bar it sends, and fires the bar's PendingIntent as a
 * like tap would. It then waits for the like in the backend store, and for the bar that the
 * service receives through updateVisuals to show the new count.
 */
package com.weldatra.advodroid.customtabs

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import com.weldatra.advodroid.R
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomTabBroadcastReceiverTest {

    @get:Rule val backend = Backend()

    /**
     * The state lives in the companion because Robolectric creates the BrowserTabs instance, not
     * the test, so a static field is where both can reach the bar.
     */
    companion object {
        const val BROWSER = "org.example.browser"
        /** The bar the browser shows, as the app last gave or updated it. */
        var bar: RemoteViews? = null

        // Inflates the RemoteViews into a throwaway FrameLayout and returns the TextView's text.
        // The !! throws if the bar has no view with that id.
        fun text(bar: RemoteViews, id: Int): String {
            val app = RuntimeEnvironment.getApplication()
            return bar.apply(app, FrameLayout(app)).findViewById<TextView>(id)!!.text.toString()
        }
    }

    /** The Custom Tabs service of the device's browser (Robolectric has no browser). */
    class BrowserTabs : CustomTabsService() {
        /**
         * Every session and warm-up request is accepted, so the app's connection proceeds; the
         * other callbacks only give fixed answers.
         */
        override fun warmup(flags: Long) = true
        override fun newSession(token: CustomTabsSessionToken) = true
        override fun mayLaunchUrl(token: CustomTabsSessionToken, url: Uri?, extras: Bundle?, others: MutableList<Bundle>?) = true
        override fun extraCommand(name: String, args: Bundle?): Bundle? = null
        /**
         * A bundle without RemoteViews leaves the last bar in place, so a later check still sees
         * the bar the app gave most recently.
         */
        override fun updateVisuals(token: CustomTabsSessionToken, bundle: Bundle?): Boolean {
            bar = bundle?.getParcelable(CustomTabsIntent.EXTRA_REMOTEVIEWS, RemoteViews::class.java) ?: bar
            return true
        }
        override fun requestPostMessageChannel(token: CustomTabsSessionToken, origin: Uri) = false
        override fun postMessage(token: CustomTabsSessionToken, message: String, extras: Bundle?) = RESULT_FAILURE_DISALLOWED
        override fun validateRelationship(token: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = false
        override fun receiveFile(token: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = false
    }

    /**
     * The ACTION_VIEW filter for http and https makes the package look like a browser; the service
     * filter is what marks it as offering Custom Tabs. The last step maps the connection intent
     * for this package to the binder from a set-up BrowserTabs, so bindService reaches a working
     * service.
     */
    private fun installBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        val activity = ComponentName(BROWSER, "$BROWSER.Browser")
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
        val service = ComponentName(BROWSER, BrowserTabs::class.java.name)
        pm.addServiceIfNotPresent(service)
        pm.addIntentFilterForService(service, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        val connect = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(BROWSER)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(connect, service,
            Robolectric.setupService(BrowserTabs::class.java).onBind(connect))
    }

    @Test
    fun aLikeTappedOnTheCustomTabBarReachesTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        // a plain phone with a browser
        installBrowser()
        // Sign-in comes after the browser is installed, so the app finds it when the tab is
        // opened.
        SignedIn.asUser()

        // the link post is opened from a link, as from an e-mail; the app opens it in a Custom Tab with its bar
        val handler = Robolectric.buildActivity(DeeplinkHandler::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("sc://contents/1004?program=1&program_slug=northwind"))).setup()
        // follow gives the DeepLinkingActivity that the handler started.
        val post = SignedIn.follow(handler, DeepLinkingActivity::class.java).get()
        // Drains the activities the post screen started until one targets the browser package; the
        // others are dropped. When none are left, break leaves found null, so waitFor tries again
        // after the next poll.
        val tab = SignedIn.waitFor("the Custom Tab") {
            var found: Intent? = null
            while (found == null) {
                val next = shadowOf(post).nextStartedActivity ?: break
                if (next.`package` == BROWSER) found = next
            }
            found
        }
        // The tab opens the post's target page on the backend's address.
        assertEquals("${backend.url}/pages/handbook", tab.dataString)

        // the browser shows the bar (1 comment, no likes) and reports a tap on its like button through the app's PendingIntent
        bar = tab.getParcelableExtra(CustomTabsIntent.EXTRA_REMOTEVIEWS, RemoteViews::class.java)!!
        // The bar starts at "1" comment and an empty like count, since the post has no likes yet.
        assertEquals("1", text(bar!!, R.id.comment_count))
        assertEquals("", text(bar!!, R.id.like_count))
        // The fill-in intent carries the page's data and the clicked id like_container, which is
        // what the browser adds when the like area is tapped.
        tab.getParcelableExtra(CustomTabsIntent.EXTRA_REMOTEVIEWS_PENDINGINTENT, PendingIntent::class.java)!!
            .send(app, 0, Intent().setData(tab.data).putExtra(CustomTabsIntent.EXTRA_REMOTEVIEWS_CLICKED_ID, R.id.like_container))

        val store = backend.store()
        SignedIn.waitFor("like at the backend") {
            // The like counts once "101" is in the post's liked_by; the bar's count is then
            // expected to read "1".
            synchronized(store) { store.post("1004")!!.getAsJsonArray("liked_by").any { it.asString == "101" } }
        }
        // and the app updates the bar the browser shows
        SignedIn.waitFor("the bar's like count") { text(bar!!, R.id.like_count) == "1" }
    }
}
