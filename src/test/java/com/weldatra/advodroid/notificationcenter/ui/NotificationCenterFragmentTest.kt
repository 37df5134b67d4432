/*
 * Drives the notification center tab of MainActivity through NotificationScreen.
 * NotificationScreen finds every attached window root by reflection, with the fragment's view
 * first and open sheets and dialogs after it. It taps Compose nodes through their semantics
 * actions and lays out a frame after each action. The test runs one long flow: it opens a message,
 * marks it read, and selects two messages to archive. The important one is kept, the other is
 * archived, and then the archive is viewed and searched. Last, undo unarchives the message. Each
 * step is confirmed in the store through the companion's flag readers, which take the store's
 * lock.
 */
package com.weldatra.advodroid.notificationcenter.ui

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.bottomnav.BottomNavigationManager
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * What a notification center fragment shows, with the dialogs it opens (its sheets), read through
 * ComposeTree, which lays Compose out before reading, as Compose's test rule does: Robolectric's
 * window manager never reports the window app-visible, so it never draws, and Compose, which lays
 * out changes on draw, does so only when asked.
 */
internal class NotificationScreen(private val fragment: NotificationCenterFragment) {

    /**
     * Window roots come from WindowManagerGlobal's private mViews list, the only place dialogs and
     * sheets can be reached from here.
     */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        @Suppress("UNCHECKED_CAST")
        val dialogs = (views as List<View>).filter { it.isAttachedToWindow && it !== fragment.requireActivity().window.decorView }
        // The fragment comes first, so a text shown both there and in a sheet resolves to the
        // sheet in click.
        return listOf(fragment.requireView()) + dialogs
    }

    fun texts() = roots().flatMap { ComposeTree.texts(it) }

    fun shows(text: String) = texts().contains(text)

    /** Taps the node showing [text] in the last opened window that shows it. */
    fun click(text: String) = ComposeTree.click(
        roots().lastOrNull { root -> ComposeTree.nodes(root).any { ComposeTree.shows(it, text) } }
            ?: throw AssertionError("no node shows \"$text\"; shown: ${texts()}"), text
    )

    /** Taps the toolbar's first icon (no text, no description), once the screen is no longer busy: it opens the actions sheet. */
    fun openActions() {
        // The busy flag is checked so that the icon is tapped only once its action is enabled.
        waitUntil("the actions enabled") { !ViewModelProvider(fragment)[NotificationCenterViewModel::class.java].busyState.value }
        // A node counts as having text if it or any descendant carries some.
        fun hasText(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any { hasText(it) }
        // The actions icon is the first clickable node with neither a description nor any text
        // beneath it.
        ComposeTree.nodes(fragment.requireView()).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null && !hasText(it)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // A frame is laid out so the sheet's nodes exist before the next lookup.
        ComposeTree.frame()
    }

    /** Taps the icon described as [description] (the header's back arrow). */
    fun tapIcon(description: String) {
        var node: SemanticsNode? = ComposeTree.nodes(fragment.requireView())
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        // The node carrying the description may not be clickable itself, so the loop climbs to the
        // nearest ancestor that is.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeTree.frame()
    }

    /** Types [query] into the search field and submits it from the keyboard. */
    fun search(query: String) {
        // The first node that accepts SetText is taken as the search field.
        val field = ComposeTree.nodes(fragment.requireView()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        // A frame between typing and submitting lets the new text reach the field before the
        // keyboard action reads it.
        ComposeTree.frame()
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        ComposeTree.frame()
    }

    fun waitUntil(what: String, condition: () -> Boolean) =
        SignedIn.waitFor(what, 10_000) { ComposeTree.frame(); condition() }

    companion object {
        fun archived(id: String) = flag(id, "archived")

        /**
         * The store is reached through BackendServer and read under its lock, so a flag is never
         * read mid-write.
         */
        fun flag(id: String, name: String) = BackendServer.get().store().let { s -> synchronized(s) { s.find("notifications", id).get(name).asBoolean } }
    }
}

/** The notification center tab of the main screen, against the backend's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterFragmentTest {

    @get:Rule val backend = Backend()

    companion object {
        const val BENEFITS = "Benefits enrolment closes Friday"
        const val WELCOME = "Welcome to Northwind Team"
        const val ARCHIVED_BEFORE = "Mia commented on your post"
    }

    @Test
    fun theTabListsTheBackendsMessagesReadingOneMarksItReadArchivingOneMovesItToTheArchiveWhereASearchFindsItAndUndoReturnsIt() {
        // mainScreen opens MainActivity for a signed-in user.
        val main = SignedIn.mainScreen().get()
        SignedIn.waitFor("the tabs") {
            // The manager is a private field, read by reflection and polled until it has been set.
            MainActivity::class.java.getDeclaredField("bottomNavigationManager").apply { isAccessible = true }
                .get(main) as BottomNavigationManager?
        }.selectTab("notification_center")
        val screen = NotificationScreen(main.supportFragmentManager.fragments.filterIsInstance<NotificationCenterFragment>().single())
        screen.waitUntil("the messages") { screen.shows(BENEFITS) && screen.shows(WELCOME) }
        // The already archived message is absent from the main list.
        assertFalse(screen.shows(ARCHIVED_BEFORE))

        // Tapped, a message opens its post's link, and the backend holds it read.
        screen.click(BENEFITS)
        val opened = shadowOf(main).nextStartedActivity
        // The query is stripped from the link, so only the activity and the post address are
        // compared.
        assertEquals(DeeplinkHandler::class.java.name to "sc://contents/1001", opened.component!!.className to opened.dataString?.substringBefore('?'))
        // 501 is the message just opened; opening it marks it read on the server.
        screen.waitUntil("501 read on the backend") { NotificationScreen.flag("501", "read") }

        screen.openActions()
        // "Mark as" turns on selection, so the taps that follow select rows rather than open them.
        screen.click(main.getString(R.string.mark_as))
        screen.click(WELCOME)
        // With the important 501 selected too, archiving asks first and keeps 501.
        screen.click(BENEFITS)
        // Two messages are selected when archive is pressed, 501 and 502.
        screen.click(main.getString(R.string.archive))
        screen.waitUntil("the archive dialog") { screen.shows("1 important items in 2 filters will stay; they are not archived.") }
        screen.click(main.getString(R.string.continue_button))
        // Only 502 is archived; 501, the important one, is left as it was.
        screen.waitUntil("502 archived on the backend") { NotificationScreen.archived("502") }
        assertFalse(NotificationScreen.archived("501"))
        // The archived message leaves the main list only once the screen has reloaded.
        screen.waitUntil("502 gone from the messages") { !screen.shows(WELCOME) }

        screen.openActions()
        screen.click(main.getString(R.string.view_archived))
        // The archive shows both archived messages and not the message that is still active.
        screen.waitUntil("the archive") { screen.shows(WELCOME) && screen.shows(ARCHIVED_BEFORE) && !screen.shows(BENEFITS) }

        screen.search("mia")
        // The search "mia" narrows the archive to the one match.
        screen.waitUntil("only the archived message that matches") { screen.shows(ARCHIVED_BEFORE) && !screen.shows(WELCOME) }

        // The last archiving is offered for undo: the backend holds 502 unarchived again.
        screen.click(main.getString(R.string.undo))
        // Undo reverses the last archiving on the server.
        screen.waitUntil("502 unarchived on the backend") { !NotificationScreen.archived("502") }
    }
}
