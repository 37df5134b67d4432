/*
 * Gathers user-facing helpers: gating actions for guest and registering sessions, building empty
 * and guest placeholder views, resolving and loading avatar images, composing display names,
 * parsing and formatting dates, and comparing lists or field sets. Several methods read session or
 * profile state from SessionManager and StateManager and resources from the application instance,
 * so they depend on the application already existing. Avatar logic picks a source in a fixed
 * order: a usable url first, then an initials drawable tinted with the avatar color, then a
 * default drawable. The empty-view helpers fill an EmptyListDataModel and bind it to an inflated
 * layout, and the guest variant also installs that layout as a multi-state view's empty state. The
 * only state kept here is the shared ISO date format and the replaceable date formatter.
 */
package com.weldatra.advodroid.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.ReactionsResponse
import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding
import com.weldatra.advodroid.databinding.CommonGuestViewBinding
import com.weldatra.advodroid.imageloading.BaseRequestListener
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.login.authentication.LoginActivity
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.data.ProfileData
import com.weldatra.advodroid.userprofile.viewFactory.ProfileFields
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.TextDrawable
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.advodroid.util.ui.UtilColor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

/**
 * Collection of static utility methods focused on user specific functionality
 */
object UserUtils {
    /**
     * Default date format used for parsing
     */
    @JvmField
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

    /**
     * Formats a field's yyyy-MM-dd value for display, or gives null if the value isn't such a date
     */
    var dateFormatter: (Field) -> String? = { field ->
        val stringDate = field.value
        if (stringDate.isNullOrBlank() || !Pattern.compile(
                "^\\d{4}-\\d{2}-\\d{2}$",
                Pattern.CASE_INSENSITIVE
            ).matcher(stringDate).matches()
        ) {
            // Blank values and anything not shaped as four digits, dash, two digits, dash, two
            // digits give null, so callers must handle a missing display value; for example
            // "1990-5-01" fails the two-digit month check.
            null
        } else {
            val date = DateUtil.parseDate(stringDate)
            // Only the birthdate field keeps the day, formatted with the MMM dd, yyyy pattern;
            // every other matching field is formatted with MMMM yyyy, which gives just the month
            // name and year.
            if (field.name == ProfileFields.BIRTHDATE.key) DateUtil.formatDate(date, "MMM dd, yyyy") else DateUtil.formatDate(
                date,
                "MMMM yyyy"
            )
        }
    }

    /**
     * Handler for any guest or registering users
     */
    @JvmStatic
    fun promptIfRestricted(userAction: ApplicationConstants.UpdateEventType): Boolean {
        // Starts permissive, and only the guest and registering branches set it to false, so a
        // user in neither state gets true and sees no snackbar.
        var allowAction = true
        var message = ""
        val context = WeldaTraApplication.getInstance()
        // The guest check runs first, so a session that reports both guest and registering gets
        // the guest wording.
        if (SessionManager.isGuest(context)) {
            allowAction = false
            // Action types not listed here fall to the empty else branch, which leaves message as
            // the empty string; the snackbar call below still runs with that text.
            when (userAction) {
                ApplicationConstants.UpdateEventType.LIKE -> {
                    message = context.getString(R.string.guest_mode_like_tap)
                }
                ApplicationConstants.UpdateEventType.SHARE -> {
                    message = context.getString(R.string.guest_mode_share_tap)
                }
                ApplicationConstants.UpdateEventType.LIKES_LIST -> {
                    message = context.getString(R.string.guest_mode_likes_list)
                }
                ApplicationConstants.UpdateEventType.COMMENTS -> {
                    message = context.getString(R.string.guest_mode_comments)
                }
                else -> {
                }
            }
            SnackBarUtils.showSnackBar(context, message, Toast.LENGTH_SHORT)
        } else if (SessionManager.isRegistering(context)) {
            allowAction = false
            when (userAction) {
                ApplicationConstants.UpdateEventType.LIKE -> {
                    message = context.getString(R.string.registering_mode_like_tap)
                }
                ApplicationConstants.UpdateEventType.SHARE -> {
                    message = context.getString(R.string.registering_mode_share_tap)
                }
                ApplicationConstants.UpdateEventType.LIKES_LIST -> {
                    message = context.getString(R.string.registering_mode_likes_list)
                }
                ApplicationConstants.UpdateEventType.COMMENTS -> {
                    message = context.getString(R.string.registering_mode_comments)
                }
                else -> {
                }
            }
            SnackBarUtils.showSnackBar(context, message, Toast.LENGTH_SHORT)
        }
        return allowAction
    }

