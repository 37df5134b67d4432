/*
 * Sets up a camera device and ML Kit, then opens the scanner screen. It reaches into CameraX to
 * find the analyser the screen bound and feeds it one frame made from the backend's QR image. The
 * permission, the back camera and the ML Kit init provider are all put in place before the
 * activity is built, and the test then waits for CameraX to report an open camera. The analyser is
 * reached by reflection through the provider's private fields. frameOf turns the served PNG into a
 * YUV frame. The test passes when the scanner starts DeeplinkHandler with the code's link.
 */
package com.weldatra.advodroid.qrcodescaner

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.mlkit.common.internal.MlKitInitProvider
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import stubs.mlkit.ShadowBarhopperV3

/**
 * The QR scan: the scanner screen binds CameraX's preview and analysis to the back camera, and a
 * camera frame showing a team's organisation code (the QR image the backend serves for Harbor
 * Crew) goes through ML Kit to the screen, which opens the code's link. The camera is a device
 * (Robolectric's camera service with one back camera); its frames are made here and handed to the
 * analysis use case's analyser, since the preview's TextureView never gets a surface, so no
 * capture session starts. ML Kit's native decoder is supplied by [ShadowBarhopperV3].
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBarhopperV3::class])
class QrCodeScannerActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun scanningATeamsQrCodeOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        // Grants the camera permission to the application before any screen exists.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // One back camera with a 90-degree sensor and the LIMITED hardware level, values CameraX
        // reads when it picks and configures a camera.
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        // output sizes by the HAL's formats: BLOB (JPEG), implementation-defined (preview), YUV_420_888
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // Each of the three formats gets the same three sizes, giving CameraX's size selection a
        // choice for preview and analysis.
        for (format in listOf(0x21, 0x22, 0x23)) for (size in listOf(Size(320, 240), Size(640, 480), Size(1280, 720))) sizes.addOutputSize(format, size)
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        // Registers the camera under id 0 with the shadow camera manager.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
        // What Android does at process start for the provider the manifest declares.
        Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.weldatra.advodroid.mlkitinitprovider")

        // Nothing in the app opens the scanner yet (its caller is among the missing multi-tenant screens).
        val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java).setup().get()

        // get() blocks until the provider has finished initialising.
        val provider = ProcessCameraProvider.getInstance(app).get()
        // Private CameraX internals, reached by name through reflection: the wrapped lifecycle
        // camera provider, its camera repository, and the LifecycleCameras it holds. A renamed
        // field or method inside CameraX makes these lookups throw.
        val impl = ProcessCameraProvider::class.java.getDeclaredField("lifecycleCameraProvider").apply { isAccessible = true }.get(provider)
        val cameras = impl.javaClass.getDeclaredField("lifecycleCameraRepository").apply { isAccessible = true }.get(impl)
            .let { it.javaClass.getDeclaredMethod("getLifecycleCameras").apply { isAccessible = true }.invoke(it) as Collection<*> }
        // Polls until one camera reports OPEN, which shows the screen bound its use cases and
        // CameraX opened the device.
        val camera = SignedIn.waitFor("the open back camera") {
            cameras.filterIsInstance<LifecycleCamera>().firstOrNull { it.cameraInfo.cameraState.value?.type == CameraState.Type.OPEN }
        }
        // Exactly two use cases, preview first and analysis second, so index 1 below is the
        // ImageAnalysis.
        assertEquals(listOf(Preview::class.java, ImageAnalysis::class.java), camera.useCases.map { it.javaClass })
        val wrapper = ImageAnalysis::class.java.getDeclaredField("mImageAnalysisAbstractAnalyzer").apply { isAccessible = true }.get(camera.useCases[1])
        // The subscribed analyser field is declared on the wrapper's superclass, hence the
        // superclass lookup.
        val analyser = wrapper.javaClass.superclass.getDeclaredField("mSubscribedAnalyzer").apply { isAccessible = true }.get(wrapper) as ImageAnalysis.Analyzer

        // This is the screen's own analyser, so the frame takes the same path a camera frame
        // would.
        analyser.analyze(frameOf(URL("${backend.url}/images/qr-2.png")))

        val opened = SignedIn.nextStarted(scanner, DeeplinkHandler::class.java)
        assertEquals("sc://login?program=2&program_slug=harbor&org_slug=harbor", opened.dataString)
    }

    /** A camera frame of the picture at [url]. */
    private fun frameOf(url: URL): ImageProxy {
        // ImageIO reads the PNG straight over HTTP from the test backend.
        val picture = ImageIO.read(url)
        // Only the low byte of each ARGB pixel, the blue channel, becomes luma. That is enough for
        // a black and white image, whose channels agree.
        return yuvFrame(picture.width, picture.height, { x, y -> (picture.getRGB(x, y) and 0xff).toByte() })
    }
}
