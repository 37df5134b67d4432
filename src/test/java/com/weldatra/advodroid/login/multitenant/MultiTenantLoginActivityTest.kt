/*
 * Covers multi-tenant sign-in. The @Before switches the bootstrap to multi-tenant, so tapping
 * through the bootstrap lands on MultiTenantLoginActivity. From its email step, tagged "default",
 * a work email leads through the view model's uiState to the team list. The code step, tagged
 * "org_lookup", shows a hint for a wrong code and opens the list for a right one. Opening a team
 * starts AssetsLoadingActivity, and the last test holds the store's lock so that discovery is
 * answered while the screen is stopped.
 */
package com.weldatra.advodroid.login.multitenant

import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.login.MultitenantProgramListViewModel
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** In a multi-tenant app the user finds their teams by work email and opens one. */
@RunWith(RobolectricTestRunner::class)
class MultiTenantLoginActivityTest {

    @get:Rule val backend = Backend()

    /**
     * This runs before each test, so the setting is in place before any screen fetches the
     * bootstrap.
     */
    @Before fun multiTenant() {
        backend.store().setting("bootstrap").addProperty("is_multitenant", true)
    }

    @Test
    fun workEmailFindsTheUsersTeams() {
        val login = SignedIn.follow(SignedIn.bootstrapTapped(), MultiTenantLoginActivity::class.java)
        val form = SignedIn.waitFor("email step") {
            login.get().supportFragmentManager.fragments.filterIsInstance<MultitenantLoginRegistrationFragment>().firstOrNull()?.view
        }
        SignedIn.views(form).filterIsInstance<EditText>().first().setText("alex@northwind.test")
        SignedIn.press(form, "Continue")

        val list = SignedIn.follow(login, MultitenantProgamListActivity::class.java)
        val state = ViewModelProvider(list.get())[MultitenantProgramListViewModel::class.java].uiState
        // Waits until exactly two teams are in the state; the expected order is the order in which
        // the list holds them.
        val teams = SignedIn.waitFor("teams") { state.value.programs.takeIf { it.size == 2 } }
        assertEquals(listOf("Northwind Team", "Harbor Crew"), teams.map { it.program.name })

        list.get().openProgram(teams[1].program)
        val open = SignedIn.nextStarted(list.get(), AssetsLoadingActivity::class.java)
        // Opening a team from this list marks the asset load as a program switch.
        assertEquals(true, open.getBooleanExtra("extra_switch_program", false))
    }

    @Test
    fun organisationCodeStepShowsTheNoTeamMessageForAWrongCode() {
        val login = SignedIn.follow(SignedIn.bootstrapTapped(), MultiTenantLoginActivity::class.java)
        // The email step's button leads on to the organisation-code step.
        SignedIn.press(SignedIn.waitFor("email step") { login.get().supportFragmentManager.findFragmentByTag("default")?.view }, "Use an organisation code")
        val step = SignedIn.waitFor("code step") { login.get().supportFragmentManager.findFragmentByTag("org_lookup") as MultitenantLoginRegistrationFragment? }
        // One helper types a code and taps Continue, so that both codes go through the same step
        // instance.
        val enter = { code: String ->
            step.binding.inputField.setText(code)
            Thread.sleep(900) // the step drops a tap that comes within 800 ms of the one before
            SignedIn.press(step.requireView(), "Continue")
        }
        enter("nosuchorg")
        // The hint is waited for until it is shown. It must then hold the no-programs text and sit
        // below the input, and the button must read Back.
        SignedIn.waitFor("no-team message") { step.binding.hintText.takeIf { it.isShown }?.text }
        assertEquals(login.get().getString(R.string.no_programs_found), step.binding.hintText.text.toString())
        assertTrue(SignedIn.bounds(step.binding.hintText).top >= SignedIn.bounds(step.binding.inputField).bottom)
        assertEquals(login.get().getString(R.string.back), step.binding.backButton.text.toString())

        // A second, right code on the same step must still lead on to the list.
        enter("harbor")
        SignedIn.follow(login, MultitenantProgamListActivity::class.java)
    }

    @Test
    fun organisationCodeWithACommaStillOpensTheTeamFound() {
        val login = SignedIn.follow(SignedIn.bootstrapTapped(), MultiTenantLoginActivity::class.java)
        SignedIn.press(SignedIn.waitFor("email step") { login.get().supportFragmentManager.findFragmentByTag("default")?.view }, "Use an organisation code")
        val step = SignedIn.waitFor("code step") { login.get().supportFragmentManager.findFragmentByTag("org_lookup") as MultitenantLoginRegistrationFragment? }
        // The code holds a comma, yet the team opened must still be the one the lookup found.
        step.binding.inputField.setText("northwind,harbor")
        Thread.sleep(900) // the step drops a tap that comes within 800 ms of the one before
        SignedIn.press(step.requireView(), "Continue")

        // the stored lookup now has four entries; the list still loads the team found and opens it
        val list = SignedIn.follow(login, MultitenantProgamListActivity::class.java)
        val open = SignedIn.nextStarted(list.get(), AssetsLoadingActivity::class.java)
        // The quotes match the name as a whole string value, not as part of a longer one.
        assertTrue(open.getStringExtra("extra_program_info")!!.contains("\"northwind\""))
    }

    @Test
    fun emailStepShowsOnReturnWhenTheDiscoveryCameWhileTheAppWasAway() {
        val boot = SignedIn.bootstrapTapped()
        val intent = SignedIn.nextStarted(boot.get(), MultiTenantLoginActivity::class.java)
        // the server answers the discovery only after the user has left the app
        val login = synchronized(backend.store()) {
            // Created, paused, saved and stopped under the lock, so the discovery reply can only
            // arrive after the screen has left the foreground.
            Robolectric.buildActivity(MultiTenantLoginActivity::class.java, intent).setup()
                .pause().saveInstanceState(Bundle()).stop()
        }
        // Once the discovery fragment exists, bringing the screen back must show its view.
        SignedIn.waitFor("discovery") { login.get().supportFragmentManager.findFragmentByTag("default") }
        login.start().resume()
        SignedIn.waitFor("email step") { login.get().supportFragmentManager.findFragmentByTag("default")?.view }
    }
}
