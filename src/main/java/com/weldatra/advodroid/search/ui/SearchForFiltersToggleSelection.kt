/*
 * Toggles one option's id in a filter's selected set, hiding the keyboard first and then copying
 * the new membership into the card's state.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.weldatra.advodroid.api.model.search.SearchFilter
import com.weldatra.advodroid.search.models.FiltersCardModel

class SearchForFiltersToggleSelection(
    private val controller: SoftwareKeyboardController?,
    private val filter: SearchFilter?,
    private val model: FiltersCardModel
) {
    fun toggleSelection() {
        controller?.hide()
        filter?.selectedOptions?.apply {
            // add returns false when the id is already present, so a second tap removes it.
            if (!add(model.id)) {
                remove(model.id)
            }
        }?.toList()

        // Read back after the toggle; with no filter the card ends unselected.
        model.isSelected.value =
            filter?.selectedOptions?.contains(model.id) == true
    }
}
