/*
 * Runs a non-null RxJava Action as a Kotlin function and lets any exception propagate.
 */
package com.weldatra.advodroid.util.ui

import io.reactivex.functions.Action

internal class SnackBarUtilsLongActionRunner(
    private val action: Action
) : Function0<Unit> {


    override fun invoke() {
        runAction()
    }

    fun runAction() {
        action.run()
    }
}
