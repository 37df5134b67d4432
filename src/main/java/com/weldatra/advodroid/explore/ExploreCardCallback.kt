/*
 * Binds a card action to a fixed card model and list position, so it can be passed as a
 * no-argument callback.
 */
package com.weldatra.advodroid.explore

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel

class ExploreCardCallback(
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
