/*
 * Sits between callers, two local databases and a remote source. Fetch methods pull feed items
 * remotely, shape them with FeedDataUtil.prepareFeeds, write them into the cache database and
 * return the same list. Read methods hand back LiveData or a PagingSource straight from the
 * cache's feeds DAO, so observers see what the fetches stored. Single-feed lookups wrap a blocking
 * remote call in an RxJava Single, and reaction loading wraps one remote call in a Flow. Deletes
 * and channel lookups keyed by an initiative or channel also use
 * StateManager.appStateSecondaryIdentifier, so they depend on that global state being set.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.FeedResponse
import com.weldatra.advodroid.api.model.SingleFeedResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheApplicationDataBase
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.model.InitiativeDataResponse
import com.weldatra.advodroid.util.feed.FeedDataUtil
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.apache.commons.lang3.StringUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedDataSource @Inject constructor(
    private val cacheApplicationDataBase: CacheApplicationDataBase,
    private val database: ApplicationDataBase,
    private val remoteFeedsDataSource: RemoteFeedDataSource
) {
    /**
     * A null initiativeId wipes every cached feed, the same as clearFeeds; otherwise only rows
     * matching the id and the current StateManager.appStateSecondaryIdentifier are deleted.
     */
    fun setFeedUpdated(initiativeId: String?) {
        if (initiativeId != null) {
            cacheApplicationDataBase.feedsDao()
                .deleteFeedsByChannelAndType(initiativeId, StateManager.appStateSecondaryIdentifier)
        } else {
            cacheApplicationDataBase.feedsDao().deleteAllFeeds()
        } // clear for general
    }

    fun clearFeeds() {
        cacheApplicationDataBase.feedsDao().deleteAllFeeds()
    }

    fun removeFeed(messageId: String?) {
        cacheApplicationDataBase.feedsDao().deleteFeedsForChannel(messageId)
    }

    /**
     * A non-blank filter makes persistFeeds insert without clearing, while a null or blank filter
     * goes through insertAndClearCacheAsync scoped to channelId.
     */
    suspend fun fetchFeedForChannel(channelId: String?, filter: String?): List<Feed> {
        val remoteFeeds = remoteFeedsDataSource.fetchFeedItems(null, channelId, null, filter)
        val feeds =
            FeedDataUtil.prepareFeeds(
                remoteFeeds,
                false,
                null,
                channelId
            )
        // If persisting throws, updateChannel never runs and the channel keeps its newContent
        // flag.
        persistFeeds(feeds, StringUtils.isNotBlank(filter), null, channelId)
        updateChannel(channelId)
        return feeds
    }

    fun getFeed(feedId: String): Single<Feed> {
        return createFeedSingle(feedId, false)
    }

    /**
     * The remote fetch runs with blockingGet inside the subscribe callback, so it blocks whichever
     * scheduler the Single is subscribed on. A null or empty result throws NoSuchElementException,
     * which Single.create delivers as onError; otherwise only the first item is emitted.
     */
    private fun createFeedSingle(feedId: String, isFeedComposeEnabled: Boolean): Single<Feed> {
        return Single.create<Feed> { emitter ->
            val newList = remoteFeedsDataSource.fetchFeedItem(feedId, isFeedComposeEnabled)
                .blockingGet()
            if (newList == null || newList.isEmpty()) {
                throw NoSuchElementException()
            }
            emitter.onSuccess(newList[0]!!)
        }
    }

    suspend fun fetchFeeds(programId: String?, filter: String?): List<Feed> {
        // A filter such as "news" gives true, so items are prepared as resources and appended;
        // null or "  " gives false, so they go through insertAndClearCacheAsync with programId.
        val isResourceType = StringUtils.isNotBlank(filter)
        val remoteFeeds =
            remoteFeedsDataSource.fetchFeedItems(programId, null, null, filter)
        val feeds = FeedDataUtil.prepareFeeds(
            remoteFeeds,
            isResourceType,
            programId,
            null
        )
        persistFeeds(feeds, isResourceType, programId, null)
        return feeds
    }

    fun loadFeedPage(page: Int): Single<FeedResponse> {
        return remoteFeedsDataSource.fetchResources(page)
    }

    fun getFeedOrRefresh(feedId: String, isComposeEnabled: Boolean): Single<Feed> {
        return createFeedSingle(feedId, isComposeEnabled)
    }

    fun getFeedLiveData(feedKey: String): LiveData<Feed?> {
        return cacheApplicationDataBase.feedsDao().getFeedsLiveData(feedKey)
    }

    fun getFeedPagingSource(primaryId: String?, secondaryId: String?): PagingSource<Int, Feed> {
        return cacheApplicationDataBase.feedsDao().getFeedsPagingSource(primaryId, secondaryId)
    }

    suspend fun fetchFeedItems(primaryId: String, secondaryId: String): InitiativeDataResponse {
        return remoteFeedsDataSource.getInitiativeIdDetails(primaryId, secondaryId)
    }

    suspend fun fetchContentReactions(primaryId: String, secondaryid: String, tertiaryId: String?): SingleFeedResponse {
        return remoteFeedsDataSource.getMessageIdDetails(primaryId, secondaryid, tertiaryId)
    }

    /**
     * The remote call runs only when the returned Flow is collected, and again on each collection;
     * flowOn moves it to Dispatchers.IO.
     */
    suspend fun getReactionForContent(
        initiativeId: String,
        feedId: String,
        messageId: String?,
        paginationPage: Int
    ): Flow<List<ReactionLikeCardDataModel>> {
        val responseFlow = flow {
            val response = remoteFeedsDataSource.getReactionForContent(initiativeId, feedId, messageId, paginationPage)
            emit(response)
        }.flowOn(Dispatchers.IO)
        return responseFlow
    }

    suspend fun persistFeeds(
        feeds: List<Feed>,
        isResourceType: Boolean,
        programId: String?,
        channelId: String?
    ) {
        if (isResourceType) {
            cacheApplicationDataBase.feedsDao().insertListSuspend(feeds)
        } else {
            cacheApplicationDataBase.feedsDao().insertAndClearCacheAsync(feeds, programId, channelId)
        }
    }

    /**
     * Writes to the application database, not to the cache database that the other persistence
     * methods use.
     */
    fun cacheFeeds(feeds: List<*>) {
        database.saveFeeds(feeds)
    }

    /**
     * A null channelId, or no channel stored under the current secondary identifier, leaves the
     * database untouched; otherwise the row is saved again with newContent false.
     */
    private suspend fun updateChannel(channelId: String?) {
        val channelDao = database.getContentChannelDao()
        val channel = channelId?.let {
                channelDao.getChannelByIdSuspend(it, StateManager.appStateSecondaryIdentifier)
        }
        if (channel != null) {
            channel.newContent = false
            database.getContentChannelDao().insertArraySuspend(channel)
        }
    }
}
