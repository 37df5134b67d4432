/*
 * Wraps several feed endpoints as suspend functions that each return one page of Feed items. Every
 * method takes a service from RetrofitHelper, builds a string query map from the program
 * identifier in StateManager, the pixel width and page size held in the companion object, and an
 * optional cursor or page value. It then enqueues the call and bridges the Retrofit callback into
 * the coroutine with suspendCoroutine. A successful reply with items resumes with the list, an
 * unusable HTTP reply throws ApiErrorResponse with the error body text and status code, and a
 * transport failure rethrows the Throwable from onFailure.
 */
package com.weldatra.advodroid.cache_content

import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.model.FeedResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Singleton scope means the injector shares one instance, and that instance holds no mutable state
 * beyond the helper.
 */
@Singleton
class CacheContentListCommunicator @Inject constructor(
    private val mRetrofitHelper: RetrofitHelper
) {
    /**
     * Returns the feed item list. Errors arrive as
     * ApiErrorResponse for HTTP failures or the raw Throwable for network failures.
     */
    suspend fun getBookmarks(
        accessToken: String,
        nextPage: String?,
        viewedFilter: String?
    ): List<Feed> {
        // Four methods use contentV2Service, and only searchContentPaged uses contentService.
        val contentApiService = mRetrofitHelper.contentV2Service
        // suspendCoroutine is not cancellable, so the caller stays suspended until Retrofit calls
        // exactly one of the two callbacks, and each branch resumes only once.
        return suspendCoroutine { continuation ->
            val queryMap: MutableMap<String, String> = HashMap()

            queryMap["program"] = StateManager.appStateIdentifier
            queryMap["width"] = defaultPhoneWidth.toString()

            // A null or blank cursor means the first page and sends no older_than_id, so a value
            // such as "  " counts as absent.
            if (nextPage != null && nextPage.isNotBlank()) {
                queryMap["older_than_id"] = nextPage
            }

            queryMap["page_size"] = feedPerPageSize.toString()

            // The comparison is exact and case-sensitive: only "UNREAD" adds viewed=false, while
            // "unread" or "ALL" add no viewed key at all.
            if (viewedFilter != null && viewedFilter.contentEquals("UNREAD")) {
                queryMap["viewed"] = false.toString()
            }

            contentApiService.getBookmarkedFeed(accessToken, queryMap)
                .enqueue(object : Callback<FeedResponse> {
                    // Retrofit calls onResponse for any HTTP reply, including 4xx and 5xx codes,
                    // so success has to be checked here.
                    override fun onResponse(call: Call<FeedResponse?>, response: Response<FeedResponse?>
                    ) {
                        val feedResponseBody = response.body()
                        val feedItems = feedResponseBody?.feedItems
                        // A 2xx reply whose body or feedItems is null also takes the error branch,
                        // and because errorBody() is null for successful replies, the exception
                        // then carries a null message with a code such as 200.
                        if (response.isSuccessful && feedItems != null) {
                            continuation.resume(feedItems)
                        } else {
                            continuation.resumeWithException(
                                ApiErrorResponse(
                                    response.errorBody()?.string(), response.code()
                                )
                            )
                        }
                    }

                    // Network errors, timeouts and body conversion failures arrive here and are
                    // thrown unchanged from the suspend call.
                    override fun onFailure(call: Call<FeedResponse?>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
        }
    }

    /**
     * This method takes no access token and sends no width. The program identifier is passed as
     * the first call argument rather than as a query entry.
     */
    suspend fun getInitiativeFeeds(initiativeId: String, nextPage: String?): List<Feed> {
        val contentApiService = mRetrofitHelper.contentV2Service
        return suspendCoroutine { continuation ->

            val queryMap: MutableMap<String, String> = HashMap()
            if (nextPage != null && nextPage.isNotBlank()) {
                queryMap["older_than_id"] = nextPage
            }

            queryMap["page_size"] = feedPerPageSize.toString()
            // The initiative id is added as given, so an empty id is sent as an empty value.
            queryMap["filter_type"] = "initiative"
            queryMap["initiative_tag_id"] = initiativeId

            contentApiService.getProgramFeed(StateManager.appStateIdentifier, queryMap)
                .enqueue(object : Callback<FeedResponse> {
                    override fun onResponse(call: Call<FeedResponse?>, response: Response<FeedResponse?>
                    ) {
                        val feedResponseBody = response.body()
                        val feedItems = feedResponseBody?.feedItems
                        if (response.isSuccessful && feedItems != null) {
                            continuation.resume(feedItems)
                        } else {
                            continuation.resumeWithException(
                                ApiErrorResponse(
                                    response.errorBody()?.string(), response.code()
                                )
                            )
                        }
                    }

                    override fun onFailure(call: Call<FeedResponse?>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
        }
    }

    /**
     * The query has the same shape as getBookmarks without the viewed filter, and it is sent to
     * getSubmittedFeed.
     */
    suspend fun getRecentActivity(accessToken: String, nextPage: String?): List<Feed> {
        val contentApiService = mRetrofitHelper.contentV2Service
        return suspendCoroutine { continuation ->
            val queryMap: MutableMap<String, String> = HashMap()
            queryMap["program"] = StateManager.appStateIdentifier
            queryMap["width"] = defaultPhoneWidth.toString()

            if (nextPage != null && nextPage.isNotBlank()) {
                queryMap["older_than_id"] = nextPage
            }

            queryMap["page_size"] = feedPerPageSize.toString()

            contentApiService.getSubmittedFeed(accessToken, queryMap)
                .enqueue(object : Callback<FeedResponse> {
                    override fun onResponse(call: Call<FeedResponse?>, response: Response<FeedResponse?>
                    ) {
                        val feedResponseBody = response.body()
                        val feedItems = feedResponseBody?.feedItems
                        if (response.isSuccessful && feedItems != null) {
                            continuation.resume(feedItems)
                        } else {
                            continuation.resumeWithException(
                                ApiErrorResponse(
                                    response.errorBody()?.string(), response.code()
                                )
                            )
                        }
                    }

                    override fun onFailure(call: Call<FeedResponse?>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
        }
    }

    suspend fun getUserSubmissionSummaryList(
        accessToken: String,
        nextPage: String?
    ): List<Feed> {
        val contentApiService = mRetrofitHelper.contentV2Service
        return suspendCoroutine { continuation ->
            val queryMap: MutableMap<String?, String?> = HashMap()
            queryMap["program"] = StateManager.appStateIdentifier
            queryMap["width"] = defaultPhoneWidth.toString()

            if (nextPage != null && nextPage.isNotBlank()) {
                queryMap["older_than_id"] = nextPage
            }

            queryMap["page_size"] = feedPerPageSize.toString()

            contentApiService.getSubmissionsByState(accessToken, queryMap)
                .enqueue(object : Callback<FeedResponse> {
                    override fun onResponse(call: Call<FeedResponse?>, response: Response<FeedResponse?>
                    ) {
                        val feedResponseBody = response.body()
                        val feedItems = feedResponseBody?.feedItems
                        if (response.isSuccessful && feedItems != null) {
                            continuation.resume(feedItems)
                        } else {
                            continuation.resumeWithException(
                                ApiErrorResponse(
                                    response.errorBody()?.string(), response.code()
                                )
                            )
                        }
                    }

                    override fun onFailure(call: Call<FeedResponse?>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
        }
    }

    /**
     * This method pages by a page value instead of the older_than_id cursor and sends no
     * page_size. The query string is passed as the first argument to getFeedByUrl.
     */
    suspend fun searchContentPaged(
        query: String, pageLink: String
    ): List<Feed> {
        val contentApiService = mRetrofitHelper.contentService
        return suspendCoroutine { continuation ->

            val queryMap: MutableMap<String, String> = HashMap()

            queryMap["program"] = StateManager.appStateIdentifier
            queryMap["page"] = pageLink
            queryMap["width"] = defaultPhoneWidth.toString()

            contentApiService.getFeedByUrl(query, queryMap)
                .enqueue(object : Callback<FeedResponse> {
                    override fun onResponse(call: Call<FeedResponse?>, response: Response<FeedResponse?>
                    ) {
                        val feedResponseBody = response.body()
                        // Unlike the other methods, this one checks only that the body is non-null
                        // and passes feedItems on as the response holds them.
                        if (response.isSuccessful && feedResponseBody != null) {
                            continuation.resume(feedResponseBody.feedItems)
                        } else {
                            continuation.resumeWithException(
                                ApiErrorResponse(
                                    response.errorBody()?.string(), response.code()
                                )
                            )
                        }
                    }

                    override fun onFailure(call: Call<FeedResponse?>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
        }
    }

    /**
     * Both values are read from application resources once, when the class is initialized, so the
     * application instance must exist before this class is first used.
     */
    companion object {
        private val feedPerPageSize = WeldaTraApplication.getInstance().resources.getInteger(R.integer.feed_per_page_size)

        /**
         * getDimensionPixelSize converts the dimension to whole pixels for the current density;
         * for example, a 360dp value at density 2.0 becomes 720.
         */
        private val defaultPhoneWidth = WeldaTraApplication.getInstance().resources.getDimensionPixelSize(R.dimen.default_phone_width)
    }
}
