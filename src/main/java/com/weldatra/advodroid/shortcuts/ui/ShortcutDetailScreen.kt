/*
 * Renders a shortcut's detail screen as a shimmer placeholder, an error view with pull-to-refresh,
 * or a header with icon, title and description above a list of pill-shaped links.
 * ShortcutDetailScreen hands the shared state to ComposableMultiStateView with one slot per view
 * state. The content slot creates one LazyListState that both ShortcutsMotionHeader and
 * ShortcutLinks use. ShortcutsMotionHeader turns vertical drags into a pixel offset through a
 * nested scroll connection, maps that offset to a 0..1 progress, and drives a MotionLayout between
 * the two constraint sets of motionScene. The header collapses before the list scrolls and expands
 * again only once the list is back at its top.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.brushForShimmer
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.explore.MotionLayoutWrapper
import com.weldatra.advodroid.explore.ComposableInfoWithActionModeView
import com.weldatra.advodroid.shortcuts.ShortcutUiState
import com.weldatra.advodroid.shortcuts.models.ActionLink
import com.weldatra.advodroid.util.getDimen
import kotlin.math.abs

/**
 * Parent Host screen where Compose Shortcut Details Screen lives. Has some simple loading / error logic to display and handle proper messages.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShortcutDetailScreen(
    uiState: State<ShortcutUiState>,
    refresh: () -> Unit,
    onBackPressed: () -> Unit
) {
    Column(
        Modifier.fillMaxSize()
    ) {
        // Outside the content state this is the only back button. In the content state the back
        // button comes from the TopAppBar inside ShortcutsMotionHeader, so showing this bar there
        // as well would draw two.
        if (uiState.value.viewState != ComposableMultiStateView.ViewState.VIEW_STATE_CONTENT) {
            TopAppBar(
                title = { },
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
                navigationIcon = {
                    IconButton(
                        onClick = {onBackPressed()},
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .size(24.dp)
                            .layoutId("home_button")
                    ) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }

        // Each view state gets its own slot, and the empty slot draws nothing. The object built
        // here only shows something once Render() is called on it.
        ComposableMultiStateView(
            multiStateData = uiState,
            contentView = {
                Column(
                    Modifier.fillMaxSize()
                ) {
                    MotionLayoutWrapper {
                        // A single list state is shared by the header's scroll logic and the links
                        // list. The header checks it to tell whether the list is at its top, so
                        // both must receive this same instance.
                        val scrollState = rememberLazyListState()
                        ShortcutsMotionHeader(
                            uiState = uiState,
                            scrollState = scrollState,
                            scrollableBody = {
                                ShortcutLinks(
                                    links = uiState.value.dataModel?.links.orEmpty(),
                                    scrollState = scrollState
                                )
                            },
                            onRefresh = refresh,
                            onBackPressed = onBackPressed
                        )
                    }
                }
            },
            loadingView = { ShortcutLoadingState() },
            errorView = {
                val context = LocalContext.current
                // Read on every composition, so the pull state follows isRefreshing like the
                // indicator below.
                val refreshing = uiState.value.isRefreshing
                val refreshState = rememberPullRefreshState(refreshing, { refresh() })
                Box(
                    Modifier
                        .pullRefresh(refreshState)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.Center
                ) {
                    // The info view comes before the indicator in this Box, so the indicator is
                    // drawn on top of it.
                    ComposableInfoWithActionModeView(
                        R.drawable.page_empty,
                        stringResource(R.string.title_webview_load_error2),
                        stringResource(R.string.title_webview_load_error3),
                        modifier = Modifier.testTag("error_view")
                    )
                    // The indicator is pinned to the top centre so it appears where the pull
                    // starts. Its refreshing flag comes from the same state that was given to the
                    // pull state above.
                    PullRefreshIndicator(
                        uiState.value.isRefreshing,
                        refreshState,
                        Modifier.align(Alignment.TopCenter),
                        contentColor = colorResource(id = R.color.actionbar_tab_text)
                    )
                }
            },
            emptyView = { }
        ).Render()
    }
}

/**
 * Shows the shortcut's links below a header with their count.
 */
@Composable
fun ShortcutLinks(
    links: List<ActionLink>,
    scrollState: LazyListState,
) {
    // The context is captured once here and passed to OpenActionLink for every row.
    val mContext = LocalContext.current
    // The summary string gets a count suffix. For example, 5 links gives "<summary> (5)".
    val title = (stringResource(R.string.shortcut_summary_details_all_shortcuts) + " (%d)").format(links.count())

    Column {
        Text(
            text = title,
            modifier = Modifier.padding(
                start = getDimen(R.dimen.standard_padding),
                end = getDimen(R.dimen.standard_padding),
                bottom = getDimen(R.dimen.standard_padding)
            ),
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body1.copy(
                fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.SemiBold))
            )
        )
        // This list is driven by the shared scrollState, so its position is what the header's
        // nested scroll connection tests before it lets the header expand.
        LazyColumn(
            Modifier
                .fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(horizontal = getDimen(R.dimen.standard_padding)),
            verticalArrangement = Arrangement.spacedBy(getDimen(R.dimen.mini_half_padding))

        ) {
            // OpenActionLink is called while each row is composed. Its result is the function the
            // row runs on click; it is not called again at click time.
            items(links) { link ->
                ShortcutLinksItem(link = link, onItemClick = OpenActionLink(mContext, link))
            }
        }
    }
}

