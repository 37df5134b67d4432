/*
 * Draws a sticker bitmap through the inherited matrix and takes the entity's size from that
 * bitmap, so width and height are 0 and nothing is drawn until setImageBitmap runs. That method
 * records the bitmap's four corners in points and sets scale to fit the view.
 */
package com.weldatra.advodroid.mediaPicker.stickers.widget.entity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer
import kotlinx.android.parcel.Parcelize

@Parcelize
class ImageEntity(
    var imageLayer: Layer,
    var viewWidth : Int,
    var viewHeight : Int,
    var stickerUrl: String
) : MotionEntity(imageLayer, viewWidth, viewHeight) {
    var bitmap: Bitmap? = null
    override fun draw(canvas: Canvas, paint: Paint?) {
        if (bitmap != null) canvas.drawBitmap(bitmap!!, matrix, paint)
    }

    override val height: Int
        get() = if (bitmap == null) 0 else bitmap!!.height
    override val width: Int
        get() = if (bitmap == null) 0 else bitmap!!.width

    override fun reset() {
    }

    fun setImageBitmap(imageBitmap: Bitmap) {
        this.bitmap = imageBitmap
        val width : Float = (this.bitmap?.width ?: 1).toFloat()
        val height : Float = (this.bitmap?.height?: 1).toFloat()
        // The smaller ratio keeps both sides inside the view, e.g. a 400x200 bitmap in a 200x200
        // view gives min(0.5, 1.0) = 0.5.
        val scale = Math.min(viewWidth * 1.0f / width, viewHeight * 1.0f / height)
        points[0] = 0.0f
        points[1] = 0.0f
        points[2] = width
        points[3] = 0.0f
        points[4] = width
        points[5] = height
        points[6] = 0.0f
        points[7] = height
        points[8] = 0.0f
        points[8] = 0.0f
        this.scale = scale

    }
}
