package com.weldatra.advodroid.preferences

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/**
 * Reads and taps the Compose screens of an activity without the Compose test library (not in the
 * build): the texts shown, and a tap on the clickable item that shows a text, as an accessibility
 * click does.
 */
object ComposeTaps {

    private fun roots(view: View, out: MutableList<ViewRootForTest> = ArrayList()): List<ViewRootForTest> {
        if (view is ViewRootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) roots(view.getChildAt(i), out)
        return out
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: "") +
            (node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: "")

    /** Every text the activity's Compose screens show. */
    fun texts(activity: Activity): List<String> = nodes(activity).map { textOf(it) }.filter { it.isNotEmpty() }

    /** Taps the clickable item that shows [text]. */
    fun tap(activity: Activity, text: String) {
        val node = nodes(activity).firstOrNull { textOf(it).contains(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("no clickable '$text' among ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
