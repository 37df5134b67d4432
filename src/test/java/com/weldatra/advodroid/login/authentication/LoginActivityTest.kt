package com.weldatra.advodroid.login.authentication

import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment
import com.weldatra.advodroid.login.authorization.AuthorizationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** J5: signing in, and registering, on the program's sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before fun reset() { BackendServer.get().reset() }

    @Test
    fun knownEmailAndPasswordReachTheMainScreen() {
        val main = SignedIn.asUser("alex@northwind.test", "north-pass-1", "1")

        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val session = BackendServer.get().store().table("sessions").last()
        assertEquals("101", session.get("user_id").asString)
        assertEquals(session.get("id").asString, StateManager.sessionId)
        assertEquals("1", StateManager.appStateIdentifier)
    }

    @Test
    fun wrongPasswordShowsTheServersRefusal() {
        val login = SignedIn.openSignIn("1")
        SignedIn.submit(login.get(), "alex@northwind.test", "wrong-pass")

        val form = login.get().supportFragmentManager.fragments.filterIsInstance<LoginRegistrationFragment>().last()
        SignedIn.waitFor("error text") { form.binding.infoText.text }
        assertEquals("The email or password is incorrect.", form.binding.infoText.text.toString())
        assertTrue(StateManager.sessionId.isNullOrEmpty())
        assertTrue(BackendServer.get().store().table("sessions").isEmpty())
    }

    @Test
    fun newUserRegistersAndReachesTheMainScreen() {
        val login = SignedIn.openSignIn("1")
        val form = login.get().supportFragmentManager.fragments.filterIsInstance<LoginRegistrationFragment>().last()
        listOf(form.binding.primaryButton, form.binding.submitButton, form.binding.tertiaryButton)
            .first { it.text.toString() == "Create an account" }.performClick()
        val register = SignedIn.waitFor("registration form") {
            login.get().supportFragmentManager.fragments.filterIsInstance<LoginRegistrationFragment>().lastOrNull()?.takeIf { it !== form }
        }
        register.binding.emailField.setText("lee@northwind.test")
        register.binding.passwordField.setText("lee-pass-55")
        listOf(register.binding.primaryButton, register.binding.submitButton, register.binding.tertiaryButton)
            .first { it.text.toString() == "Create account" }.performClick()

        val auth = SignedIn.follow(login, AuthorizationActivity::class.java)
        SignedIn.nextStarted(auth.get(), MainActivity::class.java)
        val user = BackendServer.get().store().userByEmail("lee@northwind.test")
        assertEquals(listOf("1"), user.getAsJsonArray("programs").map { it.asString })
        assertEquals(BackendServer.get().store().table("sessions").last().get("id").asString, StateManager.sessionId)
    }

    companion object {
        @BeforeClass @JvmStatic fun start() { BackendServer.start() }
        @AfterClass @JvmStatic fun stop() { BackendServer.stop() }
    }
}
