/*
 * Callers pass either a Throwable or an ApiErrorResponse built earlier, together with a Consumer.
 * toResponse classifies throwables, and fromHttp handles everything that carries an HTTP status.
 * Every public entry point ends in exactly one accept call with one ApiErrorResponse. The class
 * keeps no state, so one instance can be shared.
 */
package com.weldatra.advodroid.api.network

import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.retrofit.exception.ApiErrorMessage
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.util.network.JsonUtil
import io.reactivex.functions.Consumer
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * Turns a failure into an ApiErrorResponse whose status code says what went wrong: NO_CONNECTION
 * (1000) when the network is down, TIMEOUT (1001) when the server did not answer in time, 401 when
 * the session is refused, and SERVER_ERROR (1002) for any other failure, carrying the server's
 * error list when it sent one.
 */
class ErrorHandler @Inject constructor() {

    /**
     * Runs synchronously: the consumer is called on the caller's thread, and anything accept
     * throws reaches the caller.
     */
    fun handleError(error: Throwable?, consumer: Consumer<ApiErrorResponse>) = consumer.accept(toResponse(error))

    /**
     * Same as handleError.
     */
    fun handle(error: Throwable?, consumer: Consumer<ApiErrorResponse>) = handleError(error, consumer)

    /** For a response the caller already built from an HTTP status (0 when there was none). */
    fun handleApiError(response: ApiErrorResponse, consumer: Consumer<ApiErrorResponse>) =
        consumer.accept(fromHttp(response.statusCode, response.message))

    fun toResponse(error: Throwable?): ApiErrorResponse {
        Timber.d(error, "API error")
        // Order matters. InterruptedIOException, which includes socket timeouts, extends
        // IOException, so it is tested first; otherwise a timeout would report NO_CONNECTION.
        // Reading errorBody().string() uses up the Retrofit error body. The else branch checks
        // only the direct cause, so RuntimeException(SocketTimeoutException) gives TIMEOUT, while
        // a null error gives SERVER_ERROR with a null message.
        return when (error) {
            is InterruptedIOException, is TimeoutException -> ApiErrorResponse(error.message, TIMEOUT)
            is IOException -> ApiErrorResponse(error.message, NO_CONNECTION)
            is ApiHttpException -> fromHttp(error.statusCode, error.message)
            is HttpException -> fromHttp(error.code(), error.response()?.errorBody()?.string())
            is ApiErrorResponse -> fromHttp(error.statusCode, error.message)
            else -> error?.cause?.takeIf { it is IOException || it is TimeoutException }?.let { toResponse(it) }
                ?: ApiErrorResponse(error?.message, SERVER_ERROR)
        }
    }

    /**
     * A 401 keeps the body as the message and is not parsed. Any other status, including 0,
     * becomes SERVER_ERROR with the real status in reason; for example, 422 gives statusCode 1002
     * and reason "422".
     */
    private fun fromHttp(statusCode: Int, body: String?): ApiErrorResponse {
        if (statusCode == UNAUTHORIZED) return ApiErrorResponse(body, UNAUTHORIZED)
        val response = ApiErrorResponse(body, SERVER_ERROR)
        response.reason = statusCode.toString()
        // Only a body whose first non-blank character is { goes to the parser. An HTML page or a
        // blank body is passed as null, and a null result or a missing errors list leaves the
        // errors unset.
        JsonUtil.fromJson(body?.takeIf { it.trimStart().startsWith("{") }, ApiErrorMessage::class.java)
            ?.errors?.let { response.setErrors(it) }
        return response
    }

    companion object {
        /**
         * These codes lie outside the HTTP status range, so they cannot clash with a real status.
         * Only 401 passes through unchanged.
         */
        const val NO_CONNECTION = 1000
        const val TIMEOUT = 1001
        const val SERVER_ERROR = 1002
        private const val UNAUTHORIZED = 401
    }
}
