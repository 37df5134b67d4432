package com.weldatra.advodroid

import android.content.ComponentName
import android.content.RestrictionsManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.weldatra.advodroid.statemanagers.AppStateManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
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
        // androidx.startup's AppInitializer is a process singleton that runs the initializer once, so
        // for the later tests of the same JVM ProcessLifecycleOwner is attached to their application here.
        if (providerStarted) ProcessLifecycleInitializer().create(restartedProcessLifecycle())
        else InitializationProvider().attachInfo(this, packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0))
        providerStarted = true
        super.onCreate()
    }

    companion object {
        private var providerStarted = false
    }

    /**
     * ProcessLifecycleOwner as a new process has it: no started activities and stopped (the last
     * test's activities are never stopped, so it would stay resumed and count them on); and the
     * state managers' cached preference files dropped (they held the last test's session).
     */
    private fun restartedProcessLifecycle(): TestWeldaTraApplication {
        val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        }
        (owner.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // the state managers reopen their (now empty) preference files on this application
        StateManager::class.java.getDeclaredField("currentStateName").apply { isAccessible = true }.set(null, "")
        for (field in listOf("appStatePreference", "bootstrapPreference")) {
            AppStateManager::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        return this
    }
}
