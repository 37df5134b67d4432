/*
 * Reads what Compose content shows in Robolectric. It finds every view that hosts Compose
 * (RootForTest) under a given view, or under all attached windows. Each one is laid out first, and
 * its unmerged semantics nodes are collected. texts, shows and findNear search those nodes. click
 * climbs from a matching node to the nearest node with an OnClick action, invokes it, and runs a
 * frame. waitFor adds a frame to every poll, so recomposition happens while a test waits.
 */
package com.weldatra.advodroid.explore

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.weldatra.advodroid.SignedIn
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the Compose parts of a screen show, read from their semantics trees as an accessibility
 * service or Compose's own test rule reads them, and taps on the nodes that show a text. A null
 * root stands for every window the app has open (activities, dialogs, sheets).
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
object ComposeTree {

    /** Runs the main looper a frame further, so Compose recomposes and lays out. */
    fun frame(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper, frames and timers included, until [value] gives something. */
    fun <T> waitFor(what: String, value: () -> T?): T = SignedIn.waitFor(what) { frame(); runCatching(value).getOrNull() }

    /**
     * Gets the app's window root views through reflection on WindowManagerGlobal's view list,
     * keeping only the ones still attached. This way dialogs and sheets are searched as well as
     * activities.
     */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global.getMethod("getInstance").invoke(null)) as List<View>).filter { it.isAttachedToWindow }
    }

    /**
     * Depth-first walk over the view tree. Each Compose host is measured and laid out before its
     * nodes are read, so they match the latest state. mergingEnabled = false gives every text its
     * own node instead of folding texts into their clickable parent.
     */
    fun nodes(root: View?): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(v: View) {
            if (v is RootForTest) {
                v.measureAndLayoutForTest()
                out += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        (root?.let { listOf(it) } ?: windows()).forEach { walk(it) }
        return out
    }

    /**
     * Returns every text of every node, in walk order; nodes without text add nothing.
     */
    fun texts(root: View? = null): List<String> = nodes(root).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** Whether the node shows [text], or is tagged so (Modifier.testTag). */
    fun shows(n: SemanticsNode, text: String) = n.config.getOrNull(SemanticsProperties.TestTag) == text ||
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /** The texts and tags shown in the smallest part of the screen around [near] that holds [what]. */
    fun findNear(root: View?, what: String, near: String): SemanticsNode? {
        // Starts at the first node showing near and widens to its parent each time the current
        // subtree holds no what. For example, on a card with a name and a "Follow" button,
        // findNear(root, "Follow", name) climbs from the name's node to the card and returns that
        // card's button, not another card's.
        var scope: SemanticsNode? = nodes(root).firstOrNull { shows(it, near) }
        while (scope != null) {
            subtree(scope).firstOrNull { shows(it, what) }?.let { return it }
            scope = scope.parent
        }
        return null
    }

    /**
     * Pre-order list of the node and all its descendants.
     */
    private fun subtree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { subtree(it) }

    /**
     * Taps the nearest clickable node that holds [text] (the node itself or one of its parents);
     * with [near], the one in the smallest part of the screen that also shows [near], as a
     * button on a card that shows a name.
     */
    fun click(root: View?, text: String, near: String? = null) {
        // Without near, the first node in walk order that shows the text is taken.
        val all = nodes(root)
        var node: SemanticsNode? = if (near == null) all.firstOrNull { shows(it, text) } else findNear(root, text, near)
        if (node == null) throw AssertionError("no node shows \"$text\"; shown: ${texts(root)}")
        // Climbs parents because the text node itself usually has no OnClick; the clickable
        // container above it does.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val onClick = node?.config?.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("nothing clickable holds \"$text\"")
        onClick.invoke()
        // Runs a frame so the click's recomposition has happened before the caller looks again.
        frame()
    }
}
