/*
 * Runs the 40500 upgrade when the old version code is at most 40500. It first loads the current
 * program's SCSTATE preferences into StateManager, then caches the stored response's programs plus
 * any missing logged-in ones. For each logged-in program it enables it, subscribes the current
 * one, and renames its asset directory and prefs files from id to identifier, then clears
 * AppStateManager's program data.
 */
package com.weldatra.advodroid.upgrade.migrations

import android.content.Context
import android.graphics.Color
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.statemanagers.StateManagerUtils
import com.weldatra.advodroid.upgrade.Migration
import java.io.File
import javax.inject.Inject

class Migration0_40500 : Migration {
    /**
     * Field-injected by the init block below, so it is set before migrate can use it.
     */
    @Inject
    lateinit var programsRepository: ProgramsRepository

    init {
        WeldaTraApplication.getInjectionComponent().injectMigration0_40500(this)
    }

    override val versionCode: Int
        get() = 40500

    /**
     * Nothing is cached, renamed or cleared when the stored response has no program list or an
     * empty one; the logged-in step runs only after a non-empty cache.
     */
    private fun storeLoadedPrograms(context: Context) {
        val programResponse = AppStateManager.getProgramResponse()
        val programs =
            programResponse?.programs
        if (programs != null) {
            if (programs.isNotEmpty()) {
                val programIds =
                    ArrayList<String>()
                // Example: response ids A and B with logged-in ids B and C appends C, so A, B and
                // C are cached; the response's own list is extended in place.
                for (program in programs) {
                    programIds.add(program.id)
                }
                val loggedInPrograms =
                    AppStateManager.getLoggedIntoPrograms()
                for (program in loggedInPrograms) {
                    if (!programIds.contains(program.id)) {
                        programs.add(program)
                    }
                }

                programsRepository.cachePrograms(programs)
                storeLoggedPrograms(context)
            }
        }
    }

    /**
     * A null or blank identifier copies nothing. String values are read through
     * getDecryptedPreference with a null default, while booleans and the title color are read
     * directly, defaulting to false and Color.WHITE.
     */
    private fun copySharedPrefs(appStateIdentifier: String?) {
        if (!appStateIdentifier.isNullOrBlank()) {
            val programSharedPerfsName = "SCSTATE" + appStateIdentifier
            val programPrefs = WeldaTraApplication.getInstance()
                .getSharedPreferences(programSharedPerfsName, Context.MODE_PRIVATE)
            StateManager.assistantCommandPromptLabel = StateManagerUtils.getDecryptedPreference(
                    "assistant_command_prompt_label",
                    programPrefs,
                    null)
            StateManager.assistantAvatarImageUrl = StateManagerUtils.getDecryptedPreference(
                    "assistant_avatar_image_url",
                    programPrefs,
                    null)
            StateManager.setContentSettings(StateManagerUtils.getDecryptedPreference(
                    "content_settings",
                    programPrefs,
                    null))
            StateManager.programMembershipId = StateManagerUtils.getDecryptedPreference(
                    "program_membership_id",
                    programPrefs,
                    null)
            StateManager.setDeviceToken(StateManagerUtils.getDecryptedPreference(
                    "device_token",
                    programPrefs,
                    null))
            StateManager.setFingerprintLockout(programPrefs.getBoolean("fingerprint_lockout", false))
            StateManager.htmlText = StateManagerUtils.getDecryptedPreference(
                    "html_text",
                    programPrefs,
                    null)
            StateManager.isDontShowPrivateUserDialog = programPrefs.getBoolean("dont_show_private_user_dialog", false)
            StateManager.profileId = StateManagerUtils.getDecryptedPreference(
                    "profile_id",
                    programPrefs,
                    null)
            StateManager.setFeedFiltersJson(StateManagerUtils.getDecryptedPreference(
                    "feed_filters",
                    programPrefs,
                    null))
            StateManager.programMembershipStatus = StateManagerUtils.getDecryptedPreference(
                    "program_membership_status",
                    programPrefs,
                    null)
            StateManager.isRegisteredPushNotificationWithServer = programPrefs.getBoolean("registered_push_notification_with_server", false)
            StateManager.sessionGuardRemind = programPrefs.getBoolean("session_guard_remind", false)
            StateManager.sessionGuardEnabled = programPrefs.getBoolean("session_guard_enabled", false)
            StateManager.sessionId = StateManagerUtils.getDecryptedPreference(
                    "session_id",
                    programPrefs,
                    null)
            StateManager.sessionType = StateManagerUtils.getDecryptedPreference(
                    "session_type",
                    programPrefs,
                    null)
            StateManager.programToolbarIsDark = programPrefs.getBoolean("program_toolbar_is_dark", false)
            StateManager.setProgramToolbarTitleColor(programPrefs.getInt("program_toolbar_title_color", Color.WHITE))
            StateManager.biometricAuth = programPrefs.getBoolean("biometric_auth", false)
        }
    }

