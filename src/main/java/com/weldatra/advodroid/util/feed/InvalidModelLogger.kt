/*
 * A (Throwable) -> Unit function object that sends each throwable to Timber at error level.
 */
package com.weldatra.advodroid.util.feed

import timber.log.Timber

object InvalidModelLogger : (Throwable) -> Unit {
    fun logThrowable(t: Throwable) {
        Timber.e(t)
    }

    override fun invoke(t: Throwable) {
        logThrowable(t)
    }
}
