/*
 * Stores the copy-paste restriction as a boolean in a private preferences file named
 * "restrictions". onRestrictionsChanged writes the flag there, and other code reads it back,
 * including Java callers through the static getter.
 */
package com.weldatra.advodroid.restrictions

import android.content.Context
import android.content.SharedPreferences

object RestrictionSettings {

    @JvmStatic
    fun isCopyPasteDisabled(context: Context): Boolean {
        // Reads false until the flag has been written once.
        return getPreferences(context).getBoolean(
            "cp_disabled", false
        )
    }

    fun setCopyPasteDisabled(context: Context, value: Boolean) {
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // a read right after this returns the new value.
        getEditor(context).putBoolean("cp_disabled", value).apply()
    }

    private fun getEditor(context: Context): SharedPreferences.Editor {
        return getPreferences(context).edit()
    }

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            "restrictions", Context.MODE_PRIVATE
        )
    }
}
