/*
 * Supplies a channel's members to the UI as paged data, along with a multi-state view status.
 * loadMembers stores the channel id and builds a Pager flow cached in viewModelScope. Every paging
 * source that Pager creates shares the pageNumber flow and reports back through onLoadingChanged,
 * which switches the view state between content and empty. The view state starts as loading.
 * loadMembers must run before membersPagingItems or getChannelId is read, because both return
 * lateinit fields that throw until assigned.
 */
package com.weldatra.advodroid.channeldetails

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.weldatra.advodroid.channeldetails.datamodels.MemberDataModel
import com.weldatra.advodroid.datarepository.channels.ChannelRepository
import com.weldatra.advodroid.explore.ComposableMultiStateView.MultiStateViewUiState
import com.weldatra.advodroid.explore.ComposableMultiStateView.ViewState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class TopicMembersViewModel @Inject constructor(
    private val channelRepository: ChannelRepository
) : ViewModel() {
    private lateinit var channelId: String
    private lateinit var _membersPagingItems: Flow<PagingData<MemberDataModel>>
    /**
     * Passed to every paging source the Pager creates, so the page counter survives source
     * recreation; callers see it read-only through pageNumbers.
     */
    private val pageNumber = MutableStateFlow(0)
    private val _viewState = MutableStateFlow(MultiStateViewUiState.ViewState(ViewState.VIEW_STATE_LOADING))
    private val _loadingState = mutableStateOf(false)

    val pageNumbers: StateFlow<Int> get() = pageNumber
    val membersPagingItems: Flow<PagingData<MemberDataModel>> get() = _membersPagingItems
    val viewState: StateFlow<MultiStateViewUiState.ViewState> get() = _viewState
    val loadingState get() = _loadingState

    fun loadMembers(channelId: String) {
        setChannelId(channelId)
        // cachedIn keeps loaded pages in viewModelScope so new collectors reuse them; calling
        // loadMembers again replaces the flow, and earlier collectors keep the old one.
        _membersPagingItems = createPagingFlow(getChannelId()).cachedIn(viewModelScope)
    }

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun getChannelId(): String {
        return channelId
    }

    fun updateViewState(state: ViewState) {
        viewModelScope.launch {
            // Updates are applied on the main dispatcher.
            withContext(Dispatchers.Main) {
                _viewState.update {
                    it.copy(state)
                }
            }
        }
    }

    /**
     * Called by the paging source: true selects VIEW_STATE_CONTENT, false selects
     * VIEW_STATE_EMPTY, and the loading flag is set to false either way.
     */
    private fun onLoadingChanged(loading: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                _loadingState.value = false
                _viewState.update {
                    it.copy(if (loading) ViewState.VIEW_STATE_CONTENT else ViewState.VIEW_STATE_EMPTY)
                }
            }
        }
    }

    fun createPagingFlow(channelId: String): Flow<PagingData<MemberDataModel>> {
        // Because initialLoadSize equals pageSize, the first load asks for 40 items, and the next
        // page is requested once the user is within 20 items of the loaded end.
        val pager = Pager(
            PagingConfig(
                pageSize = 40,
                prefetchDistance = 20,
                initialLoadSize = 40
            )
        ) {
            // This lambda runs for each new paging source, such as after invalidation, and uses
            // the channelId parameter rather than the field.
            TopicMembersSourceFactory(
                channelId,
                channelRepository,
                pageNumber,
                ::onLoadingChanged
            )
        }
        return pager.flow
    }

}
