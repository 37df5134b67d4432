/*
 * Builds the search screen in Compose: a collapsing top bar, a query header with a filter icon and
 * count badge, category chips, paged results with loading, empty and error states, search history,
 * and a modal sheet for sorting and applying or clearing filters. A second group of composables
 * runs a filter flow through IFilter, where FiltersScreen switches on filterState.value.state to
 * pick the main list, date options, custom date, searchable list or plain option list. Selections
 * are written straight into SearchFilter.selectedOptions and copied into remembered local state,
 * because writing that state is what makes the chips recompose. SearchViewModel values are read
 * through state holders during composition, so changing them redraws the parts that read them.
 */
@file:JvmName("SearchScreenKt")
@file:JvmMultifileClass
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)

package com.weldatra.advodroid.search.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.ripple
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.api.model.search.Behaviour
import com.weldatra.advodroid.api.model.search.FiltersStatesEnum
import com.weldatra.advodroid.api.model.search.SearchFilter
import com.weldatra.advodroid.api.model.search.SearchFiltersRequest
import com.weldatra.advodroid.api.model.search.SearcheHistory
import com.weldatra.advodroid.search.IFilter
import com.weldatra.advodroid.search.SearchViewModel
import com.weldatra.advodroid.search.models.SearchCategory
import com.weldatra.advodroid.search.models.ToolbarModel
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.util.BottomShadow
import com.weldatra.advodroid.util.borderlessClickable
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.noRippleClickable
import com.weldatra.advodroid.util.pluralResource
import com.weldatra.advodroid.events.SubmitAnswerEvent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Shows the options of the filter held in filterState as a single-choice list. Ordinary options
 * are chips that toggle, and the option with id "custom" opens the custom date state instead. If
 * filterState carries no filter, only the back toolbar is drawn.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectDateFilters(
    filtersInterface: IFilter
) {
    // Read once per composition from the interface's current state. Every option below writes back
    // into this same object.
    val parentFilter = filtersInterface.filterState.value.filter
    // Nullable when no keyboard controller is available, so every use goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .pointerInput(Unit) {
                // Tapping anywhere on the screen hides the keyboard
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Back does not apply anything. It only hands control to the interface's clearFilters.
        FiltersNavigationToolbar(onBackPressed = {
            filtersInterface.clearFilters()
        })
        if (parentFilter != null) {
            Column {
                // A null label renders as an empty bold line, not a missing one.
                Text(text = parentFilter.label ?: "", style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold), color = Color.Black)

                // Remembered without keys, so it keeps the set from the first composition. It is
                // refreshed only when a chip handler below assigns the new selectedOptions to it.
                // A change to parentFilter.selectedOptions made anywhere else is not seen here
                // until then.
                var selectedId by remember {
                    mutableStateOf(parentFilter.selectedOptions)
                }

                val options = parentFilter.options


                for (option in options) {
                    // Membership in the local mirror decides the selected look, not the filter
                    // object directly.
                    val selected = selectedId.contains(option.id)
                    // This one id is drawn as a navigable row rather than a chip, and tapping it
                    // switches the filter screen state.
                    if (option.id == "custom") {
                        val from = option.rangeFrom

                        val to = option.rangeTo

                        // Shows the range only when the option is selected and both ends are
                        // non-blank. With rangeFrom "1" and rangeTo "5" the row shows "1 - 5". If
                        // either end is blank, the text is "", and GeneralFiltersOption then hides
                        // the badge because it only draws non-blank text.
                        val text = if (selected && !from.isNullOrBlank() && !to.isNullOrBlank()) {
                            "${option.rangeFrom} - ${option.rangeTo}"
                        }
                        else ""
                        // The handler first narrows the selection to the custom id alone. It then
                        // passes a copy of the current filter state, carrying SELECT_CUSTOM_DATE,
                        // to updateState. Since onClick is non-null, GeneralFiltersOption does not
                        // call applyFilter for this row. The local selectedId is not updated here.
                        GeneralFiltersOption(
                            label = option.name,
                            filter = parentFilter,
                            filtersInterface = filtersInterface,
                            onClick = {
                                parentFilter.selectedOptions = mutableSetOf(option.id)
                                filtersInterface
                                    .updateState(
                                        filtersInterface
                                            .filterState
                                            .value
                                            .copy(FiltersStatesEnum
                                                .SELECT_CUSTOM_DATE
                                            )
                                    )
                                          },
                            countText = text
                        )
                    } else {

                        // Both states share a transparent background, so selection shows only
                        // through the trailing check icon.
                        val chipColor = ChipDefaults.filterChipColors(
                            backgroundColor = Color.Transparent,
                            contentColor = Color.Black,
                            selectedBackgroundColor = Color.Transparent
                        )

                        // This is the Material 2 FilterChip, which is what the file-level
                        // ExperimentalMaterialApi opt-in covers.
                        FilterChip(
                            selected = selected,
                            onClick = {
                                if (!selected) {
                                    // Picking an unselected option replaces the whole set, so at
                                    // most one option is ever selected on this screen.
                                    parentFilter.selectedOptions = mutableSetOf(option.id)
                                } else {
                                    // Tapping the selected option again empties the set, leaving
                                    // no date option chosen.
                                    parentFilter.selectedOptions = mutableSetOf()
                                }
                                selectedId = parentFilter.selectedOptions
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            colors = chipColor,
                            trailingIcon = if (selected) {
                                {
                                    // Named with its full package because the plain Icon import in
                                    // this file is the Material 3 one.
                                    androidx.compose.material.Icon(
                                        imageVector = Icons.Filled.Check,
                                        contentDescription = null
                                    )
                                }
                            } else null
                        ) {
                            // A null option name renders as empty text.
                            Text(
                                text = option.name ?: "",
                                style = MaterialTheme.typography.body1,
                                color = Color.Black
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the current filter's options as a multi-select chip list under the back toolbar. With no
 * filter, only the toolbar is drawn.
 */
@Composable
fun SelectOptions(
    filtersInterface: IFilter
) {
    val parentFilter = filtersInterface.filterState.value.filter
    val keyboardController = LocalSoftwareKeyboardController.current
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .pointerInput(Unit) {
                // Tapping anywhere on the screen hides the keyboard
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FiltersNavigationToolbar(onBackPressed = {
            filtersInterface.clearFilters()
        })
        if (parentFilter != null) {
            // Sets the flag on the shared filter object on every composition. From then on
            // ListableFilter toggles each tapped id instead of replacing the set, and the flag
            // stays set on that object afterwards.
            parentFilter.allowMultipleSelection = true
            ListableFilter(filter = parentFilter, filtersInterface = filtersInterface)
        }
    }
}

/**
 * Top bar whose title slot shows either a remote logo or the model's title text. With a null model
 * nothing is emitted, so the Scaffold's top bar slot stays empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(scrollBehavior: TopAppBarScrollBehavior, model: ToolbarModel?) {
    // The context is needed by Coil's ImageRequest builder below.
    val context = LocalContext.current
    if (model == null) return

    // The scrolled container color matches the normal one, so the bar does not change tint while
    // collapsing under scroll.
    TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,
            titleContentColor = Color.Black,
            scrolledContainerColor = Color.White
        ),
        title = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // A non-blank logo URL takes precedence over the title text
                val logoUrl = model.url?.takeIf { it.isNotBlank() }
                if (logoUrl != null) {
                    // Coil loads the logo into a fixed 48dp box with Fit scaling and shows a
                    // spinner until the image is ready. The empty onLoading and onSuccess
                    // callbacks add no behaviour.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(logoUrl)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit,
                        loading = { CircularProgressIndicator() },
                        onLoading = { },
                        onSuccess = { }
                    )
                } else {
                    // With no usable logo and a null title, the title slot is left empty.
                    model.title?.let {
                        // A single centered line, with long titles cut off by an ellipsis.
                        Text(
                            text = it,
                            fontSize = 20.sp,
                            color = Color(model.color),
                            modifier = Modifier.fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        },
        scrollBehavior = scrollBehavior
    )
}

/**
 * Horizontal row of category chips in which the chip equal to category is selected. A click hides
 * the keyboard and reports that category. The enabled flag applies to every chip at once, and its
 * default of false leaves them all disabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChipGroupSingleLine(
    list: List<SearchCategory> = emptyList(),
    category: SearchCategory? = null,
    onCategoryClick: (SearchCategory) -> Unit = {},
    enabled: Boolean = false
) {
    // Nullable like every keyboard controller read in this file, so it is used through a safe
    // call.
    val localKeyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()

    // Scroll the selected category's chip into view
    val initialIndex = if (category != null && list.contains(category)) list.indexOf(category) else 0
    // Keyed on the index, so the scroll runs on first composition and again only when the selected
    // category's index changes. Recompositions with the same index do not scroll. For example, in
    // a list of three categories where the selected one is third, the index is 2, and a null or
    // absent category gives 0.
    LaunchedEffect(initialIndex) {
        listState.scrollToItem(initialIndex)
    }

    // The negative offset draws the row 8dp higher than its place in the parent layout.
    Column(
        modifier = Modifier.offset(y = (-8).dp),
        verticalArrangement = Arrangement.Top
    ) {
        LazyRow(
            modifier = Modifier.testTag("searchFilterChipsTestTag"),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A leading spacer item insets the first chip. The row's 4dp spacing also sits between
            // this spacer and the first chip.
            item {
                Spacer(modifier = Modifier.width(12.dp))
            }

            val size = list.size
            // Keys come from category ids. Compose lazy lists reject duplicate keys, so the ids in
            // the list must be unique.
            items(
                count = size,
                key = { index -> list[index].id }
            ) { index ->
                val currentCategory = list[index]
                // Material 3 FilterChip, named in full because the plain FilterChip import here is
                // the Material 2 one. Selection compares by equality with the passed category.
                androidx.compose.material3.FilterChip(
                    selected = currentCategory == category,
                    onClick = {
                        localKeyboardController?.hide()
                        onCategoryClick(currentCategory)
                    },
                    label = {
                        Text(text = currentCategory.displayName)
                    },
                    enabled = enabled
                )
            }
        }
    }
}

/**
 * Feeds the view model's category list and selected category into the chip row. A chip tap is
 * forwarded to onCategoryChanged.
 */
@Composable
fun FilteringOptions(viewModel: SearchViewModel) {
    // A plain alias. Both names refer to the same view model instance.
    val currentViewModel = viewModel
    val categoriesState = currentViewModel.categoriesState
    val selectedCategoryState = currentViewModel.selectedCategoryState
    // The .value reads happen in this composable, so it recomposes when either state holder
    // changes. Chip enablement follows isSearchingState.
    ChipGroupSingleLine(
        list = categoriesState.value,
        category = selectedCategoryState.value,
        onCategoryClick = { viewModel.onCategoryChanged(it) },
        enabled = currentViewModel.isSearchingState
    )
}

/**
 * Row with a pluralised results count on the left and a filter icon on the right. Tapping the icon
 * hides the keyboard and then calls showFilters.
 */
@Composable
fun Filters(category: SearchCategory?, showFilters: () -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Starts from the category's results count, falling back to 0 when the category or its
        // count value is null.
        var selectedFilters by remember { mutableStateOf(category?.resultsCount?.value ?: 0) }
        // Keyed on the count value itself, so a new count, or a switch to a category with a
        // different count, re-syncs the remembered number. With a null category it settles on 0.
        LaunchedEffect(category?.resultsCount?.value) {
            selectedFilters = category?.resultsCount?.value ?: 0
        }
        // The count is passed both as the plural quantity and as the format argument. A count of 0
        // therefore picks the zero or other plural form, filled with 0.
        Text(
            text = pluralResource(
                R.plurals.results_count_text,
                selectedFilters,
                selectedFilters
            ),
            color = colorResource(id = R.color.grey_90),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1
        )
        Icon(
            painter = painterResource(R.drawable.ic_filter_list),
            contentDescription = "Filters icon",
            modifier = Modifier
                .padding(8.dp)
                .size(24.dp)
                .composed {
                    // Inside composed, remember can create the interaction source per modifier
                    // instance. The unbounded ripple with an unspecified radius spreads outside
                    // the 24dp icon bounds.
                    this.clickable(
                        enabled = true,
                        indication = ripple(radius = Dp.Unspecified, bounded = false),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {
                            keyboardController?.hide()
                            showFilters()
                        }
                    )
                },
            tint = colorResource(id = R.color.grey_90)
        )
    }
}

/**
 * Bar with an empty title and a back arrow. The arrow calls onBackPressed, and every filter
 * sub-screen in this file wires it to clearFilters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FiltersNavigationToolbar(
    onBackPressed: () -> Unit
) {
    // White container and black title colors.
    TopAppBar(
        title = {},
        modifier = Modifier
            .fillMaxWidth(),
        navigationIcon = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
                modifier = Modifier
                    .clickable(
                        indication = ripple(bounded = false),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {
                            onBackPressed()
                        }
                    )
                    .testTag("searchPeopleDepartmentBackIcon"),
                tint = Color.Black
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,
            titleContentColor = Color.Black
        )
    )
}

/**
 * Routes the filter flow by the state enum in filterState. MAIN gets the category's filters and
 * the apply, clear and close callbacks, while the sub-screens receive only the interface. Any
 * other state renders nothing.
 */
@Composable
fun FiltersScreen(
    applyFilters: () -> Unit,
    clearFilters: () -> Unit,
    closeFilters: () -> Unit,
    category: SearchCategory?,
    filtersInterface: IFilter,
) {
    // The state is read from filterState.value on each composition, so a call to updateState that
    // changes this state switches the screen here.
    when (filtersInterface.filterState.value.state) {
        // A null category gives MainFilters an empty filter list instead of null.
        FiltersStatesEnum.MAIN -> MainFilters(
            applyFilters = applyFilters,
            clearFilters = clearFilters,
            closeFilters = closeFilters,
            filtersInterface = filtersInterface,
            searchFilters = category?.filters ?: emptyList()
        )

        // Reached from the "custom" row in SelectDateFilters, whose click handler passes a
        // SELECT_CUSTOM_DATE copy of the state to updateState.
        FiltersStatesEnum.SELECT_CUSTOM_DATE -> SelectCustomDateFilters(
            filtersInterface = filtersInterface,
        )

        // These three sub-screens read their filter from filterState instead of taking it as a
        // parameter.
        FiltersStatesEnum.SELECT_DATE -> SelectDateFilters(filtersInterface = filtersInterface)
        FiltersStatesEnum.SEARCH_TO_SELECT -> SearchForFilters(filtersInterface = filtersInterface)
        FiltersStatesEnum.SELECT -> SelectOptions(filtersInterface = filtersInterface)
        else -> {}
    }
}


/**
 * Draws one block per filter, chosen by comparing the behaviour string with each Behaviour enum's
 * value. LISTABLE filters expand inline as chips. Searchable, date-range and selectable filters
 * become navigable rows. A filter whose behaviour matches none of these draws nothing.
 */
@Composable
fun FiltersScreenContent(
    searchFilters: List<SearchFilter>,
    filtersInterface: IFilter,
) {
    for (filter in searchFilters) {
        when (filter.behaviour) {
            Behaviour.LISTABLE.value -> {
                // The chip list is drawn in place, and taps change the filter's selectedOptions
                // directly.
                ListableFilter(filter = filter, filtersInterface = filtersInterface)
            }

            Behaviour.SEARCHABLE.value -> {
                // These three behaviours share the same row UI, and a tap ends in
                // IFilter.applyFilter.
                GeneralOptionableFilters(filter = filter, filtersInterface = filtersInterface)
            }

            Behaviour.DATERANGEABLE.value -> {
                GeneralOptionableFilters(filter = filter, filtersInterface = filtersInterface)
            }

            Behaviour.SELECTABLE.value -> {
                GeneralOptionableFilters(filter = filter, filtersInterface = filtersInterface)
            }
        }
        // A leading sort filter is separated from the remaining filters by a divider and a header
        if (filter.id == "sort" && searchFilters.indexOf(filter) == 0 && searchFilters.size > 1) {
            // Material 2 Divider, named in full. Its top padding comes from a dimension resource.
            androidx.compose.material.Divider(
                modifier = Modifier.padding(
                    top = getDimen(R.dimen.medium_upper_over_padding)
                ),
                thickness = 1.dp,
                color = colorResource(R.color.grey_5)
            )
            // Gap between the divider and the section header.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.filters),
                color = Color.Black,
                style = MaterialTheme.typography.body2.copy(
                    fontWeight = FontWeight.Normal
                ),
            )
        }
    }
}

/**
 * Full-width bordered row with a label, an optional selection badge and a trailing arrow. A tap
 * runs onClick when one is given, and otherwise calls filtersInterface.applyFilter with this
 * filter.
 */
@Composable
fun GeneralFiltersOption(
    label: String?,
    filter: SearchFilter,
    filtersInterface: IFilter,
    onClick: (() -> Unit)? = null,
    countText: String? = null,
) {
    // A bounded ripple, kept inside the clipped row shape.
    val rippleColor = ripple(bounded = true)

    // A zero corner radius gives a plain rectangle. The same shape is used for the border and the
    // clip, so the ripple ends at the border.
    val rectangleShape = RoundedCornerShape(0.dp)

    // Remembered so that the same interaction source survives recomposition of this row.
    val interactionSource = remember { MutableInteractionSource() }


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = (1).dp,
                color = Color.Black,
                shape = rectangleShape
            )
            .clip(rectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = rippleColor,
                onClick = {
                    // Without a custom click handler the filter itself is applied
                    if (onClick?.invoke() == null) {
                        // onClick?.invoke() returns Unit when a handler exists, and null only when
                        // onClick itself is null. So this call runs only for rows without a
                        // handler, as in GeneralOptionableFilters, and never together with a
                        // custom handler.
                        filtersInterface.applyFilter(filter)
                    }
                }


            )
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // Label fallback order is the explicit label, then the filter's own label, then an empty
        // string.
        Text(
            text = label ?: filter.label ?: "",
            color = Color.Black,
            style = MaterialTheme.typography.body1
        )

        // The badge and arrow appear only when the filter has options or a non-blank source.
        // Otherwise the row shows just its label.
        if (!filter.options.isNullOrEmpty() || !filter.source.isNullOrBlank()) {


            Row(
                modifier = Modifier
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // No badge when nothing is selected, even if countText is given.
                if (filter.selectedOptions.isNotEmpty()) {

                    val grey5 = colorResource(id = R.color.grey_5)

                    // An explicit countText replaces the count. Three selected ids with no
                    // countText show "3". The custom date row passes "", which is non-null and so
                    // kept, and the blank check below then hides the badge.
                    val text = countText ?: filter.selectedOptions.size.toString()

                    if (text.isNotBlank()) {

                        Text(
                            text = text,
                            modifier = Modifier
                                .drawBehind {
                                    // The corner radius is half the text height, so the badge
                                    // background is a pill with round ends at any width.
                                    drawRoundRect(
                                        color = grey5,
                                        cornerRadius = CornerRadius(size.height / 2, size.height / 2)
                                    )
                                }
                                .padding(horizontal = 6.dp, vertical = 1.dp),
                            color = colorResource(id = R.color.grey_90),
                            style = MaterialTheme.typography.body2
                        )
                    }

                }


                // The filter label doubles as the arrow's accessibility description.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = filter.label,
                    tint = Color.Black,
                )
            }
        }


    }

}

/**
 * Row for non-listable filters with no custom click handler, so a tap always reaches
 * filtersInterface.applyFilter.
 */
@Composable
fun GeneralOptionableFilters(
    filter: SearchFilter,
    filtersInterface: IFilter,
) {
    GeneralFiltersOption(
        label = filter.label,
        filter = filter,
        filtersInterface = filtersInterface,
    )
}

/**
 * Title plus one chip per option, with selection written into filter.selectedOptions and mirrored
 * locally. A single-choice filter replaces the set on each tap. A multi-choice filter toggles the
 * tapped id.
 */
@Composable
fun ListableFilter(
    filter: SearchFilter,
    filtersInterface: IFilter,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = filter.label ?: "",
            color = Color.Black,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
        )

        // Remembered without keys from the filter's selection at first composition. From then on
        // only this composable's click handler updates it.
        val selectedCategories = remember { mutableStateOf<Set<String>>(filter.selectedOptions) }
        filter.options.forEach { option ->
            val isSelected = getSelectedIds(selectedCategories).contains(option.id)
            FilterChip(
                enabled = true,
                selected = getSelectedIds(selectedCategories).contains(option.id),
                trailingIcon = if (isSelected) {
                    {
                        // Material 3 Icon with a tick drawable, shown only for selected options.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tick),
                            contentDescription = "Tick",
                            tint = colorResource(id = R.color.grey_90),
                        )
                    }
                } else null,
                onClick = {

                    if (!filter.allowMultipleSelection) {
                        // In single-choice mode, tapping an already selected option keeps it
                        // selected, because the set is replaced with that same id. This differs
                        // from SelectDateFilters, where a second tap clears the selection.
                        filter.selectedOptions = mutableSetOf(option.id)
                    } else {

                        // Builds a fresh set instead of editing the current one, so the filter
                        // ends up holding a new object.
                        val mutableSet: MutableSet<String> = mutableSetOf()
                        mutableSet.addAll(filter.selectedOptions)
                        // add returns false when the id is already present, and the id is then
                        // removed instead. For example, {a, b} with a tap on b becomes {a}, and a
                        // tap on c turns {a, b} into {a, b, c}.
                        if (mutableSet.add(option.id).not()) {
                            mutableSet.remove(option.id)
                        }

                        // Replaces the filter's set. The local mirror is then updated from this
                        // same value.
                        filter.selectedOptions = mutableSet
                    }


                    val set = filter.selectedOptions

                    setSelectedIds(selectedCategories, set)

                },
                modifier = Modifier.fillMaxWidth(),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = Color.White,
                    contentColor = Color.Black,
                    selectedBackgroundColor = Color.White,
                ),
                ) {

                Text(text = option.name ?: "", color = Color.Black,
                    style = MaterialTheme.typography.body1)

            }
        }
    }
}

