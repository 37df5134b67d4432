@file:Suppress("DEPRECATION_ERROR")
@file:JvmName("SearchScreenKt")

package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.search.Behaviour
import com.weldatra.advodroid.api.model.search.FiltersStatesEnum
import com.weldatra.advodroid.api.model.search.SearchFilter
import com.weldatra.advodroid.search.IFilter
import com.weldatra.advodroid.search.models.SearchCategory
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.pluralResource

/**
 * Result count on the left and a filter icon on the right that opens the filter screen.
 */
@Composable
fun Filters(category: SearchCategory?, showFilters: () -> Unit) {
    // Captured here so the click can hide the soft keyboard before the filters open.
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Seeded once from the category's result count; a null category or null count shows 0.
        var selectedFilters by remember { mutableStateOf(category?.resultsCount?.value ?: 0) }
        // Keyed on the count so a new count from the category replaces the remembered value, which
        // would otherwise keep its first seed.
        LaunchedEffect(category?.resultsCount?.value) {
            selectedFilters = category?.resultsCount?.value ?: 0
        }
        // The count is passed twice: once to choose the plural form and once as the format
        // argument, so 1 picks the singular text and 5 the plural.
        Text(
            text = pluralResource(
                R.plurals.results_count_text,
                selectedFilters,
                selectedFilters
            ),
            color = colorResource(id = R.color.grey_90),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1
        )
        Icon(
            painter = painterResource(R.drawable.ic_filter_list),
            contentDescription = "Filters icon",
            modifier = Modifier
                .padding(8.dp)
                .size(24.dp)
                .composed {
                    // Built inside composed so the remembered interaction source has a composition
                    // to live in; the ripple is unbounded and may draw past the 24dp icon.
                    this.clickable(
                        enabled = true,
                        indication = rememberRipple(radius = Dp.Unspecified, bounded = false),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {
                            keyboardController?.hide()
                            showFilters()
                        }
                    )
                },
            tint = colorResource(id = R.color.grey_90)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FiltersNavigationToolbar(
    onBackPressed: () -> Unit
) {
    // Empty title, so the bar holds only the back icon.
    TopAppBar(
        title = {},
        modifier = Modifier
            .fillMaxWidth(),
        navigationIcon = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
                modifier = Modifier
                    .clickable(
                        indication = rememberRipple(bounded = false),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {
                            onBackPressed()
                        }
                    )
                    .testTag("searchPeopleDepartmentBackIcon"),
                tint = Color.Black
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,
            titleContentColor = Color.Black
        )
    )
}

/**
 * Routes between the main filter list and its sub-screens, all driven by the same filter
 * interface.
 */
@Composable
fun FiltersScreen(
    applyFilters: () -> Unit,
    clearFilters: () -> Unit,
    closeFilters: () -> Unit,
    category: SearchCategory?,
    filtersInterface: IFilter,
) {
    // Picks the screen from the current filter state; a state not listed below renders nothing.
    when (filtersInterface.getFilterState().value.state) {
        // A null category yields an empty filter list rather than skipping the main screen.
        FiltersStatesEnum.MAIN -> mainFilters(
            applyFilters = applyFilters,
            clearFilters = clearFilters,
            closeFilters = closeFilters,
            filtersInterface = filtersInterface,
            filters = category?.filters ?: emptyList()
        )

        FiltersStatesEnum.SELECT_CUSTOM_DATE -> SelectCustomDateFilters(
            filtersInterface = filtersInterface,
        )

        FiltersStatesEnum.SELECT_DATE -> selectDateFilters(filtersInterface = filtersInterface)
        FiltersStatesEnum.SEARCH_TO_SELECT -> searchForFilters(filtersInterface = filtersInterface)
        FiltersStatesEnum.SELECT -> selectOptions(filtersInterface = filtersInterface)
        else -> {}
    }
}


/**
 * Renders each search filter by its behaviour, adding a header after a leading sort filter.
 */
@Composable
fun FiltersScreenContent(
    searchFilters: List<SearchFilter>,
    filtersInterface: IFilter,
) {
    // Filters are drawn in list order; a behaviour matching none of the branches draws nothing but
    // still passes through the sort check below.
    for (filter in searchFilters) {
        when (filter.behaviour) {
            Behaviour.LISTABLE.value -> {
                ListableFilter(filter = filter, filtersInterface = filtersInterface)
            }

            // Searchable, date-range and selectable filters all share one composable; only
            // listable filters get their own layout.
            Behaviour.SEARCHABLE.value -> {
                GeneralOptionableFilters(filter = filter, filtersInterface = filtersInterface)
            }

            Behaviour.DATERANGEABLE.value -> {
                GeneralOptionableFilters(filter = filter, filtersInterface = filtersInterface)
            }

            Behaviour.SELECTABLE.value -> {
                GeneralOptionableFilters(filter = filter, filtersInterface = filtersInterface)
            }
        }
        // A leading sort filter is separated from the remaining filters by a divider and a header
        if (filter.id == "sort" && searchFilters.indexOf(filter) == 0 && searchFilters.size > 1) {
            Divider(
                modifier = Modifier.padding(
                    top = getDimen(R.dimen.medium_upper_over_padding)
                ),
                thickness = 1.dp,
                color = colorResource(R.color.grey_5)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.filters),
                color = Color.Black,
                style = MaterialTheme.typography.body2.copy(
                    fontWeight = FontWeight.Normal
                ),
            )
        }
    }
}
