/*
 * Loads feed lists from CacheContentListCommunicator, runs each through
 * FeedDataUtil.prepareFeedList with a type tag, caches the result in the feeds DAO of
 * CacheApplicationDataBase and returns the prepared list. fetchFeeds is the entry point: it maps a
 * ContentListType to one fetcher and reads that fetcher's inputs from a positional array. All
 * paths through saveFeeds decide from an isPaginated flag whether to append with insertListSuspend
 * or to go through insertAndClearCacheAsync. The class also offers a LiveData read of one feed by
 * key and a delete by channel and type.
 */
package com.weldatra.advodroid.cache_content

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.ApplicationConstants.ContentListType
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheApplicationDataBase
import com.weldatra.advodroid.util.feed.FeedDataUtil
import javax.inject.Inject

class CacheContentListDataSource @Inject constructor(
    private val mCacheDatabase: CacheApplicationDataBase,
    private val mCacheContentListCommunicator: CacheContentListCommunicator
) {

    fun clearFeedsForFilter(filterType: String) {
        // Deletion is scoped to the current StateManager.appStateSecondaryIdentifier, so feeds cached
        // under other ids are kept.
        mCacheDatabase.feedsDao().deleteFeedsByChannelAndType(filterType, StateManager.appStateSecondaryIdentifier)
    }

    fun getFeedsLiveData(feedKey: String): LiveData<Feed?> {
        return mCacheDatabase.feedsDao().getFeedsLiveData(feedKey)
    }

    suspend fun searchContentPaged(
        type: ContentListType,
        searchKey: String,
        pageStr: String
    ): List<Feed> {
        val feedsList =
            mCacheContentListCommunicator.searchContentPaged(searchKey, pageStr)
        val preparedFeedList =
            FeedDataUtil.prepareFeedList(feedsList, type.name)
        // Only a page above 1 counts as paginated. For example, "1" or "" leads to
        // insertAndClearCacheAsync, while "3" appends with insertListSuspend.
        val isPaginated = !pageStr.isNullOrEmpty() && pageStr.toInt() > 1
        saveFeeds(preparedFeedList, isPaginated, type.name)
        return preparedFeedList
    }

    private suspend fun saveFeeds(
        feedsList: List<Feed>,
        isPaginated: Boolean,
        type: String?
    ) {
        // An empty result writes nothing, so an empty first page never reaches
        // insertAndClearCacheAsync and leaves earlier cached feeds of that type in place.
        if (feedsList.isNotEmpty()) {
            insertFeeds(feedsList, isPaginated, type)
        }
    }

    private suspend fun insertFeeds(
        feedsList: List<Feed>,
        isPaginated: Boolean,
        type: String?
    ) {
        if (isPaginated) {
            mCacheDatabase.feedsDao().insertListSuspend(feedsList)
        } else {
            // Non-paginated loads pass the type tag here with null as the third argument, unlike
            // the paginated branch, which inserts without a type.
            mCacheDatabase.feedsDao()
                .insertAndClearCacheAsync(feedsList, type, null)
        }
    }

    suspend fun getRecentActivity(
        type: ContentListType,
        primaryKey: String,
        pageStr: String?
    ): List<Feed> {
        val feedsList =
            mCacheContentListCommunicator.getRecentActivity(primaryKey, pageStr)
        val preparedFeedsList: List<Feed> =
            FeedDataUtil.prepareFeedList(feedsList, type.name)
        // Unlike search, any non-empty page string counts as paginated, including "1"; only a null
        // or empty page takes the insertAndClearCacheAsync path.
        val isPaginated = !pageStr.isNullOrEmpty()
        saveFeeds(preparedFeedsList, isPaginated, type.name)
        return preparedFeedsList
    }

    suspend fun getInitiativeFeeds(
        type: ContentListType,
        primaryKey: String,
        filter: String?
    ): List<Feed> {
        val feedsList =
            mCacheContentListCommunicator.getInitiativeFeeds(primaryKey, filter)
        // This path also passes primaryKey to prepareFeedList and always appends through
        // insertListSuspend, skipping saveFeeds and the insertAndClearCacheAsync branch.
        val preparedFeedsList = FeedDataUtil.prepareFeedList(feedsList, type.name, primaryKey)
        if (preparedFeedsList.isNotEmpty()) {
            mCacheDatabase.feedsDao().insertListSuspend(preparedFeedsList)
        }
        return preparedFeedsList
    }

    suspend fun getBookmarks(
        primaryKey: String,
        pageStr: String?,
        filterKey: String?
    ): List<Feed> {
        val feedsList = mCacheContentListCommunicator.getBookmarks(primaryKey, pageStr, filterKey)
        // filterKey, not a ContentListType name, serves as the type tag here and again in
        // saveFeeds, so it may be null.
        val preparedFeedsList = FeedDataUtil.prepareFeedList(feedsList, filterKey)
        val isPaginated = !pageStr.isNullOrEmpty()
        saveFeeds(preparedFeedsList, isPaginated, filterKey)
        return preparedFeedsList
    }

    suspend fun getUserSubmissionSummaryList(
        type: ContentListType,
        primaryKey: String,
        feedType: String?
    ): List<Feed> {
        val feedsList =
            mCacheContentListCommunicator.getUserSubmissionSummaryList(primaryKey, feedType)
        val preparedFeedsList = FeedDataUtil.prepareFeedList(feedsList, type.name)
        // The append-or-clear choice depends on feedType, not on a page: a non-empty feedType
        // appends, while a null or empty one goes through insertAndClearCacheAsync.
        val isPaginated = !feedType.isNullOrEmpty()
        saveFeeds(preparedFeedsList, isPaginated, type.name)
        return preparedFeedsList
    }

    // variableArguments: [0] primary key, [1] page or filter, [2] bookmark filter key
    suspend fun fetchFeeds(
        type: ContentListType?,
        variableArguments: Array<String?>
    ): List<Feed>? {
        // A null type, or any type not listed here, returns null. BOOKMARK reads index 2, so its
        // array needs at least three entries, and the other types need two. SEARCH_VIEW_ALL
        // returns null unless both [0] and [1] are non-null. The other types need only [0] and
        // pass [1] on even when it is null.
        when (type) {
            ContentListType.SEARCH_VIEW_ALL -> {
                val keyToFetch = variableArguments[0]
                val loadingHint = variableArguments[1]
                return keyToFetch?.let { primaryKey ->
                    loadingHint?.let {
                        searchContentPaged(type, primaryKey, loadingHint)
                    }
                }
            }
            ContentListType.RECENT -> {
                val primaryKey = variableArguments[0]
                return primaryKey?.let { getRecentActivity(type, it, variableArguments[1]) }
            }
            ContentListType.INITIATIVES -> {
                val primaryKey = variableArguments[0]
                return primaryKey?.let {
                    getInitiativeFeeds(
                        type,
                        it,
                        variableArguments[1]
                    )
                }
            }
            ContentListType.BOOKMARK -> {
                val primaryKey = variableArguments[0]
                return primaryKey?.let { getBookmarks(it, variableArguments[1], variableArguments[2]) }
            }
            ContentListType.SUBMISSION_SUMMARY -> {
                val primaryKey = variableArguments[0]
                return primaryKey?.let {
                    getUserSubmissionSummaryList(
                        type,
                        it,
                        variableArguments[1]
                    )
                }
            }
            else -> {
                return null
            }
        }
    }

}
