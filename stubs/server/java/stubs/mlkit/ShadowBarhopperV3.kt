/*
 * Robolectric routes BarhopperV3's constructor and native calls here: creation hands back a fixed
 * handle that later calls ignore, and every recognise variant comes down to one luma array and row
 * stride.
 */
package stubs.mlkit

import com.google.android.libraries.barhopper.BarhopperV3
import com.google.android.libraries.barhopper.RecognitionOptions
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * ML Kit's QR decoder, the native library it bundles (libbarhopper_v3, built for Android's libc,
 * so it can't load on the JVM). As the library does, it reads the frame's luma plane, here with
 * ZXing, and answers with barhopper's response message, which ML Kit's own code turns into
 * barcodes: one QR code (format 9) with its text and the finder points as corners.
 */
@Implements(BarhopperV3::class)
class ShadowBarhopperV3 {

    @Implementation protected fun __constructor__() {}
    @Implementation protected fun createNative(): Long = 1
    @Implementation protected fun createNativeWithClientOptions(options: ByteArray?): Long = 1
    @Implementation protected fun closeNative(pointer: Long) {}

    /**
     * The options are ignored: only QR codes are sought, and at most one per frame, whatever
     * formats were asked for.
     */
    @Implementation
    protected fun recognizeNative(pointer: Long, width: Int, height: Int, luma: ByteArray, options: RecognitionOptions?) =
        recognize(width, height, width, luma)

    @Implementation
    protected fun recognizeStridedNative(pointer: Long, width: Int, height: Int, stride: Int, luma: ByteArray, options: RecognitionOptions?) =
        recognize(width, height, stride, luma)

    @Implementation
    protected fun recognizeBufferNative(pointer: Long, width: Int, height: Int, luma: ByteBuffer, options: RecognitionOptions?) =
        recognize(width, height, width, bytes(luma))

    @Implementation
    protected fun recognizeStridedBufferNative(pointer: Long, width: Int, height: Int, stride: Int, luma: ByteBuffer, options: RecognitionOptions?) =
        recognize(width, height, stride, bytes(luma))

    private fun bytes(buffer: ByteBuffer) = ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }

    private fun recognize(width: Int, height: Int, stride: Int, luma: ByteArray): ByteArray {
        val response = Message()
        try {
            val source = PlanarYUVLuminanceSource(luma, stride, luma.size / stride, 0, 0, width, height, false)
            val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
            val barcode = Message().number(1, 9).bytes(2, qr.text.toByteArray()).bytes(3, qr.text.toByteArray()).number(4, 0)
            qr.resultPoints.forEach { barcode.bytes(11, Message().number(1, it.x.toInt()).number(2, it.y.toInt()).out.toByteArray()) }
            response.bytes(1, barcode.out.toByteArray())
        } catch (none: NotFoundException) {
            // no QR code in the frame: no barcodes
        }
        return response.number(2, 0).out.toByteArray()
    }

    /** A protocol buffer message: varint and length-delimited fields. */
    private class Message {
        val out = ByteArrayOutputStream()
        private fun varint(value: Int) {
            var v = value
            while (v >= 0x80) { out.write(v and 0x7f or 0x80); v = v ushr 7 }
            out.write(v)
        }
        fun number(field: Int, value: Int) = apply { varint(field shl 3); varint(value) }
        fun bytes(field: Int, value: ByteArray) = apply { varint(field shl 3 or 2); varint(value.size); out.write(value) }
    }
}
