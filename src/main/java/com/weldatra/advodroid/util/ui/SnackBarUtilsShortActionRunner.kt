/*
 * Runs an optional Action and returns null when none is set; exceptions propagate.
 */
package com.weldatra.advodroid.util.ui

import io.reactivex.functions.Action

internal class SnackBarUtilsShortActionRunner(
    private val action: Action?
) : Function0<Unit?> {
    override fun invoke(): Unit? = action?.run()
}
