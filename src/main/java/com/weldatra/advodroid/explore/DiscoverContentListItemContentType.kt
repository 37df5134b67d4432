/*
 * Implements (Int) -> Any?, so an instance can be passed where a content-type function is
 * expected. invoke forwards every index to getItemContentType over the list it was built with.
 */
package com.weldatra.advodroid.explore

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel

/*****
 * Content type lambda for itemsIndexed: looks up the item at the index
 * and always reports a null content type.
 */
class DiscoverContentListItemContentType(
    private val items: List<ExploreChannelCardModel>,
) : (Int) -> Any? {
    /**
     * Has the same result as invoke, for callers that use a named method.
     */
    fun getItemContentType(
        idx: Int,
    ): Any? {
        // The lookup result is discarded, but it still throws for an index outside the list.
        items[idx]
        // A null content type puts every item in one shared type for reuse.
        return null
    }

    override fun invoke(
        index: Int,
    ) = getItemContentType(index)
}
