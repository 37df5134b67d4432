package com.weldatra.advodroid.userprofile.cards

import androidx.compose.runtime.State
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler
import com.weldatra.advodroid.submitcontent.cards.compose.SubmissionInProgressData

/**
 * Forwards a second kind of retry click on the uploading card to [handler], if any,
 * with the current data of the uploading card held by [state].
 */
class UploadingRetryAltClick (
  private val handler: UploadingContentCardClickHandler?,
  private val state: State<SubmissionInProgressData>

) : () -> Unit {

  override fun invoke() {
    handleClick()
  }

  /**
   * Calls the same onRetry as UploadingRetryClick, so both retry clicks behave alike.
   */
  fun handleClick() {
    handler?.apply {
      // Reads state.value at click time, so the handler gets the latest card data.
      onRetry(state.value)
    }
  }
}
