/*
 * Resets selection-related view-model state each time a new option list arrives; the list's
 * contents are ignored, and only its arrival matters.
 */
package com.weldatra.advodroid.notificationcenter

import androidx.compose.ui.state.ToggleableState
import com.weldatra.advodroid.notificationcenter.models.BottomSheetOption
import kotlinx.coroutines.flow.update

private class FiltersChangeSelectionReset(
    private val model: NotificationCenterViewModel
){
    suspend operator fun invoke(
        values: List<BottomSheetOption>
    ) {
        // Any change to the filter list clears the active filters, the selection and select-all,
        // since earlier choices may no longer apply.
        model.activeFiltersFlow.update { emptySet() }
        model.selectedItemsFlow.update { emptySet() }
        // Select-all is a plain state value rather than a flow, so it is assigned directly.
        model.getSelectAllState().value = ToggleableState.Off
    }
}
