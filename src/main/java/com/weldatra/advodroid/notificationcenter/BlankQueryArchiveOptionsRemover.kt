/*
 * Callable like a function through the suspend invoke operator. A query holding only whitespace
 * also counts as blank and triggers the removal.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.models.SearchRequest

private class BlankQueryArchiveOptionsRemover(
    private val model: NotificationCenterViewModel
){
    suspend operator fun invoke(
        request: SearchRequest?
    ) {
        // Archive options are removed only when there is no search query; a null request counts as
        // blank.
        if (request?.query.isNullOrBlank()) model.removeArchiveOptions()
    }
}
