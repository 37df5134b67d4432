/*
 * Click callbacks for the profile screen, built on ShortListCardModelClickHandler's event queue.
 * Every handler except onAvatarClick first asks mEventQueue.isReady(debounceEvent) and does
 * nothing while it is not ready. Link groups open their URL through DeeplinkHandler, and other
 * groups toggle their expanded state. The avatar opens a fullscreen viewer with a shared-element
 * transition, or shows a snackbar instead. The activity may be null: group links then do nothing,
 * and avatar clicks fall back to the snackbar.
 */
package com.weldatra.advodroid.userprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCImageViewer
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.explore.DiscoverActivity
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler
import com.weldatra.advodroid.userprofile.data.Group
import com.weldatra.advodroid.userprofile.viewFactory.ViewsContainerType
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.ui.SnackBarUtils

/**
 * Handles common objects like :
 * e.g. Groups (expand/collapse and links), edit profile click etc.
 */
class UserProfileClickHandler(
    private val activity: Activity?,
    cacheManager: CacheManager,
    eventQueue: EventQueue,
    location: String
) : ShortListCardModelClickHandler(
    cacheManager,
    eventQueue,
    location
) {
    fun onGroupClick(view: View?, group: Group) {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            // A LINK group with no URL, or one whose isLinkType is false, ignores the click. Any
            // other type toggles instead.
            if (ViewsContainerType.LINK.value == group.type) {
                if (group.isLinkType()) {
                    if (group.action?.navigation?.url?.isNotBlank() == true) {
                        activity?.let { activity ->
                            val testLink = Uri.parse(group.action!!.navigation!!.url)
                            activity.startActivity(DeeplinkHandler.createIntent(activity, testLink))
                        }
                    }
                }

            } else {
                // Flips the current value held in the group's expanded observable, so bound views
                // expand or collapse.
                group.setExpanded(!group.getExpanded().get())
            }
        }
    }

    fun onDiscoverMoreClick(view: View) {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            CommonTrackingUtil.trackProfileEvent("ADV:DiscoverMore:tap")
            view.context.startActivity(Intent(view.context, DiscoverActivity::class.java))
        }
    }

    fun onAvatarClick(avatar: View, info: AvatarInfo?, profileId: String?) {
        //fullscreen avatar viewing needs a live activity and avatar info with a valid url
        if (activity != null && !activity.isFinishing && info != null && Util.isValidUrl(info.url)) {
            val scImageViewIntent = Intent(avatar.context, SCImageViewer::class.java)
            scImageViewIntent.putExtra("image_url", info.url)
            scImageViewIntent.putExtra("profile_id", profileId)
            // The viewer must use "imagedetails" as its shared element name for the avatar to
            // animate into it.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                avatar,
                "imagedetails"
            )
            avatar.context.startActivity(scImageViewIntent, options.toBundle())
            CommonTrackingUtil.trackProfileEvent("ADV:Profile:ProfileImage:tap")
        } else {
            SnackBarUtils.showSnackBar(
                avatar.context,
                avatar.context.getString(R.string.could_not_retrieve_photo),
                0
            )
        }
    }

    /**
     * Open the edit profile view
     */
    fun openEditProfile() {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            // createIntent returns null unless the id belongs to the current user; the `?.apply`
            // below then skips the launch.
            val intent = UserProfileEditActivity.createIntent(
                WeldaTraApplication.getInstance(),
                StateManager.profileId,
                true
            )
            intent?.apply {
                // Starting an activity from the application context rather than an activity
                // requires FLAG_ACTIVITY_NEW_TASK.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                WeldaTraApplication.getInstance().startActivity(this)
            }
        }
    }


    /**
     * Launch the login or feed screen
     */
    fun openUserDetails(button: View) {
        if (mEventQueue.isReady(EventQueue.debounceEvent)) {
            val context: Context = button.context
            // UserUtils.launchLoginOrFeed decides which screen to open.
            UserUtils.launchLoginOrFeed(context)
        }
    }
}
