/*
 * Keeps feed items in step across the cache database, the application database and the in-memory
 * feed cache when a user acts on an item. Actions enter through updateFeedItemAsync, or through
 * fetchFeedItem, which first downloads the item. Both end in updateFeedCacheAndEvents, which finds
 * the matching rows in each database and hands them to applyUpdateToFeeds. That method changes the
 * rows, refreshes the in-memory entry and writes them back. loadDeepLinkFeedItem is a separate
 * path: it parses a deep-linked item, clears stored search results when needed and inserts the
 * item into the cache database unless it is already stored under the requested filter.
 */
package com.weldatra.advodroid.cache_content

import android.util.Pair
import com.weldatra.advodroid.ApplicationConstants.UpdateEventType
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.model.FeedResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.cache.CacheApplicationDataBase
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.feed.FeedDataUtil
import com.weldatra.advodroid.util.network.JsonUtil
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class ActionDataSource @Inject constructor(
    private val mCacheDatabase: CacheApplicationDataBase,
    private val mAppDatabase: ApplicationDataBase,
    private val mRetrofitHelper: RetrofitHelper
) {
    /**
     * Deletes the cache database's search results for the given id in every case except when both
     * flags are true, that is, when the item is present and stored under the same filter. Both
     * branches make the same call. For example, (true, false) and (false, false) delete, while
     * (true, true) keeps the results.
     */
    private suspend fun removeStaleFeed(isSelectedInCache: Pair<Boolean, Boolean>, channelId: String?) {
        if (isSelectedInCache.first && !isSelectedInCache.second) {
            mCacheDatabase.feedsDao().deleteSearchResults(channelId)
        } else if (!isSelectedInCache.first) {
            mCacheDatabase.feedsDao().deleteSearchResults(channelId)
        }
    }

    /**
     * Downloads the item and applies filterType to the first returned feed. It then runs the
     * update on the io scheduler, keyed by the feed's feedItemId, with value false and no network.
     * An empty server list makes list[0] throw inside flatMap, which ends the Completable with an
     * error.
     */
    fun fetchFeedItem(feedId: String, filterType: String?, type: UpdateEventType): Completable {
        return fetchFeedItemFromServer(feedId).toMaybe()
            .flatMap { list -> Maybe.just(FeedDataUtil.prepareFeedWithFilter(list[0], filterType)) }
            .flatMapCompletable { feed ->
                Completable.fromAction {
                    val feedItemId = feed.feedItemId
                    updateFeedCacheAndEvents(
                        type,
                        feedItemId,
                        false,
                        null,
                        feed
                    )
                }.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
    }

    /**
     * Adapts Retrofit's callback-based enqueue to a Single. The request carries the program
     * identifier from StateManager and translate=true, and a successful response with a body emits
     * its feed items.
     */
    private fun fetchFeedItemFromServer(feedId: String): Single<List<Feed>> {
        return Single.create { emitter ->
            try {
                mRetrofitHelper.feedV2Service
                    .getFeedById(feedId, HashMap<String, String>().apply {
                        put("program", StateManager.appStateIdentifier)
                        put("translate", "true")
                    })
                    .enqueue(object : Callback<FeedResponse?> {
                        override fun onResponse(call: Call<FeedResponse?>, response: Response<FeedResponse?>) {
                            // A callback can arrive after the subscriber has disposed. Emitting is
                            // then skipped, so no late result reaches a cancelled stream.
                            if (emitter != null && !emitter.isDisposed) {
                                if (response.isSuccessful && response.body() != null) {
                                    emitter.onSuccess(response.body()!!.getFeedItems())
                                } else {
                                    // A non-successful response or an empty body becomes an
                                    // ApiErrorResponse holding the error body text, if any, and
                                    // the HTTP status code.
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
                            if (emitter != null && !emitter.isDisposed) {
                                emitter.onError(t)
                            }
                        }
                    })
            } catch (e: java.lang.Exception) {
                // Exceptions thrown while building or enqueueing the call, before any callback
                // runs, are reported through the same emitter.
                if (emitter != null && !emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * Queries both databases with the same channel id: first is the cache database result and
     * second is the application database result.
     */
    private fun getFeedsFromBothDatabases(channelId: String): Pair<List<Feed>?, List<Feed>?> {
        return Pair.create(mCacheDatabase.feedsDao().getFeedsForChannel(channelId), mAppDatabase.feedsDao.getFeedsForChannel(channelId))
    }

    private suspend fun getAllFeedByFeedItemIdSuspend(feedItemId: String): Pair<List<Feed>?, List<Feed>?> {
        return Pair.create(mCacheDatabase.feedsDao().getFeedIdsAsync(feedItemId), mAppDatabase.feedsDao.getFeedIdsAsync(feedItemId))
    }

    /**
     * Reports whether the item is stored, using only the cache database result. first is true when
     * any row matches the feedItemId, and second is true only when the first matching row also has
     * the same filterType. The cache list must be non-null, since it is dereferenced with !!.
     */
    private suspend fun handelItemDeepLink(feed: Feed, filterType: String?): Pair<Boolean, Boolean> {
        with(getAllFeedByFeedItemIdSuspend(feed.feedItemId)) {
            val isContainsInDbs = this.first!!.isNotEmpty()
            val isContainsInCache = isContainsInDbs && (this.first!![0].filterType == filterType)
            return Pair.create(isContainsInDbs, isContainsInCache)
        }
    }

    suspend fun loadDeepLinkFeedItem(json: String?, filterType: String?) {
        // A null parse result makes the method return before either database is touched.
        val singleFeed = JsonUtil.fromJson(json, Feed::class.java)
        if (singleFeed == null) {
            return
        }
        val deepLinkFeedItem = FeedDataUtil.prepareFeedWithFilter(singleFeed, filterType)
        val isSelectedInCache = handelItemDeepLink(deepLinkFeedItem, filterType)
        // Passes filterType as the id whose cache search results are removed, and this happens
        // before the insert below.
        removeStaleFeed(isSelectedInCache, filterType)
        val linkFeedItems = Pair.create(deepLinkFeedItem, isSelectedInCache)
        // Store the item unless the cache already holds it under the same filter
        if (!isSelectedInCache.first || !isSelectedInCache.second) {
            mCacheDatabase.feedsDao().insertArraySuspend(linkFeedItems.first)
        }
    }

    /**
     * Applies one action to every stored copy of the item. Cache database rows are updated and
     * written back to the cache database, and application database rows to the application
     * database. Both lists must be non-null, because they are dereferenced with !!.
     */
    private fun updateFeedCacheAndEvents(
        type: UpdateEventType,
        channelId: String,
        value: Boolean,
        network: String?,
        feed: Feed?
    ) {
        val feedsList = getFeedsFromBothDatabases(channelId)
        val cachedList = feedsList.first
        val databaseList = feedsList.second

        // Item is in neither database: update only the in-memory copy and notify listeners
        if (cachedList!!.isEmpty() && databaseList!!.isEmpty() && feed != null) {
            // The passed feed is initialized and prepared with no filter. The update itself,
            // however, is applied to a copy of the in-memory entry found under the feed's
            // attributes id, and nothing happens when that entry is absent.
            feed.initializeFeedItem()
            FeedDataUtil.prepareFeedWithFilter(feed, null)

            (Cache.getInstance().feedCache.get(feed.attributes.id) as Feed?)?.let {
                val feedCopy: Feed? = FeedDataUtil.copyFeed(it)
                feedCopy?.let { copy ->
                    applyUpdateToFeeds(type, listOf(copy), value, network, feed, cached = true, persist = false)
                    // The copy is not persisted; listeners receive it as JSON in a NOT_CACHED
                    // event. Because an in-memory entry exists, applyUpdateToFeeds has already
                    // replaced that entry with this copy.
                    EventBus.getDefault().post(UpdateFeedItemEvent(UpdateEventType.NOT_CACHED, JsonUtil.toJson(copy), true))
                }
            }
        }

        // Runs even after the branch above; with both lists empty, neither later block does
        // anything.
        if (cachedList.isNotEmpty()) {
            applyUpdateToFeeds(type, cachedList, value, network, feed, true, true)
        }

        if (databaseList!!.isNotEmpty()) {
            applyUpdateToFeeds(type, databaseList, value, network, feed, false, true)
        }
    }

    /**
     * Wraps the update in a Completable so that it runs only on subscription. No scheduler is set
     * here, so the work runs on whatever thread the caller subscribes on.
     */
    fun updateFeedItemAsync(
        eventType: UpdateEventType,
        feedId: String,
        value: Boolean,
        network: String?,
        singleFeed: Feed?,
    ): Completable {
        return Completable.fromAction {
            updateFeedCacheAndEvents(eventType, feedId, value, network, singleFeed)
        }
    }

    /**
     * The cached flag picks the destination: true writes to the cache database, false to the
     * application database.
     */
    private fun persistFeeds(persistableFeeds: List<Feed>, cached: Boolean) {
        if (cached) {
            mCacheDatabase.feedsDao().updateList(persistableFeeds)
        } else {
            mAppDatabase.feedsDao.updateList(persistableFeeds)
        }
    }

    /**
     * Changes each feed in place according to the action, then refreshes the in-memory cache and
     * optionally persists. singleFeed supplies the new data for EDIT, COMMENTS, TRANSLATE and
     * ACKNOWLEDGE, and a null singleFeed skips that copying. value drives LIKE, BOOKMARK and
     * TRANSLATE, and network is used only by SHARE. Other event types leave the feeds unchanged
     * but still reach the cache refresh and persistence.
     */
    private fun applyUpdateToFeeds(
        type: UpdateEventType,
        persistableFeeds: List<Feed>,
        value: Boolean, network: String?,
        singleFeed: Feed?,
        cached: Boolean,
        persist: Boolean
    ) {
        for (feed in persistableFeeds) {
            when (type) {
                UpdateEventType.LIKE -> {
                    FeedDataUtil.updateLike(feed, value)
                }
                UpdateEventType.BOOKMARK -> {
                    feed.attributes.isBookmarked = value
                }

                UpdateEventType.CONTENT_VIEWED -> {
                    FeedDataUtil.markViewed(feed)
                    feed.attributes.isViewed = true
                }

                UpdateEventType.EDIT -> {

                    if (singleFeed != null) {
                        // Replaces the whole attributes object, so every row ends up sharing
                        // singleFeed's attributes instance.
                        feed.attributes = singleFeed.attributes
                    }
                }
                UpdateEventType.COMMENTS -> {
                    if (singleFeed != null) {
                        feed.attributes.commentCount = singleFeed.attributes.commentCount
                    }
                }

                UpdateEventType.SHARE -> {
                    // Appends the network to an existing list; otherwise a new list is created
                    // holding only that network.
                    if (feed.attributes.sharedToSocialNetworks != null) {
                        feed.attributes.sharedToSocialNetworks.add(network)
                    } else {
                        feed.attributes.sharedToSocialNetworks = listOf(network)
                    }
                }
                UpdateEventType.TRANSLATE -> {
                    if (singleFeed != null) {
                        feed.attributes = singleFeed.attributes
                    }
                    // Set after the copy, so value overrides whatever isTranslated singleFeed
                    // carried.
                    feed.attributes.isTranslated = value
                }
                UpdateEventType.ACKNOWLEDGE -> {
                    if (singleFeed != null && singleFeed.attributes != null && feed.attributes != null) {
                        feed.attributes.buttons = singleFeed.attributes.buttons
                        // When singleFeed has no acknowledgement, the existing acknowledgement
                        // object is kept and only its acknowledgedAt is set.
                        if (singleFeed.attributes.acknowledgement != null) {
                            feed.attributes.acknowledgement = singleFeed.attributes.acknowledgement
                        } else {
                            feed.attributes.acknowledgement.acknowledgedAt = "1"
                        }
                        // Posts one EDIT event per updated feed, carrying its JSON, so listeners
                        // receive the new buttons and acknowledgement.
                        EventBus.getDefault().post(
                            UpdateFeedItemEvent(UpdateEventType.EDIT, JsonUtil.toJson(feed), true)
                        )
                    }
                }
                else -> {
                }
            }
        }

        // Refresh the in-memory copy only if it is already cached
        if (persistableFeeds.isNotEmpty() && Cache.getInstance().feedCache.get(persistableFeeds[0].attributes.id) != null) {
            // Only the first feed of the list is written to the in-memory cache, and only when an
            // entry already exists under its attributes id, so this method adds no new entries.
            Cache.getInstance().feedCache.put(persistableFeeds[0].attributes.id, persistableFeeds[0])
        }
        // Persistence comes after the in-memory refresh. With persist false, as for the uncached
        // copy, the databases stay unchanged.
        if (persist) persistFeeds(persistableFeeds, cached)
    }
}
