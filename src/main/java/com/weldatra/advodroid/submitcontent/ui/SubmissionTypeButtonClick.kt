/*
 * Binds one SubmissionTypeButton to the click handler, so calling it with no arguments calls
 * onButtonClick for that button.
 */
package com.weldatra.advodroid.submitcontent.ui

import com.weldatra.advodroid.submitcontent.SubmissionStatsViewClickHandler
import com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton

class SubmissionTypeButtonClick(private val handler:SubmissionStatsViewClickHandler, private val button:SubmissionTypeButton) {
    operator fun invoke() = handler.onButtonClick(button)
}
