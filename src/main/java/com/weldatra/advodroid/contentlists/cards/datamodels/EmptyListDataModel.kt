/*
 * Backs a content list's empty-state view. The image, title, action text, description and message
 * setters notify bound views. The other fields are read only when click handlers or the binding
 * adapter run. The click handlers use the model's location or the current profile to choose a
 * screen to open and record analytics on the way. The companion adapter applies the optional
 * background.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.explore.DiscoverActivity
import com.weldatra.advodroid.login.authentication.LoginActivity

// The notified values are generated data binding property ids.
class EmptyListDataModel : BaseObservable() {
    @get:DrawableRes
    var emptyImageRes: Int = 0
        set(emptyImageRes) {
            field = emptyImageRes
            notifyPropertyChanged(51)
        }

    var title: String? = null
        set(title) {
            field = title
            notifyPropertyChanged(109)
        }

    var actionText: String? = null
        set(actionText) {
            field = actionText
            notifyPropertyChanged(129)
        }

    var description: String? = null
        set(description) {
            field = description
            notifyPropertyChanged(118)
        }

    var message: String? = null
        set(message) {
            field = message
            notifyPropertyChanged(22)
        }

    /**
     * Unlike the fields above, these are plain properties that send no change notification when
     * assigned.
     */
    var showAction: Boolean = false
    var backgroundRes: Int = -1
    var location: ApplicationConstants.LocationCode? = null
    var subtitle: String? = null
    var screenName: String? = null
    var state: Int = 0

    /**
     * This routes by the passed model's location, not this instance's. LOGIN opens the login
     * screen and then logs the join-now tap. MY_FEED opens the main screen on its feed tab. Any
     * other location, including null, does nothing.
     */
    fun onActionClick(view: Button, model: EmptyListDataModel) {
        val context = view.context

        val location = model.location

        if (location == ApplicationConstants.LocationCode.LOGIN) {
            context.startActivity(LoginActivity.newIntent(context))
            BehaviorAnalytics.trackSimpleEvent("ADV:JoinNow:tap")
        } else if (location == ApplicationConstants.LocationCode.MY_FEED) {
            context.startActivity(MainActivity.createIntentForTab(context, "feed"))
        }
    }

    /**
     * The passed model is not used. The tap is logged against the current profile id and that
     * profile's type, and then discovery opens.
     */
    fun onEmptyChannelClick(view: TextView, model: EmptyListDataModel?) {
        val context = view.context

        CommonTrackingUtil.trackReaction(
            FeedTrackEvent()
                .setMembershipId("ADV:Channel:Empty:tap")
                .setContentId(StateManager.profileId)
                .setItemType(
                    BehaviorAnalytics.getProfileType(StateManager.profileId)
                )
        )
        context.startActivity(Intent(context, DiscoverActivity::class.java))
    }

    companion object {
        // A background resource of -1 means no background is set.
        @BindingAdapter("emptyInfo")
        @JvmStatic
        fun bindBackground(background: ImageView, model: EmptyListDataModel) {
            // With -1 nothing is applied, so the ImageView keeps whatever drawable it already had.
            if (model.backgroundRes != -1) {
                background.setImageDrawable(
                    ContextCompat.getDrawable(background.context, model.backgroundRes)
                )
            }
        }
    }
}
