/*
 * Supplies search results to a Paging pager by calling SearchRepository with one shared
 * SearchRequest whose nextPage field carries the cursor between loads. A refresh clears that
 * cursor and fetches the first page, while an append relies on the cursor the previous load
 * stored; both write back the response's next link. Refresh and append report total result counts
 * through onResultsCountUpdated when present. They signal onLoadComplete with false on success and
 * true on failure. Prepends are never fetched.
 */
package com.weldatra.advodroid.search

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.google.gson.internal.LinkedTreeMap
import com.weldatra.advodroid.R
import com.weldatra.advodroid.datarepository.search.SearchRepository
import com.weldatra.advodroid.search.models.SearchRequest
import com.weldatra.advodroid.util.ui.SnackBarUtils
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import timber.log.Timber

@OptIn(ExperimentalPagingApi::class)
class SearchPagingRemoteMediator<T : Any>(
    private val repository: SearchRepository,
    private val request: SearchRequest?,
    private val onResultsCountUpdated: (Map<String, Double>) -> Unit,
    private val onLoadComplete: (Boolean) -> Unit
) : RemoteMediator<Int, T>() {

    companion object {
        /**
         * Passes its arguments straight to the constructor, with T chosen by the caller's pager.
         */
        fun <T : Any> createMediator(
            repository: SearchRepository,
            request: SearchRequest?,
            onResultsCountUpdated: (Map<String, Double>) -> Unit,
            onLoadComplete: (Boolean) -> Unit
        ): SearchPagingRemoteMediator<T> {
            return SearchPagingRemoteMediator(repository, request, onResultsCountUpdated, onLoadComplete)
        }
    }

    private val disposables = CompositeDisposable()

    override suspend fun initialize(): InitializeAction {
        // Requests a REFRESH load as soon as the pager starts, so each new search begins from the
        // first page.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, T>): MediatorResult {
        return when (loadType) {
            LoadType.REFRESH -> refresh()
            // Results only grow forward from the first page, so there is never anything to load
            // before it.
            LoadType.PREPEND -> MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> append()
        }
    }

    private suspend fun refresh(): MediatorResult {
        return try {
            // A null request makes searchResponse null. In that case nextPage is untouched, no
            // counts are reported, and the load succeeds with pagination ended, because a null
            // next link counts as blank.
            val searchResponse = request?.let {
                // The next-page link is cleared before a refresh so the first page is fetched
                // again instead of continuing from an older cursor.
                it.nextPage = null
                // Refresh passes true as the second argument, while append passes false.
                repository.search(it, true).also { result ->
                    Timber.d("SearchPagingRemoteMediator: load: REFRESH: result: $result")
                }
            }

            // Storing the next link here is what lets the following APPEND continue; a response
            // without one sets nextPage to null.
            request?.nextPage = searchResponse?.links?.next

            (searchResponse?.meta?.totalResults as? LinkedTreeMap<String, Double>)?.let {
                // Runs only when totalResults is present and is a Gson LinkedTreeMap; otherwise no
                // counts are reported for this load.
                onResultsCountUpdated(it)
            }

            onLoadComplete(false)
            // Pagination ends when the next link is null or whitespace-only, giving
            // endOfPaginationReached = true; a non-blank link gives false, so the pager can issue
            // an APPEND.
            MediatorResult.Success(searchResponse?.links?.next.isNullOrBlank())


        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine cancellation propagates; without this, the
            // Exception catch below would turn it into an Error result.
            throw e
        } catch (e: Exception) {
            // Every failure shows the same error snackbar, whatever its cause.
            SnackBarUtils.showErrorSnackBar(R.string.api_404_error)
            onLoadComplete(true)
            MediatorResult.Error(e)

        }
    }

    private suspend fun append(): MediatorResult {
        return try {
            val searchResponse = request?.let {
                // Unlike refresh, nextPage is not cleared here, so the request still carries the
                // link stored by the previous load.
                repository.search(it, false).also { result ->
                    Timber.d("SearchPagingRemoteMediator: load: APPEND: result: $result")
                }
            }
            request?.nextPage = searchResponse?.links?.next

            (searchResponse?.meta?.totalResults as? LinkedTreeMap<String, Double>)?.let {
                onResultsCountUpdated(it)
            }
            onLoadComplete(false)
            MediatorResult.Success(searchResponse?.links?.next.isNullOrBlank())


        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SnackBarUtils.showErrorSnackBar(R.string.api_404_error)
            // As in refresh, true marks the failed state for the caller before the error is
            // returned to the pager.
            onLoadComplete(true)
            MediatorResult.Error(e)

        }
    }
}
