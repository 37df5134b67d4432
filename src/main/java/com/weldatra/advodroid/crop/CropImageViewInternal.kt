/*
 * Fits a bitmap into the view and lets the user place a crop frame over it. Both rectangles are in
 * view coordinates, and croppedImage maps the frame back to bitmap pixels. setImageBitmap and
 * onSizeChanged lay out the image and reset the frame to a centred 80% of it; changing the aspect
 * settings also resets the frame, which discards what the user set. Touches move or resize the
 * frame, and every change keeps it inside the image.
 */
package com.weldatra.advodroid.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Shows a bitmap fitted into the view with a crop frame over it. Dragging inside the frame moves
 * it, dragging a corner resizes it (keeping the aspect ratio when one is fixed); [croppedImage] is
 * the part of the bitmap under the frame.
 */
class CropImageViewInternal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private val imageRect = RectF()
    private val cropRect = RectF()
    private var fixedAspectRatio = false
    private var aspectX = 1
    private var aspectY = 1
    private var circleShape = false
    /**
     * -1 when no corner is held; otherwise the index cornerAt returned at ACTION_DOWN.
     */
    private var dragCorner = -1
    private var dragMove = false
    private var lastX = 0f
    private var lastY = 0f

    private val shadePaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        layoutImage()
        invalidate()
    }

    fun setFixedAspectRatio(fixed: Boolean) {
        fixedAspectRatio = fixed
        resetCropRect()
    }

    fun setAspectRatio(x: Int, y: Int) {
        // Values below 1 become 1, which keeps the ratio aspectX / aspectY finite and positive.
        aspectX = max(x, 1)
        aspectY = max(y, 1)
        resetCropRect()
    }

    fun setNeedCircleShape(circle: Boolean) {
        circleShape = circle
        invalidate()
    }

    /** The part of the bitmap under the crop frame. */
    val croppedImage: Bitmap
        get() {
            val source = bitmap ?: throw IllegalStateException("No image to crop")
            // Bitmap pixels per view pixel; layoutImage scales both axes by the same factor, so
            // the width alone gives it. For example, a 2000x1000 bitmap in a 1000x1000 view fills
            // imageRect (0,250,1000,750), the frame resets to (100,300,900,700), and the crop is
            // left 200, top 100, 1600x800.
            val scale = source.width / imageRect.width()
            val left = ((cropRect.left - imageRect.left) * scale).toInt().coerceIn(0, source.width - 1)
            val top = ((cropRect.top - imageRect.top) * scale).toInt().coerceIn(0, source.height - 1)
            // The coercions keep the region inside the bitmap and at least one pixel wide and
            // high, as createBitmap requires.
            val width = (cropRect.width() * scale).toInt().coerceIn(1, source.width - left)
            val height = (cropRect.height() * scale).toInt().coerceIn(1, source.height - top)
            return Bitmap.createBitmap(source, left, top, width, height)
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutImage()
    }

    private fun layoutImage() {
        val source = bitmap ?: return
        if (width == 0 || height == 0) return
        // The smaller ratio fits the whole bitmap; along the other axis the image is centred with
        // equal margins.
        val scale = min(width.toFloat() / source.width, height.toFloat() / source.height)
        val w = source.width * scale
        val h = source.height * scale
        imageRect.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        resetCropRect()
    }

    private fun resetCropRect() {
        if (imageRect.isEmpty) return
        var w = imageRect.width() * 0.8f
        var h = imageRect.height() * 0.8f
        if (fixedAspectRatio) {
            val ratio = aspectX.toFloat() / aspectY
            // Shrinks whichever side is too long. For example, a 1000x500 image with a 1:1 ratio
            // starts at 800x400; since 800/400 = 2 > 1, w becomes 400 and the frame is a 400x400
            // square.
            if (w / h > ratio) w = h * ratio else h = w / ratio
        }
        cropRect.set(imageRect.centerX() - w / 2f, imageRect.centerY() - h / 2f, imageRect.centerX() + w / 2f, imageRect.centerY() + h / 2f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        canvas.drawBitmap(source, null, imageRect, null)
        val outside = Path().apply {
            addRect(imageRect, Path.Direction.CW)
            if (circleShape) addOval(cropRect, Path.Direction.CCW) else addRect(cropRect, Path.Direction.CCW)
            // Even-odd fill leaves the frame area as a hole, so the shade darkens only the image
            // outside the frame.
            fillType = Path.FillType.EVEN_ODD
        }
        canvas.drawPath(outside, shadePaint)
        if (circleShape) canvas.drawOval(cropRect, framePaint) else canvas.drawRect(cropRect, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragCorner = cornerAt(event.x, event.y)
                dragMove = dragCorner < 0 && cropRect.contains(event.x, event.y)
                lastX = event.x
                lastY = event.y
                // Returning false when the touch misses both the frame and its corners means the
                // view receives no further events of that gesture.
                return dragCorner >= 0 || dragMove
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                if (dragMove) moveBy(dx, dy) else if (dragCorner >= 0) resizeBy(dragCorner, dx, dy)
                // The position is updated even when resizeBy rejected the step, so a rejected step
                // is dropped rather than carried over.
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragCorner = -1
                dragMove = false
            }
        }
        return true
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, or -1 when no corner is near. */
    private fun cornerAt(x: Float, y: Float): Int {
        // Half of 48dp, so each corner has a 48dp-wide square hit area; at density 3 that is 72
        // pixels on each side.
        val reach = 48f * resources.displayMetrics.density / 2f
        val corners = arrayOf(
            cropRect.left to cropRect.top, cropRect.right to cropRect.top,
            cropRect.right to cropRect.bottom, cropRect.left to cropRect.bottom
        )
        return corners.indexOfFirst { (cx, cy) -> abs(cx - x) < reach && abs(cy - y) < reach }
    }

    private fun moveBy(dx: Float, dy: Float) {
        // The bounds are the gaps to the image edges, so the frame stops at the edge. For example,
        // 10px from the left edge, a dx of -30 moves only -10. coerceIn needs the frame to lie
        // inside the image, which the other methods keep true.
        val mx = dx.coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right)
        val my = dy.coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
        cropRect.offset(mx, my)
    }

    private fun resizeBy(corner: Int, dx: Float, dy: Float) {
        val minSize = 48f
        var moveX = dx
        var moveY = dy
        if (fixedAspectRatio) {
            val ratio = aspectX.toFloat() / aspectY
            val sign = if (corner == 0 || corner == 2) 1f else -1f
            // With a fixed ratio the vertical drag is ignored and moveY is derived from dx.
            // Corners 0 and 2 move both edges the same way and corners 1 and 3 move them opposite
            // ways, so width and height grow together. For example, ratio 2 at corner 1 with dx 20
            // gives moveY -10.
            moveY = sign * moveX / ratio
        }
        val rect = RectF(cropRect)
        when (corner) {
            0 -> { rect.left += moveX; rect.top += moveY }
            1 -> { rect.right += moveX; rect.top += moveY }
            2 -> { rect.right += moveX; rect.bottom += moveY }
            3 -> { rect.left += moveX; rect.bottom += moveY }
        }
        // A step that would go below the minimum size (48 view pixels, not dp) or leave the image
        // is dropped whole rather than clamped, so the frame may stop short of the edge.
        if (rect.width() >= minSize && rect.height() >= minSize && imageRect.contains(rect)) {
            cropRect.set(rect)
        }
    }
}
