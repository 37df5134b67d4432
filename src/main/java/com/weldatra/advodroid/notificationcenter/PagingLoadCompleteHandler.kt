/*
 * Ends a paging load as a (Throwable?) -> Unit callback. A failure becomes a user-facing message
 * through RetrofitHelper, and the busy flag that PagingLoadingStartHandler may have raised is
 * undone.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.util.ui.SnackBarUtils
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class PagingLoadCompleteHandler(
    private val model: NotificationCenterViewModel
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // Shows and logs an error message only when a throwable is present; a null error just
        // clears loading.
        error?.let {
            // The same text goes to the snackbar and to the log.
            val msg = RetrofitHelper.errorMessageFor(it)
            SnackBarUtils.showSnackBar(msg)
            Timber.e("Error loading messages: $msg")
        }
        // Both the busy and refreshing flags are always cleared, whether or not an error occurred.
        model.busyFlow.update { false }
        model.getIsRefreshingState().value = false
    }
}