/**
 * Draws one link as a single-line pill with a thin border, and runs onItemClick when the pill is
 * tapped.
 */
@Composable
fun ShortcutLinksItem(
    link: ActionLink,
    onItemClick: () -> Unit) {

    // An Int argument is a percentage, so 50 rounds each corner by half the smaller side, which
    // gives fully round ends at any width.
    val mShape = RoundedCornerShape(50)

    // The order of modifiers matters here. The border is drawn first, and clip comes before
    // clickable so the bounded ripple stays inside the pill. Padding comes last, so the padded
    // area is part of the clickable pill as well.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(id = R.color.black_10_fade), shape = mShape)
            .clip(mShape)
            .clickable(
                indication = rememberRipple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onItemClick() }
            )
            .padding(getDimen(R.dimen.standard_over_padding), getDimen(R.dimen.standard_padding))
    ) {
        // maxLines = 1 with an ellipsis keeps every row the same height, however long the link
        // name is.
        Text(
            text = link.name,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1.copy(
                fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.Normal))
            )
        )
    }
}

/**
 * A static copy of a link row with fixed text and an empty click handler. Unlike the real row, it
 * sets no line limit.
 */
@Preview
@Composable
fun ShortcutLinksItemPreview() {
    val mShape = RoundedCornerShape(50)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(id = R.color.black_10_fade), shape = mShape)
            .clip(mShape)
            .clickable(
                indication = rememberRipple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = {}
            )
            .padding(getDimen(R.dimen.standard_over_padding), getDimen(R.dimen.standard_padding))
    ) {
        Text(
            text = "link.name",
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(
                fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.Normal))
            )
        )
    }
}

/**
 * A 48dp-high pill filled with the shimmer brush. It stands in for one link row while the screen
 * loads.
 */
@Composable
fun ShortcutLoadingItem(brush: Brush) {

    val mShape = RoundedCornerShape(50)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(mShape)
            .height(48.dp)
            .background(brush)
    )
}

/**
 * Lays out placeholders in the same order as the loaded screen: an icon with title and description
 * blocks beside it, a bar for the link count, then a fixed list of row placeholders.
 */
