package com.weldatra.advodroid.notificationcenter.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reads and taps what Compose screens show, in every window the app has open (activities and
 * dialogs), through the semantics tree the platform builds for accessibility.
 */
object ComposeNodes {

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).toList()
    }

    // Compose roots, also those inside views that Compose itself hosts (AndroidView).
    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf<ViewRootForTest>(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    fun nodes(): List<SemanticsNode> = windows().flatMap { roots(it) }
        .filter { it.view.isAttachedToWindow }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun textOf(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    /** Every text shown. */
    fun texts(): List<String> = nodes().map { textOf(it) }.filter { it.isNotEmpty() }

    /** Taps the nearest clickable node around the text [text]. */
    fun click(text: String) {
        var node: SemanticsNode? = nodes().firstOrNull { textOf(it) == text }
            ?: throw AssertionError("no '$text' shown; shown: ${texts()}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("'$text' can't be tapped")
        action.invoke()
        idle()
    }

    /** Types [value] into the text field labelled [label] and presses its keyboard action. */
    fun type(label: String, value: String) {
        val field = windows().flatMap { roots(it) }.filter { it.view.isAttachedToWindow }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && textOf(it).contains(label) }
            ?: throw AssertionError("no field '$label'; shown: ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        idle()
    }

    /** Runs the main looper, letting its clock advance, so delayed work (debounce) runs too. */
    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles until [condition] holds, at most [timeoutMs] of real time. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; shown: ${texts()}")
            idle()
            Thread.sleep(20)
        }
    }
}
