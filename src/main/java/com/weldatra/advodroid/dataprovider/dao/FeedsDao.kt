/*
 * Keeps the feeds table for channel pages and searches: suspend helpers flag or delete old rows
 * and insert new ones inside Room transactions, and paging sources read the rows back. Writers and
 * paging selectors read StateManager.appStateSecondaryIdentifier at call time, so paging shows
 * only rows whose app_state_id matches the identifier current then. Statements guarded by NOT LIKE
 * '' match nothing when the bound value is null or empty.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.feed.Feed
import org.apache.commons.lang3.StringUtils

@Dao
abstract class FeedsDao : BaseDao<Feed> {

    @Query("DELETE FROM feeds WHERE :channelId NOT LIKE ''")
    abstract suspend fun deleteChannelFeeds(channelId: String?)

    @Query("DELETE FROM feeds WHERE is_search = 1 AND :query NOT LIKE ''")
    abstract suspend fun deleteSearchResults(query: String?)

    @Query("DELETE FROM feeds")
    abstract fun deleteAllFeeds()

    @Query("DELETE FROM feeds WHERE is_bookmarked = 0 AND :channelId NOT LIKE '' AND app_state_id = :secondaryId")
    abstract suspend fun deleteStaleFeeds(channelId: String?, secondaryId: String?)

    @Query("DELETE FROM feeds WHERE :channelId NOT LIKE '' AND type NOT IN (SELECT type FROM feeds WHERE :channelId NOT LIKE '' AND type = :type)")
    abstract fun deleteFeedsByChannelAndType(channelId: String?, type: String?)

    /**
     * Keeps only rows whose search_key and type both match; a null query or type makes the
     * subquery empty, so every row is deleted.
     */
    @Query("DELETE FROM feeds WHERE id NOT IN (SELECT id FROM feeds WHERE search_key = :query AND type = :type)")
    abstract fun deleteFeedsByQuery(query: String?, type: String?)

    @Query("DELETE FROM feeds WHERE id = :id")
    abstract fun deleteFeed(id: String?)

    /**
     * Clears the search and bookmark flags on this query's rows that belong to other app states,
     * leaving the current state's rows untouched.
     */
    @Query("UPDATE feeds SET is_search = 0, is_bookmarked = 0 WHERE search_key = :query AND app_state_id <> :secondaryId")
    abstract suspend fun refreshFeedsByQuery(query: String?, secondaryId: String?)

    /**
     * Bookmarked rows survive, and a null or empty channelId deletes nothing.
     */
    @Query("DELETE FROM feeds WHERE :channelId NOT LIKE '' AND source_id = :channelId AND is_bookmarked = 0")
    abstract fun deleteFeedsForChannel(channelId: String?)

    /**
     * Room fills the single Feed from the first row, here the newest by created_at, and emits null
     * when no row matches.
     */
    @Query("SELECT * FROM feeds WHERE :channelId NOT LIKE '' AND source_id = :channelId ORDER BY created_at DESC")
    abstract fun getFeedsLiveData(channelId: String?): LiveData<Feed?>

    @Query("SELECT * FROM feeds WHERE :channelId NOT LIKE '' AND source_id = :channelId ORDER BY created_at DESC")
    abstract fun getFeedsForChannel(channelId: String?): List<Feed>

    /**
     * Three alternative filters: a non-empty channelId selects that channel's rows for the given
     * app state, while a null or empty channelId lets secondaryId pick a fixed group. For example,
     * channelId null and secondaryId 'private_feeds' return the rows whose feed_type is 'private'.
     */
    @Query(
        "SELECT * FROM feeds WHERE " +
                "(:channelId <> '' AND source_id = :channelId AND app_state_id = :secondaryId) " +
                "OR (IFNULL(:channelId, '') = '' AND :secondaryId = 'managr_feeds' AND feed_type = 'managr') " +
                "OR (IFNULL(:channelId, '') = '' AND :secondaryId = 'private_feeds' AND feed_type = 'private') " +
                "ORDER BY CASE WHEN :channelId <> '' THEN created_at END DESC, " +
                "CASE WHEN :channelId = '' THEN created_at END DESC"
    )
    abstract fun getChannelPagingSource(channelId: String?, secondaryId: String?): PagingSource<Int, Feed>

    @Query("SELECT * FROM feeds WHERE :query NOT LIKE '' AND (search_key = :query AND is_search = 1 AND app_state_id = :secondaryId) ORDER BY created_at DESC")
    abstract fun getQueryPagingSource(query: String?, secondaryId: String?): PagingSource<Int, Feed>

    @Transaction
    @Query("SELECT * FROM feeds WHERE (:query NOT LIKE '' AND query = :query) ORDER BY created_at DESC")
    abstract fun queryPagingSource(query: String?): PagingSource<Int, Feed>

    @Query("SELECT id FROM feeds WHERE :channelId NOT LIKE '' AND source_id = :channelId")
    abstract suspend fun getFeedIdsAsync(channelId: String?): List<Feed>

    @JvmSuppressWildcards
    fun getFeedsPagingSource(query: String?, channelId: String?): PagingSource<Int, Feed> {
        return if (StringUtils.isNotBlank(query))
            getQueryPagingSource(query, StateManager.appStateSecondaryIdentifier)
        else
            getChannelPagingSource(channelId, StateManager.appStateSecondaryIdentifier)
    }

    /**
     * Delete existing channel feeds and add new feeds to the DB.
     *
     * @param feeds feeds that need to be saved
     * @param channelId id of the channel
     */
    @JvmSuppressWildcards // Important
    @Transaction
    open suspend fun insertAndClearCacheAsync(feeds: List<Feed>?, channelId: String?, query: String?) {
        // Runs before the delete: the rows it flags belong to other app states, so
        // deleteStaleFeeds, which targets only the current state, does not remove them.
        if (StringUtils.isNotBlank(query)) {
            refreshFeedsByQuery(query, StateManager.appStateSecondaryIdentifier)
        }

        // A null channelId skips the delete, and an empty one reaches the query but matches
        // nothing because of its NOT LIKE guard.
        channelId?.let {
            deleteStaleFeeds(
                channelId,
                StateManager.appStateSecondaryIdentifier
            )
        }

        // A null list becomes empty, so the flag and delete steps still run and commit with
        // nothing inserted.
        return insertListSuspend(feeds.orEmpty())
    }

    /**
     * Delete previous search results if requested and add new feeds to the DB.
     *
     * @param feeds feeds that need to be saved
     */
    @JvmSuppressWildcards // Important
    @Transaction
    open suspend fun storeSearchResultsAsync(feeds: List<Feed>?, resetPrevious: Boolean, query: String?) {
        // When resetPrevious is set and query is non-empty, rows flagged is_search are removed
        // first; otherwise earlier results stay and the new ones are added beside them.
        if (resetPrevious) {
            deleteSearchResults(query)
        }

        return insertListSuspend(feeds.orEmpty())
    }

    @JvmSuppressWildcards
    fun getSearchPagingSource(query: String?, advancedQuery: String?): PagingSource<Int, Feed> {
        return if (StringUtils.isNotBlank(query))
            getQueryPagingSource(query, StateManager.appStateSecondaryIdentifier)
        else {
            // Without a query the advanced query names a channel, whose rows are stored under
            // content_chanel (prepareFeeds keeps their filter type null).
            getChannelPagingSource(advancedQuery, StateManager.appStateSecondaryIdentifier)
        }
    }

    /**
     * REPLACE overwrites any stored row that shares a primary key with an incoming feed instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFeeds(feeds: List<Feed?>?)
}
