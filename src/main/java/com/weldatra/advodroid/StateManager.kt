/*
 * Singleton store for per-program user, session and display settings, kept in an encrypted
 * SharedPreferences file chosen by the current program slug. Every property and helper reaches
 * storage through preferences, which reopens the file whenever stateName changes. Writes go
 * through editor, which hands out a fresh editor each time and applies asynchronously. Program
 * identifiers are read from AppStateManager and CacheManager rather than stored here.
 * clearProgramState wipes a named program file plus the scratch file.
 */
package com.weldatra.advodroid

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.ColorInt
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.reflect.TypeToken
import com.weldatra.advodroid.api.model.FeedFilter
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel
import com.weldatra.advodroid.util.network.JsonUtil
import timber.log.Timber

object StateManager {

    /**
     * These strings are the stored key names; changing one leaves values saved under the old name
     * unread.
     */
    private const val PREF_KEY_PROGRAM_MEMBERSHIP_STATUS = "program_membership_status"
    private const val PREF_KEY_REGISTERED_PUSH_NOTIFICATION_WITH_SERVER = "registered_push_notification_with_server"
    private const val PREF_KEY_FEEDBACK_TIMESTAMP = "feedback_timestamp"
    private const val PREF_KEY_LAST_PROMPTED_VERSION = "key_last_prompted_version"
    private const val PREF_KEY_INTERACTIONS_COUNT = "key_interactions_count"
    private const val PREF_KEY_DONT_SHOW_PRIVATE_USER_DIALOG = "dont_show_private_user_dialog"
    private const val PREF_KEY_PROFILE = "profile_id"
    private const val PREF_KEY_SESSION = "session_id"
    private const val PREF_KEY_SESSION_TYPE = "session_type"
    private const val PREF_KEY_SESSION_GUARD_ENABLED = "session_guard_enabled"
    private const val PREF_KEY_SESSION_GUARD_REMIND = "session_guard_remind"
    private const val PREF_KEY_FINGERPRINT_LOCKOUT = "fingerprint_lockout"
    private const val PREF_KEY_BIOMETRIC_AUTH = "biometric_auth"
    private const val PREF_KEY_DEVICE_TOKEN = "device_token"
    private const val PREF_KEY_PROGRAM_MEMBERSHIP_ID = "program_membership_id"
    private const val PREF_KEY_FEED_FILTERS = "feed_filters"
    private const val PREF_KEY_HTML_TEXT = "html_text"
    private const val PREF_KEY_ASSISTANT_COMMAND_PROMPT_LABEL = "assistant_command_prompt_label"
    private const val PREF_KEY_ASSISTANT_AVATAR_IMAGE_URL = "assistant_avatar_image_url"
    private const val PREF_KEY_CONTENT_SETTINGS = "content_settings"
    private const val PREF_KEY_PROGRAM_TOOLBAR_IS_DARK = "program_toolbar_is_dark"
    private const val PREF_KEY_PROGRAM_TOOLBAR_TITLE_COLOR = "program_toolbar_title_color"
    private const val PREF_KEY_DRAFT_ARTICLE_SUBMISSION = "key_draft_article_submission"

    private lateinit var statePreferences : SharedPreferences
    /**
     * Created or fetched from the Android Keystore when the object is first initialized, then
     * reused for every program file.
     */
    private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    /**
     * Name of the file statePreferences was opened with; the isInitialized check in preferences
     * still forces the first open.
     */
    private var currentStateName : String = "SCSTATE_SCRATCH"

    //program metadata
    @JvmStatic
    val appStateIdentifier: String
        get() = AppStateManager.getProgramId()
    /**
     * Like appStateIdentifier, looked up in AppStateManager on every access and never cached here.
     */
    @JvmStatic
    val appStateSecondaryIdentifier: String
        get() = AppStateManager.getProgramIdSlug()

    /**
     * Returns "unknown" when nothing is stored for the current program.
     */
    var programMembershipStatus: String?
        get() = preferences.getString(PREF_KEY_PROGRAM_MEMBERSHIP_STATUS, "unknown")
        @JvmStatic set(value) = editor.putString(PREF_KEY_PROGRAM_MEMBERSHIP_STATUS, value).apply()

    @JvmStatic
    var isRegisteredPushNotificationWithServer: Boolean
        get() = preferences.getBoolean(PREF_KEY_REGISTERED_PUSH_NOTIFICATION_WITH_SERVER, false)
        set(value) = editor.putBoolean(PREF_KEY_REGISTERED_PUSH_NOTIFICATION_WITH_SERVER, value).apply()

    var feedbackTimestamp: Long
        get() = preferences.getLong(PREF_KEY_FEEDBACK_TIMESTAMP, 0L)
        set(value) = editor.putLong(PREF_KEY_FEEDBACK_TIMESTAMP, value).apply()

    var lastPromptedVersion: Int
        get() = preferences.getInt(PREF_KEY_LAST_PROMPTED_VERSION, 0)
        set(value) = editor.putInt(PREF_KEY_LAST_PROMPTED_VERSION, value).apply()

