/*
 * Drives the signed-in main screen's menu tab against the test backend and checks what the menu
 * shows and where its items lead. Each test first calls openMenuTab, which opens the main screen
 * on its menu tab and blocks until the tab's nested settings list exists. Only after that are the
 * Compose texts read and items clicked. Clicks are judged by the intents the shadowed activity
 * started. Reading nextStartedActivity takes those intents off the shadow's queue in order, so
 * each click is checked before the next one.
 */
package com.weldatra.advodroid.preferences

import android.content.Intent
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.Contrast
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.explore.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// tall enough for the whole menu list to be laid out
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class MainMenuFragmentTest {

    @get:Rule val backend = Backend()

    /** Signs in and opens the main screen on its menu tab, as the tab bar (or sc://menu) does. */
    private fun openMenuTab(): MainActivity {
        val activity = SignedIn.mainScreen("menu").get()
        // The lambda returns null until the activity holds a MainMenuFragment whose child fragment
        // manager holds a PrimarySettingsFragment. The wait therefore ends only once the nested
        // list is attached, not merely the outer fragment.
        SignedIn.waitFor("menu tab") { activity.supportFragmentManager.fragments.firstOrNull { it is MainMenuFragment }?.childFragmentManager?.fragments?.firstOrNull { it is PrimarySettingsFragment } }
        return activity
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMenuTabListsItsItemsAndOpensThem() {
        val activity = openMenuTab()

        val texts = ComposeTree.texts(activity)
        // program 1 has resources, a QR code and Weldatra support; alex's build is not multi-tenant
        for (item in listOf(R.string.explore, R.string.bookmarks, R.string.command_center, R.string.profile, R.string.settings,
                R.string.invite_coworkers, R.string.share_org_code, R.string.signout_from_program, R.string.sendfeedback)) {
            // Matches by substring, not equality, so a label drawn with other text around it still
            // counts. The failure message prints every text found.
            assertTrue(activity.getString(item) + " in " + texts, texts.any { it.contains(activity.getString(item)) })
        }
        // Contrast.of is measured on the drawn decor view, which NATIVE graphics mode above makes
        // real pixels. Each section header must score at least 3.
        for (header in listOf("NEWS", "ASSISTANT", "ACCOUNT")) assertTrue(header, Contrast.of(activity.window.decorView, header) >= 3)

        ComposeTree.click(activity.window.decorView, activity.getString(R.string.settings))
        // Taking this intent off the queue here means the bookmarks check below sees only the
        // intent its own click started.
        assertEquals(SCPreferencesFragmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        ComposeTree.click(activity.window.decorView, activity.getString(R.string.bookmarks))
        val bookmarks = shadowOf(activity).nextStartedActivity
        // Compared by class name string rather than by class reference.
        assertEquals("com.weldatra.advodroid.contentlists.ContentListActivity", bookmarks.component!!.className)
    }

    @Test
    fun sendFeedbackWritesAnEmailToTheFeedbackAddressAboutTheSignedInUser() {
        val activity = openMenuTab()

        ComposeTree.click(activity.window.decorView, activity.getString(R.string.sendfeedback))

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual e-mail intent as its EXTRA_INTENT. That inner intent
        // carries the recipients and body.
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(activity.getString(R.string.feedback_email)), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The body must include the signed-in profile id held by StateManager.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains(StateManager.profileId!!))
    }
}
