/*
 * Signs in through the home feed, taps Share on a post card and builds the share screen from the
 * intent the feed started. Once the sheet's list has rows, the test taps the mail app's label and
 * takes the send intent from the started activities. It checks that the intent carries the newest
 * trackable link, then polls for the engagement record and checks the post's share count.
 */
package com.weldatra.advodroid.ui.common

import com.weldatra.advodroid.Backend
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.FeedCards
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.activityfeed.HomeFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A post's Share button sends its trackable link to an app on the device, and the server records the share. */
@RunWith(RobolectricTestRunner::class)
class ShareIntentBlankActivityTest {
    @get:Rule val backend = Backend()

    /** A mail app on the device that takes shared text, as the share sheet finds apps. */
    private fun installMailApp() {
        val app = ApplicationInfo().apply { packageName = "org.example.mail"; name = "Mail" }
        // An exported activity with a non-localized label is what the share sheet lists for this
        // app.
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "org.example.mail"; name = "org.example.mail.Compose"; applicationInfo = app; exported = true
            }
            nonLocalizedLabel = "Mail"
        }
        // This makes the package manager answer queries for plain-text send intents with the mail
        // app.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), info)
    }

    @Test
    fun sharingAPostToAnAppSendsItsTrackableLinkAndRecordsTheShare() {
        installMailApp()
        val home = HomeFeed.open("sam@northwind.test", "sam-pass-2")
        FeedCards.tap(home.page.requireView(), "New service van", "Share")
        // The Share tap only records the start of the share screen; the intent is taken from the
        // feed activity.
        val sheetIntent = FeedCards.started(home.activity)
        assertEquals(ShareIntentBlankActivity::class.java.name, sheetIntent.component!!.className)

        val share = Robolectric.buildActivity(ShareIntentBlankActivity::class.java, sheetIntent).setup().get()
        // childCount above zero means the adapter has bound rows.
        val list = ComposeTree.waitFor("the share targets") {
            (share.supportFragmentManager.findFragmentByTag("BottomSheetShareDialog") as androidx.fragment.app.DialogFragment?)?.dialog
                ?.findViewById<RecyclerView>(R.id.share_list)?.takeIf { it.childCount > 0 }
        }
        // The mail app's label in the share sheet is tapped
        ((list.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).also { assertEquals("Mail", it.text.toString()) }.performClick()

        // Started activities are drained until the first send intent; any other starts before it
        // are skipped.
        val sent = ComposeTree.waitFor("the send intent") { generateSequence { shadowOf(share).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND } }
        assertEquals("org.example.mail", sent.`package`)
        // The newest trackable link row is the one created for this share, and its url must be
        // exactly the shared text.
        val link = backend.store().table("trackable_links").last()
        assertEquals(link.get("url").asString, sent.getStringExtra(Intent.EXTRA_TEXT))
        // Polled, because the record can land after the send intent. 1002 is the shared post and
        // 102 the signed-in user.
        ComposeTree.waitFor("the share on the server") {
            backend.store().table("engagements").any { it.get("content_id").asString == "1002" && it.get("user_id").asString == "102" }
        }
        // The post's share count rises to one.
        assertTrue(backend.store().post("1002")!!.get("shares").asInt == 1)
    }
}
