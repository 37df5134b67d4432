/*
 * Groups the app-wide account actions: recording the current program membership, logging out,
 * switching programs, and opening the launcher or device session guard screens. These actions
 * change global state held in StateManager, AppStateManager, CacheManager and the application
 * instance, and announce changes through EventBus. Logout and switchToProgram tear down in a fixed
 * order: flush analytics, cancel pending Volley requests, clear state and caches, then start a
 * fresh activity task. onSessionExpired uses logoutOrSwitchProgram to choose between a full logout
 * and clearing only the current program.
 */
package com.weldatra.advodroid.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import android.widget.Toast

import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.api.network.RequestQueueManager
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.assistantWidget.inbox.AssistantWidgetService
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager
import com.weldatra.advodroid.events.AssetsUpdatedEvent
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.SwitchProgramEvent
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramMembership
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.ui.SnackBarUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

object AccountUtils {

    @JvmStatic
    fun updateMembership(membership: ProgramMembership) {
        val instance = WeldaTraApplication.getInstance()
        // The change flags are computed from the stored values before those values are overwritten
        // below. With no stored status, statusChanged is false; otherwise it is true only when the
        // stored status differs from the membership's status.
        val statusChanged: Boolean = StateManager.programMembershipStatus?.contentEquals(membership.getstatus())?.not() ?: false
        val idChanged: Boolean = StateManager.programMembershipId?.contentEquals(membership.id)?.not() ?: true
        val profileIdChanged: Boolean = StateManager.profileId?.contentEquals(membership.advocateId)?.not() ?: true

        StateManager.programMembershipId = membership.id
        StateManager.programMembershipStatus = membership.getstatus()
        StateManager.isDontShowPrivateUserDialog = membership.privateProfileWarning
        StateManager.profileId = membership.advocateId
        StateManager.feedFilters = membership.feedFilters

        // Posted only after every field has been stored, so subscribers read the new membership;
        // the event carries only whether the status changed.
        EventBus.getDefault().post(ProgramMembershipDataChanged(statusChanged))

        CacheManager.instance.update()
    }

    @JvmStatic
    val hasNoSession: Boolean
        get() = !SessionManager.isSessionSet(WeldaTraApplication.getInstance()) &&
                !SessionManager.hasCookieSession(WeldaTraApplication.getInstance())

    @JvmStatic
    fun logout(context: Context, relaunch: Boolean) {
        // Pending analytics are flushed before any state is cleared.
        WeldaTraApplication.getInstance().flushAnalytics()

        // Cancel all volley requests
        RequestQueueManager.getInstance(context).cancelAll()

        // Reset app state manager
        AppStateManager.resetAppState()

        // Clear preferences
        StateManager.clearPreferences()

        // Notify all listeners to reset their data and state
        CacheManager.notifyListeners()

        // Runs after state, preferences and listeners have been reset; it removes WebView cookies,
        // clears the database and, when relaunch is true, restarts at the launcher.
        clearCookiesAndSession(context, relaunch)

        // Tells the assistant widget to refresh once the account data is gone.
        AssistantWidgetService.sendUpdateBroadcast(context)
    }

    @JvmStatic
    fun logoutOrSwitchProgram(context: Context) {
        // With bootstrap enabled and more than one cached program, only the current program is
        // cleared through switchToProgram, using the stored secondary identifier. A null list or a
        // single-entry list falls through to a full logout with relaunch.
        var secondaryId = StateManager.appStateSecondaryIdentifier
        if (AppStateManager.isBootstrapEnabled()) {
            val list = CacheManager.instance.programDataCacheManager.programList
            if (list != null && list.size > 1) {
                switchToProgram(context, secondaryId)
                return
            }
        }
        logout(context, true)
    }

    @JvmStatic
    fun postAssetsUpdated(selectedProgram: Program) {
        val currentProgram: Program? = CacheManager.instance.programDataCacheManager.currentProgram

        // AssetsUpdatedEvent is posted only when no program is current yet, or when the
        // hideProgramNameOnLogin flag differs between the current and the selected program.
        if (currentProgram == null || currentProgram.hideProgramNameOnLogin != selectedProgram.hideProgramNameOnLogin) {

            EventBus.getDefault().post(AssetsUpdatedEvent(selectedProgram.identifier))
        }
    }

    @JvmStatic
    fun onSessionExpired(context: Context) {
        // The message is shown with the caller's context before logoutOrSwitchProgram clears state
        // and may restart the task.
        SnackBarUtils.showSnackBar(context, R.string.session_expired, Toast.LENGTH_SHORT)
        logoutOrSwitchProgram(context)
    }

