package com.weldatra.advodroid.explore

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel

/*****
 * Span lambda for itemsIndexed: passes the index and the item at that index
 * to the given span function.
 */
class DiscoverContentListItemSpan(
    private val spanFn: LazyGridItemSpanScope.(Int, ExploreChannelCardModel) -> GridItemSpan,
    private val items: List<ExploreChannelCardModel>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    fun getItemSpan(
        span: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        // The index must be within the items list, or this throws IndexOutOfBoundsException.
        val item = items[index]
        // The scope is passed as the receiver, so spanFn can read grid values such as maxLineSpan.
        return spanFn(span, index, item)
    }

    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ) = getItemSpan(scope, index)
}
