/*
 * Declares the Retrofit endpoints for authentication flows: discovery, password resets, invite
 * validation, email confirmation, sessions, onboarding, and generic PUT or POST to a
 * caller-supplied endpoint path. Most methods return a Call. validateInvite and validateSession
 * are suspend methods returning a Response, so the caller can check the status code and error
 * body.
 */
package com.weldatra.advodroid.api.retrofit

import com.google.gson.JsonObject
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse
import com.weldatra.advodroid.api.model.AuthenticationResponse
import com.weldatra.advodroid.api.retrofit.models.MessageResponse
import com.weldatra.advodroid.model.ValidateInivteResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthenticationApiService {
    @GET("discovery")
    fun getDiscovery(): Call<AuthenticationFlowResponse>

    @GET("authentications")
    fun getAuthentications(@Query("program") program: String): Call<AuthenticationFlowResponse>

    @GET("authentications/password_resets")
    fun getPasswordResets(@Query("program") program: String): Call<AuthenticationFlowResponse>

    /**
     * encoded = true passes the token into the path without percent-encoding, so it must already
     * be URL-safe.
     */
    @GET("authentications/password_resets/{token}")
    fun getPasswordResetByToken(
        @Path("token", encoded = true) token: String,
        @Query("program") program: String): Call<AuthenticationFlowResponse>

    /**
     * The endpoint path is inserted unescaped, so it may hold several segments;
     * putAuthenticationRecord declares the same request.
     */
    @PUT("{endPoint}")
    fun putAuthentication(@Path("endPoint", encoded = true) path: String,
                          @Body requestBody: JsonObject): Call<AuthenticationResponse>

    @GET("authentications/invites/validate/{token}")
    suspend fun validateInvite(@Path("token", encoded = true) token: String): Response<ValidateInivteResponse>

    /**
     * Both program and token go in the query string, not the body, even though this is a PUT.
     */
    @PUT("authentications/email_confirmations/redeem")
    fun redeemEmailConfirmation(
        @Query("program") program: String,
        @Query("token") token: String
    ): Call<AuthenticationResponse>

    @PUT("{endPoint}")
    fun putAuthenticationRecord(@Path("endPoint", encoded = true) path: String,
                          @Body commandRequest: JsonObject): Call<AuthenticationResponse>

    @POST("{endPoint}")
    fun postAuthentication(@Path("endPoint", encoded = true) path: String,
                          @Body commandRequest: JsonObject): Call<AuthenticationResponse>

    @POST("sessions/validate")
    suspend fun validateSession(@Body sessionRequest: JsonObject): Response<MessageResponse>

    @POST("authorizations/onboarding")
    fun postOnboarding(@Body onboardingRequest: JsonObject): Call<ResponseBody>

    @POST("responses")
    fun postResponse(@Body postResponseRequest: JsonObject?): Call<ResponseBody>
}
