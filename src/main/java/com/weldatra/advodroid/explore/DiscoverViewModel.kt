/*
 * Backs the discover screen's channel list by keeping a private mutable state and publishing it,
 * mapped to a UI state, as a flow. Collection of channel cards starts only in init, which also
 * starts the first network refresh. refreshChannels shows a loading or content view before the
 * RxJava refresh runs, and on failure it shows the error view only when no channels are cached and
 * publishes a status code through refreshError. Follow changes are written to the repository on an
 * io thread and can also be queued as a job. onCleared disposes the Rx subscriptions and cancels
 * the coroutine scope.
 */
package com.weldatra.advodroid.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.datarepository.channels.ChannelRepository
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.FollowChannelJob
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class DiscoverViewModel @Inject constructor(
    val channelRepository: ChannelRepository,
    private val apiJobManagerHandler: ApiJobManagerHandler,
    private var errorHandler: ErrorHandler?
) : ViewModel() {

    /**
     * Holds the only state that uiState is derived from, so every change must go through update on
     * this flow.
     */
    private val mutableState = MutableStateFlow(DiscoverViewModelState())

    /**
     * The flow is shared eagerly from construction and seeded from the current state, so
     * collectors get a value at once.
     */
    val uiState: StateFlow<DiscoverUiState> = mutableState
        .map { it.toUiState() }
        .stateIn(
            viewModelScope,
            initialValue = mutableState.value.toUiState(),
            started = SharingStarted.Eagerly
        )

    private var disposables: CompositeDisposable = CompositeDisposable()

    private fun loadChannels() = channelRepository.refreshChannels()

    /**
     * Holds the status code of the last failed refresh, and is null before any failure or after a
     * successful refresh.
     */
    private val refreshError = MutableStateFlow<Int?>(null)

    /**
     * Exposed as a mutable flow, so callers can also clear or overwrite the error.
     */
    val refreshErrorState: MutableStateFlow<Int?>
        get() = refreshError

    /**
     * A guest state wins over everything else; for example, with isGuest false and hasExported
     * false the result is the empty view.
     */
    private fun computeViewState(hasExported: Boolean): ComposableMultiStateView.ViewState {
        return when {
            mutableState.value.isGuest -> ComposableMultiStateView.ViewState.VIEW_STATE_GUEST
            !hasExported -> ComposableMultiStateView.ViewState.VIEW_STATE_EMPTY
            else -> ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT
        }
    }

    fun buildTrackEvent(
        exploreChannel: ExploreChannelCardModel,
        position: String
    ): FeedTrackEvent {
        val isFollowingChannel = exploreChannel.contentChannel.isFollowingChannel
        return FeedTrackEvent(exploreChannel.contentChannel.name).apply {
            // The label is the opposite of the current status, so a channel not yet followed gets
            // the follow label.
            membershipId = if (!isFollowingChannel) "ADV:Channel:follow" else "ADV:Channel:unfollow"
            category = exploreChannel.contentChannel.id
            itemType = exploreChannel.location
            name = position
            contentId = exploreChannel.profileId
        }
    }

    fun init() {
        viewModelScope.launch {
            channelRepository.observeChannelCards(
                StateManager.appStateSecondaryIdentifier,
                "channel_explore"
            ).collect { channels ->
                mutableState.update {
                    // Either the old list or the new one being non-empty counts, so an update that
                    // empties a list of 3 channels still picks the content view.
                    val hasExported = it.userChannels.isNotEmpty() || channels.isNotEmpty()
                    it.copy(
                        viewState = computeViewState(hasExported = hasExported),
                        userChannels = channels,
                        hasExported = false
                    )
                }
            }
        }
        // Launching the collection above does not block, so the refresh starts right after the
        // collector is set up.
        refreshChannels()
    }

    fun refreshChannels() {
        // An empty cache shows the loading view while the request runs, and cached channels keep
        // the content view.
        mutableState.update {
            it.copy(
                viewState = if (it.userChannels.isEmpty()) ComposableMultiStateView.ViewState.VIEW_STATE_LOADING else ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT,
                hasExported = it.userChannels.isNotEmpty()
            )
        }
        // Added to disposables so that onCleared can dispose it; the callbacks run on the main
        // thread.
        disposables.add(
            loadChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("Channels updated")
                        refreshError.value = null
                    },
                    {
                        mutableState.update {
                            // This copies the current state, so cached channels stay shown; the
                            // error view replaces the loading view only when none are cached.
                            it.copy(
                                viewState = if (it.userChannels.isEmpty()) ComposableMultiStateView.ViewState.VIEW_STATE_ERROR else it.viewState,
                                hasExported = false
                            )
                        }
                        // A NoSuchElementException maps straight to SERVER_ERROR. Other errors go
                        // through errorHandler, and because it is nullable, no code is published
                        // when it is null.
                        when (it) {
                            is NoSuchElementException -> {
                                refreshError.value = ErrorHandler.SERVER_ERROR
                            }
                            else -> {
                                errorHandler?.handleError(it) { formattedError ->
                                    Timber.d("Update channels error")
                                    refreshError.value = formattedError.statusCode
                                }
                            }
                        }
                    }
                )
        )
    }

    fun setFollowingStatus(channelId: String, isFollowing: Boolean) {
        // Runs the repository write on an io thread; there is no observeOn because the result is
        // only logged.
        disposables.add(
            Completable.fromAction { channelRepository.setChannelFollowing(channelId, isFollowing) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { Timber.d("Channel following status updated!") },
                    { Timber.e(it) }
                )
        )
    }

    fun enqueueFollowJob(
        trackEvent: FeedTrackEvent,
        channelId: String,
        isFollowing: Boolean
    ) {
        // Session and app identifiers are read from StateManager when the job is built, not when
        // it later runs.
        apiJobManagerHandler.getJobManager().addJobInBackground(
            FollowChannelJob(
                channelId,
                StateManager.sessionId,
                StateManager.appStateIdentifier,
                isFollowing,
                true,
                trackEvent
            )
        )
    }

    override fun onCleared() {
        // Clearing the disposables stops pending refreshes and follow writes. Cancelling the scope
        // stops the collection launched in init.
        disposables.clear()
        viewModelScope.cancel()
        super.onCleared()
    }
}
