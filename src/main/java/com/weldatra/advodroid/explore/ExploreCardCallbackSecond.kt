/*
 * Does the same as ExploreCardCallback, but is module-internal: invoking it calls the action with
 * the stored model and position.
 */
package com.weldatra.advodroid.explore

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel

internal class ExploreCardCallbackSecond(
    private val action: (model: ExploreChannelCardModel, position: Int) -> Unit,
    private val model: ExploreChannelCardModel,
    private val position: Int
) : () -> Unit {

    fun invokeCallback() {
        action.invoke(model, position)
    }

    override fun invoke() {
        invokeCallback()
    }

}
