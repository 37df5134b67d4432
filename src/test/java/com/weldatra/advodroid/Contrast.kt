/*
 * Measures how far a text's letters stand out from the colour around them, as a ratio for tests to
 * check. The two-argument form does the measuring: it draws the whole window into a bitmap and
 * compares each pixel of an area against that area's most common colour. The other two forms only
 * find the area, one from a TextView's bounds less its padding and one from a Compose node's
 * window bounds.
 */
package com.weldatra.advodroid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.toAndroidRect
import androidx.core.graphics.ColorUtils
import com.weldatra.advodroid.explore.ComposeTree

/**
 * How well a text reads where the app draws it: the contrast ratio (1 to 21, as WCAG counts it;
 * text needs at least 3) of its letters against the colour most of its area has, read from the
 * window drawn into a bitmap, so the test runs with Robolectric's native graphics.
 */
object Contrast {

    /** Of what is drawn in [area] (pixels of the window) of [view]'s window. */
    fun of(view: View, area: Rect): Double {
        val window = view.rootView
        // The bitmap is as large as the window, so area uses window coordinates, and getPixels
        // throws if the area reaches outside it.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val pixels = IntArray(area.width() * area.height())
        bitmap.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height())
        // The back colour is the commonest pixel. Of 40 pixels, 30 white and 10 black, it is
        // white; on a tie, the colour met first row by row wins. An empty area has no pixels, so
        // maxBy throws.
        val back = pixels.groupBy { it }.maxBy { it.value.size }.key
        // Taking the strongest pixel means softened letter edges cannot lower the ratio.
        // ColorUtils needs an opaque back colour.
        return pixels.maxOf { ColorUtils.calculateContrast(it, back) }
    }

    /** Of [view]'s text, inside its padding. */
    fun of(view: TextView): Double = SignedIn.bounds(view).let {
        // Bounds 0 to 200 wide with 16 padding each side give 16 to 184.
        of(view, Rect(it.left + view.totalPaddingLeft, it.top + view.totalPaddingTop, it.right - view.totalPaddingRight, it.bottom - view.totalPaddingBottom))
    }

    /** Of the Compose text [text] under [root]. */
    fun of(root: View, text: String): Double = of(root, ComposeTree.nodes(root).first { ComposeTree.shows(it, text) }.boundsInWindow.toAndroidRect())
}
