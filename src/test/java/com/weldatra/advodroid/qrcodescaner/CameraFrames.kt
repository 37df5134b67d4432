/*
 * Builds fake CameraX frames for the scanner tests from a real android.media.Image subclass
 * wrapped in dynamic proxies. The luma plane is filled from the caller's function, and both chroma
 * planes hold one flat neutral value, so the picture is grey. The ImageProxy answers only the
 * methods an analyser needs and returns null for everything else.
 */
package com.weldatra.advodroid.qrcodescaner

import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

/**
 * A YUV_420_888 camera frame, as CameraX hands one to an analyser: its luma from [luma] (x, y),
 * grey chroma. [onPlanes] runs when its pixels are read, [onClose] when it is closed.
 */
internal fun yuvFrame(width: Int, height: Int, luma: (Int, Int) -> Byte, onPlanes: () -> Unit = {}, onClose: () -> Unit = {}): ImageProxy {
    // Direct buffer, one byte per pixel. Rows are written top to bottom with x innermost, so the
    // row stride equals the width.
    val lumaPlane = ByteBuffer.allocateDirect(width * height)
    for (y in 0 until height) for (x in 0 until width) lumaPlane.put(luma(x, y))
    // Rewound so readers start at the first pixel; otherwise the position sits at the end and the
    // plane reads as empty.
    lumaPlane.rewind()
    // Each chroma plane is a quarter of the frame, half width by half height; 240x240 gives 14400
    // bytes. Filled with 128, the neutral chroma value, then rewound.
    fun chroma() = ByteBuffer.allocateDirect(width * height / 4).apply { while (hasRemaining()) put(128.toByte()); rewind() }
    fun plane(buffer: ByteBuffer, rowStride: Int) = object : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer() = buffer
    }
    val image = object : Image() {
        // Y, U, V in that order, with row strides of width and width/2 and a pixel stride of 1,
        // matching the buffer sizes above.
        private val planes = arrayOf<Plane>(plane(lumaPlane, width), plane(chroma(), width / 2), plane(chroma(), width / 2))
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = width
        override fun getHeight() = height
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        // onPlanes fires on every getPlanes call, which is how tests learn the pixels were read.
        override fun getPlanes(): Array<Plane> = planes.also { onPlanes() }
        // Closing the Image does nothing; closing is tracked on the proxy instead.
        override fun close() {}
    }
    val loader = ImageProxy::class.java.classLoader
    // Zero rotation and timestamp; primitive getters must get a value, since null for an int or
    // long return fails when unboxed.
    val info = Proxy.newProxyInstance(loader, arrayOf(ImageInfo::class.java)) { _, m, _ ->
        when (m.name) {
            "getRotationDegrees" -> 0
            "getTimestamp" -> 0L
            else -> null
        }
    } as ImageInfo
    // getImage gives the Image above, close runs onClose, and the size and format mirror the
    // Image. Every other method returns null.
    return Proxy.newProxyInstance(loader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
        when (m.name) {
            "getImage" -> image
            "getImageInfo" -> info
            "getWidth" -> width
            "getHeight" -> height
            "getFormat" -> ImageFormat.YUV_420_888
            "close" -> onClose()
            else -> null
        }
    } as ImageProxy
}
