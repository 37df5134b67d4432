/*
 * Feeds failures to ErrorHandler and checks the ApiErrorResponse it hands to its callback.
 * Timeouts, lost connectivity and HTTP errors map to different status codes. A 422 answer's error
 * titles are passed through from the body.
 */
package com.weldatra.advodroid.api.network

import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.retrofit.exception.NoConnectivityException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest {

    /**
     * handleError reports through a callback; the result is caught in a local, and !! fails the
     * test if the callback was not called before handleError returned.
     */
    private fun handled(error: Throwable): ApiErrorResponse {
        var result: ApiErrorResponse? = null
        ErrorHandler().handleError(error) { result = it }
        return result!!
    }

    @Test
    fun failuresMapToTheScreensStatusCodes() {
        assertEquals(1001, handled(SocketTimeoutException()).statusCode)
        assertEquals(1000, handled(NoConnectivityException()).statusCode)
        // A 401 with an empty body keeps its HTTP code as the status code.
        assertEquals(401, handled(HttpException(Response.error<Any>(401, "".toResponseBody()))).statusCode)
    }

    @Test
    fun aServerRefusalKeepsTheServersErrorTitles() {
        val body = """{"errors":[{"code":"invalid","title":"Name is too long"}]}""".toResponseBody()
        val response = handled(HttpException(Response.error<Any>(422, body)))
        // A 422 is reported as 1002 rather than as its HTTP code, and its body's errors list is
        // parsed into Error entries.
        assertEquals(1002, response.statusCode)
        assertEquals("Name is too long", (response.errors[0] as ApiErrorResponse.Error).title)
    }
}
