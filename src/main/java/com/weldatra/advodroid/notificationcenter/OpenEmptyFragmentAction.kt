/*
 * Usable as a plain () -> Unit callback. Invoking it opens the empty-fragment screen and then
 * hides the notification center's bottom sheet.
 */
package com.weldatra.advodroid.notificationcenter

import android.content.Context
import android.content.Intent
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.notificationcenter.ui.EmptyFragmentActivity

private class OpenEmptyFragmentAction(
    private val context: Context,
    private val model: NotificationCenterViewModel
) : () -> Unit {
    override fun invoke() = openEmptyFragment()
    
    /**
     * Starts EmptyFragmentActivity from the application context, then hides the bottom sheet so it
     * does not stay open behind it.
     */
    private fun openEmptyFragment() {
        // Only the component target comes from the application instance. The launch goes through
        // the passed context, which should be an Activity because no new-task flag is set.
        val fragment = Intent(
            WeldaTraApplication.getInstance(),
            EmptyFragmentActivity::class.java
        )
        context.startActivity(fragment)
        // Runs after startActivity, so the sheet closes only once the launch call has returned
        // without throwing.
        model.applyBottomSheetVisible(false)
    }
}
