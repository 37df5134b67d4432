/*
 * Fills a lazy column with paged search result cards, handing every row to one shared renderer.
 * While the refresh load is in progress it adds a progress row after the results. The handlers,
 * error flow and view model are passed to the renderer unchanged.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.search.SearchViewModel
import com.weldatra.advodroid.events.SubmitAnswerEvent
import kotlinx.coroutines.flow.StateFlow

class SearchScreenContentListBuilder(
    private val pagingItems: LazyPagingItems<BaseCardModel>,
    private val cardClickHandler: BaseArticleCardClickHandler,
    private val flow: StateFlow<SubmitAnswerEvent?>,
    private val actionHandler: ActionBottomBarClickHandler,
    private val viewModel: SearchViewModel
) {
    fun buildList(lazyColumn: LazyListScope) {
        // One renderer is built per call and reused by every row's item lambda.
        val renderer = SearchScreenContentResultItem(
            pagingItems = pagingItems,
            cardClickHandler = cardClickHandler,
            flow = flow,
            actionHandler = actionHandler,
            viewModel = viewModel
        )
        // The row count follows itemCount, which counts placeholders too, and keys are plain
        // positions.
        lazyColumn.items(
            count = pagingItems.itemCount,
            key = SearchScreenContentIndexKey
        ) {
            renderer.renderResult(this, it)
        }
        // Only a refresh in progress adds the trailing progress item, so loading during append or
        // prepend shows none.
        if (pagingItems.loadState.refresh is LoadState.Loading) lazyColumn.item { progressLambda() }
    }
}
