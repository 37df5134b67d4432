/*
 * Checks BarCodeAnalyser's handling of camera frames without the native decoder ever returning.
 * The first test counts calls on a bare proxy frame to show that frames arriving right after a
 * read are closed unread. The second sets up ML Kit's init provider and feeds a real QR frame
 * built by yuvFrame. It then checks that the pixels were read, that the frame stays open, and that
 * no detection was reported.
 */
package com.weldatra.advodroid.qrcodescaner

import android.os.Looper
import androidx.camera.core.ImageProxy
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The QR scanner's analyser. Frames are made here; ML Kit's decoder is a native
 * library that can't load on the JVM, so the path is followed up to it (QrCodeScannerActivityTest
 * goes on past it with a decoder shadow).
 */
@RunWith(RobolectricTestRunner::class)
class BarCodeAnalyserTest {

    @Test
    fun framesWithinASecondOfTheLastScanAreClosedUnread() {
        // Counters bumped by the proxy below, one per close call and one per getImage call.
        var closed = 0
        var read = 0
        // A camera frame without image data: reading it counts, closing it counts.
        val frame = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
            when (method.name) {
                "close" -> closed++
                "getImage" -> read++
            }
            // Every call returns null, so getImage hands the analyser no image at all.
            null
        } as ImageProxy
        // No-op callbacks; this test only watches reads and closes.
        val analyser = BarCodeAnalyser(onBarcodeDetectionFailed = {}, onBarcodeDetected = {})

        // Three calls back to back, far less than a second apart.
        analyser.analyze(frame)
        analyser.analyze(frame)
        analyser.analyze(frame)

        // Only the first frame was read; the two that followed at once were closed unread.
        assertEquals(1, read)
        // Two closes, not three: only the throttled frames were closed, and the frame that was
        // read was left open.
        assertEquals(2, closed)
    }

    @Test
    fun aFrameShowingAQrCodeGoesToMlKitsDecoderAndStaysOpenWhileItDecodes() {
        // What Android does at process start for the provider the manifest declares.
        Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.weldatra.advodroid.mlkitinitprovider")
        // Track pixel reads, the close, and any detection callback.
        var planesRead = 0
        var closed = false
        var detected = false
        val analyser = BarCodeAnalyser(onBarcodeDetectionFailed = {}, onBarcodeDetected = { detected = true })

        // The link is drawn into the frame, but decoding is never seen here because the native
        // decoder cannot run.
        analyser.analyze(qrFrame("sc://login?program=1&program_slug=northwind&org_slug=northwind", { planesRead++ }, { closed = true }))
        repeat(20) {
            // Twenty rounds of draining the main looper with 20 ms sleeps, about 400 ms, give ML
            // Kit time to take the pixels and post anything back.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // ML Kit took the frame's pixels; the frame stays open until ML Kit completes.
        assertTrue(planesRead > 0)
        // Still open: the analyser closes the frame only when ML Kit completes, which never
        // happens here.
        assertFalse(closed)
        assertFalse(detected)
    }

    /** A 240x240 camera frame showing a QR code of [text]. */
    private fun qrFrame(text: String, onPlanes: () -> Unit, onClose: () -> Unit): ImageProxy {
        // A 240x240 bit matrix, true for dark modules.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Dark modules become luma 0 and light ones 255, stored as a signed byte.
        return yuvFrame(240, 240, { x, y -> if (matrix[x, y]) 0 else 255.toByte() }, onPlanes, onClose)
    }
}
