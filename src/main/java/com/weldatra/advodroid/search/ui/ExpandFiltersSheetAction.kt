/*
 * Opens the filters sheet in two steps: it sets the shared visibility flag, then starts the
 * sheet's show animation.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ExpandFiltersSheetAction(
    private val scope: CoroutineScope,
    private val filtersSheetState: MutableState<Boolean>,
    private val sheetState: SheetState,
) : () -> Unit {
    fun showSheetAndExpand() {
        filtersSheetState.value = true
        // show() suspends, so it is launched in the given scope. The method returns before the
        // sheet has finished showing.
        scope.launch { sheetState.show() }
    }

    override fun invoke() {
        showSheetAndExpand()
    }
}
