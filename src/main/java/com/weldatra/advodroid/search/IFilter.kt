package com.weldatra.advodroid.search

import androidx.compose.runtime.MutableState
import androidx.paging.PagingData
import com.weldatra.advodroid.api.model.search.FiltersState
import com.weldatra.advodroid.api.model.search.SearchFilter
import com.weldatra.advodroid.api.model.search.SearchFiltersRequest
import com.weldatra.advodroid.search.models.FiltersCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Contract for search filter state. It exposes the filter screen state as a Compose MutableState,
 * the filter search text as a MutableStateFlow, plus a paged stream of filter cards built from a
 * request.
 */
interface IFilter {
    fun observeFilters(request: SearchFiltersRequest): Flow<PagingData<FiltersCardModel>>

    fun applyFilter(selectedFilter: SearchFilter)

    val filterState: MutableState<FiltersState>

    fun updateState(filterState: FiltersState)

    fun clearFilters()

    val stateFlow: MutableStateFlow<String>

    fun setQuery(query: String)

}
