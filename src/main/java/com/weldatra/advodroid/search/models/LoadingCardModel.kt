/*
 * Card model with no feed item, whose every instance reports id "1" and type "loading", so
 * instances cannot be told apart by id.
 */
package com.weldatra.advodroid.search.models

import androidx.compose.runtime.internal.StabilityInferred
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.api.model.feed.Feed

@StabilityInferred(parameters = 0)
class LoadingCardModel: BaseCardModel() {
    override fun getId(): String = "1"

    override fun getType(): String = "loading"

    override fun getFeedItem(): Feed? = null
}
