/*
 * Each call copies the button's hasDraft() result into the shared draft state; the state does not
 * change between calls.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.runtime.MutableState
import com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton

class SubmissionTypeDraftUpdater(
    private val draft:MutableState<Boolean>,
    private val button:SubmissionTypeButton){
    operator fun invoke() { draft.value = button.hasDraft() }
}
