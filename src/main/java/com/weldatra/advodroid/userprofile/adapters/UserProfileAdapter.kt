/*
 * Builds a user profile screen from card models held in a multi-type data-bound adapter. The
 * ensure methods create the following and recent activity cards on first use and add them to the
 * adapter list, and the update methods then fill them. An empty update marks the card expanded
 * instead of setting items. showPrivateProfileCard takes those two cards out of the list and shows
 * a private profile card. Each card type maps to its own layout, and binding passes the position
 * and both click handlers to every row.
 */
package com.weldatra.advodroid.userprofile.adapters

import android.app.Activity
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.userprofile.UserProfileClickHandler
import com.weldatra.advodroid.userprofile.cards.ProfileGroupInfoShortListCardModel
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.UserUtils
import javax.inject.Inject

class UserProfileAdapter(
    private val userId: String,
    private val buttonHandler: BaseArticleCardClickHandler,
    activity: Activity?,
    private val profileClickHandler: UserProfileClickHandler?,
) : MultiTypeDataBoundAdapter<Any?>() {
    @JvmField
    @Inject
    var cacheManager: CacheManager? = null

    /** @see EventQueue
     */
    @JvmField
    @Inject
    var eventQueue: EventQueue? = null

    /**
     * Card fields keep their references after removal from the list, so the ensure methods will
     * not add a removed card again; getRecentActivityCard checks list membership for this reason.
     */
    private var profileCard: ShortListCardModel? = null
    private var followingCard: UserProfileCarouselCardModel? = null
    private var recentActivityCard: ShortListCardModel? = null
    fun updateFollowing(followers: List<Any?>, followersCount: String?) {
        if (followingCard == null) {
            ensureFollowingCard()
        }
        if (followers.isNotEmpty()) {
            followingCard?.expanded = false
            followingCard?.enabled = true
            followingCard?.items = followers
            // The followers count is stored in the card's profileId.
            followingCard?.profileId = followersCount
        } else {
            showEmptyFollowing()
        }
    }

    fun getRecentActivityCard(): ShortListCardModel? {
        val card: ShortListCardModel? = recentActivityCard
        // Returns null both before the card is created and after showPrivateProfileCard has
        // removed it.
        if (card != null && containsItem(card)) {
            return recentActivityCard
        }
        return null
    }

    fun containsItem(item: Any?): Boolean {
        return items?.contains(item) ?: false
    }

    fun showEmptyFollowing() {
        // Requires the following card to exist; updateFollowing creates it first, but a direct
        // call before ensureFollowingCard throws.
        followingCard!!.expanded = true
    }

    fun showPrivateProfileCard() {
        if (followingCard != null) {
            removeItem(followingCard!!)
            recentActivityCard?.items = null
        }
        if (recentActivityCard != null) {
            removeItem(recentActivityCard!!)
            recentActivityCard?.items = null
        }
        if (profileCard == null) {
            profileCard = ShortListCardModel(
                ApplicationConstants.ShortListType.PRIVATE_PROFILE,
                null,
                userId,
                null
            )
            profileCard?.let {
                addItem(it)
                it.enabled = true
                it.expanded = true
            }
        } else {
            // A private card created earlier is added again only if it was removed, so the list
            // never holds it twice.
            profileCard?.let { card ->
                if (!containsItem(card)) {
                    addItem(card)
                }
            }
        }
    }

    fun showEmptyRecentActivity() {
        recentActivityCard?.expanded = true
        recentActivityCard?.items = null
    }

    override fun bindItem(binder: DataBoundViewHolder<*>, position: Int, items: List<*>?) {
        super.bindItem(binder, position, items)
        binder.binding.setVariable(108, position)
        binder.binding.setVariable(111, profileClickHandler)
        binder.binding.setVariable(21, buttonHandler)
    }

    override fun getItemLayoutId(position: Int): Int {
        val item = getItem(position)
        if (item is ShortListCardModel) {
            return R.layout.user_profile_shortlist_card
        } else if (item is UserProfileCarouselCardModel) {
            return R.layout.user_profile_carousel_card
        } else if (item is ProfileGroupInfoShortListCardModel) {
            return R.layout.user_profile_group_info_shortlist_card
        }
        // Any other item type yields 0.
        return 0
    }

    fun ensureFollowingCard() {
        if (followingCard != null) {
            return
        }
        followingCard = UserProfileCarouselCardModel(
            ApplicationConstants.ShortListType.FOLLOWING
        )
        // Selected is true only when the shown profile belongs to the current user.
        followingCard?.selected = UserUtils.isCurrentUserId(userId)
        addItem(this.followingCard!!)
    }

    fun ensureRecentActivityCard() {
        if (recentActivityCard != null) {
            return
        }
        val type = ApplicationConstants.ShortListType.RECENT
        recentActivityCard = ShortListCardModel(
            type,
            BaseArticleCardClickHandler(
                buttonHandler, type
            ), userId, "recent_activity"
        )
        recentActivityCard?.selected = UserUtils.isCurrentUserId(userId)
        addItem(recentActivityCard!!)
    }

    fun updateRecentActivity(recentActivityItems: List<Any?>) {
        if (recentActivityCard == null) {
            ensureRecentActivityCard()
        }
        if (recentActivityItems.isNotEmpty()) {
            recentActivityCard?.expanded = false
            // Null entries are dropped here, so a list holding only nulls passes the emptiness
            // check and leaves the card with an empty item list rather than the empty state.
            recentActivityCard?.items = recentActivityItems.filterNotNull()
        } else {
            showEmptyRecentActivity()
        }
    }

    init {
        // This init block runs after the null field initializers, so the injected cacheManager and
        // eventQueue are not reset afterwards.
        WeldaTraApplication.getInjectionComponent().injectUserProfileAdapter(this)
    }
}
