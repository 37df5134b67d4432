/*
 * Performs the network side of search by building query maps and calling the search, feed and
 * assistant services held by the Retrofit helper. Metadata and trending searches are keyed by
 * StateManager's current app state identifier. Result requests merge the query, the screen width
 * and the selected filter values with any query already embedded in the endpoint or next-page URL,
 * then send the bare path through the encoded path endpoint. The assistant lookup uses a callback
 * API, which is bridged into a suspend function.
 */
package com.weldatra.advodroid.datarepository.search.datasource

import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.model.assistant.AssistantResponse
import com.weldatra.advodroid.api.model.search.SearchMetaResponse
import com.weldatra.advodroid.api.model.search.SearchResponse
import com.weldatra.advodroid.api.model.search.TrendingSearchesResponse
import com.weldatra.advodroid.api.model.search.validateQuery
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.search.models.SearchRequest
import com.weldatra.advodroid.util.network.UrlUtil
import com.weldatra.advodroid.util.ui.UIUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class SearchRemoteDataSource @Inject constructor(
    private val retrofitHelper: RetrofitHelper
) {
    suspend fun fetchSearchMeta(): SearchMetaResponse {
        return retrofitHelper.searchService.getSearchMeta(
            StateManager.appStateIdentifier,
            mutableMapOf()
        )
    }

    suspend fun getTrendingSearches(): Result<TrendingSearchesResponse> {
        return retrofitHelper.feedV3Service.getTrendingSearches(StateManager.appStateIdentifier)
    }

    suspend fun searchWithRequest(searchRequest: SearchRequest): SearchResponse {
        val queryParams = mutableMapOf<String, String>()
        queryParams["query"] = searchRequest.query
        queryParams["width"] = UIUtil.getScreenWidth(WeldaTraApplication.getInstance()).toInt().toString()

        // Filters with no selected options add nothing to the request.
        searchRequest.category.filters
            .filter { it.selectedOptions.isNotEmpty() }
            .forEach { filter ->
                filter.parameter?.let { queryParams[it] = filter.selectedOptions.joinToString(",") }
                // Parametrized filters pair each key with the option at the same index, and keys
                // with no matching option are skipped.
                filter.parameters?.forEachIndexed { index, paramKey ->
                    val value = filter.selectedParametrizedOptions.getOrNull(index)
                    if (value != null) queryParams[paramKey] = validateQuery(value)
                }
            }

        // A next-page URL, when present, replaces the category endpoint, so later pages follow the
        // server's link.
        val pathToUse = searchRequest.nextPage ?: searchRequest.category.endpoint
        val uriInfo = UrlUtil.splitPathAndQuery(pathToUse)
        // URL query pairs are added last, so they override any query, width or filter value that
        // has the same key.
        queryParams.putAll(uriInfo.second)

        // The page size defaults to 20 only when neither a filter nor the URL supplied perPage.
        if (!queryParams.containsKey("perPage")) queryParams["perPage"] = "20"

        return retrofitHelper.searchService.getSearchResults(uriInfo.first, queryParams)
    }

    suspend fun searchByQuery(path: String, query: String): SearchResponse {
        val queryParams = mutableMapOf<String, String>()
        // Unlike searchWithRequest, the text goes under "q", and neither filter values nor a
        // perPage default are added.
        queryParams["q"] = query
        queryParams["width"] = UIUtil.getScreenWidth(WeldaTraApplication.getInstance()).toInt().toString()

        val uriInfo = UrlUtil.splitPathAndQuery(path)
        queryParams.putAll(uriInfo.second)

        return retrofitHelper.searchService.getSearchResults(uriInfo.first, queryParams)
    }

    /**
     * Slashes are stripped from the query before it is used as the path.
     */
    suspend fun getRecentSearchHistory(query: String): AssistantResponse = suspendCoroutine { continuation ->
        retrofitHelper.legacyAssistantService.getAssistantResponseByPath(query.replace("/",""))
            .enqueue(object : Callback<AssistantResponse> {
                override fun onFailure(call: Call<AssistantResponse>, t: Throwable) {
                    continuation.resumeWithException(t)
                }

                override fun onResponse(call: Call<AssistantResponse>, response: Response<AssistantResponse>) {
                    val responseBody = response.body()
                    // A success status with a null body also fails, resuming with ApiErrorResponse
                    // built from the error body text and the HTTP code.
                    if (response.isSuccessful && responseBody != null) {
                        continuation.resume(responseBody)
                    } else {
                        continuation.resumeWithException(ApiErrorResponse(response.errorBody()?.string(), response.code()))
                    }
                }
            })
    }
}
