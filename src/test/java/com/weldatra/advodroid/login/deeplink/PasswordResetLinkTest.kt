/*
 * Follows "Forgot password?" from the request through to sign-in. It enters an email, waits for
 * the password_resets row for user 102, and builds the reset link from that row's id.
 * LoginDeepLinkHelper must resolve the link as a password reset and extract the id as its token.
 * The link then opens AuthorizationActivity at the new-password step. The test checks that step's
 * layout and colours, shows that a short password is refused, and then saves a good one, which
 * updates the store and starts MainActivity.
 */
package com.weldatra.advodroid.login.deeplink

import android.widget.TextView
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment
import com.weldatra.advodroid.login.authorization.AuthorizationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "Forgot password?" on the sign-in screen has a reset link sent; the link sets a new password and signs in. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetLinkTest {

    @get:Rule val backend = Backend()

    @Test
    fun forgotPasswordSendsAResetLink() {
        val login = SignedIn.openSignIn("1")
        val form = login.get().supportFragmentManager.fragments.filterIsInstance<LoginRegistrationFragment>().last()
        // Pressing the label adds the reset form as a LoginNotificationFragment.
        SignedIn.press(form.binding.root, "Forgot password?")
        val reset = SignedIn.waitFor("reset form") {
            login.get().supportFragmentManager.fragments.filterIsInstance<LoginNotificationFragment>().lastOrNull()
        }.loginNotificationBinding
        reset.firstTextInput.setText("sam@northwind.test")
        SignedIn.press(reset.root, "Send reset link")

        // lastOrNull is null until the server records the request, so the wait ends once a reset
        // row exists.
        val sent = SignedIn.waitFor("reset on the server") { backend.store().table("password_resets").lastOrNull() }
        // The reset belongs to the account with the typed email, user 102.
        assertEquals("102", sent.get("user_id").asString)
        val link = backend.url + "/password_resets/" + sent.get("id").asString + "/edit"
        assertEquals(LoginDeepLinkHelper.DeepLinkTarget.PASSWORD_RESET, LoginDeepLinkHelper.resolveTarget(link))
        // The token taken from the link is the reset row's id.
        assertEquals(sent.get("id").asString, LoginDeepLinkHelper.extractPasswordResetToken(link))

        // The emailed link opens the new-password step; saving it signs the user in.
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java,
            AuthorizationActivity.createDeepLinkIntent(login.get(), true, "$link?program=1&program_slug=northwind")).setup()
        // The step is polled for because the deep link leads to it only after the activity has set
        // up.
        val step = SignedIn.waitFor("new-password step") {
            auth.get().supportFragmentManager.fragments.filterIsInstance<LoginNotificationFragment>().lastOrNull()
        }.loginNotificationBinding
        // its title, text, fields and button lie one below the other
        listOf(step.titleText, step.messageText, step.secondTextInput, step.thirdTextInput, step.primaryButton).map { SignedIn.bounds(it) }
            .zipWithNext { above, below -> assertTrue(above.bottom <= below.top) }
        // its texts take the program's text colour, as the sign-in step's do (the theme's were dark on the canvas)
        listOf(step.titleText, step.messageText, step.thirdTextInput).forEach { assertEquals(AssetManager.getTextColor(it.context), it.currentTextColor) }
        // a too-short password is refused, and the same link then takes a good one
        step.firstTextInput.setText("short")
        // The password "short" has 5 characters, under the 8 required, so saving it must be
        // refused.
        SignedIn.press(step.root, "Save password")
        // The refusal is awaited as a shown TextView with that exact text.
        SignedIn.waitFor("the refusal") { SignedIn.views(step.root).firstOrNull { it is TextView && it.text.toString() == "The password needs at least 8 characters." } }
        // The same step and link are reused, so a refusal must leave the reset usable.
        step.firstTextInput.setText("fresh-pass-42")
        SignedIn.press(step.root, "Save password")
        // The store holds the new password once the save has reached the server.
        SignedIn.waitFor("new password on the server") {
            backend.store().user("102").get("password").asString == "fresh-pass-42"
        }
        SignedIn.nextStarted(auth.get(), MainActivity::class.java)
    }
}
