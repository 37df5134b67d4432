package com.weldatra.advodroid.login.multitenant

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.login.LoginBootStrapActivity
import com.weldatra.advodroid.login.MultitenantProgramListViewModel
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** J6: in a multi-tenant app the user finds their teams by work email and opens one. */
@RunWith(RobolectricTestRunner::class)
class MultiTenantLoginActivityTest {

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Before fun multiTenant() {
        BackendServer.get().reset()
        BackendServer.get().store().setting("bootstrap").addProperty("is_multitenant", true)
    }

    @Test
    fun workEmailFindsTheUsersTeams() {
        val boot = Robolectric.buildActivity(LoginBootStrapActivity::class.java).setup()
        SignedIn.waitFor("bootstrap") { ViewModelProvider(boot.get())[LoginBootstrapDataModel::class.java].loading }
        SignedIn.tap(boot.get())
        val login = SignedIn.follow(boot, MultiTenantLoginActivity::class.java)
        val form = SignedIn.waitFor("email step") {
            login.get().supportFragmentManager.fragments.filterIsInstance<MultitenantLoginRegistrationFragment>().firstOrNull()?.view
        }
        views(form).filterIsInstance<EditText>().first().setText("alex@northwind.test")
        views(form).filterIsInstance<Button>().first { it.text.toString() == "Continue" }.performClick()

        val list = SignedIn.follow(login, MultitenantProgamListActivity::class.java)
        val state = ViewModelProvider(list.get())[MultitenantProgramListViewModel::class.java].uiState
        val teams = SignedIn.waitFor("teams") { state.value.programs.takeIf { it.size == 2 } }
        assertEquals(listOf("Northwind Team", "Harbor Crew"), teams.map { it.program.name })

        list.get().openProgram(teams[1].program)
        val open = SignedIn.nextStarted(list.get(), AssetsLoadingActivity::class.java)
        assertEquals(true, open.getBooleanExtra("extra_switch_program", false))
    }

    companion object {
        @BeforeClass @JvmStatic fun start() { BackendServer.start() }
        @AfterClass @JvmStatic fun stop() { BackendServer.stop() }
    }
}