@Composable
fun ShortcutLoadingState() {
    // One brush is created for this composition and shared by every placeholder below, so all of
    // them use the same brush.
    val brush = brushForShimmer()
    Column(
        Modifier
            .fillMaxSize()
            .testTag("loading_view")
    ) {
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = getDimen(R.dimen.standard_padding))
        ) {
            // The spacer gets its own reference so it can sit in the chain between the title and
            // the description.
            val (icon, title, description, spacer) = createRefs()

            Box(
                Modifier
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .size(getDimen(R.dimen.tlc_icon_size), getDimen(R.dimen.tlc_icon_size))
                    .clip(RoundedCornerShape(getDimen(R.dimen.mini_half_padding)))
                    .background(brush)
            )
            Box(
                Modifier
                    .constrainAs(title) {
                        top.linkTo(icon.top)
                        start.linkTo(icon.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .height(34.dp)
                    .background(brush)
            )
            // This spacer is only linked at its top, to the title's bottom. Because the
            // description links its top to the spacer's bottom, the 8dp height becomes the gap
            // between the two blocks.
            Spacer(
                Modifier
                    .height(8.dp)
                    .constrainAs(spacer) {
                        top.linkTo(title.bottom)
                    }
            )
            Box(
                Modifier
                    .constrainAs(description) {
                        top.linkTo(spacer.bottom)
                        start.linkTo(icon.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .height(40.dp)
                    .background(brush)
            )
        }

        // A fixed 200dp bar that stands in for the "(count)" heading of ShortcutLinks.
        Box(
            Modifier
                .padding(
                    start = getDimen(R.dimen.standard_padding),
                    end = getDimen(R.dimen.standard_padding),
                    top = getDimen(R.dimen.x2_5_padding)
                )
                .height(20.dp)
                .width(200.dp)
                .background(brush)
        )

        val standardPadding = getDimen(R.dimen.standard_padding)
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(standardPadding),
            verticalArrangement = Arrangement.spacedBy(standardPadding)
        ) {
            // Always eight placeholder rows, whatever number of links later arrives.
            items(8) {
                ShortcutLoadingItem(brush = brush)
            }
        }
    }
}

/**
 * Lays out the header pieces and the scrollable body inside a MotionLayout. Its progress is
 * derived from an offset that a nested scroll connection updates before the body scrolls.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun ShortcutsMotionHeader(
    uiState: State<ShortcutUiState>,
    scrollState: LazyListState,
    scrollableBody: @Composable () -> Unit,
    onRefresh: () -> Unit,
    onBackPressed: () -> Unit
) {

    // This is the collapse distance: the drag needed to go from fully expanded to fully collapsed.
    // At density 2.0 it is 300 px.
    val offsetPixelDp = with(LocalDensity.current) {
        150.dp.toPx()
    }
    // This is the upper bound of the offset. At 0 px the header is fully expanded.
    val minOffsetPx = with(LocalDensity.current) {
        0.dp.toPx()
    }

    // progress holds the header offset in pixels, from -offsetPixelDp (collapsed) up to 0
    // (expanded). motionProgress is that offset scaled to 0..1 for the MotionLayout.
    var progress by remember { mutableStateOf(0f) }
    var motionProgress by remember { mutableStateOf(0f) }

    // Moves the header offset with the scroll before the list itself scrolls;
    // the header only expands again once the list is back at its top
    val nestedScrollConnection = remember {
        // The connection is remembered without keys, so it keeps the scrollState and pixel bounds
        // from the first composition. It reads progress and motionProgress through their state
        // delegates, so it always sees their current values.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // A negative y means the content is being pushed up, which collapses the header. A
                // positive y pulls it back down.
                val delta = available.y
                val listAtTop = scrollState.firstVisibleItemIndex == 0 &&
                    scrollState.firstVisibleItemScrollOffset == 0
                // When dragging down while the list is scrolled, nothing is consumed, so the list
                // scrolls back to its top before the header grows.
                if (delta > 0 && !listAtTop) {
                    return Offset.Zero
                }
                val previous = progress
                // Adds the delta and clamps it to the range. With a 300 px range, progress at -280
                // and a delta of -50 gives -330, clamped to -300.
                progress = (progress + delta).coerceAtMost(minOffsetPx).coerceAtLeast(-offsetPixelDp)
                // When the header is already fully collapsed and the clamp left the offset
                // unchanged, nothing is consumed and the whole drag goes to the list.
                if (delta < 0 && motionProgress == 1f && progress == previous) {
                    return Offset.Zero
                }
                // Only the part actually applied is consumed. In the example above that is -20,
                // and the remaining -30 scrolls the list in the same gesture.
                return Offset(0f, progress - previous)
            }
        }
    }

    // Maps the header offset to the motion progress between the expanded and collapsed states
    LaunchedEffect(progress) {
        // The sign is dropped and the result clamped. With a 300 px range, an offset of -75 gives
        // 0.25 and -300 gives 1.
        motionProgress = abs(progress / offsetPixelDp).coerceIn(0f, 1f)
    }

    // Children are matched to the motionScene references by their layoutId strings. nestedScroll
    // on the whole layout lets the connection see scroll deltas from the LazyColumn inside the
    // content box.
    MotionLayout(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection),
        motionScene = motionScene,
        progress = motionProgress
    ) {
        // The body is wrapped so that a single "content" id can place the whole list below
        // headerRef.
        Box(
            Modifier
                .layoutId("content")
                .testTag("content")
        ) {
            scrollableBody()
        }
        // The toolbar has the same constraints in both sets, so it stays fixed at the top while
        // the other pieces move around it.
        TopAppBar(
            title = { },
            modifier = Modifier
                .fillMaxWidth()
                .layoutId("toolbarRef"),
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
            navigationIcon = {
                IconButton(onClick = { onBackPressed() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        // This empty spacer is an anchor with no visible content. It sits below the description
        // when expanded and right under the toolbar when collapsed. Because content is linked to
        // its bottom, the list moves up as the header collapses.
        Spacer(Modifier.layoutId("headerRef"))

        // iconUrl comes from a nullable model. The placeholder colour matches the loading slot
        // below, so the icon area shows one colour until the image is drawn.
        val imageUrl = ImageRequest.Builder(LocalContext.current)
            .data(uiState.value.dataModel?.iconUrl)
            .placeholder(R.color.article_card_overlay)
            .build()

        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .layoutId("iconRef")
                .size(getDimen(R.dimen.tlc_icon_size), getDimen(R.dimen.tlc_icon_size))
                .clip(RoundedCornerShape(getDimen(R.dimen.mini_half_padding))),
            loading = {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.article_card_overlay))
                )
            },
            contentScale = ContentScale.Crop
        )

        // A missing model or name gives empty text instead of failing, and the same holds for the
        // description below.
        val title = uiState.value.dataModel?.name ?: ""
        Text(
            text = title,
            modifier = Modifier.layoutId("titleRef"),
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.h6.copy(
                fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.SemiBold))
            )
        )

        val desc = uiState.value.dataModel?.description ?: ""
        Text(
            text = desc,
            modifier = Modifier.layoutId("descriptionRef"),
            color = colorResource(id = R.color.grey_70),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.body1.copy(
                fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.Normal))
            )
        )
    }
}

/**
 * Motion scene of the shortcut header: the expanded header collapses towards the toolbar while the links scroll.
 */
@OptIn(ExperimentalMotionApi::class)
val motionScene = MotionScene {

    // These ids must match the layoutId strings set in ShortcutsMotionHeader exactly, because the
    // strings are the only link between the scene and the composables.
    val toolbarRef = createRefFor("toolbarRef")
    val headerRef = createRefFor("headerRef")
    val iconRef = createRefFor("iconRef")
    val titleRef = createRefFor("titleRef")
    val descriptionRef = createRefFor("descriptionRef")
    val contentRef = createRefFor("content")

    // In the expanded set, the pieces form a vertical chain: toolbar, then the icon below it with
    // the title and description beside the icon, then the header anchor, then the content filling
    // the rest.
    val expanded = constraintSet {
        constrain(toolbarRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        // The icon hangs under the toolbar. The title and description take their top and start
        // from it.
        constrain(iconRef) {
            top.linkTo(toolbarRef.bottom)
            start.linkTo(parent.start)
        }

        constrain(titleRef) {
            top.linkTo(iconRef.top)
            start.linkTo(iconRef.end)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }

        constrain(descriptionRef) {
            top.linkTo(titleRef.bottom)
            start.linkTo(titleRef.start)
            end.linkTo(titleRef.end)
            width = Dimension.fillToConstraints
        }

        // The anchor is linked only to the description, so its position depends on the
        // description's bottom and not on the icon's.
        constrain(headerRef) {
            top.linkTo(descriptionRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        // Because top and bottom are linked with fillToConstraints, the list takes whatever height
        // is left between the anchor and the bottom of the parent.
        constrain(contentRef) {
            top.linkTo(headerRef.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

    // In the collapsed set, the icon, title and description are centred on the toolbar and faded
    // out, and the anchor moves up to the toolbar's bottom, so the content starts right under the
    // toolbar.
    val collapsed = constraintSet {
        constrain(toolbarRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        constrain(iconRef) {
            top.linkTo(toolbarRef.top)
            bottom.linkTo(toolbarRef.bottom)
            start.linkTo(parent.start)
            // The fade is interpolated by the transition, so at progress 0.5 the icon is drawn at
            // about half opacity.
            alpha = 0f
        }

        constrain(titleRef) {
            top.linkTo(toolbarRef.top)
            bottom.linkTo(toolbarRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            alpha = 0f
        }

        constrain(descriptionRef) {
            top.linkTo(toolbarRef.top)
            bottom.linkTo(toolbarRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            alpha = 0f
        }

        // Here the anchor links to the toolbar's bottom instead of the description's. That change
        // is what moves the content up as progress nears 1.
        constrain(headerRef) {
            top.linkTo(toolbarRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        constrain(contentRef) {
            top.linkTo(headerRef.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

    // Progress 0 gives the expanded set and 1 the collapsed set. Values in between blend the
    // positions and alpha, as driven by motionProgress.
    defaultTransition(from = expanded, to = collapsed)
}

/** Preview for Motion Header**/
@Preview
@Composable
fun ShortcutDetailHeaderPreview()
{
    val horizontalPadding: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = getDimen(R.dimen.standard_padding))

    // The padding is set on the layout itself, so the icon's start links to the padded edge.
    ConstraintLayout(horizontalPadding) {
        val (icon, title, description) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.login_background),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .size(getDimen(R.dimen.tlc_icon_size), getDimen(R.dimen.tlc_icon_size))
                .clip(RoundedCornerShape(getDimen(R.dimen.mini_half_padding))),
            contentScale = ContentScale.Crop
        )
        Text(
            text="Srortcut title",
            modifier = Modifier.constrainAs(title) {
                top.linkTo(icon.top)
                start.linkTo(icon.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            color = Color.Black,
            style = MaterialTheme.typography.h5.copy(
                fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.SemiBold))
            )
        )
        // Unlike the live header, which allows three lines, this sample description allows four
        // before the ellipsis.
        Text(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus euismod, convallis nisl id, lacinia nunc.",
            modifier = Modifier.constrainAs(description) {
                top.linkTo(title.bottom)
                start.linkTo(icon.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            color = colorResource(id = R.color.grey_70),
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = MaterialTheme.typography.body1.copy(
                fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.Normal))
            )
        )
    }
}
