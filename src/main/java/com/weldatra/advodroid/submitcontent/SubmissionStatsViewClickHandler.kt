/*
 * Declares the three callbacks SubmissionStatsView raises for type buttons, short-list links and
 * feed items; SubmissionStatsFragment implements it inline and forwards each one.
 */
package com.weldatra.advodroid.submitcontent

import android.content.Context
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton

interface SubmissionStatsViewClickHandler {
    fun onButtonClick(button: SubmissionTypeButton)
    fun onShortListClick(context: Context, itemType: ApplicationConstants.ShortListType)
    fun onFeedItemClick(feedItem: Feed, position: Int)
}
