package com.weldatra.advodroid.api.retrofit.exception

import com.google.gson.Gson
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import retrofit2.Response

/**
 * errorMessage returns the message built once by the constructor, because errorBody is a
 * one-shot stream that is consumed when that message is extracted.
 */
class ApiHttpException(val response: Response<*>) : RuntimeException(extractMessage(response)) {
    val errorMessage: String
        get() = message ?: ""
    val statusCode = response.code()

    companion object {
        // Prefers the first API error from the error body, falls back to the HTTP status message
        private fun extractMessage(response: Response<*>?): String {
            var message = response?.message()
            response?.errorBody()?.string()
                ?.takeIf { it.isNotBlank() }
                ?.let { str ->
                    runCatching {
                        val error = Gson().fromJson(str, ApiErrorMessage::class.java)
                        if (!error.errors.isNullOrEmpty()) {
                            // Only the first error's title is shown, and any others are dropped.
                            message = error.errors[0].title
                        }
                    }.onFailure {
                        val application = WeldaTraApplication.getInstance()
                        message = application.getString(R.string.api_404_error)
                    }
                }
            return message ?: ""
        }
    }
}