    @JvmStatic
    fun switchProgram(activity: Activity, programId: String?, closeCurrentActivity: Boolean, url: String?, programSlug: String?, cacheManager: CacheManager, programsRepository: ProgramsRepository? = null, retrofitHelper: RetrofitHelper? = null) {
        // The stored identifier is the program id and slug joined with no separator; for example,
        // id 42 with slug acme gives 42acme.
        val existingSlug = StateManager.appStateSecondaryIdentifier

        // Compares the program id followed by its slug. The API base is only repointed when
        // both programs are cached and their segaBaseUrl values differ.
        if (existingSlug != null && !existingSlug.contentEquals(programId + programSlug)) {
            val newProgram = cacheManager.getProgramById(programId + programSlug)
            val oldProgram = cacheManager.getProgramById(StateManager.appStateSecondaryIdentifier)
            if (newProgram != null && oldProgram != null && !oldProgram.segaBaseUrl.contentEquals(newProgram.segaBaseUrl)) {
                // Analytics are flushed before Retrofit is rebuilt for the new program's base URL.
                WeldaTraApplication.getInstance().flushAnalytics()
                retrofitHelper?.reinitializeChangeSlug(programId + programSlug)
            }
        }

        // A blank program id leaves the stored program id unchanged, but the switch event is still
        // posted and the user is still refreshed.
        if (!programId.isNullOrBlank()) {
            // Both the bare id and the joined id-plus-slug are stored.
            AppStateManager.setProgramId(programId)
            AppStateManager.setProgramIdSlug(programId + programSlug)
        }

        // Notify who is listening
        EventBus.getDefault().postSticky(SwitchProgramEvent(programId, url, programSlug, null, null))

        // Wipe out local data
        if (!AppStateManager.getProgramId().isBlank()) {
            // This runs whenever a program id is stored, including an old id kept because a blank
            // programId arrived; CacheManager.wipe clears local data before updateUser fetches it
            // again.
            Timber.d("<-- --> Switching to program: $programId")
            CacheManager.wipe()
        }

        // Fetch data for slug
        cacheManager.updateUser(url)

        // When the device session guard is eligible and enabled, MainActivity is never started
        // here. The guard screen opens once subscribeToProgram emits, and only if no program is
        // cached yet and a repository was passed in. Otherwise MainActivity starts only if this
        // activity is the root of its task.
        if (DeviceSessionGuardManager.isEligible() && StateManager.sessionGuardEnabled) {
            if (CacheManager.instance.programDataCacheManager.currentProgram == null && programsRepository != null) {
                programsRepository.subscribeToProgram(programId, programId + programSlug)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The emission is observed on the main thread because it starts an
                            // activity.
                            openDeviceSessionGuard(activity)
                        }
            }
        } else {
            // Send user to MainActivity
            if (activity.isTaskRoot()) {
                activity.startActivity(MainActivity.createIntent(activity))
            }
        }

        if (closeCurrentActivity) {
            // The caller is finished last, after any new activity has been started.
            activity.finish()
        }
    }

    fun clearCookiesAndSession(context: Context, relaunch: Boolean) {
        val cookieManager = CookieManager.getInstance()
        // Removes every WebView cookie, with no completion callback.
        cookieManager.removeAllCookies(null)

        WeldaTraApplication.getInstance().clearDatabase()
        if (relaunch) {
            AccountUtils.openLauncher(context)
        }
    }

    fun switchToProgram(context: Context?, programIdentifier: String?) {
        WeldaTraApplication.getInstance().flushAnalytics()

        // Cancel all volley requests
        RequestQueueManager.getInstance(context).cancelAll()
        // programIdentifier must be non-null, or !! throws here; by that point analytics have
        // already been flushed and requests cancelled.
        CacheManager.instance.refreshProgram(programIdentifier!!)

        // Reset app state manager
        StateManager.clearProgramState(programIdentifier)
        WeldaTraApplication.getInstance().removeCacheEntry(programIdentifier)

        // Clears program id
        AppStateManager.setProgramId("")
        AppStateManager.setProgramIdSlug("")

        // With several cached programs, the program list opens as the only activity of a new task,
        // and nothing starts if context is null. With one program, the launcher opens instead.
        if (CacheManager.instance.programDataCacheManager.hasMultiplePrograms()) {
            if (context != null) {
                val programListIntent = MultitenantProgamListActivity.createIntent(context, true, false)
                // Specify intents to kill other activities on the back stack
                programListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                programListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(programListIntent)
            }
        } else {
            openLauncher(context)
        }
    }

    fun openLauncher(context: Context?) {
        val intent = Intent(context, LauncherActivity::class.java)
        // CLEAR_TASK together with NEW_TASK makes the launcher the only activity in its task;
        // NEW_TASK also allows starting from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    fun switchProgramWithWidget(context: Context, programIdentifier: String) {
        // Switches first, then asks the widget to refresh so it reflects the new program state.
        AccountUtils.switchToProgram(context, programIdentifier)
        AssistantWidgetService.sendUpdateBroadcast(context)
    }

    fun openDeviceSessionGuard(activity: Activity) {
        val newIntent = Intent(activity, DeviceSessionGuardActivity::class.java)
        // CLEAR_TOP closes any activities that sit above an existing guard activity in the task.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(newIntent)
    }
}
