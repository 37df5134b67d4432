/*
 * Runs a full-screen QR scanner. A composable binds a back-camera preview and the throttled
 * barcode analyzer to the composition's lifecycle owner. It then draws a dimmed overlay with a
 * clear square window and instruction text on top. Each decoded value is parsed as a deep link.
 * Recognised links are launched through the deep-link handler's intent, and unrecognised ones show
 * a snackbar at most once every five seconds.
 */
package com.weldatra.advodroid.qrcodescaner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import android.app.Activity
import android.view.ViewGroup
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.common.Barcode
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.Route
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.horizontalPadding
import com.weldatra.advodroid.util.verticalSpacing
import com.weldatra.advodroid.util.ui.SnackBarUtils
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import com.weldatra.advodroid.R

/**
 * The activity only hosts the Compose tree; all camera work happens inside CameraPreview.
 */
class QrCodeScannerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Surface(
                color = MaterialTheme.colors.surface
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CameraPreview()
                }
            }
        }
    }
}

/**
 * Stacks three children in a Box in drawing order: the camera view, the dimming Canvas and the
 * instruction column, so each later child paints over the earlier ones.
 */
@Composable
fun CameraPreview() {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the Preview use case once the camera provider is ready; remember keeps the holder
    // across recompositions.
    val preview = remember { mutableStateOf<Preview?>(null) }
    // Written only when a scanned value parses as a valid deep link.
    val barCodeVal = remember { mutableStateOf("") }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // The factory creates the PreviewView once, while update runs after creation and may run
        // again on recomposition; each run repeats the whole camera setup below.
        AndroidView(
            factory = { ctx ->
                val previewView =
                    PreviewView(ctx).apply {
                        // FILL_CENTER scales the stream to cover the whole view and crops the
                        // overflow, so no letterbox bars show behind the overlay.
                        this.scaleType = PreviewView.ScaleType.FILL_CENTER
                        layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                        // COMPATIBLE makes PreviewView render through a TextureView, which blends
                        // correctly with the views layered above it.
                        this.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    }
                previewView
            },
            modifier = Modifier.fillMaxSize(),
            update = { previewView ->
                val cameraSelector: CameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()
                val executor = Executors.newSingleThreadExecutor()
                val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                cameraProviderFuture.addListener({
                    // Built inside the listener and stored in state so that the same instance is
                    // the one passed to bindToLifecycle below.
                    preview.value = Preview.Builder()
                        .build()
                        .also {
                            it.setSurfaceProvider(previewView.surfaceProvider)
                        }
                    // This value is local to one listener run, so the five-second snackbar
                    // throttle starts again whenever the camera is rebound.
                    var lastClickTimeStamp = 0L
                    // get() does not block here, because the listener runs only after the future
                    // has completed.
                    val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                    // These callbacks run from ML Kit task listeners, which default to the main
                    // thread, so the state writes, snackbar and activity start happen there.
                    val barcodeAnalyser =
                        BarCodeAnalyser(onBarcodeDetected = { barCodes: List<Barcode> ->
                            barCodes.forEach { barcode ->
                                barcode.rawValue?.let { barcodeValue ->
                                    val deepLinkObj =
                                        RouteHelper.parseDeepLink(barcodeValue)
                                    // ERROR marks a value the route helper could not map. For
                                    // example, with the last snackbar at 20,000 ms, a bad code at
                                    // 24,000 stays silent and one at 25,001 shows the message,
                                    // since the gap must exceed 5000.
                                    if (deepLinkObj.type == Route.RouteType.ERROR) {
                                        if (System.currentTimeMillis() - lastClickTimeStamp > 5000) {
                                            lastClickTimeStamp =
                                                System.currentTimeMillis()
                                            // The activity is held weakly; if the context is not
                                            // an Activity, the reference holds null.
                                            SnackBarUtils.showSnackbar(
                                                WeakReference(context as? Activity),
                                                null,
                                                R.string.incorrect_qr_code
                                            )
                                        }
                                    } else {
                                        barCodeVal.value = barcodeValue
                                        // The raw QR text becomes the intent's data URI, so the
                                        // deep-link handler receives exactly what the code
                                        // encoded.
                                        val intent = DeeplinkHandler.createIntent(context)
                                        intent.data = Uri.parse(barcodeValue)
                                        ContextCompat.startActivity(context, intent, null)
                                    }
                                }
                            }
                        }, onBarcodeDetectionFailed = {
                            // No action is needed for now.
                        })
                    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so
                    // scanning never works through a backlog of stale frames.
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                        .also {
                            // The analyzer runs on its own single-thread executor, which keeps
                            // frame handling off the main thread.
                            it.setAnalyzer(
                                executor,
                                barcodeAnalyser
                            )
                        }
                    try {
                        // Clears use cases bound by any earlier update run, so this run's preview
                        // and analysis replace them instead of being added alongside them.
                        cameraProvider.unbindAll()
                        // Binding to the composition's lifecycle owner lets CameraX start and stop
                        // the camera along with that lifecycle.
                        cameraProvider.bindToLifecycle(
                            lifecycleOwner,
                            cameraSelector,
                            preview.value,
                            imageAnalysis
                        )
                    } catch (exc: Exception) {
                        // Binding failures are only logged, and the screen stays up with an empty
                        // preview.
                        Timber.e("CameraPreview: " + exc.localizedMessage)
                    }
                }, ContextCompat.getMainExecutor(context)) // Get the executor from the context
            }
        )
        Canvas(modifier = Modifier.fillMaxSize()) {
            val canvas = drawContext.canvas.nativeCanvas
            // The offscreen layer keeps the Clear blend below from punching through anything but
            // the dim overlay, so the camera view underneath shows in the window.
            val checkPoint = canvas.saveLayer(null, null)
            drawRect(color = Color.Black.copy(alpha = 0.6f))
            val canvasWidth = drawContext.canvas.nativeCanvas.width
            val strokeWidth = 5.dp.toPx()
            // For example, on a 1080 px canvas the window is 810 px square with its left edge at
            // 135 px, which centres it horizontally; its top sits a quarter of the way down the
            // height.
            val rectSize = canvasWidth * 0.75f
            // The white border is drawn before the clear, and a stroke straddles its outline, so
            // the clear erases the inner half of the stroke and only the outer half stays visible.
            drawRoundRect(
                color = Color.White,
                topLeft = Offset(canvasWidth * 0.125f, drawContext.canvas.nativeCanvas.height * 0.25f),
                size = Size(rectSize, rectSize),
                cornerRadius = CornerRadius(5.dp.toPx()),
                style = Stroke(width = strokeWidth),
                alpha = 0.85f
            )
            // Clear the scan area so the camera preview shows through the dimmed overlay
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset(canvasWidth * 0.125f, drawContext.canvas.nativeCanvas.height * 0.25f),
                size = Size(rectSize, rectSize),
                cornerRadius = CornerRadius(5.dp.toPx()),
                blendMode = BlendMode.Clear,
                alpha = 1.0f
            )
            // Restoring composites the layer, dim area and border with the window cleared, back
            // onto the screen.
            canvas.restoreToCount(checkPoint)
        }

        // Overlay for instructions
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(horizontal = horizontalPadding())
        ) {
            Spacer(modifier = Modifier.height(verticalSpacing()))
            // The back arrow finishes the hosting activity when the context is an Activity and
            // otherwise does nothing.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = stringResource(id = R.string.back),
                modifier = Modifier
                    .size(32.dp)
                    .clickableSingle {
                        (context as? Activity)?.finish()
                    },
                tint = Color.White
            )
            // Subtracting the 32 dp icon height places the title one eighth of the screen height
            // below the first spacer; for example, on an 800 dp screen this gap is 68 dp.
            Spacer(modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp / 8 - 32.dp))
            Text(
                text = stringResource(id = R.string.scan_qr_code),
                modifier = Modifier.background(Color.Transparent),
                color = Color.White,
                style = MaterialTheme.typography.h5
            )
            Spacer(modifier = Modifier.height(verticalSpacing()))
            // The instruction text sits one vertical spacing below the title and stays
            // transparent-backed over the dimmed overlay.
            Text(
                text = stringResource(id = R.string.scan_qr_code_instruction),
                modifier = Modifier.background(Color.Transparent),
                color = Color.White
            )
        }
    }
}
