/*
 * Declares the search data contract: a paging source over stored results, clearing of stored
 * results, and suspend calls for remote search, recent and trending terms, and category metadata.
 */
package com.weldatra.advodroid.datarepository.search

import androidx.paging.PagingSource
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.search.SearchResponse
import com.weldatra.advodroid.api.model.search.SearcheHistory
import com.weldatra.advodroid.search.models.SearchCategory
import com.weldatra.advodroid.search.models.SearchRequest

interface SearchRepository {
    fun getSearchPagingSource(screenId: String): PagingSource<Int, Feed>
    /**
     * A null default lets callers clear without naming a screen; what a null id removes is decided
     * by the implementation.
     */
    suspend fun clearSearchResults(screenId: String? = null)
    suspend fun searchByQuery(path: String, query: String): SearchResponse
    suspend fun getSearchHistory(historyURL: String): SearcheHistory
    suspend fun getTrendingSearches(): SearcheHistory

    suspend fun  getSearchMeta(): List<SearchCategory>
    suspend fun search(searchRequestParams: SearchRequest, isFirstLoad: Boolean): SearchResponse

}
