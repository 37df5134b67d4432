/*
 * Draws a round color swatch whose colored shadow and gradient fade in and out with selection. The
 * background is a ShapeDrawable whose OvalShadow draws a circle with shadowPaint, filled in the
 * swatch color and drawn on a software layer so its shadow layer shows. The image is a
 * top-to-bottom oval gradient built by updateBackground. setColor sets the fill and rebuilds the
 * gradient; setSelected rebuilds it and runs animateSelection, which animates shadow alpha and
 * gradient alpha together. Until setColor or setSelected has run there is no gradient, so the
 * animation changes only the shadow.
 */
package com.weldatra.advodroid.customviews

import android.animation.ArgbEvaluator
import android.animation.IntEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.advodroid.util.ui.UtilColor

@StabilityInferred(parameters = 0)
class NoteColorView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * Screen density, read once in initView and used for the shadow offsets and the circle's
     * inset.
     */
    private var density = 0f
    private var shadowPaint: Paint? = null
    private var shadowRadius = 0
    private var shadowOffsetX = 0
    private var shadowOffsetY = 0
    /**
     * Swatch color; its RGB feeds both the circle fill and the shadow color, whose alpha is
     * animated separately.
     */
    private var color = Color.BLACK
    private var selected = false

    /**
     * Gradient shown as the image; replaced by each updateBackground call and null before the
     * first.
     */
    private var backgroundDrawable: GradientDrawable? = null

    companion object {
        const val SHADOW_ALPHA = 204 // 80%
        val GRADIENT_END_COLOR: Int = Color.parseColor("#65ffffff")
    }

    init {
        initView()
    }

    private fun initView() {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        density = displayMetrics.density
        shadowRadius = UIUtil.dpToPx(4f, context).toInt()
        // Offsets are truncated to whole pixels: at density 2.0 both are 2, at 1.5 both are 1
        // (1.95 and 1.5 truncated).
        shadowOffsetY = (density * 1.3f).toInt()
        shadowOffsetX = (density * 1.0f).toInt()
        val shape: OvalShape = OvalShadow()
        val shadowDrawable = ShapeDrawable(shape)
        shadowPaint = shadowDrawable.paint
        shadowPaint?.isAntiAlias = true
        // Padding shrinks the area the gradient is drawn in so it sits inside the shadowed circle;
        // a shadowRadius of 8 px gives 25 px on each side.
        val padding = (shadowRadius * 3.2f).toInt()

        // Software layer so the paint's shadow layer is drawn
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint)

        setPadding(padding, padding, padding, padding)
        ViewCompat.setBackground(this, shadowDrawable)
    }

    fun animateSelection() {
        var shadowColorBefore = Color.argb(
            SHADOW_ALPHA,
            Color.red(
                color
            ),
            Color.green(
                color
            ),
            Color.blue(color)
        )
        var shadowColorAfter = Color.argb(
            0,
            Color.red(
                color
            ),
            Color.green(
                color
            ),
            Color.blue(color)
        )
        var gradientAlphaBefore = 255
        var gradientAlphaAfter = 0
        // Unselected runs the shadow from alpha 204 to 0 and the gradient from 255 to 0; selected
        // swaps both pairs so they fade in instead.
        if (selected) {
            gradientAlphaBefore = 0
            gradientAlphaAfter = 255
            val shadowColorTemp = shadowColorBefore
            shadowColorBefore = shadowColorAfter
            shadowColorAfter = shadowColorTemp
        }
        // The names are only keys for getAnimatedValue below; a ValueAnimator sets no properties
        // by itself.
        val shadowAnim = PropertyValuesHolder.ofObject(
            "shadow_color",
            ArgbEvaluator(),
            shadowColorBefore,
            shadowColorAfter
        )
        val overlayAnim = PropertyValuesHolder.ofObject(
            "gradient_alpha",
            IntEvaluator(),
            gradientAlphaBefore,
            gradientAlphaAfter
        )
        val valueAnim = ValueAnimator.ofPropertyValuesHolder(shadowAnim, overlayAnim)
        valueAnim.duration = 300
        valueAnim.addUpdateListener { animation ->
            val shadowAlphaAnimatedValue = animation.getAnimatedValue("shadow_color") as Int
            val overlayAlphaAnimatedValue = animation.getAnimatedValue("gradient_alpha") as Int
            // Resetting the shadow layer each frame recolors the shadow cast by the OvalShadow
            // circle, and invalidate repaints it.
            shadowPaint?.setShadowLayer(
                shadowRadius.toFloat(),
                shadowOffsetX.toFloat(),
                shadowOffsetY.toFloat(),
                shadowAlphaAnimatedValue
            )
            backgroundDrawable?.alpha = overlayAlphaAnimatedValue
            invalidate()
        }
        valueAnim.start()
    }

    fun updateBackground() {
        val startColor = UtilColor.adjustColor(color, 0.9f)
        backgroundDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, GRADIENT_END_COLOR)
        ).apply {
            shape = GradientDrawable.OVAL
        }
        // Alpha starts at the end state for the current selection, so a rebuild without animation
        // already shows the right look.
        backgroundDrawable?.alpha = if (selected) 255 else 0
        setImageDrawable(backgroundDrawable)
    }

    fun setColor(color: Int) {
        this.color = color
        // The paint color is the circle's fill; the shadow color is set separately in
        // animateSelection.
        shadowPaint?.color = color
        updateBackground()
    }

    inner class OvalShadow : OvalShape() {
       override fun draw(canvas: Canvas, paint: Paint) {
            paint.isAntiAlias = true
            val viewWidth = this@NoteColorView.width
            val viewHeight = this@NoteColorView.height
            val x = (viewWidth / 2).toFloat()
            val y = (viewHeight / 2).toFloat()
            // Radius ignores the shape's bounds and height and uses half the view width: a 100 px
            // wide view with shadowRadius 8 and density 2 gives 50 − 10.4 − 2 = 37.6.
            val pointInCircleRadius = (x - (shadowRadius * 1.3f) - density).toFloat()
            canvas.drawCircle(x, y, pointInCircleRadius, paint)
        }
    }

    override fun setSelected(selected: Boolean) {
        // Same state returns early, so repeated calls neither rebuild the gradient nor restart the
        // animation.
        if (this.selected == selected) {
            return
        }
        this.selected = selected
        updateBackground()
        animateSelection()
    }
}