    var interactionsCount: Int
        get() = preferences.getInt(PREF_KEY_INTERACTIONS_COUNT, 0)
        set(value) = editor.putInt(PREF_KEY_INTERACTIONS_COUNT, value).apply()

    var isDontShowPrivateUserDialog: Boolean
        get() = preferences.getBoolean(PREF_KEY_DONT_SHOW_PRIVATE_USER_DIALOG, false)
        set(value) = editor.putBoolean(PREF_KEY_DONT_SHOW_PRIVATE_USER_DIALOG, value).apply()

    //profile
    var profileId: String?
        @JvmStatic get() = preferences.getString(PREF_KEY_PROFILE, "") ?: ""
        set(value) = editor.putString(PREF_KEY_PROFILE, value).apply()

    //session
    @JvmStatic
    var sessionId : String?
        get() = preferences.getString(PREF_KEY_SESSION, "") ?: ""
        set(value) = editor.putString(PREF_KEY_SESSION, value).apply()
    /**
     * Defaults to "email" when unset.
     */
    @JvmStatic
    var sessionType: String?
        get() = preferences.getString(PREF_KEY_SESSION_TYPE, "email")
        set(value) = editor.putString(PREF_KEY_SESSION_TYPE, value).apply()
    @JvmStatic
    var sessionGuardEnabled: Boolean
        get() = preferences.getBoolean(PREF_KEY_SESSION_GUARD_ENABLED, false)
        set(value){
            // a single editor so both values are committed together
            val prefsEditor = editor
            prefsEditor.putBoolean(PREF_KEY_SESSION_GUARD_ENABLED, value)
            // Turning the guard on or off also clears any fingerprint lockout.
            prefsEditor.putBoolean(PREF_KEY_FINGERPRINT_LOCKOUT, false)
            prefsEditor.apply()
        }
    var sessionGuardRemind: Boolean
        /**
         * Defaults to true, unlike the other flags here, so the reminder applies until it is
         * turned off.
         */
        @JvmStatic get() = preferences.getBoolean(PREF_KEY_SESSION_GUARD_REMIND, true)
        set(value) = editor.putBoolean(PREF_KEY_SESSION_GUARD_REMIND, value).apply()
    @JvmStatic
    var biometricAuth : Boolean
        get() = preferences.getBoolean(PREF_KEY_BIOMETRIC_AUTH, false)
        set(value) = editor.putBoolean(PREF_KEY_BIOMETRIC_AUTH, value).apply()

    //notifications
    @JvmStatic
    fun setDeviceToken(token: String?) = editor.putString(PREF_KEY_DEVICE_TOKEN, token).apply()

    //program
    @JvmStatic
    val activeProgramId : String?
        get() {
            // Read from the program cache on each access rather than from the encrypted file.
            val programSlug = CacheManager.instance.programDataCacheManager.programSlug
            // A blank slug or one over 25 characters falls back to the program id: a 30-character
            // slug returns programId, a 10-character one is returned as is.
            return if (programSlug.isBlank() || programSlug.length > 25) {
                CacheManager.instance.programDataCacheManager.programId
            } else {
                programSlug
            }
        }
    var programMembershipId : String?
        @JvmStatic get() = preferences.getString(PREF_KEY_PROGRAM_MEMBERSHIP_ID, null)
        set(value) = editor.putString(PREF_KEY_PROGRAM_MEMBERSHIP_ID, value).apply()
    @JvmStatic
    var feedFilters : List<FeedFilter>?
        get() {
            // Missing or blank JSON and a null parse result all become an empty list, so the
            // getter never returns null.
            val json = preferences.getString(PREF_KEY_FEED_FILTERS, null)
            return (if (json.isNullOrBlank()) {
                null
            } else {
                // TypeToken keeps the element type so Gson builds FeedFilter objects instead of
                // generic maps.
                val listType = object : TypeToken<List<FeedFilter>>() {}.type
                JsonUtil.getGson().fromJson<List<FeedFilter>>(json, listType)
            }) ?: emptyList()
        }
        set(value) {
            // A null assignment is ignored and leaves the stored filters in place;
            // setFeedFiltersJson writes raw JSON directly.
            if (value != null) {
                val json: String = JsonUtil.toJson(value)
                editor.putString(PREF_KEY_FEED_FILTERS, json).apply()
            }
        }

    fun setFeedFiltersJson(json: String?) = editor.putString(PREF_KEY_FEED_FILTERS, json).apply()

    fun setFingerprintLockout(isLockout: Boolean) = editor.putBoolean(PREF_KEY_FINGERPRINT_LOCKOUT, isLockout).apply()

    @JvmStatic
    var htmlText: String?
        get() = preferences.getString(PREF_KEY_HTML_TEXT, "")
        set(value) = editor.putString(PREF_KEY_HTML_TEXT, value).apply()

    /**
     * Each read calls edit() on the current file, so values put through separate editor reads are
     * applied independently.
     */
    val editor : SharedPreferences.Editor
        get() = preferences.edit()

