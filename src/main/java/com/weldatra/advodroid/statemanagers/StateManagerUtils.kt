package com.weldatra.advodroid.statemanagers

import android.content.Context
import android.content.SharedPreferences
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.util.preferences.EncryptPreference
import javax.crypto.spec.SecretKeySpec

/**
 * Helpers for values encrypted with a key derived from the stored unique id.
 */
internal object StateManagerUtils {
    /**
     * Reads [Key] from [settings] and decrypts it with a key derived from the stored unique id.
     */
    @JvmStatic
    fun getDecryptedPreference(
        Key: String,
        settings: SharedPreferences,
        default: String?,
    ): String? {
        // Reads the unique id through plain SharedPreferences with "" as the fallback, so the key
        // is derived from whatever this lookup returns.
        val uniqueId = WeldaTraApplication.instance.getSharedPreferences(
            "APPSTATEMANGER",
            Context.MODE_PRIVATE
        ).getString("unique_id", "")
            ?: ""

        return decryptValue(Key, settings, default, EncryptPreference.createKeySpec(uniqueId))
    }

    /**
     * Returns the stored value decrypted. The default, null, blank values, and values that fail to
     * decrypt are returned as read.
     */
    fun decryptValue(Key: String, settings: SharedPreferences, default: String?, secretKeySpec: SecretKeySpec?): String? {
        var value = settings.getString(Key, default)

        if( value != null && value.isNotBlank()) {
            if(value != default) { //< the default value is returned as it is
                try {
                    // Reads the key a second time with a null default. It reaches here only when
                    // the first read found a stored non-default value.
                    value = EncryptPreference.decrypt(secretKeySpec!!, settings.getString(Key, null)!!)
                } catch (e: Exception) { // keep the raw value if it can't be decrypted
                }
            }
        }

        return value
    }
}
