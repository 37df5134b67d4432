/*
 * Places a piece of content on a view through one matrix built from the fit scale and the layer's
 * scale, flip, rotation and fractional translation. updateMatrix rebuilds that matrix from the
 * layer each time, and hit testing and drawing call it first, so both reflect the layer's current
 * values. position and moveCenterTo convert between the stored fractions and view pixels using the
 * same total scale.
 */
package com.weldatra.advodroid.mediaPicker.stickers.widget.entity

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.os.Parcelable
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer

/**
 * Something placed on top of an image: its content is drawn through a matrix built from the
 * layer's scale, rotation and translation. Translation is kept as a fraction of the view's size.
 */
abstract class MotionEntity(
    val layer: Layer,
    private var canvasWidth: Int,
    private var canvasHeight: Int
) : Parcelable {

    val matrix = Matrix()

    /** Corners of the content, clockwise from top-left, as x,y pairs. */
    val points = FloatArray(10)

    /** Scale that fits the content into the view; the layer's scale applies on top of it. */
    var scale = 1f

    var isSelected = false

    abstract val width: Int
    abstract val height: Int

    /** Draws the content through [matrix]. */
    abstract fun draw(canvas: Canvas, paint: Paint?)

    abstract fun reset()

    /**
     * Example: a fit scale of 0.5 under a layer scale of 2 gives a total of 1.
     */
    private fun totalScale(): Float = scale * layer.scale

    /**
     * Order matters here. The flip mirrors about the unscaled centre, the rotation turns about the
     * scaled centre, and the translation moves the top-left last; for example, 0.25 of an 800 px
     * canvas is 200 px.
     */
    fun updateMatrix() {
        val s = totalScale()
        matrix.reset()
        if (layer.flipped) {
            matrix.postScale(-1f, 1f, width / 2f, height / 2f)
        }
        matrix.postScale(s, s)
        matrix.postRotate(layer.rotation, width * s / 2f, height * s / 2f)
        matrix.postTranslate(layer.translateX * canvasWidth, layer.translateY * canvasHeight)
    }

    /** The centre of the entity in view coordinates. */
    val position: PointF
        get() {
            val s = totalScale()
            return PointF(layer.translateX * canvasWidth + width * s / 2f, layer.translateY * canvasHeight + height * s / 2f)
        }

    /**
     * Inverse of position: for x = 400, width 200, total scale 1 and canvas width 800, translateX
     * becomes (400 - 100) / 800 = 0.375. A zero canvas size gives infinite or NaN fractions.
     */
    fun moveCenterTo(x: Float, y: Float) {
        val s = totalScale()
        layer.translateX = (x - width * s / 2f) / canvasWidth
        layer.translateY = (y - height * s / 2f) / canvasHeight
    }

    fun moveToCanvasCenter() = moveCenterTo(canvasWidth / 2f, canvasHeight / 2f)

    /** Whether the view point lies on the entity's content. */
    fun containsPoint(x: Float, y: Float): Boolean {
        updateMatrix()
        val inverse = Matrix()
        // A singular matrix, for example one with a total scale of 0, counts as no hit.
        if (!matrix.invert(inverse)) return false
        val p = floatArrayOf(x, y)
        inverse.mapPoints(p)
        return p[0] in 0f..width.toFloat() && p[1] in 0f..height.toFloat()
    }

    /** Draws the content and, when asked and selected, a frame around it. */
    fun draw(canvas: Canvas, paint: Paint?, drawSelection: Boolean) {
        updateMatrix()
        canvas.save()
        draw(canvas, paint)
        if (drawSelection && isSelected) {
            val corners = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
            matrix.mapPoints(corners)
            val border = Paint().apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = 3f
            }
            for (i in 0 until 4) {
                val j = (i + 1) % 4
                canvas.drawLine(corners[2 * i], corners[2 * i + 1], corners[2 * j], corners[2 * j + 1], border)
            }
        }
        canvas.restore()
    }
}
