/*
 * Handles program-switch requests that arrive as sticky bus events for one activity. When the
 * target program's data is already cached it switches at once; otherwise it asks the user to
 * confirm and then fetches the program. The constructor registers the handler with the bus and the
 * activity lifecycle after injection, and ON_DESTROY undoes both, disposes live Rx subscriptions
 * and dismisses the progress dialog. onEvent is the entry point and, on confirmation, calls
 * switchProgram, which takes a cached path or one of three network lookups run on the IO
 * dispatcher. Outcomes leave as bus events (UI update, snackbar, no network) or as a started
 * LauncherActivity or AssetsLoadingActivity.
 */
package com.weldatra.advodroid.events.handlers

import android.app.ProgressDialog
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.api.network.RequestQueueManager
import com.weldatra.advodroid.api.retrofit.AdminApiHelper
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository
import com.weldatra.advodroid.events.NoNetworkEvent
import com.weldatra.advodroid.events.SnackBarNotificationEvent
import com.weldatra.advodroid.events.SwitchProgramEvent
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.network.WebUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Creating an instance is enough to activate it, because init registers it. The activity supplies
 * dialogs, strings and intents for every path below.
 */
class SwitchProgramEventHandler(context: AppCompatActivity) : LifecycleObserver {

    private val activity: AppCompatActivity = context

    // Must exist before register(): sticky events are delivered during registration.
    val disposables = CompositeDisposable()

    /**
     * Injection must come before register(). A pending sticky event is delivered during
     * registration, and onEvent then reads the lateinit cacheManager and programsRepository.
     */
    init {
        WeldaTraApplication.getInjectionComponent().injectSwitchProgramEventHandler(this)

        EventBus.getDefault().register(this)
        context.lifecycle.addObserver(this)
    }

    @Inject
    lateinit var programsRepository: ProgramsRepository

