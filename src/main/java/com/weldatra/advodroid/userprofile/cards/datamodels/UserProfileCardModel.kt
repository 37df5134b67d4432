/*
 * Holds the header data of a user profile and exposes it as observable properties for data
 * binding. Assigning profileData fans out into the name, avatar, role, main group, subtitle,
 * private flag and profile id setters, each of which sends its own change notification. It also
 * filters the profile's groups into visibleGroups. The static binding adapters render a group
 * through DynamicViewFactory, start or stop the loading shimmer, link phone numbers in fields, add
 * read-more collapsing to long text, and show a lock icon beside private names.
 */
package com.weldatra.advodroid.userprofile.cards.datamodels

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weldatra.advodroid.ApplicationConstants.ShortListType
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.customviews.ReadMoreOption
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.customviews.ShimmerFrameLayout
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.data.Group
import com.weldatra.advodroid.userprofile.data.ProfileData
import com.weldatra.advodroid.userprofile.viewFactory.DynamicViewFactory
import com.weldatra.advodroid.userprofile.viewFactory.ViewsContainerType
import com.weldatra.advodroid.userprofile.viewFactory.ViewsType
import com.weldatra.advodroid.util.ui.UIUtil

class UserProfileCardModel(shortListType: ShortListType) : BaseUserProfileCardModel() {
    // The numbers passed to notifyPropertyChanged are data binding property ids
    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(95)
        }
    var subtitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(119)
        }
    var avatar: AvatarInfo? = null
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }
    var privateProfile: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(110)
        }
    var role: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(137)
        }

    var mainGroup: Group? = null
        set(value) {
            field = value
            notifyPropertyChanged(114)
        }
    /**
     * Has no notifying setter; it is assigned only through updateVisibleGroups when profileData is
     * set.
     */
    var visibleGroups: List<Group>? = null

    /** Set once the profile screen has shown this model's data; a reconnect then reloads nothing. */
    var loaded: Boolean = false

    // Not observable
    private val linkTypes = arrayOf(ViewsContainerType.LINK.value)

    /**
     * A single assignment fires up to eight change notifications, one for this property and one
     * for each dependent setter called below.
     */
    var profileData: ProfileData? = null
        set(value) {
            field = value
            notifyPropertyChanged(112)
            name = value?.profile?.name
            avatar = value?.profile?.userAvatarInfo
            role = value?.profile?.statusMessage ?: null
            // mainGroup is replaced only when profileFields is non-null, so a profile without
            // fields keeps the previous main group.
            value?.profile?.profileFields?.let {
                mainGroup = Group(null, ViewsContainerType.MAIN_INFO.value, null, null, it, null, null)
            }
            subtitle = value?.profile?.pronouns

            updateVisibleGroups(value?.groups)
            // A null profile or a null flag both count as not private.
            privateProfile = value?.profile?.privateProfile == true
            profileId = value?.profile?.id
        }

    init {
        this.shortListType = shortListType
    }

    /**
     * For example, a group whose fields have the values "a" and " " keeps only the first field,
     * while a group whose fields are all blank is kept only when its type is in linkTypes, and is
     * dropped otherwise.
     */
    private fun updateVisibleGroups(groups: List<Group>?) {
        this.visibleGroups = groups?.let { innerGroups ->
            innerGroups.mapNotNull { group ->
                group.fields = group.fields?.filter{ !it.value.isNullOrBlank() }?.toList()

                when {
                    (group.fields?.isNotEmpty() == true) -> group
                    (group.type != null && linkTypes.contains(group.type)) -> group
                    else -> null
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun bindGroup(layout: ViewGroup, group: Group?, viewState: Boolean) {
            // A null result from the factory leaves the previously added views in place.
            if (!viewState && group != null) {
                DynamicViewFactory().createGroupView(group, layout.context)?.let {
                    layout.removeAllViews()
                    layout.addView(it)
                }
            }
        }

        @JvmStatic
        fun bindLoading(multiState: SCMultiStateView, viewState: Boolean) {
            // 3 is the loading view state
            multiState.getView(SCMultiStateView.VIEW_STATE_LOADING)!!.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)?.run {
                // When true, the shimmer inside the loading view starts and the view state is
                // switched; when false, the shimmer is only stopped and the state is left as it
                // is.
                if (viewState) {
                    start()
                    multiState.setViewState(0)
                } else {
                    stop()
                }
            }

        }

        @JvmStatic
        fun bindField(textView: TextView, field: Field?) {
            field?.let {
                textView.text = field.effectiveText

                field.type?.let {
                    when {
                        // Linkifying applies only when the TELEPHONE value contains the field's
                        // type; the text set above is left plain otherwise.
                        ViewsType.TELEPHONE.value.contains(it) -> {
                            Linkify.addLinks(textView, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
                            // Without LinkMovementMethod, the spans added by Linkify would not
                            // respond to taps.
                            textView.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun bindReadMore(textView: TextView, text: String?, maxLines: Int) {
            // A maxLines of zero or less falls back to collapsing after 10 lines.
            val option = ReadMoreOption.Builder()
                .setCollapse(if (maxLines <= 0) 10 else maxLines, 1)
                .setMoreLabel(textView.context.resources.getString(R.string.read_more))
                .setLessLabel(textView.context.resources.getString(R.string.read_less))
                .setMoreColor(Color.BLUE)
                .setLessColor(Color.BLUE)
                .setUnderlineText(false)
                .setAnimateLayout(false)
                .build()
            // Null text becomes an empty string, and surrounding whitespace is trimmed before the
            // read-more handling.
            option.addReadMoreTo(textView, text?.trim()?.toString() ?: "")
        }

        @JvmStatic
        fun bindName(name_tv: TextView, text: String?, isPrivate: Boolean) {
            // A private profile gets a white-tinted lock icon on the start side of the name.
            if (isPrivate) {
                val drawable = ContextCompat.getDrawable(
                    name_tv.context,
                    R.drawable.ic_lock
                )
                UIUtil.tintDrawable(drawable, ContextCompat.getColor(name_tv.context, R.color.white))
                name_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                // Clearing the icon matters when the same TextView was earlier bound to a private
                // profile.
                name_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            name_tv.text = text
        }
    }
}
