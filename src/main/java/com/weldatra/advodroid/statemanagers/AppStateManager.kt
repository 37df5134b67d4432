/*
 * Keeps the app's persistent state in two encrypted preference files, one for the bootstrap JSON
 * and one for everything else, both encrypted under a single keystore master key. Each setter
 * writes one key through a fresh editor and applies it asynchronously. Each getter reads the key
 * back with a fallback default. Bootstrap-derived values are parsed from the stored JSON on every
 * call rather than cached. `resetAppState` wipes the app-state file but carries the unique id
 * across the wipe, then clears the per-program state of every tracked program.
 */
package com.weldatra.advodroid.statemanagers

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.reflect.TypeToken
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.retrofit.models.BootStrapResponse
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramResponse
import com.weldatra.advodroid.util.network.JsonUtil
import java.util.UUID

internal object AppStateManager {
    private var appStatePreference: SharedPreferences? = null
    private var bootstrapPreference: SharedPreferences? = null
    /**
     * Evaluated once when the object is first used: it returns the alias of the AES256-GCM master
     * key in the Android Keystore, creating the key if it does not exist yet.
     */
    private val masterKeyAlias =
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    private val appStatePreferences: SharedPreferences
        get() {
            // Created on first access and reused afterwards, so the encrypted file is opened only
            // once.
            if (appStatePreference == null) {
                appStatePreference = EncryptedSharedPreferences.create(
                    "APPSTATEMANGER",
                    masterKeyAlias,
                    WeldaTraApplication.instance,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            }
            return appStatePreference!!
        }

    /**
     * Every access returns a new editor, so each setter's put and apply form a separate write.
     */
    private val appStateEditor: SharedPreferences.Editor
        get() {
            return appStatePreferences.edit()
        }

    private val bootstrapPreferences: SharedPreferences
        get() {
            if (bootstrapPreference == null) {
                bootstrapPreference = EncryptedSharedPreferences.create(
                    "SCBOOTLOADER",
                    masterKeyAlias,
                    WeldaTraApplication.instance,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            }
            return bootstrapPreference!!
        }

    @JvmStatic
    fun getBootstrapJson(): String? {
        return bootstrapPreferences.getString("bootstrap_json", null)
    }

    @JvmStatic
    fun setBootstrapJson(currentBootstrap: String?) {
        bootstrapPreferences.edit().putString("bootstrap_json", currentBootstrap)
            .apply()
    }

    @JvmStatic
    fun setProgramId(currentProgramId: String) {
        appStateEditor.putString("program_id", currentProgramId).apply()
    }

    @JvmStatic
    fun getProgramId(): String {
        return appStatePreferences.getString("program_id", "") ?: ""
    }

    @JvmStatic
    fun setProgramIdSlug(currentProgramIdSlug: String) {
        appStateEditor.putString("program_id_slug", currentProgramIdSlug)
            .apply()
    }

    @JvmStatic
    fun getProgramIdSlug(): String {
        return appStatePreferences.getString("program_id_slug", "") ?: ""
    }

    @JvmStatic
    fun setVersion(version: Int) {
        appStateEditor.putInt("version", version).apply()
    }

    @JvmStatic
    fun getVersion(): Int {
        return appStatePreferences.getInt("version", 0)
    }

    @JvmStatic
    fun setProgramLoggedInFlag(programLogin: Boolean) {
        // Stored as the string "true" or "false" rather than a boolean; `getIsProgramLoggedIn`
        // parses it back.
        appStateEditor.putString("is_program_logged_into", programLogin.toString()).apply()
    }

    @JvmStatic
    fun setDatadogTrackingConsent(datadogTrackingConsent: String?) {
        appStateEditor.putString("datadog_tracking_consent", datadogTrackingConsent).apply()
    }

    @JvmStatic
    fun getDatadogTrackingConsent(): String? {
        // A key set to null is removed, so a later read returns "" rather than null.
        return appStatePreferences.getString("datadog_tracking_consent", "")
    }

    @JvmStatic
    fun setFirstLoad(firstLoad: Boolean) {
        appStateEditor.putBoolean("first_load", firstLoad).apply()
    }

    fun resetAppState() {
        // Captured before the wipe, because the program list is needed afterwards to clear each
        // program's state.
        val trackedPrograms = CacheManager.instance.programDataCacheManager.loggedProgramList
        // The unique id survives the reset
        val uniqueId = getUniqueId()
        // This clears the plain preferences file with the same name as the one behind
        // `appStatePreferences`, which removes every encrypted entry. The unique id is then
        // written back.
        WeldaTraApplication.instance.getSharedPreferences("APPSTATEMANGER", Context.MODE_PRIVATE).edit().apply {
            clear()
            apply()
        }
        setUniqueId(uniqueId)
        // Clear the state of every cached program
        trackedPrograms?.forEach {
            it?.let { program -> StateManager.clearProgramState(program.identifier) }
        }
    }

    @JvmStatic
    fun getBootstrapHost(): String {
        // Returns the bootstrap's `mobileApp.validationToken`, or "" when no bootstrap JSON is
        // stored or a field on the path is null.
        return getBootstrapResponse()?.mobileApp?.validationToken ?: ""
    }

    @JvmStatic
    fun getProgramLookupList(): Array<String> {
        // A null lookup gives an empty array. A stored "a,b" gives ["a", "b"], while a stored ""
        // gives a one-element array holding "".
        return getProgramLookup()?.split(",")?.toTypedArray() ?: arrayOf()
    }

    @JvmStatic
    fun getProgramLookup(): String? = appStatePreferences.getString("program_lookup", null)

    @JvmStatic
    fun setProgramLookup(programLookup: String?) {
        appStateEditor.putString("program_lookup", programLookup).apply()
    }

    @JvmStatic
    fun getScNotifications() = appStatePreferences.getStringSet("sc_notifications", null)

    @JvmStatic
    fun setScNotifications(scNotifications: Set<String>?) {
        appStateEditor.putStringSet("sc_notifications", scNotifications).apply()
    }

    @JvmStatic
    fun getProgramEmailLookup(): String? {
        return appStatePreferences.getString("program_email_lookup", "")
    }

    fun getBootstrapKey(): String {
        return getBootstrapResponse()?.mobileApp?.bifrostUrl ?: ""
    }

    fun getBootstrapResponse(): BootStrapResponse? {
        return JsonUtil.fromJson(getBootstrapJson(), BootStrapResponse::class.java)
    }

    fun getLoggedIntoPrograms(): List<Program> {
        val programJson = appStatePreferences.getString("program_logged_into", "")

        // Covers a missing key, cleared data and blank JSON, all of which return an empty list.
        if (programJson.isNullOrBlank()) return arrayListOf()

        // Passes an empty list as the default and also replaces a null result with one, so callers
        // never get null.
        val programList: ArrayList<Program> = JsonUtil.fromJsonOrDefault(
            programJson,
            object : TypeToken<List<Program>>() {}.type, arrayListOf()
        ) ?: arrayListOf()

        return programList
    }

    fun clearProgramData() {
        // These are two separate edits, each applied on its own; putting null removes the key.
        appStateEditor.putString("program_response", null)
            .apply()
        appStateEditor.putString("program_logged_into", null).apply()
    }

    @JvmStatic
    fun setProgramEmailLookup(programLookup: String?) {
        appStateEditor.putString("program_email_lookup", programLookup).apply()
    }

    @JvmStatic
    fun getIsProgramLoggedIn(): Boolean =
        appStatePreferences.getString("is_program_logged_into", "false").toBoolean()

    fun getProgramResponse(): ProgramResponse? =
        JsonUtil.fromJson(
            appStatePreferences.getString("program_response", null),
            ProgramResponse::class.java
        )

    @JvmStatic
    fun getIsFirstLoad(): Boolean = appStatePreferences.getBoolean("first_load", true)

    fun setNotificationPermissionRequestPending(isPending: Boolean) {
        appStateEditor.putBoolean("is_notification_permission_request_pending", isPending).apply()
    }

    fun getIsNotificationPermissionRequestPending(): Boolean =
        appStatePreferences.getBoolean("is_notification_permission_request_pending", true)

    @JvmStatic
    fun isBootstrapEnabled(): Boolean {
        return getBootstrapResponse()?.mobileApp?.isMultitenant ?: false
    }

    @JvmStatic
    fun getUniqueId(): String {
        var uniqueId = appStatePreferences.getString("unique_id", "")

        // Lazily generates a random UUID the first time and persists it, so later calls return the
        // same id until the file is cleared.
        if (uniqueId.isNullOrBlank()) {
            uniqueId = UUID.randomUUID().toString()

            appStateEditor.putString("unique_id", uniqueId).apply()
        }

        return uniqueId
    }

    @JvmStatic
    fun setUniqueId(uniqueId: String) {
        // A blank id is ignored, so this can never overwrite a stored id with an empty one.
        if (uniqueId.isNotBlank()) {
            appStateEditor.putString("unique_id", uniqueId).apply()
        }
    }
}
