/*
 * Holds the state of one in-progress submission card as a StateFlow. update applies an uploading
 * event inside the given scope and returns the same instance so calls can be chained.
 */
package com.weldatra.advodroid.submitcontent.cards.compose

import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubmissionInProgressShortListItemDataModel(
    val viewModelScope: CoroutineScope,
) : ShortListCardDataModel() {
    private val _uiState = MutableStateFlow(SubmissionInProgressData())
    val uiState: StateFlow<SubmissionInProgressData>
        get() = _uiState

     fun getJobTag() = uiState.value.jobTag

    /**
     * Returns before the launched coroutine has to run, so uiState and getJobTag may still show
     * the old value right after this call.
     */
    fun update(event: UploadingContentEvent): SubmissionInProgressShortListItemDataModel {
        viewModelScope.launch {
            _uiState.update {
                it.copy().update(event)
            }
        }
        return this
    }
}
