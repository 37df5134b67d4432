/*
 * Turns a mixed list into converted feed models, keeping only Feed elements; converter must be
 * assigned before the first call.
 */
package com.weldatra.advodroid.cache_content

import com.weldatra.advodroid.activityfeed.FeedModelConverter
import com.weldatra.advodroid.api.model.feed.Feed

class CardsModelsConverter : (List<Any?>) -> List<Any?> {
    lateinit var converter: FeedModelConverter

    override fun invoke(dataModel: List<Any?>): List<Any?> = converter.convertFeeds(dataModel.filterIsInstance<Feed>())
}
