package com.weldatra.advodroid.login.authentication

import com.google.gson.Gson
import com.weldatra.advodroid.api.retrofit.AuthenticationApiService
import com.weldatra.advodroid.api.retrofit.CustomSearchGsonConverterFactory
import com.weldatra.advodroid.api.retrofit.RequestUtil
import com.weldatra.advodroid.api.retrofit.exception.ApiErrorMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.server.BackendServer

/** J5: the server-driven sign-in step, submitted as LoginActivity.performSubmission does. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationApiHelperTest {

    private val service = Retrofit.Builder().baseUrl(BackendServer.BASE_URL + "/api/v1/")
        .addConverterFactory(CustomSearchGsonConverterFactory.create()).build()
        .create(AuthenticationApiService::class.java)

    private fun signIn(email: String, password: String) =
        service.getAuthentications("1").execute().body()!!.flow.first { it.code == "default" }
            .buttons.first { it.type == "submission" }
            .let { AuthenticationApiHelper(service).request(it.method, it.endpoint,
                RequestUtil.buildAuthParams("1", email, password, true, "")).execute() }

    @Test
    fun knownUserGetsSessionAndWrongPasswordShowsServerRefusal() {
        val ok = signIn("alex@northwind.test", "north-pass-1")
        assertFalse(ok.body()!!.data.sessionId.isNullOrBlank())

        val refused = signIn("alex@northwind.test", "wrong-pass")
        assertEquals(401, refused.code())
        val error = Gson().fromJson(refused.errorBody()!!.string(), ApiErrorMessage::class.java)
        assertEquals("The email or password is incorrect.", error.errors!![0].title)
    }

    companion object {
        @BeforeClass @JvmStatic fun start() { BackendServer.start() }
        @AfterClass @JvmStatic fun stop() { BackendServer.stop() }
    }
}
