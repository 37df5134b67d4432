/*
 * Wraps a feed item and optional carousel data as a card of type link_carousel whose id is the
 * feed item's id. buildAnalyticsMap builds analytics keys from the card's subtitle and cardType.
 */
package com.weldatra.advodroid.ui.common

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.api.model.feed.Feed

class TlcCardDataModel constructor(
    val dataModel: SCTLCDataModel?,
    private val _feedItem: Feed
) : BaseCardModel() {

    override fun getId(): String {
        return _feedItem.id
    }

    override fun getType(): String {
        return "link_carousel"
    }

    override fun getFeedItem(): Feed? {
        return _feedItem
    }

    fun buildAnalyticsMap(): MutableMap<String, String> {
        // LinkedHashMap keeps location first when the map is iterated.
        val map: MutableMap<String, String> = LinkedHashMap()
        // The initializer keeps the card's location as its subtitle and the channel id as its type.
        val location = subtitle.orEmpty()
        map["location"] = location
        // Only an exact "channel" match adds the channel id; a null subtitle yields just
        // location="".
        if ("channel".contentEquals(location)) {
            val channelId = cardType.orEmpty()
            map["content_channel_id"] = channelId
        }
        return map
    }

}