/**
 * Reading .value during composition subscribes the calling composable to later writes.
 */
fun getSelectedIds(selectedOptions: MutableState<Set<String>>) = selectedOptions.value

/**
 * Writing .value schedules recomposition of every composable that read the state, which is how
 * ListableFilter's chips redraw after a tap.
 */
fun setSelectedIds(
    selectedOptions: MutableState<Set<String>>,
    value: Set<String>,
) {
    selectedOptions.value = value
}

/**
 * Search screen for a filter's options: back toolbar, a query field and the paged matches. The
 * hint joins the "search" string and the lowercased filter label, and a null filter gives only the
 * "search" string plus a space.
 */
@Composable
fun SearchForFilters(filtersInterface: IFilter) {
    val filter = filtersInterface.filterState.value.filter
    val title =
        stringResource(id = R.string.search) + " " + (filter?.label ?: "").lowercase()
    // The query text comes from the interface's StateFlow. Each keystroke goes to setQuery, and
    // the field shows whatever that flow emits next.
    val text by filtersInterface.stateFlow.collectAsState()
    val localFocusManager = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .pointerInput(Unit) {
                // Any tap on the column hides the keyboard. The search action's handler is empty,
                // so results follow setQuery alone.
                detectTapGestures(onTap = {
                    localFocusManager?.hide()
                })
            },
        content = {
            FiltersNavigationToolbar(
               onBackPressed = { filtersInterface.clearFilters() }
            )
            SearchInputView(
                searchText = text,
                searchHintText = title,
                onSearchTextChange = {
                    filtersInterface.setQuery(it)
                }, onSearchClicked = {
                }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
            )
            SearchForFiltersContent(filtersInterface)
        }
    )
}

