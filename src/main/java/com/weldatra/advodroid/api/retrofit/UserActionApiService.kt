/*
 * Declares Retrofit endpoints for actions a user takes: generic requests to a caller-built path,
 * reading and editing profiles, avatar upload, topic members and org chart, channel following,
 * engagements, reactions, trackable and invite links, and account removal. Path arguments marked
 * encoded = true are inserted as written, so slashes in them form several segments. Unmarked path
 * values are percent-encoded into a single segment. The caller runs the methods that return Call,
 * while the suspend methods return Result and depend on a call adapter for Result.
 */
package com.weldatra.advodroid.api.retrofit

import com.android.volley.NetworkResponse
import com.google.gson.JsonObject
import com.weldatra.advodroid.api.model.EngagementResponse
import com.weldatra.advodroid.api.model.FeedResponse
import com.weldatra.advodroid.api.model.InviteFriendsLinkModel
import com.weldatra.advodroid.api.model.ProfileDataResponse
import com.weldatra.advodroid.api.model.SingleContentChannelResponse
import com.weldatra.advodroid.api.model.TrackableLinksResponse
import com.weldatra.advodroid.api.model.channels.TopicMembersResponse
import com.weldatra.advodroid.userprofile.orgChart.models.OrgChartResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface UserActionApiService {

    /**
     * path is not encoded = true, so Retrofit turns a '/' in it into %2F and the value stays one
     * segment; an empty fields map adds no query string.
     */
    @GET("{path}")
    fun getPath(
        @Path("path") path: String,
        @QueryMap fields: Map<String, String>
    ): Call<FeedResponse?>

    /**
     * With encoded = true a value such as programs/1/contents keeps its slashes, so the caller
     * must already have URL-encoded any reserved characters in it.
     */
    @POST("{path}")
    fun postPath(
        @Path("path", encoded = true) path: String,
        @Body body: JsonObject?
    ): Call<FeedResponse?>

    @GET("programs/{programId}/content_channels/{topicId}/members")
    fun getTopicMembers(
        @Path("programId") programId: String,
        @Path("topicId") topicId: String,
        @QueryMap queryMap: Map<String, String>
    ): Call<TopicMembersResponse>

    @GET("programs/{programId}/profiles/{userId}/edit")
    fun getProfileForEdit(
        @Path("programId") programId: String,
        @Path("userId") userId: String
    ): Call<ProfileDataResponse>

    /**
     * The response is parsed into Any?, which leaves its shape to the converter instead of a model
     * class.
     */
    @POST("{path}")
    fun postPathAny(
        @Path("path", encoded = true) path: String,
        @Body body: JsonObject?
    ): Call<Any?>

    @POST("{path}")
    fun postPathWithQuery(
        @Path("path") path: String,
        @QueryMap fields: Map<String, String>
    ): Call<FeedResponse?>

    /**
     * The whole relative path is the userId argument, encoded as one segment, with fields as query
     * parameters and body as the request body.
     */
    @PUT("{userId}")
    suspend fun updateProfile(
        @Path("userId") userId: String,
        @QueryMap fields: Map<String, String>,
        @Body body: JsonObject
    ): Result<ProfileDataResponse>

    /** Same as updateProfile, for profile actions whose method is POST. */
    @POST("{userId}")
    suspend fun postProfile(
        @Path("userId") userId: String,
        @QueryMap fields: Map<String, String>,
        @Body body: JsonObject
    ): Result<ProfileDataResponse>

    @GET("{path}")
    fun getPathWithBody(
        @Path("path", encoded = true) path: String,
        @Body body: JsonObject?
    ): Call<FeedResponse?>

    @GET("programs/{programId}/profiles/{userId}")
    fun getProfile(
        @Path("programId") programId: String,
        @Path("userId") userId: String
    ): Call<ProfileDataResponse>

    /**
     * putUser and postUser send the same requests as updateProfile and postProfile.
     */
    @PUT("{userId}")
    suspend fun putUser(
        @Path("userId") userId: String,
        @QueryMap fields: Map<String, String>,
        @Body body: JsonObject
    ): Result<ProfileDataResponse>

    @POST("{userId}")
    suspend fun postUser(
        @Path("userId") userId: String,
        @QueryMap fields: Map<String, String>,
        @Body body: JsonObject
    ): Result<ProfileDataResponse>

    /**
     * As in uploadMultipart, the fields go to the query string and the file is the only multipart
     * part.
     */
    @Multipart
    @POST("profiles/{userId}/avatar")
    fun uploadAvatar(
        @Path("userId") userId: String,
        @QueryMap fields: Map<String, String>,
        @Part file: MultipartBody.Part
    ): Call<ResponseBody?>


    @PUT("{path}")
    fun putPath(
        @Path("path", encoded = true) path: String,
        @Body body: JsonObject?
    ): Call<FeedResponse?>

    @PUT("{path}")
    fun putPathWithQuery(
        @Path("path") path: String,
        @QueryMap fields: Map<String, String>
    ): Call<FeedResponse?>

    /**
     * An absolute url replaces the base URL, and the fields are appended to it as query
     * parameters.
     */
    @PUT
    fun putUrl(
        @Url url: String,
        @QueryMap fields: Map<String, String>
    ): Call<NetworkResponse>

    @GET("programs/{programId}/profiles/{userId}/organization")
    fun getOrgChart(
        @Path("programId") programId: String,
        @Path("userId") userId: String,
        @QueryMap queryMap: Map<String, String>
    ): Call<OrgChartResponse>

    /**
     * The last segment is the follow argument, so this one method reaches whichever channel action
     * that string names.
     */
    @PUT("programs/{programId}/content_channels/{channelId}/{follow}")
    fun unfollowChannel(
        @Path("programId") programId: String,
        @Path("channelId") channelId: String,
        @Path("follow") follow: String
    ): Call<SingleContentChannelResponse>

    @POST("contents/{feedId}/engagements")
    fun postEngagement(
        @Path("feedId") feedId: String,
        @Query("program") programId: String,
        @Body body: JsonObject?
    ): Call<EngagementResponse?>

    /**
     * addReaction and removeReaction share this URL and differ only in POST versus DELETE;
     * reactionType is one encoded segment.
     */
    @POST("contents/{feedId}/reactions/{reactionType}")
    fun addReaction(
        @Path("feedId") contentId: String,
        @Path("reactionType") reactionType: String,
        @Query("program") programId: String,
    ): Call<ResponseBody?>

    @POST("contents/{feedId}/trackable_links")
    fun createTrackableLinks(
        @Path("feedId") feedId: String,
        @Query("program") programId: String
    ): Call<TrackableLinksResponse>

    /**
     * With the Result adapter, a non-2xx reply arrives as Result.failure holding an
     * ApiHttpException, whose message comes from the error body.
     */
    @DELETE("programs/{programId}/profiles/forget_me")
    suspend fun forgetMe(@Path("programId") programId: String): Result<ResponseBody>

    @DELETE("contents/{feedId}/reactions/{reactionType}")
    fun removeReaction(
        @Path("feedId") contentId: String,
        @Path("reactionType") reactionType: String,
        @Query("program") programId: String
    ): Call<ResponseBody?>

    @POST("invite_links")
    fun createInviteLink(@Body body: JsonObject?): Call<InviteFriendsLinkModel>

    /**
     * Acknowledgement requests to a notification's endpoint, answered with Volley's NetworkResponse
     * type; the GET form carries the payload as a body too.
     */
    @HTTP(method = "GET", path = "{path}", hasBody = true)
    fun getAction(
        @Path("path", encoded = true) path: String,
        @Body body: JsonObject?
    ): Call<NetworkResponse>

    /**
     * PUT form of getAction, with the same encoded path and NetworkResponse typing.
     */
    @PUT("{path}")
    fun putAction(
        @Path("path", encoded = true) path: String,
        @Body body: JsonObject?
    ): Call<NetworkResponse>

    @POST("{path}")
    fun postAction(
        @Path("path", encoded = true) path: String,
        @Body body: JsonObject?
    ): Call<NetworkResponse>

    /**
     * Records an action (such as "view") on a content item of a channel.
     */
    @POST("contents/{feedId}/{action}")
    fun performFeedAction(
        @Path("feedId") feedId: String,
        @Path("action") action: String,
        @Query("channel") channelId: String?
    ): Call<SingleContentChannelResponse>

    /**
     * Sends the same POST, with the same program query, as createTrackableLinks.
     */
    @POST("contents/{contentId}/trackable_links")
    fun getTrackableLinks(
        @Path("contentId") contentId: String,
        @Query("program") programId: String
    ): Call<TrackableLinksResponse>
}
