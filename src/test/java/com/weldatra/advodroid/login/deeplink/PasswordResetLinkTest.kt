package com.weldatra.advodroid.login.deeplink

import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.login.authorization.AuthorizationActivity
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** J7: "Forgot password?" on the sign-in screen has a reset link sent; the link sets a new password and signs in. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetLinkTest {

    @Test
    fun forgotPasswordSendsAResetLink() {
        val login = SignedIn.openSignIn("1")
        val form = login.get().supportFragmentManager.fragments.filterIsInstance<LoginRegistrationFragment>().last()
        listOf(form.binding.primaryButton, form.binding.submitButton, form.binding.tertiaryButton)
            .first { it.text.toString() == "Forgot password?" }.performClick()
        val reset = SignedIn.waitFor("reset form") {
            login.get().supportFragmentManager.fragments.filterIsInstance<LoginNotificationFragment>().lastOrNull()
        }.loginNotificationBinding
        reset.firstTextInput.setText("sam@northwind.test")
        listOf(reset.primaryButton, reset.secondaryButton).first { it.text.toString() == "Send reset link" }.performClick()

        val sent = SignedIn.waitFor("reset on the server") { BackendServer.get().store().table("password_resets").lastOrNull() }
        assertEquals("102", sent.get("user_id").asString)
        val link = BackendServer.BASE_URL + "/password_resets/" + sent.get("id").asString + "/edit"
        assertEquals(LoginDeepLinkHelper.DeepLinkTarget.PASSWORD_RESET, LoginDeepLinkHelper.resolveTarget(link))
        assertEquals(sent.get("id").asString, LoginDeepLinkHelper.extractPasswordResetToken(link))

        // The emailed link opens the new-password step; saving it signs the user in.
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java,
            AuthorizationActivity.createDeepLinkIntent(login.get(), true, "$link?program=1&program_slug=northwind")).setup()
        val step = SignedIn.waitFor("new-password step") {
            auth.get().supportFragmentManager.fragments.filterIsInstance<LoginNotificationFragment>().lastOrNull()
        }.loginNotificationBinding
        step.firstTextInput.setText("fresh-pass-42")
        listOf(step.primaryButton, step.secondaryButton).first { it.text.toString() == "Save password" }.performClick()
        SignedIn.waitFor("new password on the server") {
            BackendServer.get().store().user("102").get("password").asString == "fresh-pass-42"
        }
        SignedIn.nextStarted(auth.get(), MainActivity::class.java)
    }

    companion object {
        @BeforeClass @JvmStatic fun start() { BackendServer.start() }
        @AfterClass @JvmStatic fun stop() { BackendServer.stop() }
    }
}
