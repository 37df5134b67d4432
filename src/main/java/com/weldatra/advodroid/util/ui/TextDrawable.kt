/*
 * Builds a drawable that shows a colour-filled shape, an optional darker border stroked inside its
 * bounds, and one line of text centred over it. Callers start with newBuilder, may step into
 * config to set a border width, return through shape, and finish with buildRoundRect, which fixes
 * the corner radius, text and colour. The constructor copies builder values into immutable fields
 * and prepares the paints once. draw resolves any size left at -1 against the current bounds.
 */
package com.weldatra.advodroid.util.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import java.util.Locale

/**
 * The builder's shape goes to ShapeDrawable, whose own paint fills it in super.draw.
 */
class TextDrawable(builder: Builder) : ShapeDrawable(builder.shape) {

    private val textPaint: Paint
    private val borderPaint: Paint
    private val shape: RectShape
    private val text: String
    private val color: Int
    private val borderThickness: Int
    private val width: Int
    private val height: Int
    private val fontSize: Int
    private val radius: Float
    override fun draw(canvas: Canvas) {
        // The fill is drawn first, then the border, then the text, so each layer paints over the
        // one before it.
        super.draw(canvas)
        val bounds = bounds


        if (borderThickness > 0) {
            drawShape(canvas)
        }

        // The text coordinates below are relative to the top-left corner of the bounds;
        // restoreToCount undoes the translation.
        val count = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        val width = if (this.width < 0) bounds.width()
        else this.width

        val height = if (this.height < 0) bounds.height()
        else this.height

        // With no fixed size, bounds of 96 by 64 give a font size of 32.
        val fontSize = if (this.fontSize < 0) Math.min(width, height) / 2
        else this.fontSize

        textPaint.textSize = fontSize.toFloat()
        // Subtracting the average of ascent (negative) and descent centres the glyph box
        // vertically: an ascent of -30 and a descent of 8 put the baseline 11 pixels below the
        // middle.
        canvas.drawText(text, (width / 2).toFloat(),
            (height / 2 - (textPaint.descent() + textPaint.ascent()) / 2), textPaint)
        canvas.restoreToCount(count)
    }

    /**
     * Alpha and the colour filter reach only the text paint; the fill and border paints keep
     * theirs.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Returns the builder's width, -1 by default, which Drawable treats as no intrinsic size.
     */
    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    fun drawShape(canvas: Canvas) {
        // A stroke is centred on its path, so insetting by half the thickness keeps the border
        // inside the bounds; integer halving makes a thickness of 3 inset by 1.
        val r = RectF(bounds)

        // Create half the border size to offset it fully inside the outer bounds
        r.inset((borderThickness / 2).toFloat(), (borderThickness / 2).toFloat())

        if (shape is OvalShape) {
            canvas.drawOval(r, borderPaint)
        } else if (shape is RoundRectShape) {
            val radius = radius
            canvas.drawRoundRect(r, radius, radius, borderPaint)
        } else {
            canvas.drawRect(r, borderPaint)
        }
    }

    /**
     * Scales each channel to 90 percent and returns an opaque colour, so (200, 100, 50) becomes
     * (180, 90, 45); the input's alpha is dropped.
     */
    fun darkenColor(color: Int): Int {
        return Color.rgb(
            (Color.red(color) * 0.9f).toInt(),
            (Color.green(color) * 0.9f).toInt(),
            (Color.blue(color) * 0.9f).toInt()
        )
    }

    /**
     * Collects the settings for one drawable; a width, height or fontSize of -1 means the value is
     * derived from the bounds at draw time.
     */
    class Builder : IConfigBuilder, IShapeBuilder, IBuilder {
        internal var text = ""
        internal var color = Color.GRAY
        internal var textColor = Color.WHITE
        internal var borderWidth = 0
        internal var width = -1
        internal var height = -1
        internal var shape: RectShape = RectShape()
        internal var typeface: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        internal var fontSize = -1
        internal var bold = false
        internal var radius = 0f
        internal var upperCase = false

        override fun setBorderWidth(width: Int): IConfigBuilder {
            this.borderWidth = width
            return this
        }

        override fun shape(): IShapeBuilder {
            return this
        }

        /**
         * The eight values give the x and y radius of each of the four corners; null inner
         * parameters make the rectangle solid.
         */
        fun setRadius(radius: Int): IBuilder {
            this.radius = radius.toFloat()
            this.shape = RoundRectShape(
                floatArrayOf(
                    this.radius,
                    this.radius,
                    this.radius,
                    this.radius,
                    this.radius,
                    this.radius,
                    this.radius,
                    this.radius
                ), null, null
            )
            return this
        }

        fun build(text: String, color: Int): TextDrawable {
            this.color = color
            this.text = text
            return TextDrawable(this)
        }

        override fun buildRoundRect(text: String, color: Int, radius: Int): TextDrawable {
            setRadius(radius)
            return build(text, color)
        }

        override fun config(): IConfigBuilder {
            return this
        }
    }

    interface IConfigBuilder {
        fun shape(): IShapeBuilder
        /**
         * @param width border width
         */
        fun setBorderWidth(width: Int): IConfigBuilder
    }

    interface IShapeBuilder {
        fun config(): IConfigBuilder
        fun buildRoundRect(text: String, color: Int, radius: Int): TextDrawable
    }

    interface IBuilder {

    }

    companion object {
        /**
         * Starts at the shape stage, from which config and buildRoundRect can be reached.
         */
        fun newBuilder(): IShapeBuilder {
            return Builder()
        }
    }

    init {
        shape = builder.shape
        height = builder.height
        width = builder.width
        radius = builder.radius

        // Locale.ROOT keeps upper-casing independent of the device language.
        text = if (builder.upperCase) builder.text.uppercase(Locale.ROOT) else builder.text
        color = builder.color
        fontSize = builder.fontSize

        textPaint = Paint()
        textPaint.color = builder.textColor
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = builder.bold
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = builder.typeface
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.strokeWidth = builder.borderWidth.toFloat()
        borderThickness = builder.borderWidth

        // Initialize borderPaint for drawing borders
        borderPaint = Paint().apply {
            // The qualified name reads the drawable's colour, which is assigned above, rather than
            // the color property of this Paint inside apply.
            color = darkenColor(this@TextDrawable.color)
            style = Paint.Style.STROKE
            strokeWidth = borderThickness.toFloat()
        }

        // Fill the shape with the drawable's color
        val shapePaint = getPaint()
        shapePaint.color = color
    }
}
