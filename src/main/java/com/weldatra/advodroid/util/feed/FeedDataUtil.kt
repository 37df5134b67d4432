/*
 * Fills in derived local fields on Feed objects, such as item id, program id, filter type and a
 * "<a>_<b>" primary key, and applies local like and view count changes. The prepare methods change
 * each feed in place and return the same instance or list. Each of them reads the program id from
 * StateManager.appStateSecondaryIdentifier, except prepareFeed, which takes it as an argument.
 * copyFeed gives a separate instance through a JSON round trip.
 */
package com.weldatra.advodroid.util.feed

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.feed.ReactionCounts
import com.weldatra.advodroid.util.network.JsonUtil

object FeedDataUtil {

    /**
     * Returns like count from reactionCounts object.
     */
    @JvmStatic
    fun getLikeCount(feed: Feed?): Int {
        // A null feed or null reactionCounts gives 0 instead of throwing.
        return feed?.reactionCounts?.likes ?: 0
    }

    @JvmStatic
    fun getViewCount(feed: Feed): Int {
        // Unlike getLikeCount, there is no null handling here.
        return feed.reactionCounts.views
    }

    @JvmStatic
    fun prepareFeed(
        feed: Feed,
        cachedFeed: Boolean,
        filterType: String?,
        contentChannelId: String?,
        programId: String?
    ): Feed {
        // Falls back to feed.id when the attribute's feedItemId is null or blank.
        val feedItemId =
            if (feed.attributes.feedItemId.isNullOrBlank()) feed.id else feed.attributes.feedItemId
        feed.initializeFeedItem()
        feed.isCachedFeed = cachedFeed
        feed.isFeatured = feed.isCurrentlyFeatured
        feed.programId = programId
        feed.publishedAt = feed.attributes.publishedAt
        feed.filterType = filterType
        feed.feedItemId = feedItemId
        feed.contentChanel = contentChannelId

        // Example: filterType null, contentChannelId "ch1", a non-welcome type and feedItemId "42"
        // give "ch1_42"; filterType "saved" with type "welcome_video" and programId "p7" gives
        // "saved_p7".
        feed.primaryKey = String.format(
            "%s_%s",
            if (filterType.isNullOrBlank()) contentChannelId else filterType,
            if ("welcome_video".contentEquals(feed.type)) {
                programId
            } else {
                feedItemId
            }
        )
        return feed
    }

    @JvmStatic
    fun prepareFeeds(
        feeds: List<Feed>,
        cachedFeed: Boolean,
        filterType: String?,
        contentChannelId: String?,
    ): List<Feed> {
        // Read once, so every feed in the list gets the same program id.
        val programId: String? = StateManager.appStateSecondaryIdentifier
        for (feed in feeds) {
            prepareFeed(feed, cachedFeed, filterType, contentChannelId, programId)
        }
        return feeds
    }

    /**
     * Serialises to JSON and parses it back, so the result can be edited without touching the
     * argument.
     */
    fun copyFeed(feed: Feed): Feed {
        val feedStr = JsonUtil.toJson(feed)
        return JsonUtil.fromJson(feedStr, Feed::class.java) as Feed
    }

    /**
     * Increments the view count if the feed has not been viewed yet.
     */
    fun markViewed(feed: Feed): Feed {
        // An empty ReactionCounts is created first when counts are missing. isViewed is not
        // changed here, so each call on an unviewed feed adds another view.
        if (feed.attributes != null) {
            if (feed.attributes.reactionCounts == null) {
                feed.attributes.reactionCounts = ReactionCounts()
            }
            if (!feed.attributes.isViewed) {
                feed.reactionCounts.views = getViewCount(feed) + 1
            }
        }
        return feed
    }

    @JvmOverloads
    fun prepareFeedList(feeds: List<Feed>, filterType: String?, suffix: String? = null): List<Feed> {
        for (feed in feeds) {
            if (feed == null) continue
            feed.initializeFeedItem()
            feed.isFeatured = feed.isCurrentlyFeatured
            feed.programId = StateManager.appStateSecondaryIdentifier
            feed.publishedAt = feed.attributes.publishedAt
            feed.filterType = if (suffix != null) "${filterType}_$suffix" else filterType
            feed.feedItemId =
                if (feed.attributes.feedItemId.isNullOrBlank()) feed.id else feed.attributes.feedItemId
            feed.primaryKey = String.format(
                "%s_%s",
                filterType,
                if (feed.attributes.feedItemId.isNullOrBlank()) feed.attributes.id else feed.attributes.feedItemId
            )
        }
        return feeds
    }
    fun prepareFeedWithFilter(feed: Feed, filterType: String?): Feed {
        val programId: String? = StateManager.appStateSecondaryIdentifier
        feed.initializeFeedItem()
        feed.isFeatured = feed.isCurrentlyFeatured
        feed.programId = programId
        feed.publishedAt = feed.attributes.publishedAt
        feed.filterType = filterType
        feed.feedItemId =
            if (feed.attributes.feedItemId.isNullOrBlank()) feed.id else feed.attributes.feedItemId
        // An existing non-blank primary key is kept; a new one is built only when it is missing.
        if (feed.primaryKey.isNullOrBlank()) {
            feed.primaryKey = String.format(
                "%s_%s",
                filterType,
                if (feed.attributes.feedItemId.isNullOrBlank()) feed.attributes.id else feed.attributes.feedItemId
            )
        }
        return feed
    }

    /**
     * Updates reaction counts to set whether there is a like done by this user or not.
     * This is just for local update.
     */
    fun updateLike(feed: Feed, liked: Boolean): Feed {
        if (feed.attributes != null) {
            if (feed.attributes.reactionCounts == null) {
                feed.attributes.reactionCounts = ReactionCounts()
            }
            // Example: 5 likes becomes 6 when liked is true and 4 when it is false. The previous
            // isLiked value is not checked first.
            feed.attributes.reactionCounts.likes = getLikeCount(feed) + if (liked) 1 else -1

            feed.attributes.isLiked = liked
        }
        return feed
    }
}
