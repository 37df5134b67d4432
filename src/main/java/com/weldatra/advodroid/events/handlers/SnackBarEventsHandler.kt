/*
 * Shows snackbars on one view in response to several EventBus events: network loss, content
 * submission results, notification text, a missing permission, a successful login, and generic
 * SnackBarEvents carrying an optional action. It registers with EventBus as soon as it is built
 * and unregisters only on destroy, so it also receives events between pause and resume. Retrying a
 * failed submission records an analytics tap and enqueues a new SubmitContentJob with the same
 * content data.
 */
package com.weldatra.advodroid.events.handlers

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.events.LoginSuccessfulEvent
import com.weldatra.advodroid.events.NoNetworkEvent
import com.weldatra.advodroid.events.SnackBarEvent
import com.weldatra.advodroid.events.SnackBarNotificationEvent
import com.weldatra.advodroid.events.SnackBarProgramSettingsEvent
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.SubmitContentJob
import com.weldatra.advodroid.util.ui.SnackBarUtils
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Runs the event's action when present; a null action does nothing.
 */
private fun runSnackBarAction(event: SnackBarEvent) {
    event.action?.run()
}

class SnackBarEventsHandler(private val lifecycleOwner: LifecycleOwner, private val view: View) : LifecycleObserver {

    /**
     * Exposed as a plain nullable field so field injection can set it; if it is never injected,
     * retries enqueue nothing.
     */
    @Inject @JvmField
    var apiJobManagerHandler: ApiJobManagerHandler? = null

    init {
        WeldaTraApplication.getInjectionComponent().injectSnackBarEventsHandler(this)
        EventBus.getDefault().register(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun trackRetryTap() {
        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:Retry:tap")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NoNetworkEvent?) {
        SnackBarUtils.showNoNetworkSnackBar(WeakReference(view.context), false)
    }

    private fun retrySubmission(submitContentEvent: SubmitContentEvent) {
        trackRetryTap()
        apiJobManagerHandler?.jobManager?.addJobInBackground(SubmitContentJob(submitContentEvent.contentData))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(submitContentEvent: SubmitContentEvent) {
        if (submitContentEvent.status == SubmitContentEvent.Status.FAILURE) {
            SnackBarUtils.showSnackBar(view, R.string.post_submission_failure, isLongSnackBar = false, retryId = R.string.retry) { retrySubmission(submitContentEvent) }
        } else if (submitContentEvent.status == SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE) {
            SnackBarUtils.showSnackBar(view, R.string.post_submission_deleted_image, false, isLongSnackBar = true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(notificationEvent: SnackBarNotificationEvent) {
        SnackBarUtils.showSnackBar(view, notificationEvent.text, false)
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the settings screen at this app's own details page.
            data = Uri.fromParts("package", view.context.packageName, null)
        }
        view.context.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SnackBarProgramSettingsEvent?) {
        SnackBarUtils.showSnackBar(view, R.string.permission_not_granted, false, retryId = R.string.common_launch) { openAppSettings() }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessfulEvent?) {
        // As a sticky subscriber, this also receives a login event posted before registration.
        // Removing the event afterward means the message is not shown again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
        SnackBarUtils.showSnackBar(view, R.string.login_successful, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SnackBarEvent) {
        // The wrapper is built only when an action exists, so a snackbar without one gets a null
        // listener.
        val actionListener = if (event.action != null) Runnable { runSnackBarAction(event) } else null
        // Both flags derive from duration: LENGTH_SHORT gives false then true, LENGTH_LONG gives
        // true and true, and LENGTH_INDEFINITE gives true then false.
        SnackBarUtils.showActionSnackBar(
            view,
            event.messageResId,
            event.duration != BaseTransientBottomBar.LENGTH_SHORT,
            event.duration != BaseTransientBottomBar.LENGTH_INDEFINITE,
            event.actionTextResId,
            actionListener
        )
    }
}
