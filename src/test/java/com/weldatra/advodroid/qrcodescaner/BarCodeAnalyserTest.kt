package com.weldatra.advodroid.qrcodescaner

import androidx.camera.core.ImageProxy
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The scanner's frame throttle (J6 QR scan): at most one frame a second goes to decoding. */
class BarCodeAnalyserTest {

    @Test
    fun framesWithinASecondOfTheLastScanAreClosedUnread() {
        var closed = 0
        var read = 0
        // A camera frame without image data: reading it counts, closing it counts.
        val frame = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
            when (method.name) {
                "close" -> closed++
                "getImage" -> read++
            }
            null
        } as ImageProxy
        val analyser = BarCodeAnalyser(onBarcodeDetectionFailed = {}, onBarcodeDetected = {})

        analyser.analyze(frame)
        analyser.analyze(frame)
        analyser.analyze(frame)

        // Only the first frame was read; the two that followed at once were closed unread.
        assertEquals(1, read)
        assertEquals(2, closed)
    }
}
