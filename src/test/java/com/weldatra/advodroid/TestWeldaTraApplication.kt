package com.weldatra.advodroid

import android.content.RestrictionsManager
import android.os.Bundle
import org.robolectric.Shadows.shadowOf
import stubs.keystore.SoftwareAndroidKeyStore

/**
 * The real application for tests and the start command, with the parts of the device that
 * Robolectric lacks set as Android has them: the AndroidKeyStore (a software stand-in) before
 * anything opens encrypted storage, and no managed configuration (an empty restrictions bundle).
 */
class TestWeldaTraApplication : WeldaTraApplication() {
    init {
        SoftwareAndroidKeyStore.install()
    }

    override fun onCreate() {
        shadowOf(getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        super.onCreate()
    }
}
