package com.weldatra.advodroid.explore

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel

/*****
 * Key lambda for itemsIndexed: passes the index and the item at that index
 * to the given key function.
 */
class DiscoverContentListItemContent(
    private val content: (Int, ExploreChannelCardModel) -> Any,
    private val items: List<ExploreChannelCardModel>,
) : Function1<Int, Any> {
    fun getItemContent(
        index: Int,
    ): Any {
        // Throws IndexOutOfBoundsException when the index is outside the list, so the list must
        // match the one given to itemsIndexed.
        val item = items[index]
        return content(index, item)
    }

    override fun invoke(p1: Int) = getItemContent(p1)
}
