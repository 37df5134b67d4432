package com.weldatra.advodroid

import android.content.ComponentName
import android.content.RestrictionsManager
import android.os.Bundle
import androidx.startup.InitializationProvider
import org.robolectric.Shadows.shadowOf
import stubs.keystore.SoftwareAndroidKeyStore

/**
 * The real application for tests and the start command, with the parts of the device that
 * Robolectric lacks set as Android has them: the AndroidKeyStore (a software stand-in) before
 * anything opens encrypted storage, no managed configuration (an empty restrictions bundle), and
 * the manifest's androidx.startup provider created before onCreate (it attaches ProcessLifecycleOwner).
 */
class TestWeldaTraApplication : WeldaTraApplication() {
    init {
        SoftwareAndroidKeyStore.install()
    }

    override fun onCreate() {
        shadowOf(getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        // Android starts the manifest's content providers before onCreate; Robolectric doesn't.
        InitializationProvider().attachInfo(this, packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0))
        super.onCreate()
    }
}
