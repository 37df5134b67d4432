/*
 * Rebuilds the request with filters taken from the option types in list order. Every other request
 * field passes through copy unchanged, and an empty option list yields empty filters.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.models.BottomSheetOption
import com.weldatra.advodroid.notificationcenter.models.SearchRequest

private class SearchActivityResultsRequestMapper {
    /**
     * Turns the chosen options into the request's filter types; a null request stays null.
     */
    suspend operator fun invoke(
        request: SearchRequest?,
        options: List<BottomSheetOption>
    ): SearchRequest? = request?.copy(
        filters = options.map { it.type }
    )
}