    val preferences: SharedPreferences
        get() {
            // Reopens only when the program slug has changed or nothing is open yet, so switching
            // programs moves every read and write to that program's file.
            if(!currentStateName.contentEquals(stateName) || !::statePreferences.isInitialized) {
                currentStateName = stateName
               // File name, key alias and schemes must stay the same across launches, or
               // previously stored entries cannot be read back.
               statePreferences = EncryptedSharedPreferences.create(
                        stateName,
                        masterKeyAlias,
                        WeldaTraApplication.getInstance(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
            return statePreferences
        }

    /**
     * Example: slug "abc" gives "SCSTATEabc"; a blank slug uses the shared "SCSTATE_SCRATCH" file.
     */
    val stateName : String
        get() = if (AppStateManager.getProgramIdSlug().isNotBlank()) {
            "SCSTATE" + AppStateManager.getProgramIdSlug()
        } else {
            "SCSTATE_SCRATCH"
        }

    /**
     * Default label comes from the run_command string resource, read at call time.
     */
    @JvmStatic
    var assistantCommandPromptLabel: String?
        get() = preferences.getString(PREF_KEY_ASSISTANT_COMMAND_PROMPT_LABEL, WeldaTraApplication.getInstance().getString(R.string.run_command))
        set(value) = editor.putString(PREF_KEY_ASSISTANT_COMMAND_PROMPT_LABEL, value).apply()

    @JvmStatic
    var assistantAvatarImageUrl: String?
        get() = preferences.getString(PREF_KEY_ASSISTANT_AVATAR_IMAGE_URL, "")
        set(value) = editor.putString(PREF_KEY_ASSISTANT_AVATAR_IMAGE_URL, value).apply()

    fun setContentSettings(settings: String?) = editor.putString(PREF_KEY_CONTENT_SETTINGS, settings).apply()

    @JvmStatic
    var programToolbarIsDark: Boolean
        get() = preferences.getBoolean(PREF_KEY_PROGRAM_TOOLBAR_IS_DARK, false)
        set(value) = editor.putBoolean(PREF_KEY_PROGRAM_TOOLBAR_IS_DARK, value).apply()


    /**
     * Stored as JSON text; when no draft is saved, the getter passes an empty string to JsonUtil.
     */
    var draftArticleSubmission: SubmitContentViewModel?
        @JvmStatic get() = JsonUtil.fromJson(preferences.getString(PREF_KEY_DRAFT_ARTICLE_SUBMISSION, ""), SubmitContentViewModel::class.java, null)
        set(value) {
            val json: String = JsonUtil.toJson(value)
            editor.putString(PREF_KEY_DRAFT_ARTICLE_SUBMISSION, json).apply()
        }


    @JvmStatic
    fun bumpInteractionsCount() {
        // Read and write are separate steps, each going through the current program file.
        interactionsCount = interactionsCount + 1
    }

    /**
     * Lets callers store arbitrary boolean keys in the same file as the named properties.
     */
    @JvmStatic
    fun setFlag(targetKey: String?, value: Boolean) = editor.putBoolean(targetKey, value).apply()

    /**
     * Missing keys read as false.
     */
    @JvmStatic
    fun getFlag(targetKey: String?) : Boolean = preferences.getBoolean(targetKey, false)

    @JvmStatic
    @Synchronized
    fun clearPreferences() {
        // Only IllegalArgumentException is caught and logged; the clear affects just the file for
        // the current slug.
        try {
            editor.clear().apply()
        } catch (ex: IllegalArgumentException) {
            Timber.e("Clear prefs exception " + ex.message)
        }
    }

    /**
     * Wipes a program's file by name along with the scratch file, through plain
     * getSharedPreferences rather than the encrypted wrapper; the already opened statePreferences
     * is not replaced.
     */
    @Synchronized
    fun clearProgramState(programIdentifier: String) {
        // Name is built the same way as stateName, so passing a slug targets the file preferences
        // would open for it.
        val editor = WeldaTraApplication.getInstance().getSharedPreferences(buildStatePrefsName(programIdentifier), Context.MODE_PRIVATE).edit()
        editor.clear()
        editor.apply()

        val scratchEditor = WeldaTraApplication.getInstance().getSharedPreferences("SCSTATE_SCRATCH", Context.MODE_PRIVATE).edit()
        scratchEditor.clear()
        scratchEditor.apply()
    }

    @JvmStatic
    fun buildStatePrefsName(programId: String) : String {
       // No separator: "42" yields "SCSTATE42".
       return "SCSTATE$programId"
    }

    @JvmStatic
    fun removeDraftArticleSubmission() {
        // remove drops the key, so the draft getter sees its empty default again.
        editor.remove(PREF_KEY_DRAFT_ARTICLE_SUBMISSION).apply()
    }

    @JvmStatic
    fun getProgramToolbarTitleColorState(context: Context) : Int {
        // When no colour is stored, the default is the white colour resource read from the given
        // context.
        return preferences.getInt(PREF_KEY_PROGRAM_TOOLBAR_TITLE_COLOR, context.resources.getColor(R.color.white))
    }

    @JvmStatic
    fun setProgramToolbarTitleColor(@ColorInt color: Int) {
        editor.putInt(PREF_KEY_PROGRAM_TOOLBAR_TITLE_COLOR, color).apply()
    }

}
