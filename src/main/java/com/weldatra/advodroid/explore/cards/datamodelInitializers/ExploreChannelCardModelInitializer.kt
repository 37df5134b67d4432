/*
 * Builds an explore channel card model from a content channel and copies the channel's display
 * fields onto it after construction. It returns null when the channel is missing or is a default
 * channel, so callers must handle a missing card.
 */
package com.weldatra.advodroid.explore.cards.datamodelInitializers

import com.weldatra.advodroid.api.model.channels.ContentChannel
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel

object ExploreChannelCardModelInitializer {
    @JvmStatic
    fun createCardModel(
        contentChannel: ContentChannel?,
        location: String,
        position: String,
        profileId: String,
    ): ExploreChannelCardModel? {
        // Default channels are filtered out here, so they never produce a card.
        if (contentChannel != null && !contentChannel.isDefault) {
            val model = ExploreChannelCardModel(
                contentChannel.id,
                location,
                position,
                profileId,
                contentChannel
            )
            model.channelName = contentChannel.name
            model.isFollowing = contentChannel.isFollowingChannel
            model.hasNewContent = contentChannel.newContent
            model.followerCount = contentChannel.followerCount
            return model
        }
        return null
    }
}
