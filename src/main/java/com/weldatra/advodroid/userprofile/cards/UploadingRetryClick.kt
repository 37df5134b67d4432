package com.weldatra.advodroid.userprofile.cards

import androidx.compose.runtime.State
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler
import com.weldatra.advodroid.submitcontent.cards.compose.SubmissionInProgressData

/**
 * Forwards a retry click on the uploading card to [handler], if any,
 * with the current data of the uploading card held by [state].
 */
class UploadingRetryClick(
  private val handler: UploadingContentCardClickHandler?,
  private val state: State<SubmissionInProgressData>

) : () -> Unit {

  /**
   * Lets an instance be passed wherever a plain click lambda is expected.
   */
  override fun invoke() {
    handleClick()
  }

  fun handleClick() {
    handler?.apply {
      // Reads state.value at click time, so the handler gets the latest card data.
      onRetry(state.value)
    }
  }
}
