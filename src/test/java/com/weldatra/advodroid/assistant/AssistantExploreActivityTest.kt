package com.weldatra.advodroid.assistant

import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The assistant's services screen (sc://services) shows the backend's services. */
@RunWith(RobolectricTestRunner::class)
class AssistantExploreActivityTest {

    @get:Rule val backend = Backend()

    @Test
    fun servicesShowTheBackendsServices() {
        SignedIn.asUser()
        // The link is opened as the app does, and the started activity must be the explore screen.
        val activity = SignedIn.openLink("sc://services", AssistantExploreActivity::class.java).get()
        val fragment = SignedIn.waitFor("explore") {
            activity.supportFragmentManager.fragments.filterIsInstance<AssistantExploreFragment>().firstOrNull()
        }
        // Reads the view model held in the fragment's own store, the one the screen fills.
        val vm = ViewModelProvider(fragment)[AssistantExploreViewModel::class.java]
        // The cast with a nullable type lets a missing first item give null, and takeIf keeps the
        // wait going while the card has no items; an item of another type would throw.
        val card = SignedIn.waitFor("services") {
            (vm.getLiveData().value?.items?.firstOrNull() as BaseAssistantCardModel<*>?)?.takeIf { it.items.isNotEmpty() }
        }
        assertEquals("Services", card.titleField.get())
        // Each card item is a service, and the titles must follow the backend's order.
        assertEquals(listOf("IT help desk", "Leave requests"), card.items.map { (it as ServicesCardItemModel).title })
    }
}
