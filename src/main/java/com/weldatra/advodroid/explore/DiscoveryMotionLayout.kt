/*
 * Builds an explore screen whose header collapses as the content scrolls. DiscoveryMotionLayout
 * loads a MotionLayout scene from a raw resource and turns vertical scroll deltas into an offset
 * held between -200dp and 0, which becomes the scene's progress from 0 to 1. The body passed in
 * sits in a pull-to-refresh box whose indicator follows uiState's isRefreshing flag.
 * DiscoverContentList lays the channels out in a two-column grid, and DiscoverContentItem wraps
 * each one in a clickable card. DiscoverFollowButton keeps its own checked state: on each tap,
 * toggleFollow moves the shared joined count by one and flips that state before onTapped runs.
 */
package com.weldatra.advodroid.explore

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.ExperimentalMaterialApi
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.getFollowButtonText
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel
import com.weldatra.advodroid.util.borderlessClickable
import com.weldatra.advodroid.util.getDimen

@OptIn(ExperimentalMotionApi::class, ExperimentalMaterialApi::class)
@Composable
fun DiscoveryMotionLayout(
    scrollState: LazyGridState,
    uiState: State<DiscoverUiState>,
    scrollableBody: @Composable () -> Unit,
    onBackPressed: () -> Unit,
    onRefresh: () -> Unit
) {
    val context = LocalContext.current
    // The scene text is decoded once and remembered, so the resource is not read again on each
    // recomposition as progress changes.
    val motionSceneContent = remember {
        context.resources.openRawResource(R.raw.discover_motion_scene)
            .readBytes()
            .decodeToString()
    }
    val density = LocalDensity.current
    // dragAmount is the scroll distance the whole transition spans. lowerBound is zero pixels, so
    // the offset range is [-dragAmount, 0].
    val dragAmount = with(density) { 200.dp.toPx() }
    val lowerBound = with(density) { 0.dp.toPx() }
    val offset = remember { mutableStateOf(0f) }
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * onPreScroll sees each delta before the grid does. It returns Offset.Zero and so
             * consumes nothing: the grid still scrolls by the full delta while the header tracks
             * it.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y

                val newOffset = offset.value + delta
                // With dragAmount at 525px, an offset of -500 plus a delta of -100 gives -600,
                // which is clamped to -525. An offset of -20 plus a delta of +80 is clamped to 0.
                offset.value = newOffset.coerceIn(
                    minimumValue = lowerBound - dragAmount,
                    maximumValue = 0f
                )
                return Offset.Zero
            }
        }
    }
    var progress by remember { mutableStateOf(0.0f) }
    // Progress is re-derived whenever the offset changes, as |offset / dragAmount|. For example,
    // -262.5 / 525 gives 0.5. The clamp keeps the value within [0, 1].
    LaunchedEffect(offset.value) {
        progress = kotlin.math.abs(offset.value / dragAmount)
            .coerceIn(0f, 1f)
    }
    // Children are matched to the scene's constraints by their layoutId values: content, toolbar,
    // header and title.
    MotionLayout(
        motionScene = MotionScene(content = motionSceneContent),
        progress = progress,
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        // This local copy of isRefreshing feeds both the pull state and the indicator. It changes
        // only when the LaunchedEffect below copies a new value from uiState.
        var isRefreshing by remember { mutableStateOf(uiState.value.isRefreshing) }
        // A pull that passes the refresh threshold calls onRefresh. The indicator's refreshing
        // flag still comes only from uiState.
        val state = rememberPullRefreshState(isRefreshing, onRefresh)
        LaunchedEffect(uiState.value.isRefreshing) {
            isRefreshing = uiState.value.isRefreshing
        }
        Box(modifier = Modifier
            .layoutId("content")
            .testTag("content")
            .pullRefresh(state)) {
            scrollableBody()
            // The indicator is declared after the body, so it draws above the body, centered at
            // the top.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
        Toolbar(modifier = Modifier.layoutId("toolbar"), onBackPressed)
        // The spacer has no content of its own. Its size and position come entirely from the
        // scene's "header" constraints.
        Spacer(modifier = Modifier.layoutId("header"))
        // The font size is read from the scene's textSize custom attribute on the title element,
        // so it follows the transition progress.
        Text(
            text = stringResource(R.string.explore),
            fontSize = customFontSize("title", "textSize"),
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .layoutId("title")
                .wrapContentSize()
        )
    }
}

