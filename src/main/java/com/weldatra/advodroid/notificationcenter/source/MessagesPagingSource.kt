/*
 * Loads notification pages for Paging 3, keyed by link strings from the server. The first load,
 * with a null key, builds a search query from the SearchRequest and its filters and calls
 * searchNotifications. Later loads pass the prev or next key from an earlier response to
 * fetchNotifications. Each notification is mapped to a NotificationDataModel. The callbacks fire
 * in order: loading start, then the result count on the first page only, then completion with null
 * or the error.
 */
package com.weldatra.advodroid.notificationcenter.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterRepository
import com.weldatra.advodroid.notificationcenter.models.ActionLabel
import com.weldatra.advodroid.notificationcenter.models.Meta
import com.weldatra.advodroid.notificationcenter.models.Notification
import com.weldatra.advodroid.notificationcenter.models.NotificationDataModel
import com.weldatra.advodroid.notificationcenter.models.SearchRequest
import com.weldatra.advodroid.notificationcenter.models.toNotificationDataModel
import com.weldatra.advodroid.notificationcenter.ui.ActionLabelType
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes
import java.util.concurrent.CancellationException

class MessagesPagingSource(
    private val repository: NotificationCenterRepository,
    private val request: SearchRequest,
    private val onResultsCountUpdated: (meta: Meta) -> Unit,
    private val onLoadComplete: (throwable: Throwable?) -> Unit,
    private val onLoadingStart: (isLoadingWithLoader: Boolean) -> Unit,
) : PagingSource<String, NotificationDataModel>() {

    /**
     * Returning null makes every refresh restart from a null key, which reruns the full search
     * instead of reloading around the current position.
     */
    override fun getRefreshKey(state: PagingState<String, NotificationDataModel>): String? = null

    override val jumpingSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<String>): LoadResult<String, NotificationDataModel> {
        // page key = null with loader, all other page keys are additional loading
        onLoadingStart(params.key == null)
        return try {
            val response =
                if (params.key == null) {
                    // The request's source type flag is always set, and the query text and filter
                    // flags are added only when present.
                    val queryParams = mutableMapOf<String, CharSequence>()
                    queryParams[request.sourceType.queryKey] = "true"
                    if (!request.query.isNullOrEmpty()) {
                        queryParams[SOURCE_TYPE_QUERY] = request.query
                    }
                    addFilterParams(queryParams, request.filters)
                    repository.searchNotifications(queryParams.mapValues { it.value.toString() })
                } else {
                    // A non-null key is a link taken from an earlier response's links, so it is
                    // fetched as given without rebuilding the search parameters.
                    repository.fetchNotifications(params.key!!)
                }

            // A missing link yields a null key, which tells Paging there are no more pages in that
            // direction.
            val prevKey = response.links?.prev
            val nextKey = response.links?.next

            val mappedApiCall: (root: Notification) -> NotificationDataModel = { notification ->
                notification.toNotificationDataModel(request.sourceType).also { notificationDataModel ->
                    // Add archived label to archived search results outside the archived tab
                    if (!request.query.isNullOrBlank() &&
                        request.sourceType != ContentTypes.ARCHIVED &&
                        notification.attributes?.archived == true
                    ) {
                        val context = WeldaTraApplication.getInstance()
                        notificationDataModel.labels[ActionLabelType.ARCHIVE] = listOf(
                            ActionLabel(
                                ActionLabelType.ARCHIVE,
                                context.getString(R.string.archived),
                                com.weldatra.advodroid.R.color.archive,
                                null,
                                iconColor = com.weldatra.advodroid.R.color.archive,
                            ),
                        )
                    }
                }
            }
            val content = response.data.map(mappedApiCall)

            // Only the first page carries the result count shown to the user, and a missing meta
            // is reported as an empty Meta().
            if (params.key == null) {
                onResultsCountUpdated.invoke(response.meta ?: Meta())
            }
            // Success is reported after the mapping step, so an exception thrown while mapping
            // reaches the catch below and is reported as an error instead.
            onLoadComplete.invoke(null)

            LoadResult.Page(
                data = content,
                prevKey = prevKey,
                nextKey = nextKey,
            )
        } catch (e: CancellationException) {
            // Rethrow cancellation exceptions to ensure cancellation is propagated
            throw e
        } catch (e: Throwable) {
            // Pass any other exception to load state
            onLoadComplete.invoke(e)
            LoadResult.Error(e)
        }
    }

    companion object {
        private const val SOURCE_TYPE_QUERY = "query"
    }
}
