/*
 * Signs in, opens the organisation code screen, shares its QR image, and decodes the shared PNG
 * back into a deep link. Data goes from the screen to the share sheet, which keeps the image as a
 * cached file. From there it goes into an ACTION_SEND intent carrying a content URI, then through
 * ZXing's QRCodeReader, and finally into RouteHelper.parseDeepLink. The resulting login route must
 * name program 1 and its organisation slug. NATIVE graphics mode lets the bitmap read back hold
 * real pixels.
 */
package com.weldatra.advodroid.qrcode

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.deeplinking.router.Route
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.explore.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The organisation code screen shares the program's QR image, and that image decodes (with
 * ZXing, test scope) to the program's login link with its organisation code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrganizationCodeActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun sharedQrImageDecodesToTheOrganisationCode() {
        SignedIn.asUser()
        val screen = Robolectric.buildActivity(OrganizationCodeActivity::class.java).setup().get()
        // Seeing the program's name shows the screen has loaded its program before the share
        // button is pressed.
        ComposeTree.waitFor("the program name") { ComposeTree.texts().contains("Northwind Team") }

        ComposeTree.click(null, screen.getString(R.string.share_qr_code))
        // The sheet fetches the QR image and keeps it as a file before it offers it for sharing.
        ComposeTree.waitFor("the QR image kept") { java.io.File(screen.cacheDir, "images").listFiles()?.isNotEmpty() == true }
        // The sheet builds its share intent on the main thread right after keeping the file.
        repeat(10) {
            // Real sleeps let background work finish; the frames in between let the main thread
            // act on it. Ten rounds give about a second.
            Thread.sleep(100)
            ComposeTree.frame(50)
        }
        ComposeTree.frame(2000)
        ComposeTree.click(null, screen.getString(R.string.share_qr_via))
        // Polls until nextStartedActivity is non-null, since the share intent is started only
        // after the click has been handled.
        val shared = SignedIn.waitFor("the share intent") { shadowOf(screen).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The stream must be declared as PNG, matching what BitmapFactory decodes below.
        assertEquals("image/png", shared.type)

        @Suppress("DEPRECATION")
        val image = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Reads the image through the content resolver as a receiving app would. use closes the
        // stream even if decoding fails.
        val bitmap = screen.contentResolver.openInputStream(image).use { BitmapFactory.decodeStream(it) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies all pixels into the ARGB int array that RGBLuminanceSource takes, with the bitmap
        // width as the row stride.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // HybridBinarizer turns luminance into black and white before QRCodeReader locates the
        // symbol. decode throws when no code is found, which fails the test.
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text

        // The decoded text must be a deep link RouteHelper understands, parsed the same way the
        // app parses incoming links.
        val route = RouteHelper.parseDeepLink(code)
        assertEquals(Route.RouteType.LOGIN, route.type)
        assertEquals("1", route.program)
        assertEquals("northwind", route.orgSlug)
    }
}
