package com.weldatra.advodroid.notificationcenter.ui

import com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel

/**
 * Builds the search-bar text-changed callback, which forwards every query string verbatim to
 * the view model.
 */
internal fun onTextChanged(viewModel: NotificationCenterViewModel): (String) -> Unit = {
    viewModel.onSearchQueryChanged(it)
}