/**
 * Paged list of options for the current filter. It asks the interface for a paging flow built from
 * the filter's parameter and source, and shows a progress item, an error item, an empty state, the
 * results and an append spinner depending on the load states.
 */
@Composable
fun SearchForFiltersContent(filtersInterface: IFilter) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val lazyListState = rememberLazyListState()
    val filter = filtersInterface.filterState.value.filter
    // A null filter, a null parameter or a null source all become empty strings in the request.
    val (parameter, source) = filter?.let { (it.parameter.orEmpty()) to it.source.orEmpty() }
        ?: ("" to "")
    // The request is rebuilt and observeFilters is called again on every recomposition of this
    // composable.
    val paramFilters = filtersInterface.observeFilters(
        SearchFiltersRequest(
            filterType = parameter,
            source = source
        )
    )
    // Collecting into LazyPagingItems exposes itemCount and loadState, and reading them recomposes
    // the list as pages load.
    val lazyPagingItems = paramFilters.collectAsLazyPagingItems()

    // The same dimension is used for the outer padding and the gap between items.
    val spacing = getDimen(R.dimen.explore_channels_first_decoration)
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

        // A spinner item is shown while the first load or a refresh is running.
        if (lazyPagingItems.loadState.refresh is LoadState.Loading) {
            item { progressPaddedLambda() }
        }
        // A refresh error adds an item built from the filter, through
        // SearchForFiltersContentFilterLabel.
        if (lazyPagingItems.loadState.refresh is LoadState.Error) {
            item {
                SearchForFiltersContentFilterLabel(filter).renderItem(this)
            }
        }
        // The empty state appears only after loading has finished with no items, not while it is
        // still running.
        if (lazyPagingItems.loadState.refresh is LoadState.NotLoading && lazyPagingItems.itemCount == 0) {
            item {
                SearchForFiltersContentEmptyState(filtersInterface).renderEmptyState(this)
            }
        }
        // The result items are emitted after any of the status items above, keyed through
        // SearchForFiltersContentIndexKey.
        items(lazyPagingItems.itemCount, key = SearchForFiltersContentIndexKey) {
            SearchForFiltersContentResultItem(lazyPagingItems, filter, softwareKeyboardController)
                .renderCard(this, it)
        }

        // LoadState.Loading is a single object, so this equality check works like the is checks
        // above. A spinner is added below the results while the next page loads.
        if (lazyPagingItems.loadState.append == LoadState.Loading) {
            item { progressFullLambda() }
        }


    }

}

