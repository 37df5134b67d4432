package com.weldatra.advodroid.login.deeplink

import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

/** J7: "Forgot password?" on the sign-in screen asks the server for a reset link, whose token the link helper reads. */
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
    }

    companion object {
        @BeforeClass @JvmStatic fun start() { BackendServer.start() }
        @AfterClass @JvmStatic fun stop() { BackendServer.stop() }
    }
}
