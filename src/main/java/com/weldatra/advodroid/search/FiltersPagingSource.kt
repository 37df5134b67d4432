/*
 * Loads pages of filter cards for one search request and uses a request URL path as the page key.
 * Each load calls the repository with that key and the request's query, then works out the next
 * key. It then converts each returned feed into a card tagged with the request's filter type.
 * Paging only moves forward. Because the refresh key is null, a refresh starts again from the
 * pager's initial key.
 */
package com.weldatra.advodroid.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.search.SearchFiltersRequest
import com.weldatra.advodroid.datarepository.search.SearchRepository
import com.weldatra.advodroid.search.models.FeedToFiltersConverter
import com.weldatra.advodroid.search.models.FiltersCardModel
import com.weldatra.advodroid.util.network.UrlUtil
import com.weldatra.advodroid.util.network.WebUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils

class FiltersPagingSource(
    private val repository: SearchRepository,
    private val convertor: FeedToFiltersConverter,
    private val request: SearchFiltersRequest
) : PagingSource<String, FiltersCardModel>() {

    override fun getRefreshKey(state: PagingState<String, FiltersCardModel>) = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FiltersCardModel> {

        // A null key ends the load with an error, so the pager must be given a non-null initial
        // key.
        val requestPath = params.key
            ?: return LoadResult.Error(NullPointerException("FiltersPagingSource. load params.key is null"))

        try {
            val response = repository.searchByQuery(
                requestPath,
                request.query
            )
            val nextKey: String? =
                when {
                    // A links object from the server takes priority. If links is present but next
                    // is null, paging ends here.
                    response.links != null -> {
                        response.links?.next
                    }
                    // Fallback used when there are no links: a page of at least 10 items means
                    // more may follow, so the page query parameter is increased.
                    response.data.isNotEmpty() && response.data.size >= 10 -> {
                        val (urlPath, queryParams) = UrlUtil.splitUrl(requestPath)
                        val queryMap: MutableMap<String, String> =
                            queryParams.toMutableMap()
                        // "path?page=3" gives page=4, and no page parameter counts as 1 and gives
                        // page=2. A non-numeric page throws, and the catch below turns that into a
                        // load error.
                        queryMap["page"] = ((queryMap["page"]?.toInt() ?: 1) + 1).toString()
                        WebUtils.buildUrl(urlPath, queryMap)
                    }
                    else -> { // end
                        null
                    }
                }

            // index counts from zero within this page only. Null results from the converter are
            // dropped, so a page can hold fewer cards than the response had.
            val data: List<FiltersCardModel> = response.data.mapIndexed { index: Int, it: Feed ->
                convertor.createFilterModel(
                    feed = it,
                    position = index,
                    parameter = request.filterType
                )
            }.filterNotNull()

            return LoadResult.Page(
                data = data,
                prevKey = null, // Only paging forward.
                nextKey = nextKey
            )
        } catch (t: Throwable) {
            // Every failure, including parsing and conversion errors, shows this same snackbar
            // before the error result is returned.
            SnackBarUtils.showErrorSnackBar(R.string.api_404_error)
            return LoadResult.Error(t)
        }
    }
}
