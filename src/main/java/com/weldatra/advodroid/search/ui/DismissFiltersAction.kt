/*
 * Closes the filters sheet by setting its shared visibility flag to false, and can be passed as a
 * no-argument callback.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.runtime.MutableState

internal class DismissFiltersAction(private val filtersSheetState: MutableState<Boolean>) : () -> Unit {
    fun dismissFilters() {
        filtersSheetState.value = false
    }

    override fun invoke() {
        dismissFilters()
    }
}
