/*
 * Renders the empty-results view for a filter search, picking its title and subtitle by whether
 * the filter's query is blank.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.weldatra.advodroid.R
import com.weldatra.advodroid.search.IFilter

class SearchForFiltersContentEmptyState(private val filter: IFilter) {

    @Composable
    fun renderEmptyState(item: LazyItemScope) {
        // Takes the flow's value once on first composition and keeps it across recompositions,
        // since nothing here collects the flow.
        val currentQuery = remember { mutableStateOf(filter.stateFlow.value) }

        // A blank query such as "  " gets the empty-query title and no subtitle, while "tax" gets
        // the general title and the subtitle “tax”.
        SearchResultsEmptyView(
            icon = R.drawable.empty_content_view,
            title = if (currentQuery.value.isBlank()) {
                    stringResource(R.string.search_result_empty_state_primary_query_is_empty)
                } else {
                    stringResource(R.string.search_result_empty_state_primary)
                 },
            subtitle = if (currentQuery.value.isBlank()) null
                            else "“${currentQuery.value}”",
            footer = stringResource(R.string.search_result_empty_state_secondary))
    }
}
