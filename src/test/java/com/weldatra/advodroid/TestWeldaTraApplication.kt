/*
 * Prepares each run of the real application as a fresh device process. The constructor resets
 * process-wide singletons that outlive a single test in Robolectric's shared JVM, and onCreate
 * supplies device services before the app's own onCreate runs. The resets write private fields
 * through reflection, so they depend on those fields' names in ProcessLifecycleOwner,
 * AndroidUiDispatcher and the app's classes. Order matters: the key store is installed first in
 * init, and the startup provider is attached just before super.onCreate.
 */
package com.weldatra.advodroid

import android.content.ComponentName
import android.content.RestrictionsManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.util.EventQueue
import stubs.keystore.SoftwareAndroidKeyStore
import kotlin.coroutines.ContinuationInterceptor

/**
 * The real application for tests and the start command, with the parts of the device that
 * Robolectric lacks set as Android has them: the AndroidKeyStore (a software stand-in) before
 * anything opens encrypted storage, no managed configuration (an empty restrictions bundle), and
 * the manifest's androidx.startup provider created before onCreate (it attaches ProcessLifecycleOwner),
 * a network that reaches the internet;
 * Retrofit's main-thread callbacks, and fresh preference files and UI dispatcher for each test, as for a new process.
 */
class TestWeldaTraApplication : WeldaTraApplication() {
    init {
        SoftwareAndroidKeyStore.install()
        // A new process's ProcessLifecycleOwner has counted no activities yet and has no observers
        // (the previous test's application stops answering process resumes); this is done before
        // Robolectric creates the manifest's receivers, whose injection registers new observers.
        val owner = ProcessLifecycleOwner.get()
        // These are the values a new ProcessLifecycleOwner starts with: a fresh registry, no
        // started or resumed activities, and pause and stop already sent, so the first activity
        // start counts up from zero.
        for ((field, value) in listOf("registry" to LifecycleRegistry(owner), "startedCounter" to 0, "resumedCounter" to 0,
                "pauseSent" to true, "stopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        }
        // Retrofit delivers callbacks on the main thread when it finds itself on Android, which it
        // tells by the VM's name, once per process.
        val vm = System.getProperty("java.vm.name")
        // The property is changed only while retrofit2.Platform is initialized, since forName with
        // true runs its static initializer, and is restored right after so other code reads the
        // real VM name.
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        System.setProperty("java.vm.name", vm)
        // Each test is a new process on a device: the preference files the previous test's app
        // opened, and the taps it timed, are not kept.
        for ((owner, field) in listOf(StateManager::class.java to "statePreferences",
                AppStateManager::class.java to "appStatePreference", AppStateManager::class.java to "bootstrapPreference",
                EventQueue::class.java to "eventQueue")) {
            // The fields are static, so set takes a null receiver; clearing them drops whatever
            // the previous test's app stored in them.
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // Compose's main dispatcher is one per process: it would still wait for the frame and the
        // message it asked for in the previous test, which went with that test's looper queue.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Fields that hold a collection are emptied, and the others are flags that are set to
        // false, so no frame or trampoline dispatch counts as already scheduled.
        for (field in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch", "toRunTrampolined", "toRunOnFrame")) {
            val f = AndroidUiDispatcher::class.java.getDeclaredField(field).apply { isAccessible = true }
            (f.get(ui) as? MutableCollection<*>)?.clear() ?: f.set(ui, false)
        }
    }

    override fun onCreate() {
        // With an empty bundle the app reads no managed configuration values.
        shadowOf(getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        // A device on a mobile network reaches the internet; Robolectric's default network lacks
        // that capability, and the app opens a post only when its network has it.
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // This replaces the capabilities of the current active network, so the app's capability
        // checks see cellular with internet and validated.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // Android starts the manifest's content providers before onCreate; Robolectric doesn't (and
        // keeps the previous test's app initializer, which would skip them).
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // ContentProvider.attachInfo calls the provider's onCreate, which runs the manifest's
        // initializers before super.onCreate starts the app itself.
        InitializationProvider().attachInfo(this, packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0))
        super.onCreate()
    }
}
