/*
 * Applies a fetched page of like cards to LikesListViewModel's state flow, then announces the new
 * item count over EventBus. A null pagination token replaces the items and a non-null one appends
 * to them. Each emission works out whether more pages may follow and whether the view shows
 * content or its empty state.
 */
package com.weldatra.advodroid.contentlists

import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel
import com.weldatra.advodroid.events.ContentListUpdateEvent
import com.weldatra.advodroid.explore.ComposableMultiStateView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus

internal class LikesFetchCollector(
    private val model: LikesListViewModel,
    private val paginationToken: String?
) : FlowCollector<List<ReactionLikeCardDataModel>> {

    override suspend fun emit(value: List<ReactionLikeCardDataModel>) {
        applyLikes(value)
    }

    private suspend fun applyLikes(list: List<ReactionLikeCardDataModel>) {
        model.stateFlow.update { currentState ->
            // A non-null token means a follow-up page: append to the items already loaded
            val items = if (paginationToken != null) {
                // Combines the current items with the new page into a new list before the copy below.
                currentState.items + list
            } else {
                list
            }
            LikesListViewModel.LikesViewModelState(
                items.toMutableList(),
                false,
                if (list.isNotEmpty() && list.size >= model.pageSize) {
                    LikesListViewModel.ListState.IDLE
                } else {
                    LikesListViewModel.ListState.PAGINATION_EXHAUST
                },
                if (items.isEmpty()) {
                    ComposableMultiStateView.ViewState.VIEW_STATE_EMPTY
                } else {
                    ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT
                }
            )
        }

        // Reads the state after update returns, so the posted count reflects the items just
        // written: 40 loaded plus a page of 7 posts "47".
        EventBus.getDefault().post(ContentListUpdateEvent(model.stateFlow.value.items.size.toString(), -1, -1))
    }
}
