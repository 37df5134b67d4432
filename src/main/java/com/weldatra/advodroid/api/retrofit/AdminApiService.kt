/*
 * Declares the Retrofit endpoints for program data, bootstrap detection, sessions, memberships,
 * push registration, channels and policies, each resolved against the base URL of whichever
 * Retrofit instance creates the service. Methods returning Call are run by the caller through
 * execute or enqueue, while the suspend methods return a Result directly. The {path} methods take
 * a whole caller-built path, which is how AdminApiHelper switches program lookups between the v1
 * and relative programs endpoints.
 */
package com.weldatra.advodroid.api.retrofit

import com.google.gson.JsonObject
import com.weldatra.advodroid.api.model.PoliciesResponse
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse
import com.weldatra.advodroid.api.model.channels.AboutPageResponse
import com.weldatra.advodroid.api.model.channels.ChannelShortcutsResponse
import com.weldatra.advodroid.api.model.channels.ContentChannelsResponse
import com.weldatra.advodroid.api.model.channels.ShortcutDetailsResponse
import com.weldatra.advodroid.api.retrofit.models.BootStrapResponse
import com.weldatra.advodroid.api.retrofit.models.MessageResponse
import com.weldatra.advodroid.model.ConsolidatedProgramData
import com.weldatra.advodroid.model.ProgramResponse
import com.weldatra.advodroid.model.PushNotificationRequestResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AdminApiService {
    @GET("content_channels")
    fun getContentChannels(@Query("program_id") program_id: String): Call<ContentChannelsResponse>

    @GET("content_channels")
    fun getContentChannelsByIds(@Query("program_id") program_id: String, @Query("ids") ids: String): Call<ContentChannelsResponse>

    @POST("push_notification_devices")
    suspend fun registerPushNotificationDevice(
        @Body pushNotification: PushNotificationRequestResponse
    ): Result<PushNotificationRequestResponse>

    /**
     * The DELETE sends no body; only the program id is given explicitly.
     */
    @DELETE("programs/{programId}/push_notification_devices")
    suspend fun unregisterPushNotificationDevice(
        @Path("programId") programId: String
    ): Result<MessageResponse>

    /**
     * Both values go as query parameters on a suspend call; no authorization header is declared
     * here.
     */
    @GET("bootstrap/detect")
    suspend fun detectBootstrap(@Query("app_identifier") appIdentifier: String, @Query("platform") platform: String): Result<BootStrapResponse>

    @PUT("sessions")
    suspend fun updateSession(@Body request: JsonObject): Result<MessageResponse>

    /**
     * encoded = true leaves the id unescaped, so any slash or reserved character in it is sent as
     * is rather than percent-encoded.
     */
    @PUT("program_memberships/{currentProgramMembershipId}")
    fun updateProgramMembership(
            @Path("currentProgramMembershipId", encoded = true) currentProgramMembershipId: String,
            @Body request: JsonObject
    ): Call<ProgramMembershipRequestResponse>

    /**
     * Retrofit drops query parameters whose value is null, so callers may pass any mix of
     * program_id, app_identifier and program_ids; the token goes verbatim into the Authorization
     * header.
     */
    @POST("sessions/logout")
    fun logout(
            @Query("program_id") programId: String?,
            @Query("app_identifier") appIdentifier: String?,
            @Query("program_ids") programIds: String?,
            @Header("Authorization") token: String
    ): Call<MessageResponse>

    @GET("programs")
    fun getPrograms(@Query("app_identifier") appIdentifier: String, @Query("platform") platform: String,
                    @Query("resolution") resolution: String
    ): Call<ProgramResponse>

    @GET("programs/{programId}/channels/{channelId}/shortcuts")
    fun getChannelShortcuts(@Path("programId") programId: String, @Path("channelId") channelId: String): Call<ChannelShortcutsResponse>

    @GET("programs/{programId}/app_startup")
    fun getAppStartup(@Path("programId") programId: String,
                      @Query("resolution") resolution: String
    ): Call<ConsolidatedProgramData>

    @GET("programs/{programId}/content_channels/{channelId}/mobile_about_page")
    fun getAboutPage(
            @Path("programId") programId: String,
            @Path("channelId") channelId: String): Call<AboutPageResponse>

    /**
     * The path is inserted unescaped and may carry a leading slash; the map entries are appended
     * as query parameters.
     */
    @GET("{path}")
    fun fetchProgramByQueryMap(@Path("path", encoded = true) path: String, @QueryMap queryMap: Map<String, String>): Call<ProgramResponse>

    /**
     * Suspend counterpart of fetchProgramByQueryMap, used by
     * AdminApiHelper.provideProgramCallWithProgramId with resolution and, for the v1 form,
     * program_id in the map.
     */
    @GET("{path}")
    suspend fun loadProgramByQueryMap(@Path("path", encoded = true) path: String, @QueryMap queryMap: Map<String, String>): Result<ProgramResponse>

    /**
     * Null slugs are left out of the query; AdminApiHelper passes getProgramsPath() as the path.
     */
    @GET("{path}")
    suspend fun loadProgramBySlugs(@Path("path", encoded = true) path: String, @Query("org_slug") orgSlug: String?, @Query("program_slug") programSlug: String?): Result<ProgramResponse>

    @GET("{path}")
    suspend fun getProgramByDomainPath(@Path("path", encoded = true) path: String, @Query("domain") domain: String?): Result<ProgramResponse>

    @GET("programs/{programId}/channels/{channelId}/shortcuts/{shortcutId}")
    fun getShortcutDetails(@Path("programId") programId: String, @Path("channelId") channelId: String, @Path("shortcutId") shortcutId: String): Call<ShortcutDetailsResponse>

    /**
     * Call-based form of loadProgramBySlugs with the same path and slug query rules.
     */
    @GET("{path}")
    fun getProgramBySlugs(
        @Path("path", encoded = true) path: String,
        @Query("org_slug") orgSlug: String?,
        @Query("program_slug") programSlug: String?
    ): Call<ProgramResponse>

    @GET("programs/{programId}/policies")
    suspend fun getPolicies(@Path("programId") programId: String): Result<PoliciesResponse>
}
