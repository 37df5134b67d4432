/*
 * Declares the Retrofit endpoints for content: program and profile feeds, single messages,
 * reactions, stats, submission summaries, flagging, upload URL creation and initiative tags. Every
 * method returns a Call that the caller executes or enqueues. Most list endpoints take their
 * paging and filter values as a query map, so the keys sent are chosen by the caller rather than
 * fixed here.
 */
package com.weldatra.advodroid.api.retrofit

import com.google.gson.JsonObject
import com.weldatra.advodroid.activityfeed.stats.model.StatsResponse
import com.weldatra.advodroid.api.model.FeedResponse
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse
import com.weldatra.advodroid.api.model.ReactionsResponse
import com.weldatra.advodroid.api.model.SingleFeedResponse
import com.weldatra.advodroid.api.model.SubmissionStatsResponse
import com.weldatra.advodroid.api.model.SubmitSummaryResponse
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse
import com.weldatra.advodroid.model.InitiativeDataResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ContentApiService {
    @GET("contents/{feedId}/reactions/{reactionType}")
    fun getReactions(@Path("feedId") feedId: String,
                     @Path("reactionType") reactionType: String,
                     @QueryMap reactionsRequest: Map<String, String?>): Call<ReactionsResponse>

    @GET("profiles/{advocateId}/contents/bookmarked")
    fun getBookmarkedFeed(
        @Path("advocateId") advocateId: String,
        @QueryMap hashParams: Map<String, String>
    ): Call<FeedResponse>

    /**
     * The messageId path segment is filled from the parameter named feedId.
     */
    @GET("programs/{programId}/messages/{messageId}")
    fun getMessage(@Path("programId") programId: String,
                   @Path("messageId") feedId: String,
                   @QueryMap feedParams: Map<String, String?>): Call<SingleFeedResponse>

    @GET("programs/{programId}/feed")
    fun getProgramFeed(@Path("programId") programId: String,
                       @QueryMap feedParams: Map<String, String?>): Call<FeedResponse>

    @GET("programs/{programId}/feed/{feedId}/stats")
    fun getFeedStats(@Path("programId") programId: String, @Path("feedId") feedId: String): Call<StatsResponse>

    @GET
    fun getFeedByUrl(
        @Url url: String,
        @QueryMap hashParams: Map<String, String?>
    ): Call<FeedResponse>

    @GET("profiles/{advocateId}/contents/submitted")
    fun getSubmittedFeed(@Path("advocateId") advocateId: String,
                         @QueryMap hashParams: Map<String, String?>
    ): Call<FeedResponse>

    @GET("profiles/{profileId}/submission_stats")
    fun getSubmissionStats(
            @Path("profileId") profileId: String,
            @Query("program") program: String): Call<SubmissionStatsResponse>

    /**
     * Unlike the other profile feeds, this one takes only the program as a fixed query parameter,
     * with no query map.
     */
    @GET("profiles/{profileId}/contents/following")
    fun getFollowingFeed(@Path("profileId") profileId: String,
                         @Query("program") program: String
    ): Call<FeedResponse>

    @GET("submissions/summary/{submissionState}")
    fun getSubmissionsByState(@Path("submissionState") submissionState: String,
                              @QueryMap feedRequest: Map<String?, String?>): Call<FeedResponse>

    @GET("submissions/summary")
    fun getSubmissionsSummary(@Query("program") program: String): Call<SubmitSummaryResponse>

    /**
     * The file name is percent-encoded as one path segment, so a slash in it is escaped rather
     * than adding a segment.
     */
    @GET("submissions/video_upload_url/{fileName}")
    fun getVideoUploadUrl(@Path("fileName") fileName: String,
                          @Query("program") program: String): Call<VideoUploadUrlResponse>

    /**
     * POST with no body; the program and content ids in the path identify what is flagged.
     */
    @POST("programs/{programId}/contents/{feedId}/flag")
    fun flagContent(@Path("programId") programId: String,
                    @Path("feedId") feedId: String
                ): Call<ResponseBody>

    @POST("submissions/multi_image_upload_urls")
    fun createMultiImageUploadUrls(@Query("program") program: String,
                                    @Body request: JsonObject?
                    ): Call<ImageUploadUrlResponse>

    /**
     * Each array element adds its own ids[] parameter, e.g. ["a", "b"] gives ids[]=a and ids[]=b,
     * and an empty array adds none.
     */
    @GET("programs/{programId}/initiative_tags")
    fun getInitiativeTags(@Path("programId") programId: String,
                          @Query("ids[]") ids: Array<String>
                     ): Call<InitiativeDataResponse>

}
