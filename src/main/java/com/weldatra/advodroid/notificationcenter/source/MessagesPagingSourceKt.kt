/*
 * Turns the selected label filters into search query flags for the first-page search request,
 * setting each flag to the string "true".
 */
@file:JvmName("MessagesPagingSourceKt")

package com.weldatra.advodroid.notificationcenter.source

import com.weldatra.advodroid.notificationcenter.ui.ActionLabelType
import timber.log.Timber

fun addFilterParams(
    queryParams: MutableMap<String, CharSequence>,
    filters: List<ActionLabelType>,
) {
    // A repeated filter only overwrites the same key. For example, [IMPORTANT, READ] adds
    // important=true and read=true, while any other label type is only logged.
    filters.forEach {
        when (it) {
            ActionLabelType.IMPORTANT -> queryParams["important"] = "true"
            ActionLabelType.ACTION_REQUIRED -> queryParams["action_required"] = "true"
            ActionLabelType.MUST_READ -> queryParams["unread"] = "true"
            ActionLabelType.READ -> queryParams["read"] = "true"
            ActionLabelType.ARCHIVE -> queryParams["archived"] = "true"
            else -> Timber.w("Filter $it is not implemented")
        }
    }
}
