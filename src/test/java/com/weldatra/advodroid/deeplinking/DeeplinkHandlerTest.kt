/*
 * Follows web and app links through DeeplinkHandler with a signed-in user and the test backend.
 * One test follows an e-mail link to a post through the handler and the deep-link screen to the
 * note screen. It then checks the text, the view recorded at the backend, and that the session
 * survived. The others check what Android resolves for e-mail links, and how the router parses a
 * bare webview fragment.
 */
package com.weldatra.advodroid.deeplinking

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.weldatra.advodroid.R
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.deeplinking.router.Route
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.note.NoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {

    @get:Rule val backend = Backend()

    @Test
    fun anEmailLinkToAPostOpensThePost() {
        // a plain phone: no managed configuration, and the bootstrap names no validation token
        SignedIn.asUser()

        // The post id sits after the # fragment, in the form "contents/1003".
        val link = Uri.parse("https://northwind.localhost/northwind/northwind/sc4#contents/1003")
        val handler = Robolectric.buildActivity(DeeplinkHandler::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        // Each follow takes the activity that the previous step started; the note screen comes
        // after the deep-link screen.
        val dialog = SignedIn.follow(handler, DeepLinkingActivity::class.java)
        val note = SignedIn.follow(dialog, NoteActivity::class.java).get()

        assertEquals("Meet at the river gate at 18:00, 5 km easy pace. Everyone welcome!", note.findViewById<TextView>(R.id.description_text)!!.text.toString())
        val store = backend.store()
        // Opening the post must record user "101" in its viewed_by at the backend.
        SignedIn.waitFor("view at the backend") { synchronized(store) { store.post("1003")!!.getAsJsonArray("viewed_by").any { it.asString == "101" } } }
        // The session id must still be set after the links are handled.
        assertNotNull("still signed in", StateManager.sessionId)
    }

    @Test
    fun androidOffersTheAppTheConfirmationResetAndInviteLinksOfAnEmail() {
        for (path in listOf("ease_of_access/email_confirmations/c1", "password_resets/r1/edit", "invites/i1")) {
            // The BROWSABLE category is added because links opened from a browser or a mail app
            // carry it, and only filters that declare it match them.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://northwind.localhost/northwind/northwind/$path")).addCategory(Intent.CATEGORY_BROWSABLE)
            // The path serves as the assertion message, so a failure names the link that didn't
            // resolve to DeeplinkHandler.
            assertEquals(path, DeeplinkHandler::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        }
    }

    @Test
    fun aWebLinkToTheBareWebviewRouteParsesAsAnErrorRoute() {
        val route = RouteHelper.parseDeepLink("https://northwind.localhost/northwind/northwind/sc4#webview")
        // A "#webview" fragment that names no target parses as an ERROR route.
        assertEquals(Route.RouteType.ERROR, route.type)
    }
}
