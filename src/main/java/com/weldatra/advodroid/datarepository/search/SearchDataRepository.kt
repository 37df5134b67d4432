/*
 * Serves search data by combining a local store with remote calls. Paging and clearing go to the
 * local data source. Query, history, trending and metadata calls go to the remote one. A full
 * search fetches from the remote source, fills blank feed ids, and prepares the feeds under a
 * per-category screen key. It then stores them locally before returning the response. History and
 * trending results are reduced to plain lists of strings.
 */
package com.weldatra.advodroid.datarepository.search

import androidx.compose.runtime.mutableIntStateOf
import androidx.paging.PagingSource
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.search.SearchResponse
import com.weldatra.advodroid.api.model.search.SearcheHistory
import com.weldatra.advodroid.api.model.search.TrendingSearchesResponse
import com.weldatra.advodroid.datarepository.search.datasource.SearchDataSource
import com.weldatra.advodroid.datarepository.search.datasource.SearchRemoteDataSource
import com.weldatra.advodroid.search.models.SearchCategory
import com.weldatra.advodroid.search.models.SearchRequest
import com.weldatra.advodroid.util.feed.FeedDataUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchDataRepository @Inject constructor(
    private val searchDataSource: SearchDataSource,
    private val searchRemoteDataSource: SearchRemoteDataSource
) : SearchRepository {

    override fun getSearchPagingSource(filterType: String): PagingSource<Int, Feed> {
        return searchDataSource.getSearchResultsPaged(filterType)
    }

    override suspend fun clearSearchResults(screenId: String?) {
        searchDataSource.deleteSearchHistory(screenId)
    }

    override suspend fun searchByQuery(path: String, query: String): SearchResponse {
        return searchRemoteDataSource.searchByQuery(path, query)
    }

    override suspend fun getSearchHistory(historyURL: String): SearcheHistory {
        // Only the first response item is read. Its subject's button texts become the recent
        // searches in order, e.g. buttons "shoes" and "hats" give ["shoes", "hats"]. A response
        // with no items gives an empty history.
        val response = searchRemoteDataSource.getRecentSearchHistory(historyURL)
        val recentSearches = response.items()
            .firstOrNull()
            ?.let { model -> model.apiModel.subject.buttons.map { it.buttonText } }
            ?: emptyList()
        return SearcheHistory(recentSearches)
    }

    override suspend fun getTrendingSearches(): SearcheHistory {
        val result = searchRemoteDataSource.getTrendingSearches()
        // If the result holds no value, the empty default is used, so a failed trending call
        // surfaces as an empty history instead of an error.
        val trendingResponse = result.getOrDefault(
            TrendingSearchesResponse("", emptyList())
        )
        return SearcheHistory(trendingResponse.trendingSearches)
    }

    override suspend fun getSearchMeta(): List<SearchCategory> {
        val response = searchRemoteDataSource.fetchSearchMeta()
        // Ids are list positions, so they stay stable only while the server keeps the category
        // order. Each category gets its own results count and a mutable copy of its filters.
        return response.categories.mapIndexed { index, category ->
            SearchCategory(
                id = index,
                name = category.name,
                displayName = category.display,
                resultsCount = mutableIntStateOf(0),
                isSelected = false,
                endpoint = category.endpoint,
                filters = category.filters.toMutableList()
            )
        }
    }

    override suspend fun search(searchRequestParams: SearchRequest, isFirstLoad: Boolean): SearchResponse {
        val response = searchRemoteDataSource.searchWithRequest(searchRequestParams)
        // Category id 3 gives "search_3"; this key tags both the prepared feeds and the stored
        // rows.
        val screenId = String.format("%s_%s", "search", searchRequestParams.category.id)
        // Ids are filled before preparing and storing, so every feed reaches those steps with an
        // id taken from its type when its own was blank.
        val searchResultsWithIds = fillMissingFeedIds(response.data)
        response.data = FeedDataUtil.prepareFeeds(searchResultsWithIds, false, screenId, null)
        // isFirstLoad is forwarded unchanged; the returned response already carries the prepared
        // feeds, not the raw ones.
        searchDataSource.insertSearchResults(response.data, isFirstLoad, screenId)
        return response
    }

    private fun fillMissingFeedIds(searchResults: List<Feed>): List<Feed> {
        return searchResults.map { feed ->
            if (feed.id.isNullOrBlank()) {
                // The feed object is changed in place, e.g. id null and type "video" becomes id
                // "video"; blank-id feeds of one type all end up with the same id.
                feed.id = feed.type
            }
            feed
        }
    }
}
