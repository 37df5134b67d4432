package com.weldatra.advodroid.qrcodescaner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment

class QrCodeScannerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen consists only of the camera preview, centred horizontally on a
        // surface-coloured background.
        setContent {
            Surface(
                color = MaterialTheme.colors.surface
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Scanning and result handling live inside this composable.
                    CameraPreview()
                }
            }
        }
    }
}
