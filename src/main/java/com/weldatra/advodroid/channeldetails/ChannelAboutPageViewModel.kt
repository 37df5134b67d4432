/*
 * Loads a channel's about page from the repository on an IO thread and exposes the result as a
 * state flow for a multi-state view. loadAboutPage stores the channel id, emits a loading state
 * and then subscribes. A success gives the content or empty state, and a failure gives the error
 * state with no content. A private mutable state is mapped to the UI state that the screen
 * collects.
 */
package com.weldatra.advodroid.channeldetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weldatra.advodroid.api.model.channels.TopicAboutPageDataModel
import com.weldatra.advodroid.datarepository.channels.ChannelRepository
import com.weldatra.advodroid.explore.ComposableMultiStateView.MultiStateViewUiState
import com.weldatra.advodroid.explore.ComposableMultiStateView.ViewState
import com.weldatra.advodroid.explore.ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT
import com.weldatra.advodroid.explore.ComposableMultiStateView.ViewState.VIEW_STATE_EMPTY
import com.weldatra.advodroid.explore.ComposableMultiStateView.ViewState.VIEW_STATE_ERROR
import com.weldatra.advodroid.explore.ComposableMultiStateView.ViewState.VIEW_STATE_LOADING
import com.weldatra.advodroid.explore.ComposableMultiStateView.ViewState.VIEW_STATE_UNKNOWN

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class ChannelAboutPageViewModel @Inject constructor(private val channelRepository : ChannelRepository):
    ViewModel() {
    private val disposables = CompositeDisposable()

    private val mutableState = MutableStateFlow(AboutPageViewModelState())
    /**
     * Eager sharing keeps the mapped flow running from construction, so uiState.value starts at
     * the UNKNOWN default without waiting for a collector.
     */
    val uiState: StateFlow<AboutPageUiState> = mutableState.map { it.toUiState() }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = mutableState.value.toUiState())

    /**
     * loadAboutPage sets this, and fetchAboutData throws if it runs first.
     */
    lateinit var mChannelId: String


    override fun onCleared() {
        // Clearing disposes the live subscriptions, so a result that arrives after the view model
        // ends never updates the state.
        disposables.clear()
        super.onCleared()
    }


    fun fetchAboutData() {
        val single = channelRepository
                .fetchChannelAboutPage(mChannelId)
                .subscribeOn(Schedulers.io())

        disposables.add(
                single.subscribe({ dataModel ->
                    mutableState.update {
                        // Each result replaces the whole state. For example, data whose notEmpty()
                        // is false shows the empty view but still keeps the model as content.
                        AboutPageViewModelState(
                            content = dataModel,
                            showRefreshIndicator = false,
                            multistateViewState = if (dataModel.notEmpty()) VIEW_STATE_CONTENT else VIEW_STATE_EMPTY
                        )
                    }
                }, {
                    // Any error from the single lands here and drops the content, so the screen
                    // shows only the error view.
                    mutableState.update {
                        AboutPageViewModelState(
                            content = null,
                            showRefreshIndicator = false,
                            multistateViewState = VIEW_STATE_ERROR
                        )
                    }
                }))
    }

    fun loadAboutPage(channelId: String) {
        mChannelId = channelId
        // The loading state is emitted before the fetch so the view switches first, and any
        // earlier content is discarded.
        mutableState.update {
            AboutPageViewModelState(
                content = null,
                showRefreshIndicator = false,
                multistateViewState = VIEW_STATE_LOADING
            )
        }
        fetchAboutData()
    }

    /**
     * This is the multi-state view contract, and multistateViewState is a var so it can be
     * reassigned.
     */
    sealed interface AboutPageUiState: MultiStateViewUiState {
        val content: TopicAboutPageDataModel?
        override var multistateViewState: ViewState
        data class AboutState(
            override val content: TopicAboutPageDataModel?,
            val showRefreshIndicator: Boolean,
            override var multistateViewState: ViewState,
            ) : AboutPageUiState
    }

    data class AboutPageViewModelState (
        val content: TopicAboutPageDataModel? = null,
        val showRefreshIndicator: Boolean = false,
        val multistateViewState: ViewState = VIEW_STATE_UNKNOWN,
    ) {
        /**
         * Copies each field unchanged into the only variant, AboutState.
         */
        fun toUiState(): AboutPageUiState {
            return AboutPageUiState.AboutState(
                content = content,
                showRefreshIndicator = showRefreshIndicator,
                multistateViewState = multistateViewState
            )
        }
    }

}
