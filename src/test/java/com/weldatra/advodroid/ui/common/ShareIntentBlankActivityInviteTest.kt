/*
 * Starts the invite screen from a bare host activity and checks what it asks the backend for and
 * what it shares. The first test registers a mail app for plain-text sends and waits for the share
 * sheet fragment. It then checks that one invite row exists for the signed-in user and that the
 * screen's link ends with that row's id, taps the mail row and reads the send intent that was
 * started. The second test recreates the screen and checks that it requests another invite and
 * stays open.
 */
package com.weldatra.advodroid.ui.common

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "Invite co-workers" asks the backend for an invitation link and shares it through another app. */
@RunWith(RobolectricTestRunner::class)
class ShareIntentBlankActivityInviteTest {

    @get:Rule val backend = Backend()

    @Test
    fun invitationLinkFromTheBackendIsSharedThroughAnotherApp() {
        SignedIn.asUser()
        // A mail app on the device that takes shared text.
        val app = RuntimeEnvironment.getApplication()
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        // Registering both the activity and its filter lets a query for plain-text sends find the
        // mail app.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })

        // The bare activity only provides the context createDialogIntent needs.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val controller = Robolectric.buildActivity(ShareIntentBlankActivity::class.java,
            ShareIntentBlankActivity.createDialogIntent(host, ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS)).setup()
        val screen = controller.get()
        val sheet = SignedIn.waitFor("the share sheet") {
            screen.supportFragmentManager.findFragmentByTag("BottomSheetShareDialog") as BottomSheetShareDialog?
        }

        // Read without polling: the test expects the invite to exist once the sheet is shown.
        val invites = backend.store().table("invites")
        assertEquals(1, invites.size)
        // 101 is the id the test expects for the signed-in user.
        assertEquals("101", invites[0].get("user_id").asString)
        val link = screen.inviteFriendsLink
        // The link is passed as the assertion message, so a failure shows it.
        assertTrue(link, link.endsWith("/invites/" + invites[0].get("id").asString))

        // Tapping the mail app in the sheet shares the invitation text with the link.
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.share_list)!!
        // The list is not laid out in any window, so it is measured and laid out by hand in a 1000
        // by 1000 box to create its first row's view holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Position 0 is expected to hold the mail app.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        // The row's label takes the tap.
        row.getChildAt(1).performClick()
        val shared = SignedIn.waitFor("the shared invitation") { shadowOf(screen).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("org.example.mail", shared.`package`)
        // The shared text is the invitation wording followed by the link the screen received.
        assertEquals("Join me on Northwind Team (program 1northwind): $link", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aRecreatedInviteScreenAsksForItsLinkAgainInsteadOfClosing() {
        SignedIn.asUser()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val controller = Robolectric.buildActivity(ShareIntentBlankActivity::class.java,
            ShareIntentBlankActivity.createDialogIntent(host, ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS)).setup()
        val store = backend.store()
        // Exactly one invite exists after the first start.
        SignedIn.waitFor("the invitation link") { store.table("invites").takeIf { it.size == 1 } }

        // A configuration change recreates the screen.
        controller.recreate()
        // More than one row means the new instance asked for a link again instead of reusing the
        // old one.
        SignedIn.waitFor("a link for the recreated screen") { store.table("invites").takeIf { it.size > 1 } }
        assertFalse(controller.get().isFinishing)
    }
}
