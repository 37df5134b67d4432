/*
 * Opens a post's More sheet and checks what it shows, then flags the post and looks for the report
 * on the backend. The test signs in and opens the home feed, then taps the card's More.
 * Robolectric only records the activity that tap starts, so the test builds that screen from the
 * recorded intent. It then waits for the sheet's dialog window, checks its texts, confirms the
 * flag and polls the Backend rule's store for the report row.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments

import com.weldatra.advodroid.Backend
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.weldatra.advodroid.activityfeed.FeedCards
import com.weldatra.advodroid.activityfeed.HomeFeed
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A card's More button shows the post's details and flags the post to the moderators. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetOverFlowMenuTest {
    /**
     * The rule supplies the backend that the feed and sheet talk to; its store() is read back at
     * the end to see what the flag left there.
     */
    @get:Rule val backend = Backend()

    @Test
    fun moreShowsThePostsDetailsAndFlagsThePost() {
        // Sam, who posted it, has no avatar
        val home = HomeFeed.open("alex@northwind.test", "north-pass-1")
        FeedCards.tap(home.page.requireView(), "New service van", "More")
        // FeedCards.started hands over the intent the home activity recorded for the tap, and
        // setup() takes the screen through its start-up so the sheet can be added.
        val screen = Robolectric.buildActivity(ShareIntentBlankActivity::class.java, FeedCards.started(home.activity)).setup().get()
        // The sheet is a DialogFragment with its own window, so its views are reached through the
        // dialog's decor view rather than the activity's; each ?. keeps the block null until the
        // fragment, its dialog and its window all exist.
        val sheet = ComposeTree.waitFor("the post's details") {
            (screen.supportFragmentManager.findFragmentByTag("BottomSheetOverFlowMenu") as DialogFragment?)?.dialog?.window?.decorView
        }

        // The sheet shows who posted it and where, and the likes the server lists for it
        val shown = listOf("ARTICLE DETAILS", "Sam Okafor", "Engineering", "LIKES", "Flag post")
        ComposeTree.waitFor("the details") { ComposeTree.texts(sheet).containsAll(shown) }

        // Flagging it, confirmed, leaves the report with the server
        ComposeTree.click(sheet, "Flag post")
        // The latest dialog is the flag confirmation, and the safe cast keeps the wait going while
        // the latest dialog is some other kind.
        val confirm = ComposeTree.waitFor("the confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ComposeTree.waitFor("the report on the server") {
            // The report must pair content 1002 with user 101, and both ids are compared as
            // strings.
            backend.store().table("reports").any { it.get("content_id").asString == "1002" && it.get("user_id").asString == "101" }
        }
    }
}
