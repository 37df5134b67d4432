/*
 * Passes a short-list tap, with its Context and the chosen ShortListType, straight to the click
 * handler and returns whatever onShortListClick returns.
 */
package com.weldatra.advodroid.submitcontent.ui

import android.content.Context
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.submitcontent.SubmissionStatsViewClickHandler

class SubmissionStatsShortListClick(private val handler:SubmissionStatsViewClickHandler){
    operator fun invoke(context: Context, item: ApplicationConstants.ShortListType) =
        handler.onShortListClick(context, item)
}
