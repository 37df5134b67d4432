/*
 * Every method resolves to the same Context.cacheDir, and the others only forward through
 * getCacheDirectory, so changing that one method moves the path, its string form and the log
 * directory together.
 */
package com.weldatra.advodroid.util

import android.content.Context
import java.io.File

/**
 * The app's cache directory, where temporary media copies and the recorded log file live.
 */
object CacheUtil {

    /**
     * Internal cache storage, which the system may empty when space runs low.
     */
    @JvmStatic
    fun getCacheDirectory(context: Context): File = context.cacheDir

    @JvmStatic
    fun getCacheDirPath(context: Context): String = getCacheDirectory(context).path

    @JvmStatic
    fun cacheDirectory(context: Context): String = getCacheDirPath(context)

    /** FileLogTree writes logs.txt here; it is the cache directory, so the log can be shared from there. */
    @JvmStatic
    fun logDirectory(context: Context): File = getCacheDirectory(context)

    @JvmStatic
    fun getLogDirectory(context: Context): File = logDirectory(context)
}