@Composable
fun DiscoverContentList(
    modifier: Modifier,
    scrollState: LazyGridState,
    uiState: State<DiscoverUiState>,
    onFollowClicked: (ExploreChannelCardModel, Int) -> Unit,
    onItemClicked: (ExploreChannelCardModel, Int) -> Unit,
) {
    // Bottom padding equal to the bottom bar height is reserved below the grid.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = getDimen(R.dimen.bottom_bar_height))
            .testTag("content_view")
    ) {
        // One dimension sets the outer content padding and the gaps between cells, both across
        // rows and between columns.
        val padding = getDimen(R.dimen.explore_channels_first_decoration)
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .testTag("discover_list"),
            state = scrollState,
            contentPadding = PaddingValues(padding),
            verticalArrangement = Arrangement.spacedBy(padding),
            horizontalArrangement = Arrangement.spacedBy(padding)
        ) {
            // uiState.value is read inside the grid content, so a new channel list redraws the
            // cells. An empty list leaves the grid blank.
            val data: List<ExploreChannelCardModel> = uiState.value.channels
            // index is the channel's position in the list and is passed to both callbacks.
            itemsIndexed(data) { index: Int, item: ExploreChannelCardModel ->
                DiscoverContentItem(
                    index = index,
                    item = item,
                    onFollowClicked = onFollowClicked,
                    onItemClicked = onItemClicked
                )
            }
        }
    }
}

@Composable
fun DiscoverContentItem(
    index: Int,
    item: ExploreChannelCardModel,
    onFollowClicked: (ExploreChannelCardModel, Int) -> Unit,
    onItemClicked: (ExploreChannelCardModel, Int) -> Unit,
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(getDimen(R.dimen.micro_padding))
    // The whole card is clickable and reports the item and its index. The corner radius and the
    // elevation share the micro_padding dimension.
    Card(modifier = Modifier
        .fillMaxWidth()
        .borderlessClickable { onItemClicked(item, index) }, shape = shape, elevation = getDimen(R.dimen.micro_padding)) {
        // This delegates to the DiscoverContentItem overload that takes model and position,
        // handing it the follow callback.
        DiscoverContentItem(
            model = item,
            position = index,
            onFollow = onFollowClicked,
            constraintsModifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        )
    }

}

@Composable
fun Toolbar(modifier: Modifier, onBackPressed: () -> Unit) {
    // With an empty title, a transparent background and zero elevation, only the back icon shows
    // over whatever the scene places beneath the toolbar.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = { onBackPressed() },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .height(24.dp)
                    .layoutId("home_button")
            ) {
                // The icon is 30dp square inside a button only 24dp tall.
                Icon(
                    modifier = Modifier
                        .size(30.dp)
                        .padding(top = 0.dp, bottom = 0.dp),
                    painter = painterResource(
                        id = AssetManager.toolbarAscendNavLeftIcon
                    ),
                    contentDescription = stringResource(R.string.back_button_text),
                    tint = Color.White
                )
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    )
}

@Composable
fun DiscoverFollowButton(
    buttonModifier: Modifier,
    joinedValue: MutableState<Int>,
    isChecked: Boolean,
    expanded: Boolean,
    onTapped: (() -> Unit)?
) {
    val context = LocalContext.current
    // This state is seeded from the first isChecked value only. Later changes to the parameter
    // reach it through the LaunchedEffect below.
    val checked: MutableState<Boolean> = remember { mutableStateOf(isChecked) }
    LaunchedEffect(isChecked) {
        syncChecked(isChecked, checked)
    }
    // When checked, the button has the follow_checked fill and a 1dp grey border. When unchecked,
    // it is white with a zero-width transparent border.
    Surface(
        modifier = buttonModifier,
        shape = RoundedCornerShape(4.dp),
        color = if (checked.value) colorResource(R.color.button_follow_checked) else Color.White,
        border = if (checked.value) {
            BorderStroke(1.dp, colorResource(R.color.grey_30))
        } else {
            BorderStroke(0.dp, Color.Transparent)
        }
    ) {
        Box(
            modifier = Modifier
                .testTag("follow_button")
                .borderlessClickable {
                    // The tap updates the count and the checked state locally before onTapped
                    // runs.
                    checked.toggleFollow(joinedValue, onTapped)
                }
        ) {
            // A checked button shows the unjoin icon. An unchecked button shows the uppercased
            // follow text instead.
            if (checked.value){
                Image(
                    painter = painterResource(R.drawable.ic_unjoin_channel),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("follow_status_true")
                )
            }
            else{
                Text(
                    text = getFollowButtonText(checked.value, expanded).uppercase(),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("follow_status_false"),
                    color = Color(AssetManager.getDiscoverCardFollowButtonTextSelected(context)),
                    fontSize = MaterialTheme.typography.button.fontSize,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

// Adjusts the joined count for the current state, then flips the follow state.
internal fun MutableState<Boolean>.toggleFollow(state: MutableState<Int>, onTapped: (() -> Unit)?) {
    // The count is adjusted against the state before the flip. If value is true and the count is
    // 10, the result is 9 and false. If value is false and the count is 10, the result is 11 and
    // true.
    if (value) {
        state.value = state.value - 1
    } else {
        state.value = state.value + 1
    }
    // The flip must come after the count change; if it came first, the count would move the wrong
    // way.
    value = !value
    // onTapped is optional. When it is null, only the local count and state change.
    onTapped?.invoke()
}
