/*
 * Handles a snackbar's action press: a supplied callback takes precedence, and otherwise
 * finishOnDismiss finishes the hosting Activity if it is not already finishing.
 */
package com.weldatra.advodroid.util.ui

import android.app.Activity
import android.content.Context
import com.google.android.material.snackbar.Snackbar

internal class SnackBarUtilsShowBaseSnackBarAction(
    private val onAction: (() -> Unit)?,
    private val finishOnDismiss: Boolean,
    private val context: Context,
    private val snackbar: Snackbar
) : Function0<Unit> {


    override fun invoke() {
        runAction()
    }

    fun runAction() {
        if (onAction != null) {
            onAction.invoke()
        } else if (finishOnDismiss) {
            if (context is Activity &&
                !context.isFinishing
            ) {
                context.finish()
            }
        }
        // This runs in every branch, so the snackbar closes whether or not anything else happened.
        snackbar.dismiss()
    }
}
