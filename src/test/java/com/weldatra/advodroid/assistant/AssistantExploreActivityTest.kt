package com.weldatra.advodroid.assistant

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel
import com.weldatra.advodroid.deeplinking.AppDeepLinkModuleRegistry
import com.weldatra.advodroid.deeplinking.DeepLinkDelegate
import com.weldatra.advodroid.deeplinking.LibraryDeepLinkModuleRegistry
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer

/** J26: the assistant's services screen (sc://services) shows the backend's services. */
@RunWith(RobolectricTestRunner::class)
class AssistantExploreActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { BackendServer.start() }
        @AfterClass @JvmStatic fun stopBackend() = BackendServer.stop()
    }

    @Test
    fun servicesShowTheBackendsServices() {
        SignedIn.asUser("alex@northwind.test", "north-pass-1")
        val from = Robolectric.buildActivity(android.app.Activity::class.java,
            android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(RouteHelper.buildRouteUrl("sc://services")))).setup()
        DeepLinkDelegate(AppDeepLinkModuleRegistry(), LibraryDeepLinkModuleRegistry()).dispatchFrom(from.get())
        val activity = SignedIn.follow(from, AssistantExploreActivity::class.java).get()
        val fragment = SignedIn.waitFor("explore") {
            activity.supportFragmentManager.fragments.filterIsInstance<AssistantExploreFragment>().firstOrNull()
        }
        val vm = ViewModelProvider(fragment)[AssistantExploreViewModel::class.java]
        val services = SignedIn.waitFor("services") {
            (vm.getLiveData().value?.items?.firstOrNull() as BaseAssistantCardModel<*>?)?.items?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("IT help desk", "Leave requests"), services.map { (it as ServicesCardItemModel).title })
    }
}