    @Inject
    lateinit var retrofitHelper: RetrofitHelper

    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * Stays null until switchProgram takes the network path, and each such switch replaces it with
     * a new dialog.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * This is a no-op while no dialog exists. The field is not reset, so a later call dismisses
     * the same dialog again.
     */
    private fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Runs when the owning activity is destroyed. It disposes the subscriptions so their callbacks
     * stop reaching this activity, and it unregisters so no further events arrive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        disposables.clear()
        dismissProgressDialog()
        activity.lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Because the subscription is sticky, an event posted before this handler existed is delivered
     * as soon as it registers, and always on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(switchProgramEvent: SwitchProgramEvent) {
        // Removing the sticky copy means the event is handled once and is not replayed to a
        // handler created later, for example by a new activity.
        EventBus.getDefault().removeStickyEvent(switchProgramEvent)

        // The cache keys programs by id followed by slug. For example, id "42" and slug "acme"
        // give the key "42acme".
        val programKey = switchProgramEvent.programId + switchProgramEvent.slug

        // The fast path requires a non-blank id and program data already cached under the combined
        // key.
        if (StringUtils.isNotBlank(switchProgramEvent.programId) &&
            cacheManager.programDataCacheManager.hasProgram(programKey)
        ) {
            // In-flight requests on both network stacks are cancelled before switching, so
            // responses meant for the previous program do not arrive afterwards.
            cacheManager.updateUser(switchProgramEvent.url)
            val queueManager: RequestQueueManager = RequestQueueManager.getInstance(WeldaTraApplication.getInstance())
            Timber.d("<-- --> Cancel requests. Switching to : ${switchProgramEvent.programId}")
            queueManager.cancelAll()
            retrofitHelper.cancelAllRequests()
            // A different current identifier means a real switch is needed. If it matches, only
            // the UI is refreshed.
            if (cacheManager.programDataCacheManager.programIdentifier
                .contentEquals(programKey).not()
            ) {
                // When the cache reports a program change (true), a UI update is posted. Its flag
                // says whether the event carried a non-blank url. clear() then disposes this
                // subscription and every other one in the set.
                disposables.add(cacheManager.programDataCacheManager
                    .programChangeSubject
                    .subscribe { current ->
                        if (current) {
                            EventBus.getDefault().post(
                                SwitchProgramUpdateUIEvent(
                                    StringUtils.isNotBlank(switchProgramEvent.url)
                                )
                            )
                            disposables.clear()
                        }
                    })
                // Each emission of the program subscription starts LauncherActivity from the main
                // thread.
                disposables.add(
                    programsRepository.subscribeToProgram(switchProgramEvent.programId, programKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val intent = LauncherActivity.createLaunchIntent(activity)
                            activity.startActivity(intent)
                        }
                )
            } else {
                EventBus.getDefault().post(
                    SwitchProgramUpdateUIEvent(
                        StringUtils.isNotBlank(switchProgramEvent.url)
                    )
                )
            }
        } else {
            // Slow path: every emission of the program list shows a confirmation dialog.
            disposables.add(
                programsRepository.programs.subscribe { programs ->

                    var namespaceMessage: String? = if (programs.isNotEmpty()) {
                        // On a match, the event gains the program's slug and its url gains a
                        // program_slug query parameter. For example, slug "acme" adds
                        // program_slug=acme. The dialog title then names that program.
                        programs.find { it.id == switchProgramEvent.programId }?.let { programSwitched ->
                            switchProgramEvent.setSlug(programSwitched.slug)
                            val params = HashMap<String, String>().apply {
                                put("program_slug", programSwitched.slug)
                            }
                            switchProgramEvent.url = WebUtils.appendQueryParams(switchProgramEvent.url, params)
                            activity.getString(
                                R.string.deeplink_switch_community_program,
                                programSwitched.name
                            )
                        }
                    } else null
                    // Falls back to the generic title when the list is empty or holds no program
                    // with the event's id.
                    namespaceMessage = namespaceMessage
                        ?: activity.getString(R.string.deeplink_switch_community_title)

                    // The body names the currently cached program. The dialog cannot be cancelled,
                    // so the user must choose. Switching passes along the event that may have just
                    // been enriched.
                    val alertDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle(namespaceMessage)
                        .setMessage(
                            activity.getString(
                                R.string.deeplink_switch_community_body,
                                cacheManager.programDataCacheManager.programName
                            )
                        )
                        .setCancelable(false)
                        .setPositiveButton(R.string.switch_team_space) { dialog, _ ->
                            switchProgram(switchProgramEvent)
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .create()
                    alertDialog.show()
                }
            )
        }
    }

    /**
     * Three outcomes: a cached program with data switches in place, a cached program without data
     * goes to asset loading, and an uncached program goes to a network lookup.
     */
    private fun switchProgram(event: SwitchProgramEvent) {
        // Uses the same id-plus-slug key that onEvent checks.
        val cachedProgram = cacheManager.getProgramById(event.programId + event.slug)

        cacheManager.updateUser(event.url)

        if (cachedProgram != null) {
            // Data is present, so AccountUtils performs the switch directly. Otherwise
            // AssetsLoadingActivity loads assets for the cached program.
            if (cacheManager.programDataCacheManager.hasProgram(event.programId + event.slug)) {
                AccountUtils.switchProgram(
                    activity, event.programId, false,
                    event.url, event.slug, cacheManager
                )
            } else {
                activity.startActivity(
                    AssetsLoadingActivity.newProgramSwitchIntent(
                        activity,
                        cachedProgram, true
                    )
                )
            }
        } else {
            // The progress dialog cannot be cancelled. Every lookup below dismisses it on both
            // success and failure.
            progressDialog = ProgressDialog(activity).apply {
                setCancelable(false)
            }

            progressDialog?.setMessage(activity.resources.getString(R.string.awaiting_awesomeness))
            progressDialog?.show()

            // Lookup priority is slug, then program id, then domain. For example, a blank slug
            // with id "42" takes the id lookup, and blank values for both fall through to the
            // domain.
            when {
                event.slug != null && event.slug.isNotBlank() -> { provideProgramByBrandSlug(event) }
                event.programId != null && event.programId.isNotBlank() -> { provideProgramWithProgramId(event) }
                else -> { provideProgramByDomain(event) }
            }
        }
    }

    /**
     * Looks the program up by brand and slug on the IO dispatcher, and takes the first program
     * returned.
     */
    private fun provideProgramByBrandSlug(event: SwitchProgramEvent) {
        (CoroutineScope(Dispatchers.IO)).launch {
            val result = AdminApiHelper.provideProgramCallByBrandSlug(retrofitHelper, event.brand, event.slug)
            result.onSuccess {
                val programs = it.programs
                // An empty result is reported with the same error snackbar that HTTP failures use.
                if (programs.isNotEmpty()) {
                    val program = programs[0]
                    activity.startActivity(
                        AssetsLoadingActivity.newProgramSwitchIntent(
                            activity, program, true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        SnackBarNotificationEvent(activity.getString(R.string.login_error_screen))
                    )
                }
                dismissProgressDialog()
            }
            // The three checks are independent. An ApiHttpException whose cause is an IOException
            // posts both a snackbar and a NoNetworkEvent. A failure matching none of them only
            // dismisses the dialog.
            result.onFailure {
                dismissProgressDialog()
                if (it is ApiHttpException) {
                    EventBus.getDefault().post(
                        SnackBarNotificationEvent(
                            activity.getString(
                                R.string.login_error_screen
                            )
                        )
                    )
                }
                if (it.cause is IOException) {
                    EventBus.getDefault().post(NoNetworkEvent())
                }
                if (it.cause is TimeoutException) {
                    EventBus.getDefault().post(
                        SnackBarNotificationEvent(
                            activity.getString(
                                R.string.login_error_screen
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Looks the program up by id on the IO dispatcher.
     */
    private fun provideProgramWithProgramId(event: SwitchProgramEvent) {
        (CoroutineScope(Dispatchers.IO)).launch {
            // The event's program id is looked up. The first returned program is taken as the
            // target.
            val result = AdminApiHelper.provideProgramCallWithProgramId(retrofitHelper, event.programId)
            result.onSuccess {
                val programs = it.programs
                // firstOrNull covers both a null list and an empty list, and either one leads to
                // the error snackbar.
                if (programs?.firstOrNull() != null) {
                    val program = programs[0]
                    // Cached data is checked under the returned program's identifier.
                    if (cacheManager.programDataCacheManager.hasProgram(program.identifier)) {
                        // This calls onEvent on the main thread, not through the bus, with the
                        // resolved id and slug. As a result the cached check in onEvent can
                        // succeed.
                        activity.runOnUiThread {
                            onEvent(
                                SwitchProgramEvent(
                                    programs[0].id,
                                    event.url,
                                    program.slug,
                                    event.brand,
                                    event.domain
                                )
                            )
                        }
                    } else {
                        // The program's data is not cached, so its assets are loaded before the
                        // switch.
                        val program = programs[0]
                        activity.startActivity(
                            AssetsLoadingActivity.newProgramSwitchIntent(
                                activity, program, true
                            )
                        )
                    }
                } else {
                    EventBus.getDefault().post(
                        SnackBarNotificationEvent(activity.getString(R.string.login_error_screen))
                    )
                }
                // This runs after onEvent has been queued on the main thread or startActivity has
                // returned.
                dismissProgressDialog()
            }
            // Maps failures to user messages the same way as the slug lookup.
            result.onFailure {
                dismissProgressDialog()
                if (it is ApiHttpException) {
                    EventBus.getDefault().post(
                        SnackBarNotificationEvent(
                            activity.getString(
                                R.string.login_error_screen
                            )
                        )
                    )
                }
                if (it.cause is IOException) {
                    EventBus.getDefault().post(NoNetworkEvent())
                }
                if (it.cause is TimeoutException) {
                    EventBus.getDefault().post(
                        SnackBarNotificationEvent(
                            activity.getString(
                                R.string.login_error_screen
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Last resort when neither a slug nor an id is given: looks the program up by the event's
     * domain on the IO dispatcher.
     */
    private fun provideProgramByDomain(event: SwitchProgramEvent) {
        (CoroutineScope(Dispatchers.IO)).launch {
            val result = AdminApiHelper.provideProgramCallByDomain(retrofitHelper, event.domain)
            result.onSuccess {
                val programs = it.programs
                // Only the first returned program is used. An empty list posts the error snackbar.
                if (programs.isNotEmpty()) {
                    val program = programs[0]
                    activity.startActivity(
                        AssetsLoadingActivity.newProgramSwitchIntent(
                            activity, program, true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        SnackBarNotificationEvent(activity.getString(R.string.login_error_screen))
                    )
                }
                dismissProgressDialog()
            }
            // Maps failures the same way as the other two lookups.
            result.onFailure {
                dismissProgressDialog()
                if (it is ApiHttpException) {
                    EventBus.getDefault().post(
                        SnackBarNotificationEvent(
                            activity.getString(
                                R.string.login_error_screen
                            )
                        )
                    )
                }
                if (it.cause is IOException) {
                    EventBus.getDefault().post(NoNetworkEvent())
                }
                if (it.cause is TimeoutException) {
                    EventBus.getDefault().post(
                        SnackBarNotificationEvent(
                            activity.getString(
                                R.string.login_error_screen
                            )
                        )
                    )
                }
            }
        }
    }
}
