/*
 * Holds the likes list of one post in stateFlow and publishes a UI view of it through uiState.
 * load stores the page size and the ids, then fetches the first page; refresh and setQuery reuse
 * those ids and do nothing until load has set them. Each fetch runs in viewModelScope and is
 * collected by LikesFetchCollector. A failure goes to errorFlow and clears the refreshing and
 * paging flags.
 */
package com.weldatra.advodroid.contentlists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel
import com.weldatra.advodroid.datarepository.feeds.FeedRepository
import com.weldatra.advodroid.explore.ComposableMultiStateView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The members who liked a post, loaded a page at a time: each page asks for the likes older than
 * the last one shown.
 */
@HiltViewModel
class LikesListViewModel @Inject constructor(
    private val feedRepository: FeedRepository,
    private val errorHandler: ErrorHandler
) : ViewModel() {

    /**
     * PAGINATING is set here when a later page is requested and IDLE after a failure;
     * PAGINATION_EXHAUST turns canLoadMore off.
     */
    enum class ListState { IDLE, PAGINATING, PAGINATION_EXHAUST }

    data class LikesViewModelState(
        val items: MutableList<ReactionLikeCardDataModel> = mutableListOf(),
        val isRefreshing: Boolean = false,
        val listState: ListState = ListState.IDLE,
        val viewState: ComposableMultiStateView.ViewState = ComposableMultiStateView.ViewState.VIEW_STATE_LOADING,
    ) {
        /**
         * toList copies the mutable items, so a published UI state does not change when the
         * backing list is mutated later.
         */
        fun toUiState() = LikesListUiState(items.toList(), listState, viewState)
    }

    data class LikesListUiState(
        val likes: List<ReactionLikeCardDataModel>,
        val listState: ListState,
        override val multistateViewState: ComposableMultiStateView.ViewState,
    ) : ComposableMultiStateView.MultiStateViewUiState {
        /** True while another page may follow the likes shown. */
        val canLoadMore: Boolean
            get() = listState != ListState.PAGINATION_EXHAUST
    }

    val stateFlow = MutableStateFlow(LikesViewModelState())
    val errorFlow = MutableStateFlow<ApiErrorResponse?>(null)
    /**
     * Starts eagerly with the UI form of the initial state, so readers see the loading view before
     * any fetch has finished.
     */
    val uiState: StateFlow<LikesListUiState> = LikesListUiMapFlow(stateFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, stateFlow.value.toUiState())

    var pageSize = 0
        private set
    private var contentId: String? = null
    private var feedId: String? = null

    fun load(pageSize: Int, contentId: String?, feedId: String?) {
        this.pageSize = pageSize
        this.contentId = contentId
        this.feedId = feedId
        setQuery(null)
    }

    /**
     * Marks the list as refreshing, then reloads from the first page; the catch in setQuery clears
     * the flag if that fetch fails.
     */
    fun refresh() {
        stateFlow.update { it.copy(isRefreshing = true) }
        setQuery(null)
    }

    /**
     * Asks for the page of likes older than the reaction [paginationToken]; null asks for the
     * first page, which replaces the list.
     */
    fun setQuery(paginationToken: String?) {
        // Calls made before load has set both ids return here without fetching.
        val feed = feedId ?: return
        val content = contentId ?: return
        // Only later pages set PAGINATING, and it is set before the launch so the UI shows paging
        // at once; the first page keeps the current list state.
        if (paginationToken != null) {
            stateFlow.update { it.copy(listState = ListState.PAGINATING) }
        }
        viewModelScope.launch {
            try {
                feedRepository.fetchFeedPage(feed, content, paginationToken, pageSize)
                    .collect(LikesFetchCollector(this@LikesListViewModel, paginationToken))
            } catch (e: Exception) {
                errorHandler.handleError(e) { response -> errorFlow.value = response }
                // A failure keeps loaded likes on screen, because the view switches to the error
                // state only when the list is empty. For example, a failed second page after 20
                // likes leaves those 20 shown and resets listState to IDLE, so paging can be
                // retried.
                stateFlow.update {
                    it.copy(
                        isRefreshing = false,
                        listState = ListState.IDLE,
                        viewState = if (it.items.isEmpty()) ComposableMultiStateView.ViewState.VIEW_STATE_ERROR else it.viewState
                    )
                }
            }
        }
    }
}
