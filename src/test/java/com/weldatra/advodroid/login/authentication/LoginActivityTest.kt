/*
 * Drives the sign-in screen end to end against the Backend rule's store. Each test reaches the
 * screen through SignedIn helpers and acts on the LoginRegistrationFragment's binding. It then
 * checks both what the app kept in StateManager and the rows the server recorded. Two tests hold
 * the store's lock so that the server's reply is delayed until the screen has gone to the
 * background.
 */
package com.weldatra.advodroid.login.authentication

import android.content.RestrictionsManager
import android.os.Bundle
import android.widget.TextView
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.Contrast
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment
import com.weldatra.advodroid.login.authorization.AuthorizationActivity
import com.weldatra.advodroid.login.programlist.ProgramListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Signing in, and registering, on the program's sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * JUnit applies an instance rule around each test, so every test gets its own backend, whose
     * store the assertions read.
     */
    @get:Rule val backend = Backend()

    @Test
    fun knownEmailAndPasswordReachTheMainScreen() {
        // Signs in for program "1"; the result is read as the intent of the screen started
        // afterwards.
        val main = SignedIn.asUser("alex@northwind.test", "north-pass-1", "1")

        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The newest session row must belong to user 101, and its id must be the one the app kept
        // as its session.
        val session = backend.store().table("sessions").last()
        assertEquals("101", session.get("user_id").asString)
        assertEquals(session.get("id").asString, StateManager.sessionId)
        assertEquals("1", StateManager.appStateIdentifier)
    }

    @Test
    fun wrongPasswordShowsTheServersRefusal() {
        val login = SignedIn.openSignIn("1")
        SignedIn.submit(login.get(), "alex@northwind.test", "wrong-pass")

        val form = login.get().supportFragmentManager.fragments.filterIsInstance<LoginRegistrationFragment>().last()
        // The refusal arrives asynchronously, so the text is waited for before it is compared.
        SignedIn.waitFor("error text") { form.binding.infoText.text }
        assertEquals("The email or password is incorrect.", form.binding.infoText.text.toString())
        // A refused sign-in must leave no session on either side.
        assertTrue(StateManager.sessionId.isNullOrEmpty())
        assertTrue(backend.store().table("sessions").isEmpty())
    }

    @Test
    fun newUserRegistersAndReachesTheMainScreen() {
        val login = SignedIn.openSignIn("1")
        val form = login.get().supportFragmentManager.fragments.filterIsInstance<LoginRegistrationFragment>().last()
        SignedIn.press(form.binding.root, "Create an account")
        // The registration form is a new fragment instance, so the identity check tells it apart
        // from the sign-in form it follows.
        val register = SignedIn.waitFor("registration form") {
            login.get().supportFragmentManager.fragments.filterIsInstance<LoginRegistrationFragment>().lastOrNull()?.takeIf { it !== form }
        }
        register.binding.emailField.setText("lee@northwind.test")
        register.binding.passwordField.setText("lee-pass-55")
        SignedIn.press(register.binding.root, "Create account")

        // Registration passes through the authorization screen before it reaches the main screen.
        val auth = SignedIn.follow(login, AuthorizationActivity::class.java)
        SignedIn.nextStarted(auth.get(), MainActivity::class.java)
        val user = backend.store().userByEmail("lee@northwind.test")
        // The new user is enrolled in exactly the program the screen was opened for.
        assertEquals(listOf("1"), user.getAsJsonArray("programs").map { it.asString })
        assertEquals(backend.store().table("sessions").last().get("id").asString, StateManager.sessionId)
    }

    /**
     * Native graphics mode draws real pixels to measure; each view's contrast must be at least 3,
     * and its text serves as the failure message.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSignInButtonThePasswordAndTheProgramsWelcomeReadOnItsWallpaper() {
        val login = SignedIn.openSignIn("2").get()
        val form = login.supportFragmentManager.fragments.filterIsInstance<LoginRegistrationFragment>().last()
        val welcome = SignedIn.views(login.window.decorView).filterIsInstance<TextView>().first { it.text.startsWith("Welcome to") }
        // The password field is filled so that it shows characters to measure rather than an empty
        // field.
        form.binding.passwordField.setText("north-pass-1")
        for (text in listOf(form.binding.submitButton, welcome, form.binding.passwordField)) assertTrue(text.text.toString(), Contrast.of(text) >= 3)
    }

    @Test
    fun theFlowArrivingAfterTheUserLeftTheAppShowsTheFormOnReturn() {
        // Reaches the sign-in screen the way a user does: bootstrap, then the program list, then
        // program 1, then asset loading, which starts the sign-in intent.
        val list = SignedIn.follow(SignedIn.bootstrapTapped(), ProgramListActivity::class.java)
        list.get().openProgram(SignedIn.waitFor("program list") { list.get().programResponse }.programs!!.first { it.id == "1" })
        val assets = SignedIn.follow(list, AssetsLoadingActivity::class.java)
        val intent = SignedIn.nextStarted(assets.get(), LoginActivity::class.java)
        // the sign-in screen asks for its flow, and the user leaves the app before the reply comes
        val login = synchronized(backend.store()) {
            // Under the lock the screen is set up, paused, stopped and its state saved, so the
            // flow's reply can only land while it is in the background.
            Robolectric.buildActivity(LoginActivity::class.java, intent).setup().pause().stop().saveInstanceState(Bundle())
        }
        // Once the reply has set viewController, the screen is brought back, and the form must be
        // there.
        SignedIn.waitFor("the flow's reply") { login.get().viewController }
        login.restart().resume()

        assertTrue(login.get().supportFragmentManager.fragments.any { it is LoginRegistrationFragment })
    }

    @Test
    fun anAutomaticSignInTheServerFailsFallsBackToTheSignInForm() {
        // a managed device gives the app an email and password, and the server fails on that sign-in with a 500
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RestrictionsManager::class.java))
            .setApplicationRestrictions(Bundle().apply { putString("email", "alex@northwind.test"); putString("password", "north-pass-1") })
        // The store is changed under its lock, as the backend reads it from its own thread.
        synchronized(backend.store()) { backend.store().userByEmail("alex@northwind.test").remove("password") }

        val login = SignedIn.openSignIn("1")

        // No session is kept and the form is present, so the failed automatic sign-in ended on the
        // manual path.
        assertTrue(StateManager.sessionId.isNullOrEmpty())
        assertTrue(login.get().supportFragmentManager.fragments.any { it is LoginRegistrationFragment })
    }
}
