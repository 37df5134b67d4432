/*
 * Renders one filter option card from paged data, syncing its selection flag with the filter's
 * selected options before drawing it.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.paging.compose.LazyPagingItems
import com.weldatra.advodroid.api.model.search.SearchFilter
import com.weldatra.advodroid.search.models.FiltersCardModel

class SearchForFiltersContentResultItem(
    private val pagingItems: LazyPagingItems<FiltersCardModel>,
    private val filter: SearchFilter?,
    private val controller: SoftwareKeyboardController?
) {
    @Composable
    fun renderCard(item: LazyItemScope, index: Int) {
        // A null entry is a placeholder that has not loaded yet, and that row draws nothing.
        val filterModel = pagingItems[index]
        if (filterModel != null) {
            // Recomputed on every composition so the card matches the set; a null filter or set
            // gives false.
            filterModel.isSelected.value =
                filter?.selectedOptions?.contains(filterModel.id) == true
            // Each composition builds a new toggle handler bound to this card's model.
            GetFiltersItemView(cardModel = filterModel, onItemSelected =
            SearchForFiltersToggleSelection(controller, filter,
                filterModel)::toggleSelection)
        }
    }
}
