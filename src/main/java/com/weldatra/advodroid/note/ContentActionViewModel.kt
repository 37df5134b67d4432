/*
 * Hilt view model that keeps a feed item, with its acknowledgement and approval, in a private
 * ContentViewModelState flow and republishes it as uiState through toUiState. updateFeed and
 * resetApproval both end in updateState, which writes all four fields together. A separate
 * actionPending flow is set and cleared on its own.
 */
package com.weldatra.advodroid.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.api.model.feed.Acknowledgement
import com.weldatra.advodroid.api.model.feed.Approval
import com.weldatra.advodroid.api.model.feed.ApprovalState
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.FeatureFlagCacheManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class ContentActionViewModel @Inject constructor(
    var featureFlagCacheManager: FeatureFlagCacheManager
) : ViewModel() {
    /**
     * This flow is separate from state.isActionPending, and updateFeed and updateState never touch
     * it.
     */
    private var actionPendingState = MutableStateFlow(false)
    val actionPending: StateFlow<Boolean> = actionPendingState.asStateFlow()

    private val state: MutableStateFlow<ContentViewModelState> = MutableStateFlow(ContentViewModelState())

    /**
     * Started eagerly in viewModelScope, so uiState holds the mapped initial state before any
     * collector subscribes.
     */
    val uiState = state.map {
        it.toUiState()
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, state.value.toUiState()
    )

    /**
     * Mutates the passed feed's attributes in place, replacing acknowledgement and approval with
     * copies that have acknowledgedAt cleared and approvalState set to PENDING. It then stores the
     * feed with pending false, even when feed or attributes is null.
     */
    fun resetApproval(feed: Feed?) {
        feed?.attributes?.apply {
            acknowledgement = acknowledgement?.copy()?.apply {
                acknowledgedAt = null
            }
            approval = approval?.copy()?.apply {
                approvalState = ApprovalState.PENDING.state
            }
        }
        updateFeed(feed, false)
    }

    fun clearActionPending() {
        actionPendingState.value = false
    }

    fun setActionPending() {
        actionPendingState.value = true
    }

    /**
     * Pulls acknowledgement and approval from the feed's attributes, so both become null when the
     * feed or its attributes is null.
     */
    fun updateFeed(feed: Feed?, actionPending: Boolean = false) {
        updateState(
            feed = feed,
            actionPending = actionPending,
            acknowledgement = feed?.attributes?.acknowledgement,
            approval = feed?.attributes?.approval
        )
    }

    /**
     * Overwrites all four fields, so any omitted argument resets to false or null rather than
     * keeping the prior value.
     */
    fun updateState(
        feed: Feed?,
        actionPending: Boolean = false,
        acknowledgement: Acknowledgement? = null,
        approval: Approval? = null
    ) {
        state.update {
            it.copy(
                feed = feed,
                isActionPending = actionPending,
                acknowledgement = acknowledgement,
                approval = approval
            )
        }
    }
}
