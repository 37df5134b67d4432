/*
 * Turns "see all" taps and short-list card taps into an analytics event and the opening of
 * ContentListActivity. Both public methods drop a tap when the EventQueue debounce is not ready.
 * Otherwise they map the ShortListType to a ContentListType and to the short-list type passed on,
 * call trackClick and then openContentList, in that order. A type that is not mapped returns
 * without tracking or opening anything. trackClick tags each event with the location given to the
 * constructor and with a profile id.
 */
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
 * The location value goes into every tracked event as the "location" property. The class is open,
 * so subclasses can extend it.
 */
open class ShortListCardModelClickHandler(
    val mCacheManager: CacheManager,
    val mEventQueue: EventQueue,
    private val location: String,
) {

    /**
     * The intent from createShortsIntent is started from the caller's context. shortListType is
     * null only for bookmark lists.
     */
    private fun openContentList(
        context: Context?,
        contentListType: ContentListType,
        shortListType: ShortListType?,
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
                shortListType
            )
        )
    }

    fun onSeeAllClicked(
        context: Context,
        shortListType: ShortListType,
    ) {
        // A tap that comes before the debounceEvent is ready returns here, before any tracking or
        // navigation.
        if (!mEventQueue.isReady(EventQueue.debounceEvent)) return

        // Here the profile comes from StateManager, not from a card. orEmpty turns a null id into
        // an empty string, because trackClick takes a non-null String.
        val profileId =  StateManager.profileId.orEmpty()
        // This default action name serves RECENT and all the submission lists. Only the BOOKMARK
        // branch overrides it.
        var actionName = "ADV:RecentActivity:seeall"
        when (shortListType) {
            ShortListType.RECENT -> {
                val contentListType = ContentListType.RECENT
                val openedShortListType = ShortListType.RECENT

                trackClick(actionName, profileId)
                openContentList(context, contentListType, openedShortListType, profileId)
            }
            ShortListType.DRAFT -> {
                // DRAFT, PENDING, SCHEDULED, PUBLISHED and ARCHIVED all open SUBMISSION_SUMMARY.
                // They differ only in the short-list type passed on, which is the same as the type
                // tapped.
                val contentListType = ContentListType.SUBMISSION_SUMMARY
                val openedShortListType = ShortListType.DRAFT

                trackClick(actionName, profileId)
                openContentList(context, contentListType, openedShortListType, profileId)
            }
            ShortListType.PENDING -> {
                val contentListType = ContentListType.SUBMISSION_SUMMARY
                val openedShortListType = ShortListType.PENDING

                trackClick(actionName, profileId)
                openContentList(context, contentListType, openedShortListType, profileId)
            }

            ShortListType.SCHEDULED -> {
                val contentListType = ContentListType.SUBMISSION_SUMMARY
                val openedShortListType = ShortListType.SCHEDULED

                trackClick(actionName, profileId)
                openContentList(context, contentListType, openedShortListType, profileId)
            }

            ShortListType.PUBLISHED -> {
                val contentListType = ContentListType.SUBMISSION_SUMMARY
                val openedShortListType = ShortListType.PUBLISHED

                trackClick(actionName, profileId)
                openContentList(context, contentListType, openedShortListType, profileId)
            }

            ShortListType.ARCHIVED -> {
                val contentListType = ContentListType.SUBMISSION_SUMMARY
                val openedShortListType = ShortListType.ARCHIVED

                trackClick(actionName, profileId)
                openContentList(context, contentListType, openedShortListType, profileId)
            }
            ShortListType.BOOKMARK -> {
                val contentListType = ContentListType.BOOKMARK
                // For example, BOOKMARK opens ContentListType.BOOKMARK with a null short-list type
                // and is tracked as "ADV:Bookmarks:seeall".
                val openedShortListType = null
                actionName = "ADV:Bookmarks:seeall"

                trackClick(actionName, profileId)
                openContentList(context, contentListType, openedShortListType, profileId)
            }
            else -> {
                // Any ShortListType outside the mapped ones ends the call with no event and no
                // navigation.
                return
            }
        }
    }

    /**
     * Uses the same mapping as onSeeAllClicked. The branches only pick values, and the single
     * track-and-open step after the when uses the card's own profileId instead of StateManager's.
     */
    fun onCardClicked(
        context: Context,
        model: ShortListCardModel
    ) {
        if (!mEventQueue.isReady(EventQueue.debounceEvent)) return
        var actionName = "ADV:RecentActivity:seeall"
        // Every mapped branch assigns both vals, and the else branch returns. So both are
        // definitely assigned when the when ends.
        val contentListType: ContentListType
        val shortListType: ShortListType?
        when (model.shortListType) {
            ShortListType.RECENT -> {
                contentListType = ContentListType.RECENT
                shortListType = ShortListType.RECENT
            }
            ShortListType.DRAFT -> {
                contentListType = ContentListType.SUBMISSION_SUMMARY
                shortListType = ShortListType.DRAFT
            }
            ShortListType.PENDING -> {
                contentListType = ContentListType.SUBMISSION_SUMMARY
                shortListType = ShortListType.PENDING
            }

            ShortListType.SCHEDULED -> {
                contentListType = ContentListType.SUBMISSION_SUMMARY
                shortListType = ShortListType.SCHEDULED
            }

            ShortListType.PUBLISHED -> {
                contentListType = ContentListType.SUBMISSION_SUMMARY
                shortListType = ShortListType.PUBLISHED
            }

            ShortListType.ARCHIVED -> {
                contentListType = ContentListType.SUBMISSION_SUMMARY
                shortListType = ShortListType.ARCHIVED
            }
            ShortListType.BOOKMARK -> {
                contentListType = ContentListType.BOOKMARK
                shortListType = null
                actionName = "ADV:Bookmarks:seeall"
            }
            else -> {
                return
            }
        }

        // Tracking runs before navigation, so the event is recorded even if starting the activity
        // throws.
        trackClick(actionName, model.profileId)
        openContentList(context, contentListType, shortListType, model.profileId)
    }

    /**
     * Builds one BehaviorAnalytics event with "location" and "profile_id" properties and sends it
     * under eventName.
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
