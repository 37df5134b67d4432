/*
 * Wraps the feed, content and reaction HTTP calls made through the injected RetrofitHelper and
 * turns each asynchronous Retrofit callback into either a suspend result or an RxJava Single. Most
 * calls put the program identifier from StateManager into the request, and ProgramDataCacheManager
 * supplies the default content channel id that decides whether a feed request is personalized. A
 * 2xx response with a non-null body delivers that body, or the feed items or cards built from it.
 * Other outcomes become an ApiErrorResponse built from the error body text and status code, a
 * plain Exception, or the transport Throwable. The Single-based methods check isDisposed before
 * emitting, so a subscriber that has already gone receives nothing.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource

import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.model.FeedResponse
import com.weldatra.advodroid.api.model.ReactionsResponse
import com.weldatra.advodroid.api.model.SingleFeedResponse
import com.weldatra.advodroid.api.model.SubmitSummaryResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.retrofit.FeedApiService
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.services.UserActionService
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.contentlists.cards.datamodelInitializers.ReactionLikeCardDataModelInitializer
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel
import com.weldatra.advodroid.model.InitiativeDataResponse
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.advodroid.util.ui.UtilColor
import io.reactivex.Single
import java.util.Random
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One shared instance is injected everywhere. It keeps no mutable fields, and each call builds its
 * own query map and callback.
 */
