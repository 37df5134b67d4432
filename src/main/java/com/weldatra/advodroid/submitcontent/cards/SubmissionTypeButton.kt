/*
 * Pairs a string resource, an icon resource and a content type for one submission choice. hasDraft
 * reports whether the stored draft matches that type, and a MULTIIMAGE draft also counts for the
 * IMAGE button.
 */
package com.weldatra.advodroid.submitcontent.cards

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.submitcontent.SubmitContentType

class SubmissionTypeButton(val stringRes: Int, val iconRes: Int, val type: SubmitContentType) {
    fun hasDraft(): Boolean {
        val draft = StateManager.draftArticleSubmission ?: return false
        return draft.contentType == type
            || (draft.contentType == SubmitContentType.MULTIIMAGE && type == SubmitContentType.IMAGE)
    }
}
