package com.weldatra.advodroid.search.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.search.SearchViewModel
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.util.getDimen
import kotlinx.coroutines.flow.StateFlow

// Search results content: the paged results with their loading, empty and error
// states, and an optional search history overlay.
@Composable
fun SearchScreenContent(
    contentPadding: PaddingValues,
    viewModel: SearchViewModel,
    clickHandler: BaseArticleCardClickHandler,
    questionCardErrorState: StateFlow<ResponseWrapper?>,
    actionBarClickHandler: ActionBottomBarClickHandler,
    showHistoryFullScreen: Boolean,
) {
    val lazyListState = rememberLazyListState()
    val searchResults = viewModel.pagingFlow.collectAsLazyPagingItems()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_2))
            .padding(bottom = getDimen(R.dimen.bottom_navigation_height))
            .testTag("searchScreenColumn")
    ) {
        // Reading .value during composition makes this recompose on a category change, which
        // restarts the effect below. The effect also runs on first composition, and the selected
        // category may be null.
        val selectedCategory = viewModel.selectedCategoryState.value
        // Scroll back to the top whenever the selected category changes
        LaunchedEffect(selectedCategory) {
            // Jumps to the first item without animation, so results for a new category never open
            // at an old scroll offset.
            lazyListState.scrollToItem(0, 0)
        }

        val resultsModifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp)
            .testTag("searchScreenDataLazyColumn")
        // One dimension serves as both the list's outer padding and the gap between items.
        val decorationSpacing = getDimen(R.dimen.explore_channels_first_decoration)

        Box(modifier = Modifier.fillMaxSize()) {
            Crossfade(
                targetState = when {
                    // Order matters: a non-data state is chosen only while the list is empty. Once
                    // any items are loaded, the screen stays on "data" during later refreshes, and
                    // a refresh error then shows the old items.
                    searchResults.itemCount == 0 && searchResults.loadState.refresh is LoadState.Loading -> "loading"
                    searchResults.loadState.refresh is LoadState.NotLoading && searchResults.itemCount == 0 -> "empty"
                    searchResults.loadState.refresh is LoadState.Error && searchResults.itemCount == 0 -> "error"
                    else -> "data"
                },
                animationSpec = tween(250),
            ) { screen ->
                when (screen) {
                    "loading" -> {
                        SearchLoadingStates(
                            query = viewModel.selectedCategoryState.value?.categoryName
                                ?: "",
                            modifier = resultsModifier
                        )
                    }

                    "error" -> {
                        SearchErrorState(viewState = viewModel.filtersLoadingState) {
                            viewModel.clearResults()
                        }
                    }

                    "empty" -> {
                        Box(modifier = resultsModifier) {
                            val query = viewModel.submittedQuery
                            if (viewModel.selectedCategoryState.value != null && query.isNotBlank()) {
                                // This state lives only while this branch is composed. The first
                                // frame draws nothing, and the effect then sets it so the empty
                                // view appears on the next recomposition. It starts hidden again
                                // each time the branch is re-entered.
                                var isVisible by remember { mutableStateOf(false) }
                                // Reveal the empty state view once the effect has run
                                LaunchedEffect(Unit) {
                                    isVisible = true
                                }
                                if (isVisible) {
                                    SearchResultsEmptyView(
                                        imageRes = R.drawable.empty_content_view,
                                        primaryText = if (query.isBlank()) {
                                            stringResource(id = R.string.search_result_empty_state_primary_query_is_empty)
                                        } else {
                                            stringResource(id = R.string.search_result_empty_state_primary)
                                        },
                                        secondaryText = if (query.isBlank()) {
                                            null
                                        } else {
                                            "\u201C${query}\u201D"
                                        },
                                        ternaryText = stringResource(id = R.string.search_result_empty_state_secondary)
                                    )
                                }
                            } else {
                                // Without a query or a selected category, show search history
                                SearchHistory(
                                    modifier = Modifier
                                        .verticalScroll(rememberScrollState())
                                        .testTag("searchHistoryTestTag"),
                                    searches = viewModel.historyState.value,
                                    onHistoryCardClick = { query ->
                                        viewModel.setQuery(query)
                                    },
                                )
                            }
                        }
                    }

                    "data" -> {
                        // content view with results
                        LazyColumn(
                            state = lazyListState,
                            modifier = resultsModifier,
                            contentPadding = PaddingValues(decorationSpacing),
                            verticalArrangement = Arrangement.spacedBy(decorationSpacing),
                        ) {
                            items(
                                count = searchResults.itemCount,
                                key = { index -> searchResults.peek(index).toString() + index.toString() }
                            ) { index ->
                                searchResults[index]?.let {
                                    // Any component other than ARTICLE or ADVO_QUESTION is
                                    // rendered as an action card.
                                    val uiModel: UiModel = when (it.component) {
                                        UiComponentList.ARTICLE -> {
                                            ArticleCardUiModel(
                                                data = it,
                                                cardType = ArticleCardActions.ON_CLICK,
                                                clickHandler = clickHandler
                                            )
                                        }
                                        UiComponentList.ADVO_QUESTION -> {
                                            QuestionCardUiModel(
                                                data = it,
                                                responseEvent = QuestionCardResponseEvent.RESPONSE_CARD_ON_CLICK,
                                                clickHandler = clickHandler,
                                                responseWrapperStateFlow = questionCardErrorState
                                            )
                                        }
                                        else -> {
                                            val actionBottomBarUiModel = ActionBottomBarUiModel(
                                                actionBottomBarData = ActionBottomBarData(it),
                                                actionBottomBarEvent = ActionBottomBarEvent.ON_INFO_ICON_CLICK,
                                                initialActionType = ActionType.NO_ACTION,
                                                clickHandler = actionBarClickHandler
                                            )
                                            ActionCardUiModel(
                                                objectId = it.id,
                                                data = it.mediaItem?.getUrl().orEmpty(),
                                                actionBottomBarUiModel = actionBottomBarUiModel,
                                                sourceUrl = "",
                                                clickHandler = clickHandler,
                                                showUrl = false,
                                                uiComponent = it.component,
                                            )
                                        }
                                    }
                                    UiModelRenderer(
                                        model = uiModel,
                                    )
                                }
                            }

                            // This footer item is always added. Append is checked before prepend,
                            // so at most one indicator shows, and nothing shows when neither is
                            // loading or failed.
                            item {
                                searchResults.apply {
                                    when {
                                        loadState.append is LoadState.Loading -> {
                                            ItemErrorState(showLoading = true, isListItem = true, primaryText = "") {}
                                        }

                                        loadState.append is LoadState.Error -> {
                                            ItemErrorState(
                                                showLoading = true,
                                                isListItem = true,
                                                primaryText = "Error in paging"
                                            ) {
                                                // retry() re-runs the failed page load, not the
                                                // whole search.
                                                retry()
                                            }
                                        }

                                        loadState.prepend is LoadState.Loading -> {
                                            ItemErrorState(showLoading = true, isListItem = true, primaryText = "") {}
                                        }

                                        loadState.prepend is LoadState.Error -> {
                                            ItemErrorState(
                                                showLoading = true,
                                                isListItem = true,
                                                primaryText = "Error in paging"
                                            ) {
                                                retry()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
            // Drawn after the Crossfade in the same Box, so it covers whichever results state is
            // showing.
            if (showHistoryFullScreen) {
                SearchHistory(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .background(colorResource(id = R.color.grey_2))
                        .padding(
                            top = 8.dp,
                            bottom = getDimen(R.dimen.bottom_navigation_height),
                        ),
                    searches = viewModel.historyState.value,
                    onHistoryCardClick = {
                        viewModel.onSearchSubmitted(it)
                        viewModel.executeSearch()
                    },
                )
            }
        }
    }
}
