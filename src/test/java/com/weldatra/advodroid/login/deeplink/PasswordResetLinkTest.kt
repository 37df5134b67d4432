package com.weldatra.advodroid.login.deeplink

import com.weldatra.advodroid.api.retrofit.AuthenticationApiService
import com.weldatra.advodroid.api.retrofit.CustomSearchGsonConverterFactory
import com.weldatra.advodroid.api.retrofit.RequestUtil
import com.weldatra.advodroid.login.authentication.AuthenticationApiHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.server.BackendServer

/** J7: a password reset asked for, its emailed link opened, and a new password set. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetLinkTest {

    private val service = Retrofit.Builder().baseUrl(BackendServer.BASE_URL + "/api/v1/")
        .addConverterFactory(CustomSearchGsonConverterFactory.create()).build()
        .create(AuthenticationApiService::class.java)
    private val helper = AuthenticationApiHelper(service)

    @Test
    fun resetLinkLeadsToNewPassword() {
        val asked = helper.request("post", "authentications/password_resets",
            RequestUtil.buildAuthParams("1", "sam@northwind.test", null, true, "")).execute()
        assertEquals("reset_password_sent", asked.body()!!.code)

        val sent = BackendServer.get().store().table("password_resets").last().get("id").asString
        val link = BackendServer.BASE_URL + "/password_resets/" + sent + "/edit"
        assertEquals(LoginDeepLinkHelper.DeepLinkTarget.PASSWORD_RESET, LoginDeepLinkHelper.resolveTarget(link))
        val token = LoginDeepLinkHelper.extractPasswordResetToken(link)
        assertEquals(sent, token)

        val step = service.getPasswordResetByToken(token, "1").execute().body()!!.flow[0]
        assertEquals("set_new_password", step.stage)
        val submit = step.buttons.first { it.type == "submission" }
        val done = helper.request(submit.method, submit.endpoint,
            RequestUtil.buildAuthParams("1", null, "fresh-pass-42", true, token)).execute()
        assertFalse(done.body()!!.data.sessionId.isNullOrBlank())
    }

    companion object {
        @BeforeClass @JvmStatic fun start() { BackendServer.start() }
        @AfterClass @JvmStatic fun stop() { BackendServer.stop() }
    }
}
