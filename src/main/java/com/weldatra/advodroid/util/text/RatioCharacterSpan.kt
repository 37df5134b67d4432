/*
 * Moves text vertically by a fraction of the font ascent, given by ratio.
 */
package com.weldatra.advodroid.util.text

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class RatioCharacterSpan : MetricAffectingSpan() {

    var ratio: Double = 0.0

    override fun updateDrawState(paint: TextPaint) {
        // Ascent is negative, so a positive ratio moves text down. For example, ascent -40 and
        // ratio 0.5 add 20 to baselineShift. The default ratio of 0 leaves it unchanged.
        paint.baselineShift = paint.baselineShift.minus((paint.ascent() * ratio).toInt())
    }

    override fun updateMeasureState(paint: TextPaint) {
        // Applies the same shift as updateDrawState so that measured line metrics match the drawn
        // text.
        paint.baselineShift = paint.baselineShift.minus((paint.ascent() * ratio).toInt())
    }
}
