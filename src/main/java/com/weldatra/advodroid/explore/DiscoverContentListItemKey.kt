package com.weldatra.advodroid.explore

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel

/*****
 * Key lambda for itemsIndexed: passes the index and the item at that index
 * to the given key function.
 */
class DiscoverContentListItemKey(
    private val key: (Int, ExploreChannelCardModel) -> Any,
    private val items: List<ExploreChannelCardModel>,
) : Function1<Int, Any> {
    fun getItemKey(
        index: Int,
    ): Any {
        // Throws IndexOutOfBoundsException when the index is outside the list, so the list must
        // match the one given to itemsIndexed.
        val item = items[index]
        return key(index, item)
    }

    override fun invoke(index: Int) = getItemKey(index)
}
