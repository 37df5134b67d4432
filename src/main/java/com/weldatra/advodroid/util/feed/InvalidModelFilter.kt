/*
 * A predicate that returns true when a card model's feedItem fails its isValidFeedObject check.
 */
package com.weldatra.advodroid.util.feed

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel

object InvalidModelFilter : (BaseCardModel) -> Boolean {
    override fun invoke(model: BaseCardModel): Boolean {
        return !model.feedItem.isValidFeedObject()
    }
}
