/*
 * Loads the multitenant program list for the login flow and exposes it as a read-only StateFlow of
 * MultitenantProgramListUIState. fetchPrograms subscribes to the repository's Rx stream, raises
 * and clears the loading flag, and merges results through applyProgramLists, which drops from
 * programs every entry whose id appears in the logged-in list. loadCachedPrograms fills the
 * logged-in list from the cache through that same method. Failures pass through ErrorHandler into
 * handleErrorResponse, which clears loading and routes to the offline, timeout or general
 * callbacks. Every subscription is held in a CompositeDisposable that is disposed in onCleared.
 */
package com.weldatra.advodroid.login

import androidx.lifecycle.ViewModel
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository
import com.weldatra.advodroid.events.SubmissionErrorEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.login.programlist.cards.MultiTenantProgramDataModelInitializer
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel
import com.weldatra.advodroid.statemanagers.AppStateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.greenrobot.eventbus.EventBus

/**
 * The injected dependencies are public vars, so they can be reassigned after construction.
 */
@HiltViewModel
class MultitenantProgramListViewModel @Inject constructor(
    var apiJobManagerHandler: ApiJobManagerHandler,
    var programsDataRepository: ProgramsDataRepository,
    var errorHandler: ErrorHandler,
    var cacheManager: CacheManager
) : ViewModel() {
    /**
     * Collects each repository subscription so onCleared can dispose all of them at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * All writes use copy on the current value, so fields a caller doesn't pass keep their
     * previous contents.
     */
    private val mutableUiState = MutableStateFlow(MultitenantProgramListUIState())
    val uiState: StateFlow<MultitenantProgramListUIState> = mutableUiState

    /**
     * Publishes the programs that are not logged in yet; keeps the current logged-in list when the new one is empty.
     */
    fun applyProgramLists(
        programs: List<MultitenantProgramDataModel>,
        loggedInPrograms: List<MultitenantProgramDataModel>
    ) {
        // Example: logged-in ids [2, 5] with program ids [1, 2, 3] leave programs [1, 3]; an empty
        // logged-in list yields no ids, so nothing is filtered out.
        val loggedInIds = loggedInPrograms.map { it.program.id }
        mutableUiState.value = mutableUiState.value.copy(
            programs = programs.filter { !loggedInIds.contains(it.program.id) },
            loggedInPrograms = loggedInPrograms.ifEmpty { mutableUiState.value.loggedInPrograms }
        )
    }

    /**
     * Null entries in the cached list are dropped; if the cached list itself is null, null is
     * passed to the initializer.
     */
    fun loadCachedPrograms() {
        val programs = MultiTenantProgramDataModelInitializer.initialize(
            cacheManager.programDataCacheManager.loggedProgramList?.filterNotNull(),
            true
        )
        // Re-applying the current programs filters them again against the logged-in ids just
        // loaded from the cache.
        applyProgramLists(getCurrentPrograms(), programs)
    }

    /**
     * Returns the filtered snapshot at call time, not the raw list the repository emitted.
     */
    fun getCurrentPrograms() = mutableUiState.value.programs

    private fun handleErrorResponse(
        refresh: Boolean,
        generalError: (message: String?) -> Unit,
        onSuccess: (List<MultitenantProgramDataModel>) -> Unit,
        offlineError: () -> Unit,
        timeoutError: () -> Unit,
        errorResponse: ApiErrorResponse
    ) {
        // Loading is cleared before the status is inspected, so the flag resets for every status
        // code, including codes that match no branch below.
        mutableUiState.value = mutableUiState.value.copy(loading = false)

        val message: String
        // For a status code other than these three, none of the callbacks runs.
        when (errorResponse.statusCode) {
            ErrorHandler.NO_CONNECTION -> {
                message = ""
                offlineError.invoke()
            }

            ErrorHandler.TIMEOUT -> {
                message = ""
                timeoutError.invoke()
            }

            ErrorHandler.SERVER_ERROR -> {
                // Only the first error's title is used; any further errors are ignored.
                message = if (errorResponse.hasErrors()) {
                    errorResponse.errors[0].title
                } else {
                    ""
                }

                // The sticky event is posted only on non-refresh loads; because it is sticky,
                // EventBus also delivers it to a subscriber that registers later.
                if (!refresh) {
                    if (errorResponse.hasErrors()) {
                        EventBus.getDefault().postSticky(SubmissionErrorEvent(errorResponse.errors[0].title))
                    } else {
                        EventBus.getDefault().postSticky(SubmissionErrorEvent(""))
                    }
                }
                generalError(message)
                // After generalError, onSuccess still receives an empty list, so the caller's
                // success path runs for server errors too.
                onSuccess(emptyList())
            }
        }
    }

    /**
     * refresh and includeAll are forwarded to getProgramList, and refresh also decides whether a
     * server error posts a sticky event.
     */
    fun fetchPrograms(
        refresh: Boolean,
        includeAll: Boolean,
        offlineError: () -> Unit,
        timeoutError: () -> Unit,
        generalError: (message: String?) -> Unit,
        onSuccess: (List<MultitenantProgramDataModel>) -> Unit
    ) {
        val programLookupList = AppStateManager.getProgramLookupList()
        // The request runs only when the lookup list holds at least three entries; a shorter list
        // skips the network call and reports an empty list through onSuccess, so callers always
        // get a callback.
        if (programLookupList.size >= 3) {
            // Loading is raised only when a request is actually made; the short-list branch leaves
            // it unchanged.
            mutableUiState.value = mutableUiState.value.copy(loading = true)
            disposables.add(
                programsDataRepository
                .getProgramList(programLookupList, refresh, includeAll)
                .subscribe(
                    { cards ->
                        mutableUiState.value = mutableUiState.value.copy(loading = false)
                        // The existing logged-in list is passed back so only programs are replaced
                        // and filtered, while onSuccess receives the unfiltered cards.
                        applyProgramLists(cards, mutableUiState.value.loggedInPrograms)
                        onSuccess(cards)
                    },
                    {
                        // Errors reach handleErrorResponse only through the ApiErrorResponse that
                        // errorHandler.handle hands to this lambda.
                        errorHandler.handle(it) { errorResponse ->
                            handleErrorResponse(
                                refresh = refresh,
                                generalError = generalError,
                                onSuccess = onSuccess,
                                offlineError = offlineError,
                                timeoutError = timeoutError,
                                errorResponse = errorResponse
                            )
                        }
                    }
                )
            )
        } else {
            onSuccess(emptyList())
        }
    }

    override fun onCleared() {
        // Disposing before super stops pending subscriptions from writing state or invoking
        // callbacks once the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
