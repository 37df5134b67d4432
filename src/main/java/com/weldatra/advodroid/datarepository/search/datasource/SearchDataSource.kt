/*
 * Wraps the cache database's feeds DAO for search, so fetched results are written into local
 * storage and then read back page by page through a PagingSource filtered by type.
 */
package com.weldatra.advodroid.datarepository.search.datasource

import androidx.paging.PagingSource
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheApplicationDataBase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchDataSource @Inject constructor(
    private val cacheApplicationDataBase: CacheApplicationDataBase
) {
    /**
     * Passes null as the DAO's second filter argument, so filterType is the only value supplied.
     */
    fun getSearchResultsPaged(filterType: String): PagingSource<Int, Feed> {
        return cacheApplicationDataBase.feedsDao().getSearchPagingSource(filterType, null)
    }

    suspend fun insertSearchResults(results: List<Feed>, refresh: Boolean, queryString: String) {
        cacheApplicationDataBase.feedsDao().storeSearchResultsAsync(results,refresh,queryString)
    }

    /**
     * Clears the cached search results; the DAO's delete takes any non-empty key and removes every
     * search row.
     */
    suspend fun deleteSearchHistory(queryString: String?) {
        // With no query, the fixed key "search_" is passed instead, so the DAO always receives a
        // non-null key.
        if(queryString==null){
            cacheApplicationDataBase.feedsDao().deleteSearchResults("search_")
        }else{
            cacheApplicationDataBase.feedsDao().deleteSearchResults(queryString)
        }

    }
}
