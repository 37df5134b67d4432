/*
 * Declares Retrofit endpoints for submitting and editing content: raw and JSON sends to a
 * caller-given URL, multipart uploads, reading and updating submissions or program contents,
 * changing their publication state, stickers, persisting images and link previews. A @Url argument
 * replaces the base URL when it is absolute and is resolved against it otherwise. The other
 * methods resolve their fixed paths against the base URL. The caller runs the methods that return
 * Call, while the suspend methods return Result.
 */
package com.weldatra.advodroid.api.retrofit

import com.google.gson.JsonObject
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import com.weldatra.advodroid.api.model.StickersResponse
import com.weldatra.advodroid.api.model.feed.Feed
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SubmitContentApiService {

    /**
     * The Content-Type header overrides the media type of the RequestBody, so the caller's string
     * decides what the server is told about the raw body.
     */
    @PUT
    fun putContentBody(@Url url: String, @Header("Content-Type") contentType: String, @Body body: RequestBody): Call<ResponseBody?>

    @PUT
    fun putRequestBody(@Url url: String, @Header("Content-Type") contentType: String, @Body body: RequestBody): Call<ResponseBody?>

    @POST
    fun postUrlBody(@Url url: String, @Body body: JsonObject): Call<ResponseBody?>

    @POST
    fun postUrlPayload(@Url url: String, @Body body: JsonObject): Call<ResponseBody?>

    @POST
    fun postJsonUrl(@Url url: String, @Body body: JsonObject): Call<ResponseBody?>

    /**
     * The fields map is sent as query parameters, not as multipart form parts. The file part is the
     * body's only part and a multipart body needs one, so a request without a file goes through
     * postToUrlWithQuery.
     */
    @Multipart
    @POST
    fun uploadMultipart(@Url url: String, @QueryMap fields: Map<String, String>, @Part file: MultipartBody.Part): Call<ResponseBody?>

    @POST
    fun postToUrlWithQuery(@Url url: String, @QueryMap fields: Map<String, String>): Call<ResponseBody?>

    /**
     * The Result return relies on a call adapter for Call<Result<T>>, such as
     * ResultCallAdapterFactory. That adapter delivers HTTP and network errors as Result.failure
     * instead of throwing.
     */
    @GET("submissions/{feedId}")
    suspend fun getSubmission(
        @Path("feedId") feedId: String,
        @Query("program") program: String
    ): Result<Feed>

    @PUT("submissions/{contentId}")
    fun updateSubmission(
        @Path("contentId") contentId: String,
        @Query("width") width: String,
        @Body body: JsonObject
    ): Call<Feed?>

    @PUT
    fun updateFeedUrl(
        @Url url: String,
        @Body body: JsonObject
    ): Call<Feed>

    @PUT("programs/{programId}/contents/{contentId}")
    fun updateContent(
        @Path("programId") programId: String,
        @Path("contentId") contentId: String,
        @Query("width") width: String,
        @Body body: JsonObject
    ): Call<Feed>

    /**
     * Call<Void> discards the response body, so only the status decides success; publicationState
     * is percent-encoded as a single path segment.
     */
    @POST("submissions/{contentId}/{publicationState}")
    fun setPublicationState(
        @Path("contentId") contentId: String,
        @Path("publicationState") publicationState: String
    ): Call<Void>

    @POST("programs/{programId}/contents/{contentId}/{publicationState}")
    fun setContentPublicationState(
        @Path("programId") programId: String,
        @Path("contentId") contentId: String,
        @Path("publicationState") publicationState: String
    ): Call<Void>

    @GET("programs/{programId}/stickers")
    fun getStickers(
        @Path("programId") program: String,
        @Query("page") page: String
    ): Call<StickersResponse>

    /**
     * Retrofit percent-encodes the url query value, so originalUrl is passed unencoded.
     */
    @POST("programs/{programId}/submissions/content_images/persist")
    fun persistContentImage(
        @Path("programId") program: String,
        @Query("url") originalUrl: String
    ): Call<LinkPreviewResponse>

    @POST("link_previews")
    suspend fun fetchLinkPreview(@Body body: JsonObject): Result<LinkPreviewResponse>

    companion object
}
