/*
 * Logs each uncaught exception it receives through Timber, then passes it to the default handler
 * captured at construction.
 */
package com.weldatra.advodroid.util.debug

import timber.log.Timber

class CrashLogWriterHandler : Thread.UncaughtExceptionHandler {

    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        Timber.d(e)
        defaultHandler.uncaughtException(t, e);

    }
}
