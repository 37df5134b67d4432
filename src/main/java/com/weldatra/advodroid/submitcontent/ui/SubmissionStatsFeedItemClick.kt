/*
 * Forwards a card tap to the click handler with the card's feed item and its list index; cards
 * whose feedItem is null are ignored without calling the handler.
 */
package com.weldatra.advodroid.submitcontent.ui

import com.weldatra.advodroid.submitcontent.SubmissionStatsViewClickHandler
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel

class SubmissionStatsFeedItemClick(private val handler:SubmissionStatsViewClickHandler){
    operator fun invoke(item:ShortListCardDataModel,index:Int) {
        item.feedItem?.let { feedItem ->
            handler.onFeedItemClick(feedItem, index)
        }
    }
}
