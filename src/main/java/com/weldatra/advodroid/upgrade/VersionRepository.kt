/*
 * Keeps the last-seen version code as a single Int in the version_prefs shared preferences.
 */
package com.weldatra.advodroid.upgrade

import android.content.Context

/**
 * Abstracts how version code is saved and retrieved.
 */
object VersionRepository {

    private const val VERSION = "version"
    private const val NAME = "version_prefs"

    fun getVersionCode(context: Context): Int {
        val sharedPre = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        // Returns 50410 when nothing is stored, which is the same value updateVersionCode writes.
        return sharedPre.getInt(VERSION, 50410)
    }

    fun updateVersionCode(context: Context) {
        val sharedPre = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        sharedPre.edit().putInt(VERSION, 50410).apply()
    }
}
