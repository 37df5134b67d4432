/*
 * Wraps a view-model state flow as a UI state flow. Each collection subscribes to the source and
 * emits toUiState of every value, in order.
 */
package com.weldatra.advodroid.contentlists

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LikesListUiMapFlow(
    private val source: Flow<LikesListViewModel.LikesViewModelState>
) : Flow<LikesListViewModel.LikesListUiState> {
    override suspend fun collect(collector: FlowCollector<LikesListViewModel.LikesListUiState>) {
        source.collect { viewModelState ->
            collector.emit(viewModelState.toUiState())
        }
    }
}
