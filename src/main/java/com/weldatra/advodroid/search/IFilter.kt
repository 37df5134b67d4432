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
 * Contract for search filter state. It exposes both a Compose MutableState and a MutableStateFlow
 * of FiltersState, plus a paged stream of filter cards built from a request.
 */
interface IFilter {
    fun observeFilters(request: SearchFiltersRequest): Flow<PagingData<FiltersCardModel>>

    fun applyFilter(selectedFilter: SearchFilter)

    fun getFilterState(): MutableState<FiltersState>

    fun updateState(filterState: FiltersState)

    fun clearFilters()

    fun getStateFlow(): MutableStateFlow<FiltersState>

    fun setQuery(query: String)

}
