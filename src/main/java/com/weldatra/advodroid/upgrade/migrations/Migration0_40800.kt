/*
 * Runs the 40800 upgrade, which rewrites three plain SharedPreferences files into
 * EncryptedSharedPreferences of the same names: APPSTATEMANGER, the current program's SCSTATE file
 * and SCBOOTLOADER. The stored unique_id becomes WeldaTraApplication.sessionToken and is the key
 * source for decrypting program_id_slug, which names the program's file, so it is read before any
 * copy. Each copy sits in its own try block, so a failure is logged and the later files are still
 * attempted. Old version codes above 40800 skip it.
 */
package com.weldatra.advodroid.upgrade.migrations

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.statemanagers.StateManagerUtils
import com.weldatra.advodroid.upgrade.Migration
import com.weldatra.advodroid.util.preferences.EncryptPreference
import timber.log.Timber

class Migration0_40800 : Migration {
    override val versionCode: Int
        get() = 40800

    /**
     * Copies every entry except the keyset entries, decrypting secured keys first so the encrypted
     * file receives plain values that it then encrypts itself.
     */
    private fun copyTo(prefs: SharedPreferences, to: SharedPreferences.Editor) {
        prefs.all.forEach { item ->
            if (isReservedKey(item.key)) {
                return@forEach
            }

            val value = if (isSecuredStringKey(item.key)) {
                StateManagerUtils.getDecryptedPreference(item.key, prefs, "")
            } else {
                item.value
            }

            // Dispatches on the runtime type to the matching put call and commits each entry
            // synchronously; the apply after the loop follows the last commit.
            when (value) {
                is Int -> to.putInt(item.key, value)
                is Boolean -> to.putBoolean(item.key, value)
                is Long -> to.putLong(item.key, value)
                is Float -> to.putFloat(item.key, value)
                is String -> to.putString(item.key, value)
                else -> to.putString(item.key, value as String)
            }.commit()
        }
        to.apply()
    }

    /*
        Keys whose values are read decrypted before being copied.
     */
    private fun isSecuredStringKey(key: String): Boolean {
        // Example: session_id returns true and is copied decrypted, while unique_id returns false
        // and is copied as stored.
        return when (key) {
            "program_membership_status",
            "bootstrap_json",
            "profile_id",
            "is_program_logged_into",
            "program_lookup",
            "session_type",
            "program_logged_into",
            "program_id",
            "program_membership_id",
            "program_id_slug",
            "session_id",
            "program_response",
            -> true
            else -> false
        }
    }

    /**
     * These names are the keysets EncryptedSharedPreferences keeps inside its own file; since it
     * wraps the file of the same name, they can appear in prefs.all and are skipped.
     */
    private fun isReservedKey(key: String): Boolean {
        return key == "__androidx_security_crypto_encrypted_prefs_key_keyset__" ||
            key == "__androidx_security_crypto_encrypted_prefs_value_keyset__"
    }

    /** Copies the app state, program state and bootstrap preferences into
     * [EncryptedSharedPreferences] files of the same names.
     */
    private fun migrateToEncryptedSharedPreferences(context: Context) {
        // Returns the alias of the AES256-GCM master key in the Android Keystore, creating the key
        // on first use.
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        val stateManagerPrefs = context.getSharedPreferences(
                "APPSTATEMANGER", Context.MODE_PRIVATE)

        // A missing unique_id falls back to an empty string instead of null.
        var sessToken = stateManagerPrefs.getString("unique_id", "") ?: ""
        WeldaTraApplication.sessionToken = sessToken

        // decrypted value of the program_id_slug key
        val appStateId = StateManagerUtils.decryptValue("program_id_slug",
            stateManagerPrefs,
            "",
            EncryptPreference.deriveKey(sessToken)) ?: ""

        try {
            // An empty APPSTATEMANGER file is left as is and no encrypted instance is created.
            if (stateManagerPrefs.all.isNotEmpty()) {
                // APPSTATEMANGER file
                val encryptedSp = EncryptedSharedPreferences.create(
                    "APPSTATEMANGER",
                    masterKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                val editor = encryptedSp.edit()
                copyTo(stateManagerPrefs, editor)
            }
        } catch (e: java.lang.Exception) {
            // If for some reason the data is not copied over, log to datadog
            // and continue execution on the program
            Timber.tag("send_to_datadog").d(e)
        }

        try {
            // The plain source is named by buildStatePrefsName(appStateId), while the encrypted
            // target is SCSTATE followed by appStateId.
            val bootStrapPrefs =
                context.getSharedPreferences(StateManager.buildStatePrefsName(appStateId),
                    Context.MODE_PRIVATE)
            // only create the encrypted SCSTATE file if there is something to copy
            if (bootStrapPrefs.all.isNotEmpty()) {
                val encryptedSPStateSP = EncryptedSharedPreferences.create(
                    // SCSTATE file
                    "SCSTATE" + appStateId,
                    masterKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                val statePrefsEditor = encryptedSPStateSP.edit()
                copyTo(bootStrapPrefs, statePrefsEditor)
            }
        } catch (e: java.lang.Exception) {
            // If for some reason the data is not copied over, log to datadog
            // and continue execution on the program
            Timber.tag("send_to_datadog").d(e)
        }

        try {
            val bootStrapFile =
                context.getSharedPreferences("SCBOOTLOADER", Context.MODE_PRIVATE)
            if (bootStrapFile.all.isNotEmpty()) {
                val encryptedSpBootStrap = EncryptedSharedPreferences.create(
                    // SCBOOTLOADER file
                    "SCBOOTLOADER",
                    masterKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                // Only bootstrap_json is carried over from SCBOOTLOADER, decrypted with an empty
                // default; other keys in that file are not copied.
                val bootstrapString = StateManagerUtils.getDecryptedPreference(
                        "bootstrap_json", bootStrapFile, "")
                val edit = encryptedSpBootStrap.edit()
                edit.putString("bootstrap_json", bootstrapString).commit()
                edit.apply()
            }
        } catch (e: java.lang.Exception) {
            // If for some reason the data is not copied over, log to datadog
            // and continue execution on the program
            Timber.tag("send_to_datadog").d(e)
        }
    }

    override fun migrate(context: Context, oldVersionCode: Int) {
        // Example: an old version code of 41000 returns at once; 40800 or 40500 runs the
        // migration.
        if (oldVersionCode > versionCode) {
            return
        }
        migrateToEncryptedSharedPreferences(context)
    }
}
