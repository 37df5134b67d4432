/*
 * Runs an optional RxJava Action as a Kotlin function: a null action yields null, and a thrown
 * exception is printed and yields Unit.
 */
package com.weldatra.advodroid.util.ui

import io.reactivex.functions.Action

internal class SnackBarUtilsContextActionRunner(
    private val action: Action?
) : Function0<Unit?> {
    override fun invoke(): Unit? {
        return try {
            action?.run()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Unit
        }
    }
}
