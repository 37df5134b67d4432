/*
 * Describes one search category: its names, endpoint, filters, selection flag and a Compose state
 * holding the result count.
 */
package com.weldatra.advodroid.search.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.StabilityInferred
import com.weldatra.advodroid.api.model.search.SearchFilter

@StabilityInferred(parameters = 0)
data class SearchCategory(
    val id: Int,
    val name: String,
    val displayName: String,
    var resultsCount: MutableState<Int>,
    val isSelected: Boolean,
    val endpoint: String,
    val filters: List<SearchFilter>
) {

    fun getCategoryName() : String{
        return name
    }

    fun getSearchKey() : String{
        // For a category named "people" this yields "search_people".
        return String.format("%s_%s", "search", name)
    }

    fun hasActiveFilters(): Boolean {
        // Filters with id "sort" are ignored, so a chosen sort order alone never counts as an
        // active filter.
        return filters.any {
            it.id != "sort" &&
                    it.selectedOptions.isNotEmpty()
        }
    }
}
