/*
 * Renders one channel card per grid cell: it looks the card up by index in a fixed list and wires
 * its follow and item clicks to the stored callbacks.
 */
package com.weldatra.advodroid.explore

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel

class DiscoverContentListItem(
    private val items: List<ExploreChannelCardModel>,
    private val primary: (ExploreChannelCardModel, Int) -> Unit,
    private val secondary: (ExploreChannelCardModel, Int) -> Unit,
) {
    @Composable
    fun LazyGridItemScope.drawItem(
        index: Int,
    ) {
        // An index outside items throws here.
        DiscoverContentItem(
            index = index,
            item = items[index],
            onFollowClicked = primary,
            onItemClicked = secondary,
        )
    }
}