/**
 * Lists past searches under "recent" and then a "trending" header with its searches. A missing key
 * or an empty list skips that section. Tapping an entry passes its text to onSearch.
 */
@Composable
fun SearchHistoryView(
    modifier: Modifier = Modifier,
    searches: Map<String, SearcheHistory>,
    onSearch: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = modifier.fillMaxSize()) {
        // Recent Searchs View
        searches["recent"]?.let {
            // Recent rows hide the keyboard before calling onSearch. Trending rows below call
            // onSearch without hiding it.
            if(it.searches.isNotEmpty()){
                // Recent Searches
                it.searches.forEach { search ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // The keyboard is hidden first, so it is already dismissing when
                                // the search callback runs.
                                keyboardController?.hide()
                                onSearch(search)
                            }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Decorative history icon, so it has no content description.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_history),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = colorResource(id = R.color.grey_40)
                        )
                        Text(
                            text = search,
                            color = Color.Black,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }

        // Trending Searchs View
        searches["trending"]?.let {
            if(it.searches.isNotEmpty()){
                // Header row drawn only when trending searches exist, so an empty trending list
                // leaves no orphan header.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The icon's description repeats the header text for accessibility.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_trending_up),
                        contentDescription = stringResource(id = R.string.trending),
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(id = R.color.grey_90)
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = stringResource(id = R.string.trending),
                        color = Color.Black,
                        style = MaterialTheme.typography.body1.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                // Each trending entry fills the width, and the whole box is the click target.
                it.searches.forEach { search ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                onSearch(search)
                            }
                            .background(Color.White)
                    ) {
                        Text(
                            text = search,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            color = Color.Black,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}

// Empty-results view: an optional icon above optional title, subtitle and footer texts.
@Composable
fun SearchResultsEmptyView(
    icon: Int? = null,
    title: String? = null,
    subtitle: String? = null,
    footer: String? = null
) {
    // Left-aligned column. Only the icon is centered, through its own full-width box.
    Column(
        modifier = Modifier.fillMaxSize().padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each block is drawn only when its argument is non-null. An empty but non-null string
        // still takes its spacer and line.
        icon?.apply {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Image(painter = painterResource(id = icon), contentDescription = null)
            }
        }
        title?.apply {
            // The spacer sits above the title. The subtitle has none, so it follows the title
            // directly.
            Spacer(Modifier.height(16.dp))
            androidx.compose.material.Text(
                text = title,
                color = colorResource(id = R.color.grey_90),
                style = MaterialTheme.typography.body1
            )
        }
        subtitle?.apply {
            // Bold is set both as a parameter and in the style, and both give the same weight.
            androidx.compose.material.Text(
                text = subtitle,
                color = colorResource(id = R.color.grey_90),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
            )
        }
        footer?.apply {
            // The footer is set apart from the lines above by 16dp and uses the smaller body2
            // style.
            Spacer(Modifier.height(16.dp))
            androidx.compose.material.Text(
                text = footer,
                color = colorResource(id = R.color.grey_90),
                style = MaterialTheme.typography.body2
            )
        }
    }
}

// Search results content: the paged results with their loading, empty and error
// states, and an optional search history overlay.
@Composable
fun SearchScreenContent(
    contentPadding: PaddingValues,
    viewModel: SearchViewModel,
    clickHandler: BaseArticleCardClickHandler,
    questionCardErrorState: StateFlow<SubmitAnswerEvent?>,
    actionBarClickHandler: ActionBottomBarClickHandler,
    showHistoryFullScreen: Boolean,
) {
    // List state lives here, so the category effect below can reset it.
    val lazyListState = rememberLazyListState()
    // Collecting the view model's paging flow gives the item count and load states that pick the
    // screen below.
    val searchResults = viewModel.pagingFlow.collectAsLazyPagingItems()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_2))
            .padding(bottom = getDimen(R.dimen.bottom_navigation_height))
            .testTag("searchScreenColumn")
    ) {
        // Reading the value here makes this column recompose when the category changes, which also
        // gives the effect below a new key.
        val selectedCategory = viewModel.selectedCategoryState.value
        // Scroll back to the top whenever the selected category changes
        LaunchedEffect(selectedCategory) {
            lazyListState.scrollToItem(0, 0)
        }

        val resultsModifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp)
            .testTag("searchScreenDataLazyColumn")
        // Used as both the list's padding and the gap between rows.
        val decorationSpacing = getDimen(R.dimen.explore_channels_first_decoration)

        Box(modifier = Modifier.fillMaxSize()) {
            // The checks go in priority order and fall through to "data". With 0 items, a running
            // refresh shows loading, a finished refresh shows empty and a failed refresh shows
            // error. Once any item exists, "data" wins whatever the refresh state, so a failed
            // refresh over existing items keeps showing them. Changes crossfade over 250ms.
            Crossfade(
                targetState = when {
                    searchResults.itemCount == 0 && searchResults.loadState.refresh is LoadState.Loading -> "loading"
                    searchResults.loadState.refresh is LoadState.NotLoading && searchResults.itemCount == 0 -> "empty"
                    searchResults.loadState.refresh is LoadState.Error && searchResults.itemCount == 0 -> "error"
                    else -> "data"
                },
                animationSpec = tween(250),
            ) { screen ->
                when (screen) {
                    "loading" -> {
                        // The loading placeholder gets the selected category's name, or an empty
                        // string when there is none.
                        SearchLoadingStateFor(
                            type = viewModel.selectedCategoryState.value?.name
                                ?: "",
                            modifier = resultsModifier
                        )
                    }

                    "error" -> {
                        // The retry action calls clearResults. The spinner flag comes from
                        // filtersLoadingState.
                        SearchErrorState(refreshing = viewModel.filtersLoadingState) {
                            viewModel.clearResults()
                        }
                    }

                    "empty" -> {
                        Box(modifier = resultsModifier) {
                            // The empty message needs both a selected category and a non-blank
                            // submitted query. With either missing, the history list is shown in
                            // its place.
                            val query = viewModel.submittedQuery
                            if (viewModel.selectedCategoryState.value != null && query.isNotBlank()) {
                                // Starts hidden, so on entering this branch the first frame has no
                                // empty view.
                                var isVisible by remember { mutableStateOf(false) }
                                // Reveal the empty state view once the effect has run
                                LaunchedEffect(Unit) {
                                    isVisible = true
                                }
                                if (isVisible) {
                                    // The subtitle wraps the submitted query in typographic double
                                    // quotes, and the footer always shows the secondary
                                    // empty-state string.
                                    SearchResultsEmptyView(
                                        icon = R.drawable.empty_content_view,
                                        title = if (query.isBlank()) {
                                            stringResource(id = R.string.search_result_empty_state_primary_query_is_empty)
                                        } else {
                                            stringResource(id = R.string.search_result_empty_state_primary)
                                        },
                                        subtitle = if (query.isBlank()) {
                                            null
                                        } else {
                                            "\u201C${query}\u201D"
                                        },
                                        footer = stringResource(id = R.string.search_result_empty_state_secondary)
                                    )
                                }
                            } else {
                                // Without a query or a selected category, show search history
                                SearchHistoryView(
                                    modifier = Modifier
                                        .verticalScroll(rememberScrollState())
                                        .testTag("searchHistoryTestTag"),
                                    searches = viewModel.historyState.value,
                                    onSearch = { query ->
                                        viewModel.onQueryChanged(query)
                                        viewModel.onSearchClicked()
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
                            // Each row goes through the feed's card provider, with the selected
                            // category so that category cards can switch it.
                            SearchScreenContentListBuilder(
                                searchResults,
                                clickHandler,
                                questionCardErrorState,
                                actionBarClickHandler,
                                viewModel
                            ).buildList(this)

                            // A single footer item shows the first matching state, checked in the
                            // order append loading, append error, prepend loading, prepend error.
                            // When none of them matches, the item stays empty.
                            item {
                                searchResults.apply {
                                    when {
                                        loadState.append is LoadState.Loading -> {
                                            ItemErrorState(showLoading = true, isListItem = true, primaryText = "") {}
                                        }

                                        loadState.append is LoadState.Error -> {
                                            // The error footer is also passed showLoading = true,
                                            // and its action calls retry() on the paging items,
                                            // which retries the failed load.
                                            ItemErrorState(
                                                showLoading = true,
                                                isListItem = true,
                                                primaryText = "Error in paging"
                                            ) {
                                                retry()
                                            }
                                        }

                                        loadState.prepend is LoadState.Loading -> {
                                            ItemErrorState(showLoading = true, isListItem = true, primaryText = "") {}
                                        }

                                        loadState.prepend is LoadState.Error -> {
                                            // Prepend errors retry the same way as append errors.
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
            // Drawn after the Crossfade in the same Box, so it covers the results while the flag
            // is set. SearchScreenView passes viewModel.isBusyState here, and the header reports
            // input focus to setBusyState.
            if (showHistoryFullScreen) {
                SearchHistoryView(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .background(colorResource(id = R.color.grey_2))
                        .padding(
                            top = 8.dp,
                            bottom = getDimen(R.dimen.bottom_navigation_height),
                        ),
                    searches = viewModel.historyState.value,
                    onSearch = {
                        viewModel.onQueryChanged(it)
                        viewModel.onSearchClicked()
                    },
                )
            }
        }
    }
}

// region Composable
@Composable
fun SearchScreenHeader(
    searchText: String,
    viewModel: SearchViewModel,
    showFilters: () -> Unit,
    onValueChanged: (isFocused: Boolean) -> Unit = {}
) {
    // One controller serves both the row tap and the filter icon tap.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hint text for the main query field.
    val searchHint = stringResource(R.string.assistant_search_hint)
    // Tapping anywhere on the row outside the field hides the keyboard, with no ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                keyboardController?.hide()
            }
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Text edits go to onQueryChanged, the keyboard search action to onSearchClicked, and
        // focus changes to the caller's onValueChanged.
        SearchInputView(
            searchText = searchText,
            searchHintText = searchHint,
            onSearchTextChange = { viewModel.onQueryChanged(it) },
            onSearchClicked = { viewModel.onSearchClicked() },
            onFocusChanged = onValueChanged,
            modifier = Modifier
                .testTag("searchEditTextTestTag")
                .weight(1f)
                .padding(16.dp)
        )
        // The filter icon is only offered when filtering is available and not suppressed
        if (viewModel.isLoadingState && !viewModel.isBusyState) {
            viewModel.selectedCategoryState.value?.let { category ->
                category.filters.let {
                    if (it.isNotEmpty()) {
                        Row(
                            modifier = Modifier.padding(end = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Tapping the icon hides the keyboard before calling showFilters,
                            // which in SearchScreenView opens the bottom sheet.
                            Icon(
                                painter = painterResource
                                    (id = R.drawable.ic_filter_list),
                                contentDescription = "Filters icon",
                                modifier = Modifier
                                    .size(24.dp)
                                    .borderlessClickable {
                                        keyboardController?.hide()
                                        showFilters()
                                    }
                                    .testTag("searchHistoryFilterIcon"),
                                tint = colorResource(R.color.grey_90)
                            )
                            // Starts at 0 until the flow emits, so no badge flashes before the
                            // first value.
                            val filterCount by viewModel.selectedFilterCount.collectAsState(0)
                            // No badge for zero.
                            if (filterCount > 0) {
                                val badgeColor = colorResource(R.color.grey_5)
                                Text(
                                    text = filterCount.toString(),
                                    modifier = Modifier
                                        .drawBehind {
                                            // The corner radius is half the badge width. A badge
                                            // wider than it is tall has its rounding limited by
                                            // its height, so the ends are round.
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

// Entry composable of the search screen: toolbar, search header, results and the
// filter bottom sheet. A tap anywhere on the screen hides the software keyboard.
@ExperimentalMaterial3Api
@Composable
fun SearchScreenView(
    viewModel: SearchViewModel,
    clickHandler: BaseArticleCardClickHandler,
    questionCardErrorState: StateFlow<SubmitAnswerEvent?>,
    actionBarClickHandler: ActionBottomBarClickHandler
) {

    // The controller is captured by the local tap handler below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The tap point is ignored. Any tap on the Scaffold only hides the keyboard.
    fun onTapAt(point: Offset) {
        keyboardController?.hide()
    }

    // The nested scroll connection on the Scaffold feeds scroll events to this behavior, so the
    // toolbar collapses as content scrolls up.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    // Skipping the partial state makes show() open the sheet fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Controls whether the sheet is in the composition at all. The sheet state only animates it.
    var openBottomSheet by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .pointerInput(Unit) {
                // A function reference to the local handler, so every tap ends in
                // keyboardController?.hide().
                detectTapGestures(onTap = ::onTapAt)
            },
        topBar = {
            Toolbar(
                scrollBehavior = scrollBehavior,
                model = viewModel.toolbarState.value,
            )
        },
        containerColor = Color.Transparent,
        contentColor = Color.White,
    ) { contentPadding ->
        if (viewModel.errorState.value) {
            // On a filter error the whole content is replaced by the error view. Its retry action
            // sets filtersLoadingState to true before calling fetchFilters.
            SearchErrorState(contentPadding, viewModel.filtersLoadingState) {
                viewModel.filtersLoadingState.value = true
                viewModel.fetchFilters()
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .background(Color.White)
            ) {
                // The filter icon callback sets the flag first, so the sheet is composed, and then
                // calls show() in a coroutine because show() suspends. Focus changes go to
                // setBusyState.
                SearchScreenHeader(viewModel.queryText, viewModel, {
                    coroutineScope.launch {
                        openBottomSheet = true
                        sheetState.show()
                    }
                }, onValueChanged = { focused -> viewModel.setBusyState(focused) })
                // derivedStateOf re-evaluates when snapshot state read inside it changes. This
                // composable then recomposes only when the combined result flips, for example when
                // isBusyState turns true and the chips must hide.
                val showSearchFilters by remember {
                    derivedStateOf {
                        // Filter chips show only once the filters are loaded and a category is
                        // selected, and not while typing or after an error.
                        viewModel.isLoadingState &&
                                viewModel.selectedCategoryState.value != null &&
                                !viewModel.isBusyState &&
                                !viewModel.errorState.value
                    }
                }
                if (showSearchFilters) {
                    // The chip row is composed only while the condition holds. It is removed from
                    // the layout, not disabled.
                    FilteringOptions(viewModel)
                }
                // Shadow between the header area and the results.
                BottomShadow(startColor = colorResource(id = R.color.grey_5))
                // isBusyState is passed as the history overlay flag.
                SearchScreenContent(
                    contentPadding,
                    viewModel,
                    clickHandler,
                    questionCardErrorState,
                    actionBarClickHandler,
                    viewModel.isBusyState,
                )
            }
            // The sheet exists only while the flag is true. Dismissing it by swipe or scrim clears
            // the flag through onDismissRequest.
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
                            // The sheet body scrolls as one lazy list of fixed items.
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
                                    // The four sort names are fixed strings. An item is selected
                                    // when its name equals the view model's selectedSortValue, and
                                    // a selection hands the chosen name to setSelectedSortValue.
                                    TextRadioButtonGroup(
                                        items = listOf(
                                            "Relevance",
                                            "Most recent",
                                            "Most comments",
                                            "Most views"
                                        ).map {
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
                                    // Thin separator between the sort options and the action
                                    // buttons.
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
                                        // Clear all clears the flag, waits for the suspending
                                        // hide(), and only then calls clearSelectedFilters.
                                        OutlinedButton(
                                            onClick = {
                                                coroutineScope.launch {
                                                    openBottomSheet = false
                                                    sheetState.hide()
                                                    viewModel.clearSelectedFilters()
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
                                            // The two buttons share the row equally through
                                            // weight(1f).
                                            Text("Clear all")
                                        }
                                        Button(
                                            onClick = {
                                                coroutineScope.launch {
                                                    // Apply follows the same close order as Clear all.
                                                    // It then applies filters for the currently selected
                                                    // category, which may be null, before requesting a
                                                    // refresh.
                                                    openBottomSheet = false
                                                    sheetState.hide()
                                                    viewModel.applyFilters(viewModel.selectedCategoryState.value)
                                                    // A new request loads the result page again with the
                                                    // newly applied filters.
                                                    viewModel.refreshRequest(true)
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
