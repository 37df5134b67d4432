/*
 * Implements the feed repository by handing calls to four collaborators: FeedDataSource for feed
 * fetches and stored feeds, CacheContentListDataSource and CacheCardsModelFactory for content
 * lists and paging, and ActionDataSource for per-item actions. Suspend fetches pass straight
 * through to a data source. Rx work is wrapped in a Completable or Single set to run on
 * Schedulers.io(). Most of these are returned cold and do nothing until the caller subscribes.
 * archiveFeedById, clearFeeds and synchronizeDataBaseFeeds subscribe themselves and return
 * nothing, so callers cannot observe when they finish.
 */
package com.weldatra.advodroid.datarepository.feeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagingSource
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.assistantredux.mapping.ResourcesCardModelMapperRedux
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.cache_content.ActionDataSource
import com.weldatra.advodroid.cache_content.CacheCardsModelFactory
import com.weldatra.advodroid.cache_content.CacheContentListDataSource
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

@Singleton
class FeedDataRepository @Inject constructor(
    private val feedsDataSource: FeedDataSource,
    private val cardsModelFactory: CardsModelFactory,
    private val mDataSource: CacheContentListDataSource,
    private val mFactory: CacheCardsModelFactory,
    private val mActionDataSource: ActionDataSource,
    private val mProgramDataCacheManager: ProgramDataCacheManager
) : FeedRepository {

    /**
     * Created here rather than injected; only fetchResourcesPaged uses it.
     */
    private val resourcesCardModelMapper: ResourcesCardModelMapperRedux = ResourcesCardModelMapperRedux()

    override suspend fun fetchFeedItems(
        feedId: String,
        pageNumber: String
    ) = feedsDataSource.fetchFeedItems(feedId, pageNumber)

    override fun clearFeedCache(key: String?): Completable {

        // The literal is on the left, so a null key compares false and takes the setFeedUpdated
        // branch.
        return if ("SUBMISSION_SUMMARY" == key) {
            Completable.fromAction { mDataSource.clearFeedsForFilter(key) }
                .subscribeOn(Schedulers.io())
        } else {
            Completable.fromAction { feedsDataSource.setFeedUpdated(key) }
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Paging is served by the cache cards factory; getFeedsPagingSource below serves it from
     * FeedDataSource instead.
     */
    override fun getFeedPagingSource(key: String?, cacheWrite: String?): PagingSource<Int, Feed> =
        mFactory.getCardsModelsFactory(key, cacheWrite)

    override suspend fun fetchFeedsWithFilters(
        feedKey: String,
        topicKey: String,
        pageNumber: String?
    ) = feedsDataSource.fetchContentReactions(feedKey, topicKey, pageNumber)

    override suspend fun fetchFeedByIdOrKey(feedId: String?, key: String?) =
        if (feedId != null && StringUtils.isNotBlank(feedId)) {
            feedsDataSource.fetchFeeds(feedId, null)
        } else {
            feedsDataSource.fetchFeedForChannel(key, null)
        }

    /**
     * Fire-and-forget: removal starts at once on the io scheduler and the caller gets no
     * completion signal.
     */
    override fun archiveFeedById(feedId: String) {
        Completable.fromAction { feedsDataSource.removeFeed(feedId) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override suspend fun fetchFeedPage(
        feedId: String,
        topicKey: String,
        pageSize: String?,
        pageNumber: Int
    ) = feedsDataSource.getReactionForContent(
            feedId,
            topicKey,
            pageSize,
            pageNumber
        )

    override suspend fun fetchFeedsByIdOrTopic(feedId: String?, key: String?, pageSize: String?) =
        if (StringUtils.isNotBlank(feedId)) {
            feedsDataSource.fetchFeeds(feedId, pageSize)
        } else {
            feedsDataSource.fetchFeedForChannel(key, pageSize)
        }

    /**
     * The returned Single does not wait for the TRANSLATE update: that update is subscribed
     * separately inside doOnSuccess.
     */
    override fun loadTranslatedFeed(feedId: String, shouldTranslate: Boolean) =
        feedsDataSource.getFeedOrRefresh(feedId, shouldTranslate)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // doOnSuccess sits after observeOn(io), so the translated flag is set on the io
                // thread. The same feed object is then emitted downstream, so subscribers see the
                // flag already set.
                it?.let {
                    it.attributes.setTranslated(shouldTranslate)
                    mActionDataSource.updateFeedItemAsync(ApplicationConstants.UpdateEventType.TRANSLATE,
                        it.attributes.feedItemId, shouldTranslate, null, it).subscribe()
                }
            }


    /**
     * The result follows two sources. Each emission from the stored feed sets a non-null feed as
     * the value, or detaches that source on null. Either way, the content-list LiveData for the
     * same key is then attached. Its non-null values overwrite the value, and a null detaches it.
     * Whichever source emits last decides what observers see.
     */
    fun getFeedLiveData(feedKey: String): LiveData<Feed> {

        // Emits the stored feed, then also follows the content list source for the same key
        return MediatorLiveData<Feed>().apply {
            val sourceFromCache = feedsDataSource.getFeedLiveData(feedKey)
            addSource(sourceFromCache) { feed: Feed? ->
                if (feed != null) {
                    value = feed
                } else {
                    removeSource(sourceFromCache)
                }


                val sourceFromNetwork = mDataSource.getFeedsLiveData(feedKey)
                addSource(sourceFromNetwork) {
                    if (it != null) {
                        value = it
                    } else {
                        removeSource(sourceFromNetwork)
                    }
                }

            }
        }
    }

    override fun getFeedsPagingSource(key: String?, cacheKey: String?): PagingSource<Int, Feed> =
        feedsDataSource.getFeedPagingSource(key, cacheKey)

    /**
     * The spread operator copies the vararg into a new array before it reaches the data source.
     */
    override suspend fun fetchContentList(
        type: ApplicationConstants.ContentListType,
        vararg cacheKeys: String?
    ) = mDataSource.fetchFeeds(type, arrayOf(*cacheKeys))

    override fun acknowledgeFeed(feed: Feed): Completable {
        // Acknowledge takes its id from feed.attributes.feedItemId and passes the whole feed, with
        // the flag fixed at false.
        return mActionDataSource.updateFeedItemAsync(ApplicationConstants.UpdateEventType.ACKNOWLEDGE,
            feed.attributes.feedItemId, false,
            null, feed
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }

    override fun sendFeedEvent(
        feedId: String,
        content_id: String?,
        type: ApplicationConstants.UpdateEventType
    ): Completable {

        // Unlike the other actions, this goes through fetchFeedItem with the caller's event type.
        return mActionDataSource.fetchFeedItem(feedId, content_id, type)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }

    override fun editFeed(feed: Feed): Completable {
        // Edit reads the id from feed.feedItemId, not from feed.attributes as acknowledgeFeed
        // does.
        return mActionDataSource.updateFeedItemAsync(
            ApplicationConstants.UpdateEventType.EDIT, feed.feedItemId,
            false, null, feed
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())

    }

    override fun shareFeed(feedId: String, attachmentLink: String?): Completable {

        // The attachment travels in the fourth argument, and no feed object is passed.
        return mActionDataSource.updateFeedItemAsync(
            ApplicationConstants.UpdateEventType.SHARE,
            feedId,
            false, attachmentLink, null
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())


    }

    override fun deleteFeedFromDb(key: String?): Completable {
        // Performs the same work as the non-summary branch of clearFeedCache, whatever the key.
        return Completable.fromAction { feedsDataSource.setFeedUpdated(key) }
            .subscribeOn(Schedulers.io())

    }

    /**
     * Deletes every stored feed in the background; a failure is only logged.
     */
    fun clearFeeds() {
        Completable.fromAction { feedsDataSource.clearFeeds() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { e -> Timber.d(e) })
    }

    override fun getFeedById(feedId: String) = feedsDataSource.getFeed(feedId)

    override suspend fun syncPendingUpdates(feedId: String, content_id: String) {
        // Delegates to the deep-link loader for the given feed and content ids.
        mActionDataSource.loadDeepLinkFeedItem(feedId, content_id)
    }

    override fun likeFeed(feedId: String, isLiked: Boolean, feed: Feed): Completable {

        // The feed parameter is not forwarded; only the id and the like flag reach the action
        // source.
        return mActionDataSource.updateFeedItemAsync(
            ApplicationConstants.UpdateEventType.LIKE,
            feedId, isLiked, null, null
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())

    }

    override fun bookmarkFeed(
        feedId: String,
        shouldBookmark: Boolean,
        feed: Feed
    ): Completable {

        // As with likeFeed, only the id and the bookmark flag are sent; the feed argument is not
        // used.
        return mActionDataSource.updateFeedItemAsync(
            ApplicationConstants.UpdateEventType.BOOKMARK,
            feedId, shouldBookmark, null, null
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())

    }

    override fun markContentViewed(feedId: String): Completable {

        // The flag is always true; there is no call here to unmark content as viewed.
        return mActionDataSource.updateFeedItemAsync(
            ApplicationConstants.UpdateEventType.CONTENT_VIEWED,
            feedId, true, null, null
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())

    }

    /**
     * The map step comes after observeOn(mainThread), so mapping cards for the given page runs on
     * the main thread. The response meta is passed through unchanged.
     */
    override fun fetchResourcesPaged(currentPageNumber: Int): Single<AssistantDataPagedResponse> =
            feedsDataSource.loadFeedPage(currentPageNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { resourcesResponse ->
                        AssistantDataPagedResponse(
                                resourcesCardModelMapper.mapResources(
                                        resourcesResponse,
                                        currentPageNumber
                                ),
                                resourcesResponse.meta
                        )
                    }

    /**
     * A null program list yields an empty list. A null entry still adds a null identifier, so the
     * output length equals the number of logs. For example, [A, null] becomes [A.identifier,
     * null].
     */
    private fun getProgramIdentifiers(): List<String?> {
        val identifiers = mutableListOf<String?>()
        if (mProgramDataCacheManager.loggedProgramList != null) {
            // The property is read a second time here; the !! depends on it not turning null
            // between the check and this read.
            val logs = mProgramDataCacheManager.loggedProgramList!!
            for (log in logs) {
                identifiers.add(log?.identifier)
            }
        }
        return identifiers
    }

    fun synchronizeDataBaseFeeds() {
        // Identifiers are gathered inside fromAction, so they are read on the io thread at
        // subscribe time, not when this method is called. Errors are only logged at debug level.
        Completable.fromAction {
            val programIdentifiers = getProgramIdentifiers()
            feedsDataSource.cacheFeeds(programIdentifiers)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({

            }, { e ->
                Timber.d(e)
            })
    }
}
