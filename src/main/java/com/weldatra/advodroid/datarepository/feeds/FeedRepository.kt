package com.weldatra.advodroid.datarepository.feeds

import androidx.paging.PagingSource
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.api.model.SingleFeedResponse
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel
import com.weldatra.advodroid.model.InitiativeDataResponse
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Feed reads and cache control, on top of the item actions in FeedsActionRepository. Suspend
 * fetches return the parsed result and throw when the request fails.
 */
interface FeedRepository: FeedsActionRepository {

    suspend fun fetchFeedItems(
        feedId: String,
        pageNumber: String
    ): InitiativeDataResponse

    /**
     * A null key is accepted and forwarded to the delete.
     */
    fun clearFeedCache(key: String?): Completable

    fun getFeedPagingSource(key: String?, cacheWrite: String?): PagingSource<Int, Feed>

    suspend fun fetchFeedsWithFilters(
        feedKey: String,
        topicKey: String,
        pageNumber: String?
    ): SingleFeedResponse

    /**
     * feedId may be null. The feed is then looked up by key alone.
     */
    suspend fun fetchFeedByIdOrKey(feedId: String?, key: String?): List<Feed>

    fun archiveFeedById(feedId: String)

    /**
     * The likers of a post, a page at a time: pageSize carries the id of the last reaction already
     * shown (null for the first page) and pageNumber how many to fetch.
     */
    suspend fun fetchFeedPage(
        feedId: String,
        topicKey: String,
        pageSize: String?,
        pageNumber: Int
    ): Flow<List<ReactionLikeCardDataModel>>

    fun getFeedsPagingSource(key: String?, cacheKey: String?): PagingSource<Int, Feed>

    suspend fun fetchContentList(
        type: ApplicationConstants.ContentListType,
        vararg cacheKeys: String?
    ): List<Feed>?

    suspend fun fetchFeedsByIdOrTopic(
        feedId: String?,
        topicKey: String?, pageSize: String?
    ): List<Feed>

    fun sendFeedEvent(
        feedId: String,
        content_id: String?,
        updateEvent: ApplicationConstants.UpdateEventType
    ): Completable

    fun deleteFeedFromDb(key: String?): Completable

    suspend fun syncPendingUpdates(feedId: String, content_id: String)

    fun fetchResourcesPaged(currentPageNumber: Int): Single<AssistantDataPagedResponse>
}
