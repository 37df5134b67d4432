/*
 * Opens the settings screen as a signed-in user, taps each setting in turn, and checks the intent
 * each one starts. For account deletion it checks the state left in the backend's store.
 * openSettings signs in before the activity is built and idles afterwards, so the screen's first
 * loads finish before any tap. confirmDialog presses the positive button of the latest alert
 * dialog and idles again, so the work the confirmation starts runs before its effects are checked.
 * All taps share one test, spaced by sleeps longer than the debounce. Deletion comes last because
 * it finishes the activity.
 */
package com.weldatra.advodroid.preferences

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.WebViewActivity
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.login.authorization.AuthorizationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SCPreferencesFragmentActivityTest {

    @get:Rule val backend = Backend()

    /** Signs in and opens Menu › Settings. */
    private fun openSettings(): SCPreferencesFragmentActivity {
        SignedIn.asUser()
        // setup() takes the activity through create, start and resume, so it is on screen before
        // the first tap.
        val activity = Robolectric.buildActivity(SCPreferencesFragmentActivity::class.java).setup().get()
        SignedIn.idle()
        return activity
    }

    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles after the click so anything posted by confirming runs before the caller inspects
        // the result.
        SignedIn.idle()
    }

    @Test
    fun eachSettingOpensItsResultAndTheBackendCallsLandThere() {
        val activity = openSettings()
        // the settings list, with its header, starts below the toolbar
        val toolbar = ComposeTree.waitFor("the toolbar") { SignedIn.bounds(activity.findViewById(R.id.basetoolbar)).takeIf { it.height() > 0 } }
        assertTrue(SignedIn.bounds(activity.findViewById(R.id.root_container)).top >= toolbar.bottom)
        fun tap(item: Int) = ComposeTree.click(activity.window.decorView, activity.getString(item))

        // GDPR export: an e-mail to the program's GDPR contacts
        tap(R.string.export_my_data)
        // The started intent is a chooser; the e-mail, with its recipient list, is its wrapped
        // EXTRA_INTENT.
        val export = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("privacy@northwind.test"), export.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        Thread.sleep(600) // the settings taps share one debounce of 550 ms
        tap(R.string.reset_account_password)
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        Thread.sleep(600)
        tap(R.string.email_preferences)
        val prefs = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, prefs.component!!.className)
        // The page address is the backend's base URL plus the program's e-mail preferences path,
        // passed under the extra_url key.
        assertEquals(backend.url + "/pages/programs/1/email_preferences", prefs.getStringExtra("extra_url"))

        // terms of service: fetched from the backend's policies and shown as the program's text
        Thread.sleep(600)
        tap(R.string.terms_of_service)
        // Unlike the taps above, this intent is taken through SignedIn.nextStarted filtered by
        // WebViewActivity, because the page opens only after the policies come back from the
        // backend.
        val page = SignedIn.nextStarted(activity, WebViewActivity::class.java)
        assertEquals(activity.getString(R.string.terms_of_service), page.getStringExtra("extra_title"))
        // The text shown is handed over through StateManager.htmlText rather than an intent extra.
        // It must equal the terms string in the stored program's policies.
        assertEquals(backend.store().program("1")!!.getAsJsonObject("policies").get("terms").asString, StateManager.htmlText)

        // delete my account: the backend drops alex from the program and his sessions; the screen closes
        Thread.sleep(600)
        tap(R.string.delete_my_account)
        confirmDialog()
        // The store is taken before the wait. The checks then run inside synchronized(store), the
        // same monitor the tests use whenever they touch the store while the backend may be
        // serving.
        val store = backend.store()
        // The activity finishing marks the deletion as done, so the store is read only after that.
        SignedIn.waitFor("account deletion") { activity.isFinishing }
        synchronized(store) {
            val alex = store.userByEmail("alex@northwind.test")!!
            assertFalse(alex.getAsJsonArray("programs").any { it.asString == "1" })
            // No session row may remain for user id 101.
            assertTrue(store.where("sessions", "user_id", "101").isEmpty())
        }
    }
}
