/*
 * Returns a copy of the request whose filters are the selected options' types, in selection order.
 * A null request yields null.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.models.BottomSheetOption
import com.weldatra.advodroid.notificationcenter.models.SearchRequest

class SearchMessagesResultsRequestMapper {
    suspend operator fun invoke(
        requestFlow: SearchRequest?,
        seletctedOptions: List<BottomSheetOption>
    ): SearchRequest? {
        return requestFlow?.copy(
            filters = seletctedOptions.map { it.type }
        )
    }
}
