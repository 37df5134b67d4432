/*
 * Wraps one feed item for a shortcuts search card, returning that item as its feed item and using
 * its id and type.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.api.model.feed.Feed

class ShortcutsSearchCardModel(
    val feed: Feed
) : BaseCardModel() {

    override fun getId(): String {
        return feed.id
    }

    override fun getFeedItem(): Feed {
        return feed
    }

    override fun getType(): String {
        return feed.type
    }
}
