/*
 * Throttles CameraX frames to at most one ML Kit QR-code scan per second and reports results
 * through two callbacks. Frames that arrive within a second of the last accepted one are closed at
 * once. An accepted frame is closed only after its asynchronous scan completes, whether it
 * succeeded or failed.
 */
package com.weldatra.advodroid.qrcodescaner

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.TimeUnit
import timber.log.Timber

@SuppressLint("UnsafeOptInUsageError")
class BarCodeAnalyser(
    val onBarcodeDetectionFailed: () -> Unit,
    private val onBarcodeDetected: (barcodes : List<Barcode>) -> Unit,
) : ImageAnalysis.Analyzer {
    private var lastScanTime = 0L

    override fun analyze(image: ImageProxy) {
        val currentTime = System.currentTimeMillis()
        val scanInterval = TimeUnit.SECONDS.toMillis(1L)
        // For example, with lastScanTime at 10,000 ms, a frame at 10,400 is dropped and a frame at
        // 11,000 is scanned, because the check uses >=.
        if (currentTime - lastScanTime >= scanInterval) {
            image.image?.let {
                val barcodeScanner = BarcodeScanning.getClient(
                    BarcodeScannerOptions.Builder()
                        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                        .build()
                )
                val imageCompat =
                    InputImage.fromMediaImage(it, image.imageInfo.rotationDegrees)
                barcodeScanner.process(imageCompat)
                    .addOnSuccessListener { barcodes->
                        if(barcodes.isNotEmpty()){
                            // Only non-empty result lists reach the caller; empty scans are just
                            // logged.
                            onBarcodeDetected(barcodes)
                        }else{
                            Timber.d("QR CODE analyze: No barcode Scanned")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Timber.d("QR CODE analyze: Something went wrong $exception")
                        onBarcodeDetectionFailed()
                    }
                    .addOnCompleteListener {
                        // Closing here rather than straight after process() keeps the frame's
                        // buffer valid while the scan reads it, and CameraX sends no new frame
                        // until it is closed.
                        image.close()
                    }
        }
            lastScanTime = currentTime
    }else{
        image.close()
    }
    }
}
