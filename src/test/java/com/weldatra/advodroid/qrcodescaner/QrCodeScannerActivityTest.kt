package com.weldatra.advodroid.qrcodescaner

import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.weldatra.advodroid.notificationcenter.ui.ComposeNodes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class QrCodeScannerActivityTest {

    /** A camera frame (YUV_420_888) showing a QR code of [text]. */
    private fun frame(text: String, onClose: () -> Unit): ImageProxy {
        val size = 240
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val y = ByteBuffer.allocateDirect(size * size)
        for (row in 0 until size) for (col in 0 until size) y.put(if (matrix[col, row]) 0 else 255.toByte())
        y.rewind()
        fun plane(buffer: ByteBuffer, rowStride: Int, pixelStride: Int) = object : Image.Plane() {
            override fun getRowStride() = rowStride
            override fun getPixelStride() = pixelStride
            override fun getBuffer() = buffer
        }
        val chroma = { ByteBuffer.allocateDirect(size * size / 4).apply { while (hasRemaining()) put(128.toByte()); rewind() } }
        val image = object : Image() {
            private val planes = arrayOf(plane(y, size, 1), plane(chroma(), size / 2, 1), plane(chroma(), size / 2, 1))
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = size
            override fun getHeight() = size
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = planes
            override fun close() {}
        }
        val info = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageInfo::class.java)) { _, m, _ ->
            when (m.name) { "getRotationDegrees" -> 0; "getTimestamp" -> 0L; else -> null }
        } as ImageInfo
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) {
                "getImage" -> image
                "getImageInfo" -> info
                "getWidth", "getHeight" -> size
                "getFormat" -> ImageFormat.YUV_420_888
                "close" -> { onClose(); null }
                else -> null
            }
        } as ImageProxy
    }

    @Test
    fun explore() {
        var closed = false
        var failed = false
        val analyser = BarCodeAnalyser(onBarcodeDetectionFailed = { failed = true }, onBarcodeDetected = { println("DETECTED $it") })
        try {
            analyser.analyze(frame("sc://login?program=1&program_slug=northwind&org_slug=northwind") { closed = true })
        } catch (t: Throwable) { t.printStackTrace(System.out) }
        repeat(50) { ComposeNodes.idle(); Thread.sleep(20) }
        println("closed=$closed failed=$failed")
        try {
            Robolectric.buildActivity(QrCodeScannerActivity::class.java).setup()
            repeat(20) { ComposeNodes.idle(); Thread.sleep(20) }
            println("scanner opened; texts=${ComposeNodes.texts()}")
        } catch (t: Throwable) { t.printStackTrace(System.out) }
    }
}
