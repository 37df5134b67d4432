/*
 * Turns dismissing a Snackbar into a no-argument function, so it can serve as a close callback.
 */
package com.weldatra.advodroid.util.ui

import com.google.android.material.snackbar.Snackbar

internal class SnackBarUtilsDismissAction(
    private val snackbar: Snackbar
) : Function0<Unit> {


    override fun invoke() {
        dismissSnackBar()
    }

    fun dismissSnackBar() {
        snackbar.dismiss()
    }
}