    /**
     * Shows the info view for guests
     */
    @JvmStatic
    fun showEmptyGuestView(
        multiStateView: SCMultiStateView,
        title: Int,
        msg: Int,
        icon: Int,
        logScreenName: String?,
        locationCode: ApplicationConstants.LocationCode?
    ) {
        // String resource ids are resolved against the multi-state view's context before they are
        // stored, while the icon stays a resource id for the bound layout to use.
        val guestDataModel = EmptyListDataModel()
        guestDataModel.title = multiStateView.context.getString(title)
        guestDataModel.subtitle = multiStateView.context.getString(msg)
        guestDataModel.emptyImageRes = icon
        guestDataModel.location = locationCode
        guestDataModel.screenName = logScreenName
        val guestViewBinding =
            CommonGuestViewBinding.inflate(LayoutInflater.from(multiStateView.context))
        guestViewBinding.setModel(guestDataModel)
        // The layout was inflated without a parent, so it is attached only here, as the view for
        // the multi-state view's empty state.
        multiStateView.setViewForState(
            guestViewBinding.root, SCMultiStateView.VIEW_STATE_EMPTY, true
        )
    }

    /**
     * Helper method to transform date string (iso format is default) into date obj
     */
    @JvmStatic
    fun parseDate(stringDate: String?, pattern: String?): Date? {
        // Stays null when parsing throws, because both ParseException and any other exception are
        // caught and printed, so callers get null rather than an exception.
        var date: Date? = null
        // The shared format's time zone is set to UTC on every call, so the literal 'Z' is read
        // as UTC. The instance is shared, so concurrent calls can interfere.
        isoDateFormat.timeZone =
            TimeZone.getTimeZone("UTC")
        try {
            // A null or blank pattern selects the shared ISO format, so "2021-03-04T05:06:07Z" is
            // read as 05:06:07 UTC; any other pattern builds a new SimpleDateFormat in the
            // device's default time zone. A null stringDate makes parse throw, which the generic
            // catch turns into a null result.
            date = if (pattern == null || pattern.isBlank()) {
                isoDateFormat.parse(stringDate)
            } else {
                SimpleDateFormat(pattern).parse(stringDate)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return date
    }

    /**
     * Wraps inflateEmptyView with no action button text, so the action label stays null even when
     * hasActionBtn is true, and when it is false the subtitle is dropped as well.
     */
    @JvmStatic
    fun createEmptyView(
        context: Context?,
        iconId: Int,
        title: String?,
        subtitle: String?,
        hasActionBtn: Boolean
    ): CommonEmptyViewBinding? {
        return inflateEmptyView(context, iconId, title, subtitle, null, hasActionBtn)
    }

    /**
     * Password rules come as a list, so we are constructing 1 big string
     * with newlines and tabs for easy viewing
     */
    @JvmStatic
    fun buildPasswordRules(rules: List<String>?): String? {
        // A null or empty list gives null rather than an empty string, so callers must handle
        // null.
        var rulesText: String? = null
        if (rules != null && rules.isNotEmpty()) {
            val sb = StringBuilder()
            sb.append(
                WeldaTraApplication.getInstance()
                    .resources.getString(R.string.password_rules_header).toString() + "\n"
            )
            // Each rule goes on its own line after a tab and dash. The header's newline plus each
            // rule's leading newline leave one blank line under the header, so ["8 chars", "1
            // digit"] gives the header, a blank line, then "\t- 8 chars" and "\t- 1 digit".
            for (rule in rules) {
                sb.append("\n\t- $rule")
            }
            rulesText = sb.toString()
        }
        return rulesText
    }

    /**
     * Resolves the source to show for an avatar.
     *
     *
     * The placeholder wins if given; else the avatar info's url or its initials drawable is used,
     * and failing those the image url (imageUrl) or a default one
     */
    @JvmStatic
    fun resolveAvatar(
        context: Context,
        avatar: AvatarInfo?,
        imageUrl: String?,
        placeHolder: String? = null
    ): Any? {
        // The fallback source is the imageUrl string whenever it is non-null, even if blank, and
        // otherwise the default avatar drawable id, so the result can be a String, an Int or a
        // Drawable.
        val imageResource = imageUrl ?: R.drawable.default_avatar
        var dataSrc: Any? = placeHolder
        ContextCompat.getColor(context, R.color.article_card_overlay)
        // A non-blank placeholder is returned at once; a null or blank one is ignored, and
        // resolution continues.
        if (!placeHolder.isNullOrBlank()) return dataSrc
        if (avatar != null) {
            // The avatar's url is used only when it is non-blank and passes Util.isValidUrl.
            // Otherwise the fallback is set first and replaced only when both a color and initials
            // are present.
            if (!StringUtils.isNotBlank(avatar.url) || !Util.isValidUrl(
                    avatar.url
                )
            ) {
                dataSrc = imageResource
                if (StringUtils.isNotBlank(avatar.color)) {
                    val color = UtilColor.parseColorOrDefault(
                        avatar.color,
                        R.color.article_card_overlay,
                        context
                    )
                    if (!avatar.initials.isNullOrBlank()) {
                        // The border width evaluates to 20 * 2 / 10 = 4 in integer arithmetic,
                        // matching loadAvatar, and the corner radius is half the profile_width
                        // dimension, which rounds the text tile.
                        val drawable = TextDrawable.newBuilder().config().setBorderWidth(20 * 2 / 10).shape().buildRoundRect(
                                avatar.initials,
                                color,
                                context.resources.getDimensionPixelSize(R.dimen.profile_width) / 2
                            )
                        dataSrc = drawable
                    }
                }
            } else {
                dataSrc = avatar.url
            }
        } else {
            // Without any avatar info the fallback from imageUrl or the default drawable is
            // returned.
            dataSrc = imageResource
        }
        return dataSrc
    }

    /**
     * Picks the first non-blank option in this order: name, preferredName, first plus last name,
     * displayName, then the unknown-user string. For example, firstName "Ana" and lastName "lopez"
     * with abbreviation give "Ana L".
     */
    @JvmStatic
    fun getReactionDisplayName(
        reaction: ReactionsResponse.Reaction?,
        abbreviateLastName: Boolean
    ): String {
        val nameB: StringBuilder = StringBuilder()
        if (reaction != null) {
            if (reaction.name != null && !reaction.name.isBlank()) {
                nameB.append(reaction.name)
            } else if (reaction.preferredName != null && !reaction.preferredName.isBlank()) {
                nameB.append(reaction.preferredName)
            } else {
                if (reaction.firstName != null && !reaction.firstName.isBlank()) {
                    // The space is appended with the first name, so a reaction with only a first
                    // name yields "Ana " with a trailing space, while one with only a last name
                    // has no leading space.
                    nameB.append(reaction.firstName).append(" ")
                }
                // With abbreviation, only the first character of the last name is kept, uppercased
                // in the default locale; otherwise the last name is used unchanged.
                if (reaction.lastName != null && !reaction.lastName.isBlank()) {
                    nameB.append(
                        if (abbreviateLastName) reaction.lastName.substring(
                            0,
                            1
                        ).uppercase(Locale.getDefault()) else reaction.lastName
                    )
                }
            }

            // check for empty names, try using displayName
            if (nameB.isBlank() && reaction.displayName != null && !reaction.displayName.isBlank()) {
                // displayName is consulted only when every earlier source produced a blank result,
                // so it never mixes with the other parts.
                nameB.append(reaction.displayName)
            }
        }

        // one last check, if still empty just assign the unknown user name
        var displayName = nameB.toString()
        // A null reaction, or one whose name fields are all blank, ends here with the localized
        // unknown-user string, so the result is never blank.
        if (displayName.isBlank()) {
            displayName =
                WeldaTraApplication.getInstance().resources.getString(R.string.unknown_user_name)
        }
        nameB.setLength(0)
        return displayName
    }

    @JvmStatic
    fun isCurrentUserId(otherUserId: String?): Boolean {
        // The stored profile id goes through isSameOrBothBlank, so a null or blank id counts as
        // the current user whenever no profile id is stored either.
        return isSameOrBothBlank(otherUserId, StateManager.profileId)
    }

    fun isSameOrBothBlank(one: String?, two: String?): Boolean {
        // True for equal strings, or when both are null, empty or whitespace only; for example
        // null and "  " match, while "a" and "a " do not.
        return one == two || StringUtils.isBlank(one) && StringUtils.isBlank(two)
    }

    /**
     * Helper method to determine if two lists are the same, takes a compare function
     * that decides what properties matter most for the list items.
     */
    @JvmStatic
    fun <T> areListsEqual(
        one: List<T>?,
        two: List<T>?,
        compare: (fromList1: T, fromList2: T) -> Boolean
    ): Boolean {
        // Two null lists are equal, and a null list never equals a non-null one. Otherwise the
        // lists must have the same size, and compare must hold for every pair at the same index,
        // so order matters and two empty lists are equal.
        return (one == null && two == null
            || one !== null && two != null && one.size == two.size && one.zip(two).all {
                compare(
                    it.first, it.second
                )
            })
    }

    /**
     * Load avatar images with consideration of existing glide configuration.
     *
     * @param avatar        view to load image to
     * @param avatarInfo    configuration of avatar to render
     * @param googleProfile profile image to load, if any
     */
    @JvmStatic
    fun loadAvatar(
        avatar: ImageView,
        avatarInfo: AvatarInfo?,
        googleProfile: String?
    ) {
        // The default drawable serves both as the fallback source and as the Glide error image
        // below.
        val placeHolder = R.drawable.default_avatar
        var imageResource: Any? = googleProfile

        var backgroundTint = ContextCompat.getColor(
            avatar.context,
            R.color.article_card_overlay
        )

        // A non-blank profile image url wins outright; the avatar info is consulted only when that
        // url is null or blank.
        if (googleProfile.isNullOrBlank()) {
            if (avatarInfo != null) {
                if (StringUtils.isNotBlank(avatarInfo.url) && Util.isValidUrl(
                        avatarInfo.url
                    )
                ) {
                    imageResource = avatarInfo.url
                } else {

                    if (StringUtils.isNotBlank(avatarInfo.color)) {
                        backgroundTint = UtilColor.parseColorOrDefault(
                            avatarInfo.color,
                            R.color.article_card_overlay,
                            avatar.context
                        )
                        // With initials present, the text drawable is set directly and the method
                        // returns, which skips both the background tint step and the Glide
                        // request.
                        if (avatarInfo.initials != null && avatarInfo.initials.isNotBlank()
                        ) {
                            val drawable: Drawable = TextDrawable.newBuilder()
                                .config()
                                .setBorderWidth(4)
                                .shape()
                                .buildRoundRect(
                                    avatarInfo.initials,
                                    backgroundTint,
                                    avatar.resources.getDimensionPixelSize(R.dimen.profile_width) / 2
                                )
                            avatar.setImageDrawable(drawable)
                            return
                        }
                    }
                    // A color without initials, or no color at all, falls back to the default
                    // drawable; a parsed color still tints the background below.
                    imageResource = placeHolder
                }
            } else {
                imageResource = placeHolder
            }
        }
        // The background is mutated before it is tinted, so the tint is applied to this view's own
        // copy of the drawable state rather than to state shared with other views using the same
        // drawable.
        if (avatar.background != null) {
            UIUtil.setDrawableTint(avatar.background.mutate(),
                backgroundTint
            )
        }

        // Loads the chosen source circle-cropped. If that fails, the listener logs the failure and
        // the error request shows the default drawable, also circle-cropped.
        GlideLoader.requestWithListener(
            avatar.context,
            imageResource, object : BaseRequestListener<Drawable?>() {
                override fun onFailed() {
                    Timber.d("Error loading image")
                }
            })
            .error(
                Glide.with(avatar.context)
                    .load(placeHolder)
                    .circleCrop() as RequestBuilder<Drawable?>
            )
            .circleCrop()
            .into(avatar)
    }

    /**
     * The subtitle and action text are bound only when hasActionBtn is true. The screen name, the
     * state of -1 and the UNKNOWN location are fixed for every view built here.
     */
    fun inflateEmptyView(
        context: Context?,
        iconId: Int,
        title: String?,
        subtitle: String?,
        actionButtonText: String?,
        hasActionBtn: Boolean
    ): CommonEmptyViewBinding {
        val binding = CommonEmptyViewBinding.inflate(LayoutInflater.from(context))
        val dataModel = EmptyListDataModel()
        dataModel.emptyImageRes = iconId
        dataModel.title = title
        if (hasActionBtn) {
            dataModel.subtitle = subtitle
            dataModel.actionText = actionButtonText
        }
        dataModel.screenName = ""
        dataModel.state = -1
        dataModel.location = (
            ApplicationConstants.LocationCode.UNKNOWN
        )
        binding.setModel(dataModel)
        return binding
    }

    /**
     * Joins the name and pronouns, each followed by a space, so "Sam" and "they/them" give "Sam
     * they/them " with a trailing space. With neither field present, the result is an empty string
     * rather than null.
     */
    fun getFullName(userProfile: ProfileData): String? {
        val nameB = StringBuilder()
        if (userProfile.profile != null && (userProfile.profile?.name != null && userProfile.profile?.name?.isNotBlank() == true)) {
            nameB.append(userProfile.profile?.name)
                .append(" ")
        }
        if (userProfile.profile != null && (userProfile.profile?.pronouns != null && userProfile.profile?.pronouns?.isNotBlank() == true)) {
            nameB.append(userProfile.profile?.pronouns)
                .append(" ")
        }
        var fullName = nameB.toString()
        if (fullName.isBlank()) {
            fullName = ""
        }
        //reset string builder
        nameB.setLength(0)
        return fullName
    }

    /**
     * Collects name and value of the updated fields that differ from the original ones
     */
    fun getChangedFieldValues(
        original: List<Field>?,
        updated: List<Field>?,
        compare: (origField: Field, updField: Field) -> Boolean
    ): Map<String, String> {
        // A null updated list gives an empty map. A null original list gives every updated field
        // with a non-blank name, with null values stored as "".
        if (updated == null) {
            return emptyMap()
        } else if (original == null) {
            return updated.asIterable().filter { !it.name.isNullOrBlank() }
                .map { it.name!! to it.value.orEmpty() }
                .toMap()
                .toMutableMap()
                .toMutableMap()
        }
        val map = mutableMapOf<String, String>()
        // zip pairs fields by index and stops at the shorter list, so updated fields beyond the
        // original list's length are not reported. A repeated name keeps the value of its last
        // changed occurrence.
        original.zip(updated).forEach { orig ->
            if (!compare(orig.first, orig.second)) {
                val updFld: Field = orig.second
                if (!updFld.name.isNullOrBlank()) {
                    map[updFld.name] = updFld.value.orEmpty()
                }
            }
        }
        return map
    }

    /**
     * A guest goes to the login screen, and a registering user goes to the main activity on its
     * feed tab; for any other session nothing is started.
     */
    fun launchLoginOrFeed(context: Context) {
        if (SessionManager.isGuest(context)) {
            context.startActivity(LoginActivity.newIntent(context))
        } else if (SessionManager.isRegistering(context)) {
            context.startActivity(
                MainActivity.createIntentForTab(
                    context,
                    "feed"
                )
            )
        }
    }

    // prompt only after enough interactions, not for version 50410 and at most once in 60 days
    fun shouldPromptForReview(): Boolean {
        // All three conditions must hold. The interval 60L * 24 * 60 * 60 * 1000 equals
        // 5,184,000,000 ms, and the Long literal keeps the product from overflowing Int
        // arithmetic.
        return (StateManager.interactionsCount > 5
                && StateManager.lastPromptedVersion != 50410
                && System.currentTimeMillis() - StateManager.feedbackTimestamp > 60L * 24 * 60 * 60 * 1000)
    }
}