    /**
     * Reached only after storeLoadedPrograms cached a non-empty list; clearProgramData at the end
     * runs even when no program is logged in.
     */
    private fun storeLoggedPrograms(context: Context) {
        val loggedInPrograms =
            AppStateManager.getLoggedIntoPrograms()
        if (!loggedInPrograms.isNullOrEmpty()) {
            for (program in loggedInPrograms) {
                // blockingAwait waits on the calling thread for each repository call, so enabling
                // and subscribing finish before files are renamed, and a failed call throws out of
                // migrate.
                programsRepository.setProgramEnabled(program.identifier, true).blockingAwait()
                // Only the program whose id equals the current appStateIdentifier is subscribed;
                // contentEquals is null-safe, so a null identifier matches none.
                if (StateManager.appStateIdentifier.contentEquals(program.id)) {
                    programsRepository.subscribeToProgram(program.id, program.identifier).blockingAwait()
                }

                // Move the program's assets from its id directory to its identifier directory
                renameProgramDir(context, program)
            }
            // Prefs files are renamed once, after all directories, in a single scan of the
            // shared_prefs directory.
            copyAllSharedPrefs(context, loggedInPrograms)
        }

        AppStateManager.clearProgramData()
    }

    private fun copyAllSharedPrefs(context: Context, loggedInPrograms: List<Program>) {
        // shared_prefs sits beside the files directory inside the app's data directory, where
        // Android keeps SharedPreferences XML files.
        val prefsDir = File(context.filesDir.parentFile.absolutePath + File.separator + "shared_prefs")
        val children = prefsDir.listFiles()
        for (child in children) {
            // Rename every prefs file whose name is "SCSTATE" followed by the
            // program id so that it uses the program identifier instead
            for (program in loggedInPrograms) {
                // The match ignores case and requires the id to be followed by the file extension,
                // so a program id that is a prefix of another id does not match that other id's file.
                if (child.name.startsWith("SCSTATE${program.id}.", true)) {
                    val filename = child.path
                    // Example: id abc and identifier xyz turn .../shared_prefs/SCSTATEabc.xml into
                    // .../shared_prefs/SCSTATExyz.xml; the replace also ignores case.
                    val newFilename = filename.replace("SCSTATE${program.id}",
                        "SCSTATE${program.identifier}", true)
                    child.renameTo(File(newFilename))
                }
            }
        }
    }

    /**
     * When no directory exists under the id there is nothing to move and the program is skipped.
     */
    private fun renameProgramDir(context: Context, program: Program) {
        val oldDir = AssetManager.getProgramDir(context, program.id)
        var oldDirExists = false
        if (oldDir.exists()) {
            oldDirExists = true
        }
        if (oldDirExists) {
            oldDir.renameTo(AssetManager.getProgramDir(context, program.identifier))
        }
    }

    override fun migrate(context: Context, oldVersionCode: Int) {
        // Example: an old version code of 40600 returns at once, while 40500 or 40100 runs the
        // migration.
        if (oldVersionCode > versionCode) {
            return
        }
        // Must run first: it opens the SCSTATE file named by the current identifier, which equals
        // a program id until storeLoadedPrograms renames that file to the identifier.
        copySharedPrefs(StateManager.appStateIdentifier)
        storeLoadedPrograms(context)
    }
}
