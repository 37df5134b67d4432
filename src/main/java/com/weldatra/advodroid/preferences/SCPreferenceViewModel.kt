/*
 * Holds the session guard's enabled flag and deletes the account, then signs out. deleteAndSignOut
 * sends a forget-me request. On success it cancels pending network requests and queued jobs,
 * queues a LogoutJob, switches the program and invokes the caller's success callback. On failure
 * it logs the error and passes the error message to the error callback.
 */
package com.weldatra.advodroid.preferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.birbit.android.jobqueue.TagConstraint
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.adminactions.LogoutJob
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.Util
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SCPreferenceViewModel @Inject constructor(
    private val retrofitHelper: RetrofitHelper,
    private val apiJobManagerHandler: ApiJobManagerHandler,
) : ViewModel() {
    /**
     * This is read once, when the view model is built, so later changes to
     * StateManager.sessionGuardEnabled do not reach it.
     */
    @JvmField
    var signedIn: Boolean = StateManager.sessionGuardEnabled

    private val mutableEnabledState = MutableStateFlow(signedIn)

    /**
     * stateIn on a state flow only exposes it read-only; setEnabled writes through
     * mutableEnabledState.
     */
    val enabledState = mutableEnabledState.stateIn(
        viewModelScope, SharingStarted.Eagerly, mutableEnabledState.value
    )

    fun deleteAndSignOut(onDeleteAction: () -> Unit, onErrorAction: (String?) -> Unit) {
        val connected =
            Util.isNetworkConnected(WeldaTraApplication.instance, false, false)
        // Being offline only records a tracking event; the request below is still attempted.
        if (!connected) {
            CommonTrackingUtil.trackErrorEvent(
                "ADV:Settings:SignOut:error",
                "organization_menu",
                "-1",
                "No Network Error"
            )
        }
        val serviceV3 = retrofitHelper.userActionV3Service
        viewModelScope.launch {
            // The onSuccess and onFailure branches handle the result of forgetMe.
            serviceV3.forgetMe(StateManager.appStateIdentifier)
                .onSuccess {
                    retrofitHelper.cancelAllRequests()
                    // All queued jobs are cancelled before the LogoutJob is added. This order
                    // means that job is not among those cancelled.
                    apiJobManagerHandler.jobManager.cancelJobsInBackground(null, TagConstraint.ALL)
                    apiJobManagerHandler.jobManager.addJobInBackground(
                        LogoutJob(
                            StateManager.sessionId,
                            StateManager.appStateIdentifier,
                        )
                    )

                    AccountUtils.switchProgramWithWidget(
                        WeldaTraApplication.instance, StateManager.appStateSecondaryIdentifier
                    )
                    // The callback runs only after the logout job is queued and the program switch
                    // has been requested.
                    onDeleteAction()
                }.onFailure {
                    Timber.e("Failed to delete user")
                    // The message may be null, which is why the callback takes String?.
                    onErrorAction(it.message)
                }
        }
    }

    fun setEnabled(isEnabled:Boolean) {
        mutableEnabledState.value = isEnabled
    }

}
