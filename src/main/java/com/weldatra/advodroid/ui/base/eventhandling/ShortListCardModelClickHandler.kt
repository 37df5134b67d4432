package com.weldatra.advodroid.ui.base.eventhandling

import android.content.Context
import com.weldatra.advodroid.ApplicationConstants.ContentListType
import com.weldatra.advodroid.ApplicationConstants.ShortListType
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.contentlists.ContentListActivity
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel
import com.weldatra.advodroid.util.EventQueue

/**
 * Turns a short-list type into the content list it opens, logging a behavior event first; every
 * click is gated by the shared event queue.
 */
open class ShortListCardModelClickHandler(
    val mCacheManager: CacheManager,
    val mEventQueue: EventQueue,
    private val location: String,
) {

    private fun openContentList(
        context: Context?,
        contentListType: ContentListType,
        shortListType2: ShortListType?,
        profileId: String?
    ) {
        // Throws if context is null. The empty string and two nulls go to
        // ContentListActivity.createShortsIntent unchanged for every list.
        context!!.startActivity(
            ContentListActivity.createShortsIntent(
                context,
                null,
                null,
                contentListType,
                "",
                profileId,
                shortListType2
            )
        )
    }

    fun onSeeAllClicked(
        context: Context,
        contentListType: ShortListType,
    ) {
        // Drops the click when the shared debounce event is not ready, so a fast double tap opens
        // one screen and logs one event.
        if (!mEventQueue.isReady(EventQueue.debounceEvent)) return

        val profileId =  StateManager.profileId.orEmpty()
        // Every list except BOOKMARK logs under the recent-activity name; only BOOKMARK replaces
        // it.
        var actionName = "ADV:RecentActivity:seeall"
        // RECENT maps to ContentListType.RECENT, BOOKMARK to ContentListType.BOOKMARK with no
        // short-list type, and the four submission states share SUBMISSION_SUMMARY, told apart
        // only by the ShortListType passed along.
        when (contentListType) {
            ShortListType.RECENT -> {
                val contentListType2 = ContentListType.RECENT
                val shortListType2 = ShortListType.RECENT

                // Tracking runs before the activity starts, so the event is logged even if
                // startActivity throws.
                trackClick(actionName, profileId)
                openContentList(context, contentListType2, shortListType2, profileId)
            }
            ShortListType.DRAFT -> {
                val contentListType2 = ContentListType.SUBMISSION_SUMMARY
                val shortListType2 = ShortListType.DRAFT

                trackClick(actionName, profileId)
                openContentList(context, contentListType2, shortListType2, profileId)
            }
            ShortListType.PENDING -> {
                val contentListType2 = ContentListType.SUBMISSION_SUMMARY
                val shortListType2 = ShortListType.PENDING

                trackClick(actionName, profileId)
                openContentList(context, contentListType2, shortListType2, profileId)
            }

            ShortListType.SCHEDULED -> {
                val contentListType2 = ContentListType.SUBMISSION_SUMMARY
                val shortListType2 = ShortListType.SCHEDULED

                trackClick(actionName, profileId)
                openContentList(context, contentListType2, shortListType2, profileId)
            }

            ShortListType.PUBLISHED -> {
                val contentListType2 = ContentListType.SUBMISSION_SUMMARY
                val shortListType2 = ShortListType.PUBLISHED

                trackClick(actionName, profileId)
                openContentList(context, contentListType2, shortListType2, profileId)
            }

            ShortListType.ARCHIVED -> {
                val contentListType2 = ContentListType.SUBMISSION_SUMMARY
                val shortListType2 = ShortListType.ARCHIVED

                trackClick(actionName, profileId)
                openContentList(context, contentListType2, shortListType2, profileId)
            }
            ShortListType.BOOKMARK -> {
                val contentListType2 = ContentListType.BOOKMARK
                val shortListType2 = null
                actionName = "ADV:Bookmarks:seeall"

                trackClick(actionName, profileId)
                openContentList(context, contentListType2, shortListType2, profileId)
            }
            else -> {
                // Any other ShortListType is ignored: nothing is tracked and nothing opens.
                return
            }
        }
    }

    /**
     * Same mapping as onSeeAllClicked, but the profile id comes from the card model rather than
     * StateManager.
     */
    fun onCardClicked(
        context: Context,
        model: ShortListCardModel
    ) {
        if (!mEventQueue.isReady(EventQueue.debounceEvent)) return
        var actionName = "ADV:RecentActivity:seeall"
        val contentListType2: ContentListType
        val shortListType2: ShortListType?
        when (model.shortListType) {
            ShortListType.RECENT -> {
                contentListType2 = ContentListType.RECENT
                shortListType2 = ShortListType.RECENT
            }
            ShortListType.DRAFT -> {
                contentListType2 = ContentListType.SUBMISSION_SUMMARY
                shortListType2 = ShortListType.DRAFT
            }
            ShortListType.PENDING -> {
                contentListType2 = ContentListType.SUBMISSION_SUMMARY
                shortListType2 = ShortListType.PENDING
            }

            ShortListType.SCHEDULED -> {
                contentListType2 = ContentListType.SUBMISSION_SUMMARY
                shortListType2 = ShortListType.SCHEDULED
            }

            ShortListType.PUBLISHED -> {
                contentListType2 = ContentListType.SUBMISSION_SUMMARY
                shortListType2 = ShortListType.PUBLISHED
            }

            ShortListType.ARCHIVED -> {
                contentListType2 = ContentListType.SUBMISSION_SUMMARY
                shortListType2 = ShortListType.ARCHIVED
            }
            ShortListType.BOOKMARK -> {
                contentListType2 = ContentListType.BOOKMARK
                shortListType2 = null
                actionName = "ADV:Bookmarks:seeall"
            }
            else -> {
                // Unknown types leave the vals unassigned, so returning here is what keeps them
                // definitely assigned below.
                return
            }
        }

        trackClick(actionName, model.profileId)
        openContentList(context, contentListType2, shortListType2, model.profileId)
    }

    /**
     * Every event carries the handler's location and the given profile id.
     */
    private fun trackClick(eventName : String, profileId: String) {
        BehaviorAnalytics
            .newBuilder()
            .addProperty(
                "location",
                location
            )
            .addProperty(
                "profile_id",
                profileId
            )
            .track(eventName)
    }
}