@Singleton
class RemoteFeedDataSource @Inject constructor(
    private val userActionService: UserActionService,
    private val programDataCacheManager: ProgramDataCacheManager,
    private val retrofitHelper: RetrofitHelper
) {

    /**
     * The pageSize argument does not set the page size: page_size is always "20". Instead,
     * "featured" in any letter case adds featured=true, and any non-blank value is also sent as
     * filter_type.
     */
    suspend fun fetchFeedItems(
        pageSize: String?,
        contentChannelId: String?,
        newerThanId: String?,
        olderThanId: String?
    ): List<Feed> = suspendCoroutine { continuation ->
        try {
            // The continuation is resumed exactly once, either from a Retrofit callback or from
            // the catch block if building or enqueuing the request throws.
            val feedApiService = retrofitHelper.feedV2Service
            val map = HashMap<String, String>()
            map["program"] = StateManager.appStateIdentifier
            // Blank or null cursors are left out, so both older_than_id and newer_than_id can be
            // sent together when both are given.
            if (olderThanId != null && !olderThanId.isBlank()) {
                map["older_than_id"] = olderThanId
            }
            if (newerThanId != null && !newerThanId.isBlank()) {
                map["newer_than_id"] = newerThanId
            }
            // Asking for a specific channel also asks for pinned items. For example,
            // contentChannelId "abc" gives content_channel=abc and pinned=true.
            if (contentChannelId != null && !contentChannelId.isBlank()) {
                map["content_channel"] = contentChannelId
                map["pinned"] = "true"
            }
            map["page_size"] = "20"
            if ("featured".equals(pageSize, true)) {
                map["featured"] = "true"
            }
            // This is a case-insensitive comparison that also treats null as equal to null. A null
            // channel id therefore still gives personalized=1 when the cached default id is also
            // null. A channel id of "ABC" against a default of "abc" gives personalized=1 together
            // with content_channel and pinned.
            if (contentChannelId.equals(
                    programDataCacheManager.defaultContentChannelId,
                    true
                )
            ) {
                map["personalized"] = "1"
            }
            if (pageSize != null && !pageSize.isBlank()) {
                map["filter_type"] = pageSize
            }
            // The screen width is sent so the server can size media. The same value feeds the
            // width parameter in fetchFeedItem.
            map["width"] = UIUtil.getScreenWidth()

            feedApiService.getFeed(map).enqueue(object : Callback<FeedResponse> {
                override fun onFailure(call: Call<FeedResponse>, t: Throwable) {
                    continuation.resumeWithException(t)
                }

                override fun onResponse(
                    call: Call<FeedResponse>,
                    response: Response<FeedResponse>
                ) {
                    val body = response.body()
                    // Success needs both a 2xx code and a parsed body. A 2xx response with no body
                    // still resumes with an ApiErrorResponse carrying that code.
                    if (response.isSuccessful && body != null) {
                        continuation.resume(body.feedItems)
                    } else {
                        val error = response.errorBody()
                        continuation.resumeWithException(
                            ApiErrorResponse(error?.string(), response.code())
                        )
                    }
                }
            })
        } catch (exception: Exception) {
            continuation.resumeWithException(exception)
        }
    }

    /**
     * Fetches feed Item based on feedId
     *
     * @param feedId
     * @param translate
     * @return
     */
    fun fetchFeedItem(feedId: String?, translate: Boolean): Single<List<Feed>> {
        return Single.create { emitter ->
            try {
                // A null or blank id fails at once with a NullPointerException and makes no
                // network call.
                if (feedId == null || feedId.isBlank()) {
                    if (!emitter.isDisposed) emitter.onError(
                        NullPointerException("Blank feed id")
                    )
                } else {
                    // A FeedApiService is created from the v2 Retrofit instance on every call,
                    // rather than using the shared feedV2Service property.
                    val mService = retrofitHelper.getRetrofitForVersion(
                        "v2"
                    ).create(
                        FeedApiService::class.java
                    )
                    val options = HashMap<String, String>()
                    options["program"] = StateManager.appStateIdentifier
                    // The Boolean is sent as the text "true" or "false".
                    options["translate"] = translate.toString()
                    options["width"] = UIUtil.getScreenWidth()
                    // Disposing the Single does not cancel this enqueued call. Any response that
                    // arrives later is simply dropped by the isDisposed checks.
                    mService.getShowContents(feedId, options)
                        .enqueue(object : Callback<FeedResponse> {
                            override fun onResponse(
                                call: Call<FeedResponse>,
                                response: Response<FeedResponse>
                            ) {
                                if (!emitter.isDisposed) {
                                    val feedResponse = response.body()
                                    if (response.isSuccessful && feedResponse != null) {
                                        emitter.onSuccess(feedResponse.feedItems)
                                    } else {
                                        emitter.onError(
                                            ApiErrorResponse(
                                                response.errorBody()?.string(),
                                                response.code()
                                            )
                                        )
                                    }
                                }
                            }

                            override fun onFailure(call: Call<FeedResponse>, t: Throwable) {
                                if (!emitter.isDisposed) emitter.onError(t)
                            }
                        })
                }
            } catch (ex: Exception) {
                // This catches only synchronous failures, such as service creation or enqueue
                // throwing. Failures after enqueue arrive through onFailure instead.
                if (!emitter.isDisposed) emitter.onError(ex)
            }
        }
    }

    /**
     * Returns the whole FeedResponse rather than only its items, so callers can read any paging
     * data it carries. There is no try/catch here; Single.create itself routes anything thrown
     * inside the lambda to onError.
     */
    fun fetchResources(page: Int): Single<FeedResponse> {
        return Single.create { emitter ->
            val mService = retrofitHelper.feedV2Service
            val options = HashMap<String, String>()
            options["program"] = StateManager.appStateIdentifier
            options["filter_type"] = "resources"
            // The page size comes from the feed_per_page_size integer resource, so it can be tuned
            // without changing this code.
            options["page_size"] = WeldaTraApplication.getInstance()
                .resources
                .getInteger(R.integer.feed_per_page_size).toString()
            // The page number is sent as given, with no range check. Whether pages start at 0 or 1
            // is decided by the server.
            options["page"] = "$page"
            mService.getFeed(options).enqueue(object : Callback<FeedResponse?> {
                override fun onResponse(
                    call: Call<FeedResponse?>,
                    response: Response<FeedResponse?>
                ) {
                    if (!emitter.isDisposed) {
                        val feedResponse = response.body()
                        if (response.isSuccessful && feedResponse != null) {
                            emitter.onSuccess(feedResponse)
                        } else {
                            emitter.onError(
                                ApiErrorResponse(
                                    response.errorBody()?.string(),
                                    response.code()
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<FeedResponse?>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }
            })
        }
    }

    /**
     * Requests the current user's submission summary for the active program. Only the program
     * identifier is sent.
     */
    fun userSubmissionSummary(): Single<SubmitSummaryResponse> {
        return Single.create { emitter ->
            val service = retrofitHelper.contentV2Service
            service.getSubmissionsSummary(
                StateManager.appStateIdentifier
            ).enqueue(object : Callback<SubmitSummaryResponse?> {
                override fun onResponse(
                    call: Call<SubmitSummaryResponse?>,
                    response: Response<SubmitSummaryResponse?>
                ) {
                    if (!emitter.isDisposed) {
                        val summaryResponse = response.body()
                        if (response.isSuccessful && summaryResponse != null) {
                            emitter.onSuccess(summaryResponse)
                        } else {
                            // send error with body and unsuccessful response code
                            emitter.onError(
                                ApiErrorResponse(
                                    response.errorBody()?.string(),
                                    response.code()
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<SubmitSummaryResponse?>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }
            })
        }
    }

    /**
     * Loads the feed of content the given user follows within the active program.
     */
    fun fetchFollowed(userId: String): Single<List<Feed>> {
        return Single.create { emitter ->
            val service = retrofitHelper.contentV2Service
            service.getFollowingFeed(
                userId, StateManager.appStateIdentifier
            ).enqueue(object : Callback<FeedResponse?> {
                override fun onResponse(
                    call: Call<FeedResponse?>,
                    response: Response<FeedResponse?>
                ) {
                    if (!emitter.isDisposed) {
                        val followedFeeds = response.body()
                        // Unlike fetchFeedItems, a 2xx body whose feedItems is null is treated as
                        // an error here, and the error carries the status code.
                        if (response.isSuccessful && followedFeeds?.feedItems != null) {
                            emitter.onSuccess(followedFeeds.feedItems)
                        } else {
                            // send error with body and unsuccessful response code
                            emitter.onError(
                                ApiErrorResponse(
                                    response.errorBody()?.string(),
                                    response.code()
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<FeedResponse?>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }
            })
        }
    }

    /**
     * Fetches the recent feed items of the given user for the current program
     *
     * @param userId
     * @return Single with the feed items
     */
    fun getRecentActivity(userId: String): Single<List<Feed>> {
        // The pixel width is read once, when getRecentActivity is called, not when the Single is
        // subscribed. It is a fixed dimension resource rather than the measured screen width.
        val sizeInPixel = WeldaTraApplication.getInstance().resources
            .getDimensionPixelSize(R.dimen.default_phone_width)
        return Single.create { emitter ->
            val service = retrofitHelper.contentV2Service
            val params = HashMap<String, String?>()
            params["program"] = StateManager.appStateIdentifier
            params["width"] = "$sizeInPixel"
            // Only the four most recent submissions are requested.
            params["page_size"] = "4"
            service.getSubmittedFeed(userId, params).enqueue(object : Callback<FeedResponse?> {
                override fun onResponse(
                    call: Call<FeedResponse?>,
                    response: Response<FeedResponse?>
                ) {
                    if (!emitter.isDisposed) {
                        val feedResponse = response.body()
                        if (response.isSuccessful && feedResponse?.feedItems != null) {
                            val resultFeeds: List<Feed> = feedResponse.feedItems
                            // Both branches emit a list, so an empty result still succeeds.
                            // Callers see an empty list, never an error, when the user has no
                            // activity.
                            if (resultFeeds.isNotEmpty()) {
                                emitter.onSuccess(resultFeeds)
                            } else {
                                emitter.onSuccess(emptyList())
                            }
                        } else {
                            // send error with body and unsuccessful response code
                            emitter.onError(
                                ApiErrorResponse(
                                    response.errorBody()?.string(),
                                    response.code()
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<FeedResponse?>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }
            })
        }
    }

    /**
     * Resumes with the single message response. The optional type is passed as a tracking_id query
     * parameter only when it is non-blank.
     */
    suspend fun getMessageIdDetails(
        messageId: String,
        title: String,
        type: String?
    ): SingleFeedResponse = suspendCoroutine { continuation ->
        retrofitHelper.contentV2Service.getMessage(
            messageId,
            title,
            mutableMapOf<String, String>().apply {
                // A null or blank type leaves the map empty, so the request carries no extra query
                // parameters.
                type?.takeIf {
                    it.isNotBlank()
                }?.let {
                    this["tracking_id"] = it
                }
            }).enqueue(object : Callback<SingleFeedResponse> {
            override fun onResponse(
                call: Call<SingleFeedResponse>,
                response: Response<SingleFeedResponse>
            ) {
                // A successful response with a null body resumes with an ApiErrorResponse carrying
                // the code. The error branch wraps only the error body text and drops the
                // status code.
                if (response.isSuccessful) {
                    response.body()?.let {
                        continuation.resume(it)
                    } ?: continuation.resumeWithException(
                        ApiErrorResponse(response.errorBody()?.string(), response.code())
                    )
                } else {
                    // For non-2xx responses the status code is lost. Callers can only inspect the
                    // message, which is null when there is no error body.
                    continuation.resumeWithException(Exception(response.errorBody()?.string()))
                }
            }

            override fun onFailure(call: Call<SingleFeedResponse>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }

    /**
     * Looks up the tags for one initiative within a group. The single id is wrapped in an array
     * because the service accepts several ids.
     */
    suspend fun getInitiativeIdDetails(
        groupId: String, initiativeId: String
    ): InitiativeDataResponse = suspendCoroutine { continuation ->
        retrofitHelper.contentV2Service.getInitiativeTags(groupId, arrayOf(initiativeId))
            .enqueue(object : Callback<InitiativeDataResponse> {
                override fun onResponse(
                    call: Call<InitiativeDataResponse>,
                    response: Response<InitiativeDataResponse>
                ) {
                    // Same rule as getMessageIdDetails: a successful response with a null body
                    // resumes with an ApiErrorResponse, and a non-2xx result drops the
                    // status code.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            continuation.resume(it)
                        } ?: continuation.resumeWithException(
                            ApiErrorResponse(response.errorBody()?.string(), response.code())
                        )
                    } else {
                        continuation.resumeWithException(Exception(response.errorBody()?.string()))
                    }
                }

                override fun onFailure(call: Call<InitiativeDataResponse>, t: Throwable) {
                    // Network or conversion failures resume with the original Throwable,
                    // unwrapped.
                    continuation.resumeWithException(t)
                }
            })
    }

    /**
     * Loads one page of "like" reactions and maps each one to a card model tagged with the
     * reaction group and content id. The call suspends until the Retrofit callback resumes it.
     */
    suspend fun getReactionForContent(
        reactionGroup: String,
        contentId: String,
        olderReactionId: String?,
        limit: Int
    ): List<ReactionLikeCardDataModel> {
        return suspendCoroutine { continuation ->
            retrofitHelper.contentV2Service.getReactions(
                reactionGroup, "like", mutableMapOf<String, String>().apply {
                    // Paging works by cursor: olderReactionId is sent only when non-blank, and
                    // limit becomes page_size. For example, limit 10 with cursor "r5" asks for up
                    // to 10 likes older than r5.
                    put("program", StateManager.appStateIdentifier)

                    olderReactionId?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        put("older_than_id", it)
                    }
                    put("page_size", limit.toString())

                }
            ).enqueue(object : Callback<ReactionsResponse> {
                override fun onResponse(
                    call: Call<ReactionsResponse>,
                    response: Response<ReactionsResponse>
                ) {
                    // run binds the nullable body to this, so the same check covers both a missing
                    // body and a body whose reactions list is null.
                    response.body().run {
                        if (response.isSuccessful && this?.reactions != null) {
                            // One Random is seeded from the current time for each response and
                            // shared across all cards in the page. Card colours therefore vary
                            // from page to page without creating a generator per card.
                            Random(System.currentTimeMillis()).let { random ->
                                val likeCardDataModels =
                                    ArrayList<ReactionLikeCardDataModel>().apply {
                                        this@run.reactions?.forEach {
                                            // The initializer may return null for a reaction, and
                                            // such reactions are skipped. For example, 5 reactions
                                            // with 1 rejected yield 4 cards, so the result can be
                                            // shorter than limit.
                                            ReactionLikeCardDataModelInitializer.create(
                                                it,
                                                UtilColor.randomFeedColor(
                                                    random, WeldaTraApplication.getInstance()
                                                ),
                                                null,
                                                reactionGroup,
                                                contentId
                                            )?.let {
                                                this.add(it)
                                            }
                                        }
                                    }
                                // An empty reactions list resumes with an empty list rather than
                                // an error. Only a non-2xx response or a null body or list takes
                                // the error branch.
                                continuation.resume(
                                    likeCardDataModels
                                )
                            }
                        } else {
                            continuation.resumeWithException(
                                ApiErrorResponse(
                                    response.errorBody()?.string(),
                                    response.code()
                                )
                            )
                        }
                    }
                }

                // Transport failures resume the suspended caller with the Throwable, which is
                // rethrown at the call site.
                override fun onFailure(call: Call<ReactionsResponse>, t: Throwable) {
                    continuation.resumeWithException(t)
                }

            })
        }

    }

    companion object
}
