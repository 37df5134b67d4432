/*
 * Lays out a bottom sheet of short-list cards, grouped by type, over a screen's content.
 * BottomSheet works out the collapsed height from the current map and passes the same map state to
 * SubmissionCardsList as the sheet content. It also puts a drag detector on the inner content that
 * opens or closes the sheet in steps. SubmissionCardsList drops empty groups and draws one
 * ShortListCardsView per remaining type in a LazyColumn with a capped height.
 */
package com.weldatra.advodroid.submitcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import android.content.Context
import androidx.compose.ui.semantics.testTag
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.ApplicationConstants.ShortListType
import com.weldatra.advodroid.R
import com.weldatra.advodroid.userprofile.cards.ShortListCardsView
import com.weldatra.advodroid.util.getDimen
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Bottom sheet for content upload screen
 * @param bottomSheetState State of the list of shorList type and item list lists
 * @param onItemClick Click handler of the list item
 * @param onSeeAllClick Click handler of the "see all" item
 * @param handler Click event handler of the uploading content cards
 * @param content Compose content
 */
@Composable
fun BottomSheet(
    bottomSheetState: State<Map<ShortListType, List<ShortListCardDataModel>>>,
    onItemClick: (ShortListCardDataModel, Int) -> Unit,
    onSeeAllClick: (Context, ShortListType) -> Unit,
    handler: UploadingContentCardClickHandler?,
    content: @Composable () -> Unit
) {
    // expand() and collapse() are suspend functions, but the drag callback is not, so this scope
    // is used to launch them.
    val scope = rememberCoroutineScope()
    // The sheet starts collapsed, and the drag handler below checks isExpanded and isCollapsed on
    // this state to decide which way to animate.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
            BottomSheetValue.Collapsed
        )
    )

    // The collapsed sheet shows a card row plus padding; the tab's page already ends above the
    // bottom navigation bar, so that bar's height is not added.
    val defaultPeekHeight =
        getDimen(R.dimen.profile_width_like) + getDimen(R.dimen.standard_over_padding)
    // An empty map gives 0 dp, which hides the sheet and also switches off the drag handling
    // below, since that handling needs a positive peek height.
    val initPeekHeight: Dp = if (bottomSheetState.value.isEmpty()) {
        0.dp
    } else {
        if (bottomSheetState.value[ShortListType.UPLOAD_IN_PROGRESS].isNullOrEmpty()) {
            defaultPeekHeight
        } else {
            // When an upload is in progress, 60 dp is added to the default height. For example, if
            // the two dimens add up to 100 dp, the peek height becomes 160 dp.
            defaultPeekHeight + 60.dp
        }
    }

    // This state is kept between passes and updated on every recomposition, so the peek height
    // always reflects the current map, also inside the drag handler installed once below.
    val peekHeight = rememberUpdatedState(initPeekHeight)
    // Reading peekHeight.value here lets the scaffold take a new peek height whenever the map
    // changes.
    BottomSheetScaffold(
        sheetContent = {
            SubmissionCardsList(bottomSheetState, onItemClick, onSeeAllClick, handler)
        },
        modifier = Modifier.background(Color.White),
        scaffoldState = scaffoldState,
        sheetShape = RoundedCornerShape(
            topStart = getDimen(R.dimen.medium_padding),
            topEnd = getDimen(R.dimen.medium_padding),
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        sheetBackgroundColor = colorResource(R.color.submission_container_backgound),
        sheetPeekHeight = peekHeight.value,
        backgroundColor = Color.White
    ) {
        val offsetX = remember { mutableFloatStateOf(0f) }
        val offsetY = remember { mutableFloatStateOf(0f) }
        Scaffold(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    testTag = "bottom_sheet"
                }
                .pointerInput(Unit) {
                    // Each drag event first consumes the pointer change, then toggles the sheet
                    // only when the movement is mostly vertical. For example, a delta of (3, -10)
                    // on a collapsed sheet expands it. A delta of (10, -3) counts as horizontal
                    // and toggles nothing. In both cases the offsets still add up the delta.
                    detectDragGestures(onDrag = { change, dragAmount ->
                        if (peekHeight.value > 0.dp) {
                            // Consuming marks the change as handled, so pointer handlers that see
                            // it afterwards can tell it was already used.
                            change.consume()
                            if (abs(dragAmount.y) > abs(dragAmount.x)) {
                                // In Compose, positive y points down, so dragging down closes an
                                // expanded sheet and dragging up opens a collapsed one.
                                if (dragAmount.y > 0f) {
                                    if (scaffoldState.bottomSheetState.isExpanded) {
                                        scope.launch {
                                            scaffoldState.bottomSheetState.collapse()
                                        }
                                    }
                                } else if ((dragAmount.y < 0f)) {
                                    if (scaffoldState.bottomSheetState.isCollapsed) {
                                        scope.launch {
                                            scaffoldState.bottomSheetState.expand()
                                        }
                                    }
                                }
                            }
                            offsetX.floatValue += dragAmount.x
                            offsetY.floatValue += dragAmount.y
                        }
                    })
                },
            backgroundColor = Color.White,
        ) {
            content()
        }
    }
}

/**
 * List of submission cards from short list
 */
@Composable
fun SubmissionCardsList(
    state: State<Map<ShortListType, List<ShortListCardDataModel>>?>,
    onItemClick: (ShortListCardDataModel, Int) -> Unit,
    onSeeAllClick: (Context, ShortListType) -> Unit,
    handler: UploadingContentCardClickHandler?
) {
    // The list height is capped at 88% of the screen height. For example, a screen 800 dp tall
    // gives a cap of 704 dp.
    val configuration = LocalConfiguration.current
    val maxHeight = (configuration.screenHeightDp * 0.88).toInt().dp
    val bottomNavigationHeight = getDimen(R.dimen.bottom_navigation_height)
    // The bottom padding includes the navigation bar height, so that when the sheet is expanded
    // the last card scrolls clear of the bar.
    val bottomPadding = getDimen(R.dimen.double_padding) + bottomNavigationHeight
    // A null map renders nothing. Types whose lists are empty are removed. toMap keeps the source
    // map's iteration order, so the groups show in that order. If every list is empty, the
    // LazyColumn is still built but has no items.
    state.value?.toList()?.filter { it.second.isNotEmpty() }?.toMap()?.let {
        LazyColumn(
            modifier = Modifier
                .heightIn(max = maxHeight)
                .padding(
                    top = getDimen(R.dimen.submission_stats_resent_activity_list_paddint_top),
                    bottom = bottomPadding
                ),
            verticalArrangement = Arrangement.spacedBy(getDimen(R.dimen.standard_medium_padding))
        ) {
            // Each map entry becomes one row; the row's type and card list go to
            // ShortListCardsView, and the index is not used.
            itemsIndexed(it.toList()) { _, item ->
                ShortListCardsView(
                    item.first,
                    item.second,
                    onItemClick,
                    onSeeAllClick,
                    handler
                )
            }
        }
    }
}
