/*
 * Holds a suspend block that copies a card model's follower count into a Compose state, so readers
 * of that state recompose with it.
 */
package com.weldatra.advodroid.explore

import androidx.compose.runtime.MutableState
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel
import kotlinx.coroutines.CoroutineScope

internal class FollowerCountUpdater(
    private val state: MutableState<Int>,
    private val model: ExploreChannelCardModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The count is read when the block runs, not when the updater is built.
        state.value = model.followerCount
    }
}
