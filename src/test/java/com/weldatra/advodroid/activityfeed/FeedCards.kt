/*
 * Finds and acts on Compose feed cards through the semantics nodes that ComposeTree reads. labels,
 * texts and find read a node's text and content descriptions. card finds the ancestor directly
 * under the scrolling list and swipes while the title is absent. tap, longPress, press and type
 * start from what they find and end with ComposeTree.frame, so the action's effect is composed
 * before the caller looks. Each lookup yields null until found and is passed to
 * ComposeTree.waitFor.
 */
package com.weldatra.advodroid.activityfeed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.weldatra.advodroid.explore.ComposeTree
import org.robolectric.Shadows.shadowOf

/**
 * A feed's list of cards as a user meets it: the list is swiped until a card shows, and the card's
 * controls are found by their text or content description and tapped, through the semantics
 * ComposeTree reads (which measures and lays out the Compose views first, as a device's draw pass
 * does; Robolectric draws nothing, so without it a list never composes the cards its data brings).
 */
object FeedCards {

    /**
     * These are the node's own labels: every text segment it holds, then its content descriptions.
     * The list is empty when the node has neither.
     */
    fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Collects the labels of the node and all its descendants depth first, with the node's own
     * labels before its children's.
     */
    fun texts(n: SemanticsNode): List<String> = labels(n) + n.children.flatMap { texts(it) }

    /**
     * Searches depth first, the node itself included, for the first node with a label equal to the
     * given one, and returns null if none has it.
     */
    fun find(n: SemanticsNode, label: String): SemanticsNode? =
        if (label in labels(n)) n else n.children.firstNotNullOfOrNull { find(it, label) }

    /** The next screen [activity] started (system requests, such as for permissions, are passed over). */
    fun started(activity: Activity): Intent = ComposeTree.waitFor("a started screen") {
        // Drains started intents in order and skips those without a component; generateSequence
        // stops at the first null, so an empty queue yields null and the wait tries again.
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
    }

    /** The card (a child of the list) that shows [title], swiping the list until it shows. */
    fun card(root: View, title: String): SemanticsNode = ComposeTree.waitFor("the card '$title'") {
        val nodes = ComposeTree.nodes(root)
        var n = nodes.firstOrNull { title in labels(it) }
        if (n == null) {
            val list = nodes.firstOrNull { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
            val range = list?.config?.get(SemanticsProperties.VerticalScrollAxisRange)
            // The list is swiped 200 down while short of its end. At the end, where value is at or
            // past maxValue, it jumps back 100000 up to the top, so a card above the current view
            // is reached on a later poll.
            val dy = if (range != null && range.value() >= range.maxValue()) -100_000f else 200f
            list?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, dy)
        }
        // Climbs from the matched node to the ancestor whose parent is the scrolling list, which
        // is the card. A match outside any list climbs to the root, whose null parent makes the
        // result null.
        while (n?.parent != null && !n.parent!!.config.contains(SemanticsProperties.VerticalScrollAxisRange)) n = n.parent
        n?.takeIf { it.parent != null }
    }

    /** Taps the control showing [label] (text or content description) on the card showing [title]. */
    fun tap(root: View, title: String, label: String) = act(root, title, label, SemanticsActions.OnClick)

    /** Taps the first button under [root] that shows [label] (a label beside it that isn't a button is passed over). */
    fun press(root: View, label: String) {
        // This wall-clock pause clears the app's 800 ms tap window described at act.
        Thread.sleep(900)
        val button = ComposeTree.waitFor("a button '$label'") {
            ComposeTree.nodes(root).filter { label in labels(it) }
                .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeTree.frame()
    }

    /** Types [text] into the text field on the card showing [title]. */
    fun type(root: View, title: String, text: String) {
        // Searches the card depth first for the first node that accepts SetText.
        fun field(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsActions.SetText)) n else n.children.firstNotNullOfOrNull { field(it) }
        ComposeTree.waitFor("a text field on '$title'") { field(card(root, title)) }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        ComposeTree.frame()
    }

    fun longPress(root: View, title: String, label: String) = act(root, title, label, SemanticsActions.OnLongClick)

    /**
     * The app ignores a tap that follows another within 800 ms of the wall clock (EventQueue), so
     * that much time passes before each tap, as between a person's taps.
     */
    private fun act(root: View, title: String, label: String, key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        ComposeTree.waitFor("'$label' on '$title'") { find(card(root, title), label) }
        // The first wait makes sure the card exists before the pause. The node is found again
        // afterwards, since the card may recompose during the 900 ms and leave the earlier node
        // stale.
        Thread.sleep(900)
        var n: SemanticsNode? = ComposeTree.waitFor("'$label' on '$title'") { find(card(root, title), label) }
        // Climbs to the nearest ancestor that has the action; if none has it, n becomes null and
        // the !! below throws.
        while (n != null && !n.config.contains(key)) n = n.parent
        n!!.config[key].action!!.invoke()
        ComposeTree.frame()
    }
}
