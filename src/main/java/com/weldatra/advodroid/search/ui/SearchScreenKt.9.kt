package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.search.SearchViewModel
import com.weldatra.advodroid.util.borderlessClickable
import com.weldatra.advodroid.util.noRippleClickable

// region Composable
@Composable
fun SearchScreenHeader(
    searchText: String,
    viewModel: SearchViewModel,
    showFilters: () -> Unit,
    onValueChanged: (isInputEmpty: Boolean) -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchHint = stringResource(R.string.assistant_search_hint)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                // Tapping anywhere in the header outside the input hides the keyboard, with no
                // ripple.
                keyboardController?.hide()
            }
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the input all width not used by the filter row, so the icon keeps its
        // 24dp size.
        searchInputView(
            searchText = searchText,
            searchHint = searchHint,
            queryChanged = { viewModel.onQueryChanged(it) },
            onSearchClicked = { viewModel.onSearchClicked() },
            onValueChanged = onValueChanged,
            modifier = Modifier
                .testTag("searchEditTextTestTag")
                .weight(1f)
                .padding(16.dp)
        )
        // The filter icon is only offered when filtering is available and not suppressed
        if (viewModel.isFilterAvailable && !viewModel.isFilterHidden) {
            // A null selected category, null filters or an empty filter list all leave out the
            // icon and badge entirely.
            viewModel.selectedCategoryState.value?.let { category ->
                category.filters?.let {
                    if (it.isNotEmpty()) {
                        Row(
                            modifier = Modifier.padding(end = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Icon(
                                painter = painterResource
                                    (id = R.drawable.ic_filter_list),
                                contentDescription = "Filters icon",
                                modifier = Modifier
                                    .size(24.dp)
                                    .borderlessClickable {
                                        // The keyboard is dismissed before the filter UI opens.
                                        keyboardController?.hide()
                                        showFilters()
                                    }
                                    .testTag("searchHistoryFilterIcon"),
                                tint = colorResource(R.color.grey_90)
                            )
                            // Starts at 0, so no badge is drawn until the flow emits a positive
                            // count.
                            val filterCount by viewModel.selectedFilterCountFlow.collectAsState(0)
                            if (filterCount > 0) {
                                // The colour is resolved here because the drawBehind lambda is not
                                // composable and cannot call colorResource.
                                val badgeColor = colorResource(R.color.grey_5)
                                Text(
                                    text = filterCount.toString(),
                                    modifier = Modifier
                                        .drawBehind {
                                            // Half the width as corner radius rounds the ends
                                            // fully, so a one-digit count looks like a circle and
                                            // longer counts like a pill. Because drawBehind comes
                                            // before padding, the drawn size includes the 6dp and
                                            // 1dp padding.
                                            drawRoundRect(
                                                badgeColor,
                                                cornerRadius = CornerRadius(
                                                    size.width / 2,
                                                    size.width / 2
                                                )
                                            )
                                        }
                                        .padding(horizontal = 6.dp, vertical = 1.dp),
                                    color = colorResource(R.color.grey_90),
                                    style = MaterialTheme.typography.caption

                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
