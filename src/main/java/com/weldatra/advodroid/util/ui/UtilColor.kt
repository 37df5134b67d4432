/*
 * Collects colour helpers: converting drawables to bitmaps, building colour state lists, parsing
 * and reshaping ARGB integers, picking a random feed colour, and judging how dark a colour or a
 * sampled image is. None keeps state between calls, so no call order is needed.
 */
package com.weldatra.advodroid.util.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.weldatra.advodroid.R
import java.util.Random
import kotlin.math.roundToInt

object UtilColor {

    /**
     * Convert the given Drawable into a Bitmap.
     */
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable's bitmap is returned directly, without drawing.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // A drawable reporting no intrinsic size (0 or less) gets a dimension of 1 pixel.
        val width = if (drawable.intrinsicWidth <= 0) 1 else drawable.intrinsicWidth
        val height = if (drawable.intrinsicHeight <= 0) 1 else drawable.intrinsicHeight

        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
            val canvas = Canvas(bitmap)
            // This resets the drawable's bounds as a side effect.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
    }

    /**
     * Create a ColorStateList with the given checked and unchecked colors.
     */
    @JvmStatic
    fun createTintList(checkedColor: Int, uncheckedColor: Int): ColorStateList {
        // The first matching state set wins; the negated attribute matches views that are not
        // checked.
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(uncheckedColor, checkedColor)
        )
    }

    /**
     * Safely parse a color string. If parsing fails, return the default color.
     * Optionally convert a given resource ID to a color if a Context is provided.
     */
    @JvmStatic
    fun parseColorOrDefault(color: String?, defaultColor: Int, context: Context?): Int {
        // With a Context, defaultColor is read as a colour resource ID; without one, it is used
        // directly as a colour value.
        val defaultColorValue = context?.let {
            ContextCompat.getColor(it, defaultColor)
        } ?: defaultColor
        return try {
            // A malformed string makes parseColor throw, and the catch falls back to the default.
            if (color.isNullOrBlank()) defaultColorValue else Color.parseColor(color)
        } catch (e: Exception) {
            defaultColorValue
        }
    }

    /**
     * Adjust the alpha of the given color by the given factor.
     */
    @JvmStatic
    fun adjustAlpha(@ColorInt color: Int, factor: Float): Int {
        // Alpha 255 with factor 0.5 gives 128, because 127.5 rounds up; the RGB channels stay
        // unchanged.
        return Color.argb(
            Math.round(Color.alpha(color) * factor),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    @JvmStatic
    fun randomFeedColor(random: Random, context: Context?): Int {
        // Each of the six draws maps to one feed colour; a null Context yields 0, which is
        // transparent black.
        return when (random.nextInt(6)) {
            0 -> context?.getResources()?.getColor(R.color.feed_color_1) ?: 0
            1 -> context?.getResources()?.getColor(R.color.feed_color_2) ?: 0
            2 -> context?.getResources()?.getColor(R.color.feed_color_3) ?: 0
            3 -> context?.getResources()?.getColor(R.color.feed_color_4) ?: 0
            4 -> context?.getResources()?.getColor(R.color.feed_color_5) ?: 0
            5 -> context?.getResources()?.getColor(R.color.feed_color_6) ?: 0
            else -> 0
        }
    }

    /**
     * Invert the given color and adjust its alpha by the given factor.
     */
    @JvmStatic
    fun invertColorWithAlpha(@ColorInt color: Int, alphaFactor: Float): Int {
        // Opaque white with factor 0.5 becomes black at alpha 128.
        return Color.argb(
            (Color.alpha(color) * alphaFactor).roundToInt(),
            255 - Color.red(color),
            255 - Color.green(color),
            255 - Color.blue(color)
        )
    }

    /**
     * Samples every [step]-th pixel and reports whether enough of them are dark.
     */
    @JvmStatic
    fun isDarkImage(bitmap: Bitmap, step: Int, sampleSize: Int): Boolean {
        val width = bitmap.width
        val height = bitmap.height
        val totalPixels = width * height
        // At most 45 percent of the pixels can be required to be dark, even when sampleSize is
        // larger.
        val sampleCount = minOf(sampleSize.toFloat(), totalPixels * 0.45f)
        val pixels = IntArray(totalPixels)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        var darkPixelCount = 0
        var i = 0
        // Visits indices 0, step, twice step and so on from the top rows: a 100 by 100 bitmap with
        // step 10 and sampleSize 50 checks 50 pixels below index 500, and all 50 must be dark.
        while (i < minOf(totalPixels, sampleSize * step)) {
            if (ColorUtils.calculateLuminance(pixels[i]) < 0.5) {
                darkPixelCount++
            }
            i += step
        }

        return darkPixelCount >= sampleCount
    }

    /** Scales the colour's red, green and blue by the factor (below 1 darkens), keeping its alpha. */
    @JvmStatic
    fun adjustColor(@ColorInt color: Int, factor: Float): Int = Color.argb(
        Color.alpha(color),
        (Color.red(color) * factor).roundToInt().coerceIn(0, 255),
        (Color.green(color) * factor).roundToInt().coerceIn(0, 255),
        (Color.blue(color) * factor).roundToInt().coerceIn(0, 255)
    )

    @JvmStatic
    fun isDarkColor(color: Int): Boolean {
        // Weighted brightness runs from 0 to 1: pure red gives 0.299, so 1 minus it is 0.701 and
        // the colour counts as dark; grey 128 gives about 0.502 and does not.
        val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255
        return 1 - luminance >= 0.5
    }


    @JvmStatic
    fun createColorStateList(selectedColor: Int, pressedColor: Int, defaultColor: Int): ColorStateList {
        // Order matters: selected wins over pressed, and the empty set matches every state, so it
        // must come last.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected), // selected state
            intArrayOf(android.R.attr.state_pressed), // pressed state
            intArrayOf() // default state
        )

        val colors = intArrayOf(
            selectedColor,
            pressedColor,
            defaultColor
        )

        return ColorStateList(states, colors)
    }
}
