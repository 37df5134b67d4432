/*
 * The body matches the activity-results mapper. Empty options give an empty filter list, option
 * order is kept, and duplicate types are not removed.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.models.BottomSheetOption
import com.weldatra.advodroid.notificationcenter.models.SearchRequest

private class SearchArchivedResultsRequestMapper {
    /**
     * Same mapping used for archived search: options become filter types, and a null request stays
     * null.
     */
    suspend operator fun invoke(
        request: SearchRequest?,
        options: List<BottomSheetOption>
    ): SearchRequest? = request?.copy(
        filters = options.map { it.type }
    )
}
