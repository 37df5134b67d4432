package com.weldatra.advodroid.notificationcenter.ui

import com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel

/**
 * Builds the refresh callback: marks the view model as refreshing and switches it back to its
 * default mode.
 */
internal fun setLoadingAndRefresh(viewModel: NotificationCenterViewModel): () -> Unit = {
    viewModel.isRefreshingState.value = true
    viewModel.switchToDefault()
}
