/*
 * Turns a card model into message text from its toString output, run through trimIndent.
 */
package com.weldatra.advodroid.util.feed

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel

object InvalidModelText : (BaseCardModel) -> String {
    override fun invoke(model: BaseCardModel): String {
        return model.toString().trimIndent()
    }
}
