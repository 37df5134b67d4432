package com.weldatra.advodroid.ui.common

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.HomeFeed
import com.weldatra.advodroid.activityfeed.HomeFeed.Companion.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class ShareIntentBlankActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendServer.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendServer.stop() }
    }

    @Before
    fun reset() {
        BackendServer.get().reset()
    }

    /** A mail app on the device that takes shared text, as the share sheet finds apps. */
    private fun installMailApp() {
        val app = ApplicationInfo().apply { packageName = "org.example.mail"; name = "Mail" }
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "org.example.mail"; name = "org.example.mail.Compose"; applicationInfo = app; exported = true
            }
            nonLocalizedLabel = "Mail"
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), info)
    }

    @Ignore("The feed's LazyColumn composes no items under Robolectric yet (its list state counts 0 items while the paging items hold the cards), so no card can be tapped")
    @Test
    fun sharingAPostToAnAppSendsItsTrackableLinkAndRecordsTheShare() {
        installMailApp()
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")
        home.tap("New service van", "Share")
        val sheetIntent = waitFor("the share sheet screen") { shadowOf(home.activity).nextStartedActivity }
        assertEquals(ShareIntentBlankActivity::class.java.name, sheetIntent.component!!.className)

        val share = Robolectric.buildActivity(ShareIntentBlankActivity::class.java, sheetIntent).setup().get()
        val list = waitFor("the share targets") {
            (share.supportFragmentManager.findFragmentByTag("BottomSheetShareDialog") as androidx.fragment.app.DialogFragment?)?.dialog
                ?.findViewById<RecyclerView>(R.id.share_list)?.takeIf { it.childCount > 0 }
        }
        list.getChildAt(0).performClick()

        val sent = waitFor("the send intent") { shadowOf(share).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("org.example.mail", sent.`package`)
        val link = BackendServer.get().store().table("trackable_links").last()
        assertEquals(link.get("url").asString, sent.getStringExtra(Intent.EXTRA_TEXT))
        waitFor("the share on the server") {
            BackendServer.get().store().table("engagements").any { it.get("content_id").asString == "1002" && it.get("user_id").asString == "102" }
        }
        assertTrue(BackendServer.get().store().post("1002")!!.get("shares").asInt == 1)
    }
}
