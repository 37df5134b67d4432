/*
 * Turns one reaction from the reactions API response into the card model for a reaction row. It
 * copies the user fields from the reaction and the feed context from the caller's arguments. A
 * null reaction yields null, so callers must handle a missing card.
 */
package com.weldatra.advodroid.contentlists.cards.datamodelInitializers

import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.ReactionsResponse
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.ui.UtilColor

object ReactionLikeCardDataModelInitializer {
    @JvmStatic
    fun create(
        item: ReactionsResponse.Reaction?,
        defaultColor: Int,
        batchNumber: String?,
        contentId: String?,
        feedItemId: String?
    ): ReactionLikeCardDataModel? {
        return item?.let {
            ReactionLikeCardDataModel().apply {
                userId = item.userId
                userName = UserUtils.getReactionDisplayName(item, false)
                details = item.details
                this.feedItemId = feedItemId
                // The batch number is stored in the card's position field.
                position = batchNumber
                this.contentId = contentId
                // defaultColor is used only when the avatar info is null; otherwise the avatar
                // color goes through parseColorOrDefault with grey_30 as its fallback argument.
                randomColor = if (item.userAvatarInfo != null) UtilColor.parseColorOrDefault(
                    item.userAvatarInfo.color,
                    R.color.grey_30,
                    WeldaTraApplication.getInstance()
                ) else defaultColor
                reaction = item
            }
        }
    }
}
