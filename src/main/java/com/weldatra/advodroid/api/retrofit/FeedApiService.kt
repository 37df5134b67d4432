/*
 * Retrofit interface for the feed, content, trending search and program membership endpoints.
 * Relative paths resolve against the Retrofit base URL, and path values come from the method
 * arguments. Call-returning methods are executed or enqueued by the caller, while the suspend
 * method runs inside a coroutine.
 */
package com.weldatra.advodroid.api.retrofit

import com.google.gson.JsonObject
import com.weldatra.advodroid.api.model.FeedResponse
import com.weldatra.advodroid.api.model.ProgramMembershipResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.search.TrendingSearchesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** API Service for Retrofit  */
interface FeedApiService {

    @GET("feed")
    fun getFeed(@QueryMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String>): Call<FeedResponse>

    @GET("feed/{feedId}")
    fun getFeedById(
        @Path(value = "feedId") feedId: String,
        @QueryMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String>
    ): Call<FeedResponse>

    @GET("programs/{programId}/trending_searches")
    suspend fun getTrendingSearches(
        @Path(value = "programId") programId: String
    ): Result<TrendingSearchesResponse>

    @POST
    fun postProgramMembership(
        @Url url: String,
        @Body body: JsonObject?
    ) : Call<ProgramMembershipResponse>

    /**
     * The trailing slash in the template stays in the requested URL.
     */
    @GET("programs/{programId}/contents/{contentId}/")
    fun getContent(
        @Path("programId") programId: String,
        @Path("contentId") contentId: String,
        @QueryMap params: Map<String, String>
    ): Call<Feed>

    @GET("feed/{feedId}/show_contents")
    fun getShowContents(
        @Path(value = "feedId") feedId: String, @QueryMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String>
    ):Call<FeedResponse>
}
