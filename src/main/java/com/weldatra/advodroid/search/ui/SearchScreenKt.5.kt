package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.search.SearchFiltersRequest
import com.weldatra.advodroid.search.IFilter
import com.weldatra.advodroid.util.dimensionInDp

@Composable
fun SearchForFilters(filtersInterface: IFilter) {
    val filter = filtersInterface.getFilterState().value.filter
    val title =
        stringResource(id = R.string.search) + " " + (filter?.label ?: "").lowercase()
    val text by filtersInterface.getStateFlow().collectAsState()
    val localFocusManager = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    localFocusManager?.hide()
                })
            },
        content = {
            FiltersNavigationToolbar(
               onBack = { filtersInterface.onBack() }
            )
            searchInputView(
                text = text,
                placeholderText = title,
                onValueChange = {
                    filtersInterface.setQuery(it)
                }, onFilterClicked = {
                }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
            )
            SearchForFiltersContent(filtersInterface)
        }
    )
}

@Composable
fun SearchForFiltersContent(filtersInterface: IFilter) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val lazyListState = rememberLazyListState()
    val filter = filtersInterface.getFilterState().value.filter
    // With no filter selected, both request fields are empty strings.
    val (parameter, source) = filter?.let { (it.parameter.orEmpty()) to it.source.orEmpty() }
        ?: ("" to "")
    val paramFilters = filtersInterface.observeFilters(
        SearchFiltersRequest(
            filterType = parameter,
            filterSearchTerm = source
        )
    )
    val lazyPagingItems = paramFilters.collectAsLazyPagingItems()

    val spacing = dimensionInDp(R.dimen.explore_channels_first_decoration)
    val contentPadding = PaddingValues(spacing)
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp)
            .testTag("search"),
        state = lazyListState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {

        if (lazyPagingItems.loadState.refresh is LoadState.Loading) {
            item { progressPaddedLambda() }
        }
        if (lazyPagingItems.loadState.refresh is LoadState.Error) {
            item {
                NetworkErrorComposable(
                    painter = R.drawable.ic_dynamic_feed_broken, title = ss(
                        firstStringToFind = CompStrings.fetch_error_title,
                        secondStringToFind = CompStrings.fetch_error_desc,
                        filter?.label
                    ),
                    content = {
                    },
                    modifier = Modifier
                        .width(width = 296.dp)
                )
            }
        }
        // The empty state shows only after a refresh has finished with zero results, so it never
        // appears during loading or after an error.
        if (lazyPagingItems.loadState.refresh is LoadState.NotLoading && lazyPagingItems.itemCount == 0) {
            item {
                SearchEmptyComposable(searchFilters = filtersInterface)
            }
        }
        // Indexing the paging items also tells the pager which position is in view, so scrolling
        // here drives page loads. An item is null while its page is not yet loaded. Keys are the
        // list positions.
        items(lazyPagingItems.itemCount, key = items@{ it }) {
            val item = lazyPagingItems[it]
            SearchResultCardComposable(
                searchFilterResult = item,
                filterName = "#" + filter?.source.orEmpty().replace("\\s".toRegex(), ""),
                onClick = {
                    softwareKeyboardController?.hide()
                },
                textUtils = AppDependencyGraph.getTextUtils()
            )
        }

        // The bottom spinner follows the append state, separate from the full-list refresh spinner
        // above.
        if (lazyPagingItems.loadState.append == LoadState.Loading) {
            item { progressFullLambda() }
        }


    }

}
