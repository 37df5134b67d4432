package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.api.model.search.FiltersStatesEnum
import com.weldatra.advodroid.search.IFilter

/**
 * Lists the date options of the current filter. At most one option is selected, and the "custom"
 * option switches to the custom date state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectDateFilters(
    filtersInterface: IFilter
) {
    val parentFilter = filtersInterface.getFilterState().value.filter
    val keyboardController = LocalSoftwareKeyboardController.current
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .pointerInput(Unit) {
                // Tapping anywhere on the screen hides the keyboard
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Going back clears the filters instead of keeping a partial choice.
        FiltersNavigationToolbar(onBack = {
            filtersInterface.clearFilters()
        })
        if (parentFilter != null) {
            Column {
                Text(text = parentFilter.label ?: "", style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold), color = Color.Black)

                // Seeded once from the filter and kept across recompositions. Writing selectedId
                // is what triggers a redraw, because changing parentFilter.selectedOptions alone
                // is not observed here.
                var selectedId by remember {
                    mutableStateOf(parentFilter.selectedOptions)
                }

                val options = parentFilter.options


                for (option in options) {
                    val selected = selectedId.contains(option.id)
                    // The custom option is not drawn as a chip. It opens a separate screen where
                    // the range is picked.
                    if (option.id == "custom") {
                        val from = option.rangeFrom

                        val to = option.rangeTo

                        // The range appears only when custom is selected and both ends are
                        // non-blank. For example, from "a" and to "b" give "a - b", and anything
                        // else gives an empty string.
                        val text = if (selected && !from.isNullOrBlank() && !to.isNullOrBlank()) {
                            "${option.rangeFrom} - ${option.rangeTo}"
                        }
                        else ""
                        GeneralFiltersOption(
                            label = option.name,
                            filter = parentFilter,
                            filtersInterface = filtersInterface,
                            onClick = {
                                parentFilter.selectedOptions = setOf(option.id)
                                filtersInterface
                                    .updateState(
                                        filtersInterface
                                            .getFilterState()
                                            .value
                                            .copy(FiltersStatesEnum
                                                .SELECT_CUSTOM_DATE
                                            )
                                    )
                                          },
                            text = text
                        )
                    } else {

                        // Both states use a transparent background, so only the trailing check
                        // icon marks the selection.
                        val chipColor = ChipDefaults.filterChipColors(
                            backgroundColor = Color.Transparent,
                            contentColor = Color.Black,
                            selectedBackgroundColor = Color.Transparent
                        )

                        FilterChip(
                            selected = selected,
                            onClick = {
                                if (!selected) {
                                    // Single choice: tapping an unselected option replaces the
                                    // whole set, so {"a"} becomes {"b"}.
                                    parentFilter.selectedOptions = setOf(option.id)
                                } else {
                                    // Tapping the selected option again clears the set, leaving no
                                    // date filter chosen.
                                    parentFilter.selectedOptions = mutableSetOf()
                                }
                                selectedId = parentFilter.selectedOptions
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            colors = chipColor,
                            trailingIcon = if (selected) {
                                {
                                    Icon(
                                        imageVector = Icons.Filled.Check,
                                        contentDescription = null
                                    )
                                }
                            } else null
                        ) {
                            Text(
                                text = option.name ?: "",
                                style = MaterialTheme.typography.body1,
                                color = Color.Black
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the current filter's options as a list that allows several selections.
 */
@Composable
fun SelectOptions(
    filtersInterface: IFilter
) {
    val parentFilter = filtersInterface.getFilterState().value.filter
    val keyboardController = LocalSoftwareKeyboardController.current
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .pointerInput(Unit) {
                // Tapping anywhere on the screen hides the keyboard
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FiltersNavigationToolbar(onBack = {
            filtersInterface.clearFilters()
        })
        if (parentFilter != null) {
            // Sets the flag on the shared filter object itself, so it stays true after this
            // screen.
            parentFilter.allowMultipleSelection = true
            ListableFilter(filter = parentFilter, filtersInterface = filtersInterface)
        }
    }
}
