package com.weldatra.advodroid.activityfeed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The signed-in home screen as a user sees it: the main screen on its feed tab, with the Compose
 * cards read and tapped through their semantics (text, content descriptions and click actions),
 * as accessibility services and Compose's own test rules do.
 */
class HomeFeed private constructor(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    val feeds: FeedsFragment
        get() = activity.supportFragmentManager.fragments.filterIsInstance<FeedsFragment>().first()

    /** The page of the selected filter tab. */
    val page: FilteredFeedsFragment
        get() = feeds.pagerAdapter.getItem(feeds.viewModel.feedsViewpager.currentItem)

    /** Texts shown by the selected tab's cards. */
    fun texts(): List<String> = texts(page.requireView())

    /** Waits until a card with this title shows, and returns its semantics subtree. */
    fun card(title: String): SemanticsNode = waitFor("the card '$title'") { cardOf(page.requireView(), title) }

    /** Taps the control with this content description (or text) on the card with this title. */
    fun tap(title: String, control: String) {
        val node = waitFor("'$control' on '$title'") { find(card(title)) { it.labels().contains(control) } }
        click(node)
    }

    /** Long-presses the control with this content description on the card with this title. */
    fun longPress(title: String, control: String) {
        var n: SemanticsNode? = waitFor("'$control' on '$title'") { find(card(title)) { it.labels().contains(control) } }
        while (n != null && !n.config.contains(SemanticsActions.OnLongClick)) n = n.parent
        n!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Taps the unlabelled clickable (an avatar) on the row of this text, on the card with this title. */
    fun tapBeside(title: String, text: String) {
        val card = card(title)
        val label = waitFor("'$text' on '$title'") { find(card) { it.labels().contains(text) } }
        val y = label.boundsInRoot.center.y
        val all = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { all.add(n); n.children.forEach { walk(it) } }
        walk(card)
        click(all.filter { it.config.contains(SemanticsActions.OnClick) && find(it) { n -> n.labels().isNotEmpty() } == null }
            .minByOrNull { Math.abs(it.boundsInRoot.center.y - y) }!!)
    }

    companion object {
        /** Signs the user in and shows the main screen's feed tab once its filter tabs are built. */
        fun open(email: String, password: String, programId: String = "1"): HomeFeed {
            val intent = SignedIn.asUser(email, password, programId)
            val home = HomeFeed(Robolectric.buildActivity(MainActivity::class.java, intent).setup())
            waitFor("the feed tab") { runCatching { home.feeds.pagerAdapter }.getOrNull() }
            return home
        }

        /** Runs the main looper, frames and timers included, until [value] gives something. */
        fun <T> waitFor(what: String, timeoutMs: Long = 15_000, value: () -> T?): T {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                val v = runCatching(value).getOrNull()
                if (v != null && v != false) return v
                assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(5)
            }
        }

        fun roots(root: View): List<SemanticsNode> {
            val out = ArrayList<SemanticsNode>()
            fun views(v: View) {
                if (v is ViewRootForTest) out.add(v.semanticsOwner.unmergedRootSemanticsNode)
                if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
            }
            views(root)
            return out
        }

        fun SemanticsNode.labels(): List<String> =
            (config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { it.text } ?: emptyList()) +
                (config.getOrElseNullable(SemanticsProperties.ContentDescription) { null } ?: emptyList())

        fun texts(root: View): List<String> {
            val out = ArrayList<String>()
            fun walk(n: SemanticsNode) {
                out.addAll(n.labels())
                n.children.forEach { walk(it) }
            }
            roots(root).forEach { walk(it) }
            return out
        }

        fun texts(node: SemanticsNode): List<String> = node.labels() + node.children.flatMap { texts(it) }

        fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? {
            if (test(node)) return node
            for (c in node.children) find(c, test)?.let { return it }
            return null
        }

        /** The feed list item (a child of the scrolling list) that shows this title. */
        fun cardOf(root: View, title: String): SemanticsNode? {
            for (r in roots(root)) {
                val text = find(r) { it.labels().contains(title) } ?: continue
                var n: SemanticsNode? = text
                while (n?.parent != null && !n.parent!!.config.contains(SemanticsProperties.VerticalScrollAxisRange)) n = n.parent
                if (n?.parent != null) return n
            }
            return null
        }

        /** Taps the node: its own click action, else the nearest clickable parent's. */
        fun click(node: SemanticsNode) {
            var n: SemanticsNode? = node
            while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
            val action: AccessibilityAction<() -> Boolean> = n!!.config[SemanticsActions.OnClick]
            action.action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        fun type(node: SemanticsNode, text: String) {
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
