package com.weldatra.advodroid.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.search.SearchViewModel
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.util.BottomShadow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Entry composable of the search screen: toolbar, search header, results and the
// filter bottom sheet. A tap anywhere on the screen hides the software keyboard.
@ExperimentalMaterial3Api
@Composable
fun SearchScreenView(
    viewModel: SearchViewModel,
    clickHandler: BaseArticleCardClickHandler,
    questionCardErrorState: StateFlow<*>,
    actionBarClickHandler: ActionBottomBarClickHandler
) {

    val keyboardController = LocalSoftwareKeyboardController.current

    // The unused point keeps the (Offset) -> Unit shape that onTap needs for a function reference.
    // When no keyboard controller is available, the tap does nothing.
    fun onTapAt(point: Offset) {
        keyboardController?.hide()
    }

    // With exitUntilCollapsed, the toolbar collapses as results scroll up and only expands again
    // once they are scrolled back to the top. The nestedScroll on the Scaffold feeds it those
    // scroll events.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    // With skipPartiallyExpanded, show() goes straight to the fully expanded state with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    var openBottomSheet by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .pointerInput(Unit) {
                // The Unit key means the tap detector is never restarted across recompositions, so
                // it keeps the onTapAt from the first composition.
                detectTapGestures(onTap = ::onTapAt)
            },
        topBar = {
            Toolbar(
                behavior = scrollBehavior,
                toolbarModel = viewModel.toolbarState.value,
            )
        },
        containerColor = Color.Transparent,
        contentColor = Color.White,
    ) { contentPadding ->
        if (viewModel.errorState.value) {
            // Retry resets the loading state before requesting the filters again, so the error
            // view can show progress for the new request.
            searchErrorState(contentPadding, viewModel.filtersLoadingState) {
                viewModel.initializeLoadingState()
                viewModel.triggerFilterRequest()
            }
        } else {
            // The white background is drawn after the padding, so the padded area keeps the
            // Scaffold's transparent container color.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .background(Color.White)
            ) {
                SearchScreenHeader(viewModel.queryText, viewModel, {
                    // The flag goes true first so the ModalBottomSheet enters composition before
                    // show() animates it. show() suspends until the sheet is fully expanded.
                    coroutineScope.launch {
                        openBottomSheet = true
                        sheetState.show()
                    }
                }, onValueChanged = { shouldLoad -> viewModel.updatePageLoadState(shouldLoad) })
                // remember has no keys, so this derivation keeps the viewModel from the first
                // composition. derivedStateOf tracks the four .value reads and recomposes only
                // when the combined result flips.
                val showSearchFilters by remember {
                    derivedStateOf {
                        // Filter chips show only when the view model asks for them and there is no
                        // empty, busy or error state.
                        viewModel.showFilterSelectionChips.value &&
                                !viewModel.showSearchEmptyState.value &&
                                !viewModel.isBusyState.value &&
                                !viewModel.errorState.value
                    }
                }
                if (showSearchFilters) {
                    FilteringOptions(viewModel)
                }
                BottomShadow(color = colorResource(id = R.color.grey_5))
                searchScreenContent(
                    contentPadding,
                    viewModel,
                    clickHandler,
                    questionCardErrorState,
                    actionBarClickHandler,
                    viewModel.isBusy,
                )
            }
            // The sheet exists only while the flag is true. onDismissRequest, from a swipe or an
            // outside tap, only clears the flag and neither applies nor clears filters.
            if (openBottomSheet) {
                ModalBottomSheet(
                    onDismissRequest = { openBottomSheet = false },
                    sheetState = sheetState,
                    shape = RectangleShape,
                    containerColor = Color.White,
                    content = {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 20.dp)
                                .navigationBarsPadding()
                        ) {
                            LazyColumn {
                                item {
                                    Text(
                                        text = "Filters",
                                        fontFamily = FontFamily.SansSerif,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 24.sp,
                                        lineHeight = 32.sp,
                                        color = colorResource(id = R.color.blue),
                                        modifier = Modifier.padding(0.dp, 24.dp, 0.dp, 32.dp)
                                    )
                                }
                                item {
                                    Text(
                                        text = "Sort by",
                                        fontFamily = FontFamily.SansSerif,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 16.sp,
                                        lineHeight = 20.sp,
                                        color = colorResource(id = R.color.blue),
                                        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 16.dp)
                                    )
                                }
                                item {
                                    TextRadioButtonGroup(
                                        items = listOf(
                                            "Relevance",
                                            "Most recent",
                                            "Most comments",
                                            "Most views"
                                        ).map {
                                            // Selection is matched by the display label, and the
                                            // same label is handed to setSelectedSortValue. A
                                            // selectedSortValue equal to none of these four
                                            // strings leaves no item selected.
                                            SelectableItem(
                                                name = it,
                                                isSelected = it == viewModel.selectedSortValue
                                            )
                                        },
                                        onSelectedChanged = { newSelectedItem ->
                                            viewModel.setSelectedSortValue(newSelectedItem.name)
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 16.dp, bottom = 16.dp)
                                    )
                                }
                                item {
                                    Divider(
                                        Modifier
                                            .fillMaxWidth()
                                            .height(1.dp)
                                            .background(colorResource(id = R.color.grey_5))
                                            .padding(
                                                horizontal = 0.dp,
                                                vertical = 16.dp
                                            )
                                    )
                                }
                                item {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                    ) {
                                        OutlinedButton(
                                            onClick = {
                                                coroutineScope.launch {
                                                    // Clearing the flag takes the sheet out of
                                                    // composition on the next recomposition. The
                                                    // view-model calls below run only after hide()
                                                    // resumes.
                                                    openBottomSheet = false
                                                    sheetState.hide()
                                                    viewModel.clearFilters()
                                                }
                                            },
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(
                                                    start = 0.dp,
                                                    top = 16.dp,
                                                    end = 8.dp,
                                                    bottom = 16.dp
                                                ),
                                        ) {
                                            Text("Clear all")
                                        }
                                        Button(
                                            onClick = {
                                                coroutineScope.launch {
                                                    // The order matches "Clear all": close the sheet,
                                                    // wait for hide(), then apply the filters and mark
                                                    // the page for loading.
                                                    openBottomSheet = false
                                                    sheetState.hide()
                                                    viewModel.applyFilters()
                                                    // A true value asks for the result page to be loaded
                                                    // again with the newly applied filters.
                                                    viewModel.updatePageLoadState(true)
                                                }
                                            },
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(
                                                    start = 8.dp,
                                                    top = 16.dp,
                                                    end = 0.dp,
                                                    bottom = 16.dp
                                                ),
                                        ) {
                                            Text("Apply")
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
