/*
 * Holds the data for one explore channel card. Its identity and placement values are fixed at
 * construction, and its display fields are filled in afterwards by the initializer. Both the
 * follower wording and isCurrentUserFollowing read the channels-to-topics feature flag from the
 * cache on every access.
 */
package com.weldatra.advodroid.explore.cards.datamodels

import android.content.Context
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.channels.ContentChannel
import com.weldatra.advodroid.cache.CacheManager

class ExploreChannelCardModel(
    val channelId: String,
    val location: String,
    val position: String,
    val profileId: String,
    val contentChannel: ContentChannel
) {

    var channelName: String? = null
    var isFollowing = false
    var hasNewContent = false

    var followerCount = 0

    /**
     * This is driven only by the feature flag, not by the isFollowing field.
     */
    val isCurrentUserFollowing: Boolean
        get() = CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled

    // Picks the "followed" or "follower" wording depending on the feature flag
    fun getFollowerText(context: Context, count: Int): String {
        return if (CacheManager.instance.featureFlagCacheManager.isChannelsToTopicsEnabled){
            // count is passed twice: first to pick the plural form, then as the format argument,
            // so 3 yields the "other" form filled with 3.
            context.resources.getQuantityString(R.plurals.followed, count, count)
        }else{
            context.resources.getQuantityString(R.plurals.follower, count, count)

        }
    }

    companion object
}
