/*
 * Declares the Retrofit endpoints for the assistant: fixed per-program routes for integrations,
 * inbox, bootstrap and notification counts, plus generic GET, POST and PUT methods that take a
 * caller-built path. The generic methods differ in how the response is returned and in whether
 * they accept a query map and a JSON body. Responses come back either as a typed assistant model
 * or as a raw ResponseBody that the caller reads itself.
 */
package com.weldatra.advodroid.api.retrofit

import com.google.gson.JsonObject
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapResponseRedux
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse
import com.weldatra.advodroid.api.model.assistant.AssistantResponse
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse
import com.weldatra.advodroid.notificationcenter.models.Counters

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AssistantApiService {
    /**
     * encoded = true keeps slashes in the supplied path, so one parameter can carry several path
     * segments; getAssistantResponseByPath below declares the same request.
     */
    @GET("{path}")
    fun getAssistantResponse(@Path("path", encoded = true) path: String): Call<AssistantResponse>

    @POST("{path}")
    fun postAssistantPath(@Path("path", encoded = true) path: String,
                          @Body commandRequest: JsonObject?): Call<AssistantResponse>

    @PUT("{path}")
    fun putAssistantPath(@Path("path", encoded = true) path: String,
                          @Body commandRequest: JsonObject?): Call<AssistantResponse>

    @GET("{path}")
    fun getAssistantResponseByPath(@Path("path", encoded = true) path: String): Call<AssistantResponse>

    /**
     * The button_limit and width query values are fixed in the annotation, so every request sends
     * them unchanged and they cannot be set per call.
     */
    @GET("programs/{programId}/assistant/integrations?button_limit=3&width=1284")
    fun getAssistantIntegrations(
            @Path("programId") programId: String
    ): Call<AssistantListResponse>

    @GET("programs/{programId}/assistant/inbox")
    fun getAssistantInbox(
            @Path("programId") programId: String
    ): Call<AssistantListResponse>

    @GET("programs/{programId}/assistant/bootstrap")
    fun getAssistantBootstrap(
            @Path("programId") programId: String
    ): Call<AssistantBootStrapResponseRedux>

    @GET("programs/{programId}/notifications/counts")
    fun getNotificationCounts(
            @Path("programId") programId: String
    ): Call<Counters>

    @GET("{path}")
    fun getAssistantList(
            @Path("path", encoded = true) path: String,
            @QueryMap hashParams: Map<String, String>?
    ): Call<AssistantListResponse>

    @GET("{path}")
    fun getAssistantServices(@Path("path", encoded = true) path: String): Call<AssistantServicesResponse>

    @GET("{path}")
    fun getAssistantAllCommands(@Path("path", encoded = true) path: String): Call<AssistantAllCommandsResponse>

    /**
     * The body is returned unparsed, and the caller must read and close it.
     */
    @GET("{path}")
    fun getAssistantRaw(@Path("path", encoded = true) path: String): Call<ResponseBody>

    @GET("{path}")
    fun getAssistantRawWithQuery(@Path("path", encoded = true) path: String,
                   @QueryMap queryMap: Map<String, String>): Call<ResponseBody>

    @GET("{path}")
    fun getAssistantRawWithOptionalQuery(@Path("path", encoded = true) path: String,
                   @QueryMap queryMap: Map<String, String>?): Call<ResponseBody>

    /**
     * Sends the query map and the JSON body together on a caller-built path; putAssistantRawPath
     * is the PUT form with the same parameters.
     */
    @POST("{path}")
    fun postAssistantRaw(@Path("path", encoded = true) path: String,
       @QueryMap queryMap: Map<String, String>?,
       @Body body: JsonObject?): Call<ResponseBody>

    @PUT("{path}")
    fun putAssistantRawPath(@Path("path", encoded = true) path: String,
                       @QueryMap queryMap: Map<String, String>?,
                       @Body body: JsonObject?): Call<ResponseBody>

}
