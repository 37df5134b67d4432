/*
 * Turns profile-related EventBus events into snackbars on a given view, and lets a failed avatar
 * upload be retried by enqueuing a new upload job. It observes the owner's lifecycle: EventBus
 * delivery runs only between resume and pause, and the observer removes itself on destroy. Both
 * subscribers run on the main thread.
 */
package com.weldatra.advodroid.events.handlers

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.events.PostNotPublishedEvent
import com.weldatra.advodroid.events.UploadAvatarEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob
import com.weldatra.advodroid.util.ui.SnackBarUtils
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileEventsHandler(private val lifecycleOwner: LifecycleOwner, val view: View) : LifecycleObserver {

    @Inject lateinit var apiJobManagerHandler: ApiJobManagerHandler

    /**
     * Injection runs before addObserver because adding an observer to an already resumed lifecycle
     * replays the events up to ON_RESUME at once. That replay registers for events whose handling
     * may use apiJobManagerHandler.
     */
    init {
        WeldaTraApplication.getInjectionComponent().injectProfileEventsHandler(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PostNotPublishedEvent) {
        SnackBarUtils.showSnackBar(view, event.messageResId, false, isLongSnackBar = true)
    }

    /**
     * Builds a fresh UploadProfileImageJob from the event's image path and upload source. The
     * state identifier and session id are read from StateManager when retry is tapped, not when
     * the failure arrived.
     */
    private fun uploadProfileImage(uploadAvatarEvent: UploadAvatarEvent) {
        apiJobManagerHandler.jobManager.addJobInBackground(
            UploadProfileImageJob(
                uploadAvatarEvent.imagePath,
                StateManager.appStateIdentifier,
                StateManager.sessionId,
                uploadAvatarEvent.uploadSource
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(uploadAvatarEvent: UploadAvatarEvent) {
        // FAILURE gets a short snackbar with a retry action, IMAGE_DELETED_ONDEVICE gets a long
        // one without an action, and any other status shows nothing.
        if (uploadAvatarEvent.status == UploadAvatarEvent.Status.FAILURE) {
            SnackBarUtils.showSnackBar(view, R.string.post_submission_failure, isLongSnackBar = false, retryId = R.string.retry) { uploadProfileImage(uploadAvatarEvent) }
        } else if (uploadAvatarEvent.status == UploadAvatarEvent.Status.IMAGE_DELETED_ONDEVICE) {
            SnackBarUtils.showSnackBar(view, R.string.post_submission_deleted_image, false, isLongSnackBar = true)
        }
    }
}
