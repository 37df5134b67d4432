/*
 * Renders one search result card by index through GetViewForCard, passing the shared click
 * handlers, the error-state flow and the view model's current category.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.activityfeed.ui.GetViewForCard
import com.weldatra.advodroid.search.SearchViewModel
import com.weldatra.advodroid.search.models.SearchCategory
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.events.SubmitAnswerEvent
import kotlinx.coroutines.flow.StateFlow

class SearchScreenContentResultItem(
    private val pagingItems: LazyPagingItems<BaseCardModel>,
    private val cardClickHandler: BaseArticleCardClickHandler,
    private val flow : StateFlow<SubmitAnswerEvent?>,
    private val actionHandler : ActionBottomBarClickHandler,
    private val viewModel: SearchViewModel
) {
    @Composable
    fun renderResult(item: LazyItemScope, index: Int) {
        // A null entry is a placeholder that has not loaded yet, and nothing is drawn for it.
        val cardItem = pagingItems[index]
        if (cardItem != null) {
            // The category is cast from selectedCategoryState on every composition, so a null or
            // non-SearchCategory value throws here. Category taps from the card go to a new
            // SearchScreenContentCategoryChange bound to the same view model, and position is the
            // list index.
            GetViewForCard(
                baseCardModel = cardItem,
                position = index,
                clickHandler = cardClickHandler,
                cardErrorState = flow,
                actionBarClickHandler = actionHandler,
                category = viewModel.selectedCategoryState.value as SearchCategory,
                onCategorySelected = SearchScreenContentCategoryChange(viewModel)::changeCategory)
        }
    }
}
