/*
 * Shows a filter's label through FiltersErrorView, passing an empty string when there is no
 * filter.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldatra.advodroid.api.model.search.SearchFilter

class SearchForFiltersContentFilterLabel(private val filter: SearchFilter?) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        FiltersErrorView(filter?.label ?: "")
    }
}
