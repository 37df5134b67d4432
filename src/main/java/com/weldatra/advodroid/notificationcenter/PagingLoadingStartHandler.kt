/*
 * Receives the paging layer's loading flag. The selected count is reset on every call, including
 * when loading is false, and busy is never cleared here.
 */
package com.weldatra.advodroid.notificationcenter

import kotlinx.coroutines.flow.update

internal class PagingLoadingStartHandler(
    private val model: NotificationCenterViewModel
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        model.resetSelectedCount()
        // Sets busy only when not already busy or refreshing, so a pull-to-refresh does not also
        // show the busy indicator.
        if (isLoading && !model.busyFlow.value && !model.getIsRefreshingState().value) {
            model.busyFlow.update { true }
        }
    }
}
