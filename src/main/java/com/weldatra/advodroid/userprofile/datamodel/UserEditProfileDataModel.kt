/*
 * Observable model for profile editing in which one profileData assignment fans out into name,
 * title, subtitle, groups and avatar. The companion binding helpers build Group views through
 * DynamicViewFactory: addGroupViews passes true and an EditProfileActionListener, while
 * replaceGroupView passes false and a click handler. Only profileData, fields and avatarInfo raise
 * change notifications; the other properties change silently.
 */
package com.weldatra.advodroid.userprofile.datamodel

import android.net.Uri
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BaseObservable
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.userprofile.UserProfileClickHandler
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.data.Group
import com.weldatra.advodroid.userprofile.data.ProfileData
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener
import com.weldatra.advodroid.userprofile.viewFactory.DynamicViewFactory

@StabilityInferred(parameters = 0)
class UserEditProfileDataModel : BaseObservable() {

    companion object {
        @JvmStatic
        fun addGroupViews(layout: ViewGroup, groups: List<Group>?, editProfileActionListener: EditProfileActionListener?) {
            // A null list adds nothing, and groups the factory returns null for are skipped.
            // Existing children are kept, so a second call appends another full set of views.
            groups?.forEach {
                val viewFactory = DynamicViewFactory()
                val view = viewFactory.createGroupView(it, layout.context, true, editProfileActionListener)
                if (view != null) {
                    layout.addView(view)
                }
            }
        }

        @JvmStatic
        fun replaceGroupView(
            layout: ViewGroup,
            group: Group?,
            clickHandler: UserProfileClickHandler?
        ) {
            val view = group?.let {
                val viewFactory = DynamicViewFactory()
                viewFactory.createGroupView(
                    it,
                    layout.context,
                    false,
                    null,
                    clickHandler)
            }
            // Clearing happens only after a view was built, so a null group or a null factory
            // result leaves the old content in place.
            if (view != null) {
                layout.removeAllViews()
                layout.addView(view)
            }
        }
    }

    // Numeric arguments are generated data-binding property ids
    var profileData: ProfileData? = null
        set(value) {
            // Null is ignored, so profileData cannot be reset, and the derived values from the
            // last non-null data remain.
            if (value != null) {
                field = value
                notifyPropertyChanged(112)
                name = value.profile?.name
                title = value.profile?.statusMessage
                subtitle = value.profile?.pronouns
                // A null value.groups yields an empty list rather than null. Copying into a new
                // ArrayList means later changes to the source list do not show up in groups,
                // though the Group objects themselves are shared.
                val groups = ArrayList<Group>()
                value.groups?.let {
                    groups.addAll(it)
                }
                this.groups = groups
                avatarInfo = value.profile?.userAvatarInfo
            }
        }

    /**
     * These fields have no notifying setters, so bindings see a new value only when something else
     * triggers a refresh.
     */
    var name: String? = null
    var title: String? = null
    var subtitle: String? = null

    var fields: Set<Field>? = null
        set(value) {
            field = value
            notifyPropertyChanged(70)
        }

    var groups: List<Group>? = null

    var avatarInfo: AvatarInfo? = null
        set(value) {
            field = value
            notifyPropertyChanged(156)
        }

    var avatarUri: Uri? = null
}
