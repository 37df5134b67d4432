/*
 * Drives the session guard screen: it holds observable flags for keyguard requirement, hiding and
 * auth type, handles the sign-out and launch-flow clicks, and provides binding adapters that theme
 * and hide views. Sign-out clears the job queue and then queues a logout job, records a tracking
 * event when offline, and then hands off to AccountUtils. Launching posts a FlowNavigationEvent on
 * the default EventBus, and its name depends on isKeyguardRequired. The adapters read
 * StateManager, AssetManager and the program cache, so their results follow whatever state those
 * hold when binding runs.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.birbit.android.jobqueue.TagConstraint
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.FlowNavigationEvent
import com.weldatra.advodroid.job.ApiJobManager
import com.weldatra.advodroid.job.adminactions.LogoutJob
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.ui.UtilColor
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class SessionGuardModel : BaseObservable() {

    /**
     * Bound to the main looper, so the delayed re-enable in launchFlow runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Optional: when it is null, signOut skips cancelling and queuing jobs but still calls
     * AccountUtils.logoutOrSwitchProgram.
     */
    var jobManager: ApiJobManager? = null

    @Bindable
    var isKeyguardRequired: Boolean = false
        set(keyguardRequired: Boolean) {
            field = keyguardRequired
            notifyPropertyChanged(83)
        }

    @Bindable
    var isHidden: Boolean = false
        set(hidden) {
            field = hidden
            notifyPropertyChanged(84)
        }

    var authType: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(93)
        }

    fun signOut(view: View) {
        if (jobManager != null) {
            // Cancel all queued jobs before queuing the logout
            jobManager!!.cancelJobsInBackground(null, TagConstraint.ALL);
            // The logout job carries the session id and app state identifier as read at click
            // time.
            jobManager!!.addJobInBackground(LogoutJob(StateManager.sessionId, StateManager.appStateIdentifier))
        }

        // When offline, the sign-out still proceeds, and a SignOut error event is tracked with
        // location No Network Error and brand -1.
        if (!Util.isNetworkAvailable(WeldaTraApplication.instance, false, false)) {
            val offlineLogoutFeedTrackEvent = FeedTrackEvent("personal_profile", "ADV:Profile:Settings:SignOut:error", StateManager.profileId)
            offlineLogoutFeedTrackEvent.brandId = "-1"
            offlineLogoutFeedTrackEvent.location = "No Network Error"
            CommonTrackingUtil.trackFeedEvent(offlineLogoutFeedTrackEvent)
        }

        AccountUtils.logoutOrSwitchProgram(view.context)
    }

    fun launchFlow(button: View) {
        button.isEnabled = false
        // Re-enable the button shortly after to prevent double launches
        handler.postDelayed({ button.isEnabled = true }, 300)
        // For example, with isKeyguardRequired true the event name is flow_launch_keyguard, and
        // otherwise it is an empty string.
        val e = FlowNavigationEvent(if (isKeyguardRequired) "flow_launch_keyguard" else "")
        EventBus.getDefault().post(e)
    }

    companion object {

        @BindingAdapter("program_background_new")
        @JvmStatic fun bindBackground(view: View, model: SessionGuardModel?) {
            // The program background image takes priority. Without one, the view gets a solid
            // color made from the header foreground color by UtilColor.adjustColor with factor
            // 0.3.
            val drawable = AssetManager.getProgramBackground(view.context, StateManager.appStateSecondaryIdentifier)
            if (drawable != null) {
                view.background = drawable
            } else {
                val headerForegroundColor = AssetManager.getHeaderForegroundColor(view.context)
                val headerBackgroundColor = UtilColor.adjustColor(headerForegroundColor, .3f)
                view.setBackgroundColor(headerBackgroundColor)
            }
        }

        @BindingAdapter("programTextColor")
        @JvmStatic
        fun bindTextColor(button: Button, model: SessionGuardModel?) {
            // A null model hides the button and disables clicks instead of coloring it.
            if (model != null) {
                val color = AssetManager.getProgramTextColor(button.context)
                button.setTextColor(color)
            } else {
                button.visibility = View.GONE
                button.isClickable = false
            }
        }

        @BindingAdapter("hide_sso_button")
        @JvmStatic
        fun bindSsoVisibility(view: Button, model: SessionGuardModel?) {
            // Hides the button when the model marks it hidden or the session type is sso
            if ((model != null && model.isHidden) ||
                    StringUtils.equals(StateManager.sessionType, "sso")) {
                // The adapter only ever sets GONE, so a later rebind with the flags cleared leaves
                // the view as it is.
                view.visibility = View.GONE
            }
        }

        @BindingAdapter("hide_button")
        @JvmStatic fun bindHidden(view: View, model: SessionGuardModel?) {
            // Hides the view when the model marks it hidden
            if (model != null && model.isHidden) {
                view.visibility = View.GONE
            }
        }

        @BindingAdapter("textColorFromColor")
        @JvmStatic
        fun bindTextView(button: TextView, model: SessionGuardModel?) {
            // Unlike bindTextColor, this adapter applies the program text color even when the
            // model is null.
            val color = AssetManager.getProgramTextColor(button.context)
            button.setTextColor(color)
        }

        /**
         * Any flags with a value of true for visibility will set the view to GONE.
         * @param view      View to inspect and manipulate the visibility.
         * @param model     SessionGuardModel containing auth configuration information.
         */
        @BindingAdapter("visibilityFlags")
        @JvmStatic
        fun bindVisibilityFlags(view: View, model: SessionGuardModel?) {
            // && binds tighter than ||, so the test reads as (model hidden) or (cache hides
            // program name). For example, a null model still hides the view when the cache flag is
            // true.
            if (model != null && model.isHidden || CacheManager.instance.programDataCacheManager.isHideProgramNameOnLogin) {
                view.visibility = View.GONE
            }
        }
    }

}
