/*
 * Renders the body of the filters sheet and connects its apply, clear and close callbacks to the
 * model. Each callback launches a hide of the sheet in the given scope. When that job finishes,
 * the callback resets the shared visibility flag only if the sheet is really hidden. Apply and
 * clear then also update the model's selections.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.weldatra.advodroid.search.SearchViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetContentRenderer(
    private val model: SearchViewModel,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val filtersSheetState: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.renderSheetContent() {
        // The category is prepared once per composition. The screen and all three callbacks
        // capture this same object, so applying acts on what the screen showed.
        val selectedCategory = model.prepareSelectedCategory()
        FiltersScreen(
            applyFilters =
            {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion also runs when the hide job is cancelled. Default options
                    // are applied in every case, even when the visibility check below fails.
                    model.applyDefaultOptions(selectedCategory)
                    // apply the selection once the sheet state check passes
                    if (!sheetState.isVisible) {
                        filtersSheetState.value = false
                        model.applyFilters(selectedCategory)
                    }
                }
            },
            clearFilters =
            {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // Clearing happens only if the sheet ended up hidden. If a hide was
                    // interrupted and left the sheet visible, the selected filters are kept.
                    if (!sheetState.isVisible) {
                        filtersSheetState.value = false
                        model.clearSelectedFilters()
                    }
                }
            },
            closeFilters =
            {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        // Closing only resets the flag and calls nothing on the model, so current
                        // selections are kept.
                        filtersSheetState.value = false
                    }
                }
            },
            category = selectedCategory,
            filtersInterface = model
        )
    }
}
