package com.weldatra.advodroid.login.authentication

import com.google.gson.JsonObject
import com.weldatra.advodroid.api.model.AuthenticationResponse
import com.weldatra.advodroid.api.retrofit.AuthenticationApiService
import java.util.Locale
import retrofit2.Call

class AuthenticationApiHelper(
    private val apiService: AuthenticationApiService
) {
    /**
     * runs a given request via retrofit.
     * @param requestType the input such as "put" or "post".
     * @param endPoint the endpoint to send the request to.
     * @param body the json blob containing body with keys.
     */
    fun request(requestType: String, endPoint: String, body: JsonObject): Call<AuthenticationResponse> {
        // Matching is case-insensitive, and any value other than "put" (including an empty or
        // unknown one) falls through to a POST.
        return when (requestType.lowercase()) {
            "put" -> apiService.putAuthentication(endPoint, body)
            else -> apiService.postAuthentication(endPoint, body)
        }
    }
}
