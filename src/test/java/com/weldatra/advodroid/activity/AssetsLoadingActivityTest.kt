/*
 * Three tests drive AssetsLoadingActivity through its three intent factories (by domain, by
 * program id, by link) against the Backend rule's server, then check what the screen does next.
 * The first two read the LoginActivity intent that SignedIn.nextStarted returns and check that its
 * program_payload extra names the harbor program. The first also compares the stored wallpaper
 * with the one the backend serves. The third starts nothing and only expects the screen to finish
 * itself.
 */
package com.weldatra.advodroid.activity

import android.net.Uri
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.login.authentication.LoginActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** A program found by its domain is loaded, its wallpapers stored, and its sign-in screen opened. */
@RunWith(RobolectricTestRunner::class)
class AssetsLoadingActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun programByDomainGetsItsBrandingAndSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start, postCreate, resume and visible, so all
        // of its loading work has been started before the next line runs.
        val loading = Robolectric.buildActivity(AssetsLoadingActivity::class.java,
            AssetsLoadingActivity.newDomainIntent(app, "harbor.localhost", false, false)).setup()

        val login = SignedIn.nextStarted(loading.get(), LoginActivity::class.java)
        // The quotes around harbor make this match a JSON string whose whole value is harbor, not
        // a longer name that merely contains it.
        assertTrue(login.getStringExtra("program_payload")!!.contains("\"harbor\""))
        val wallpaper = AssetManager.getLoginAssetsDirectory(app, AssetManager.getLandingBGFileName(), "2harbor")
        // The expected bytes are downloaded fresh from the same backend, so the check holds for
        // whatever image the backend serves, byte for byte.
        assertArrayEquals(URL(backend.url + "/images/wallpaper-2.png").readBytes(), wallpaper.readBytes())
    }

    @Test
    fun programByIdLoadsThatProgram() {
        val app = RuntimeEnvironment.getApplication()
        val loading = Robolectric.buildActivity(AssetsLoadingActivity::class.java,
            AssetsLoadingActivity.newProgramIdIntent(app, "2")).setup()

        val login = SignedIn.nextStarted(loading.get(), LoginActivity::class.java)
        assertTrue(login.getStringExtra("program_payload")!!.contains("\"harbor\""))
    }

    @Test
    fun linkWithoutSlugsClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        val loading = Robolectric.buildActivity(AssetsLoadingActivity::class.java,
            AssetsLoadingActivity.newLinkIntent(app, Uri.parse(backend.url + "/invites/abc"))).setup()
        // No started activity is read here; the only outcome is that the screen has finished
        // itself by the end of setup.
        assertTrue(loading.get().isFinishing)
    }
}
