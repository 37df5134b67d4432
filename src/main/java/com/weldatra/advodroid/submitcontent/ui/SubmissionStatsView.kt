/*
 * Compose screens for submission statistics. SubmissionStatsView wraps a pull-to-refresh Box and a
 * bottom sheet around the stats content. The content, empty and loading views each lay a backdrop
 * Box below the header and a transparent column that starts higher, so the column overlaps the
 * header edge. The content view keeps the headline count and its font size in remembered state,
 * which a LaunchedEffect updates and which the count item reads. The preview functions repeat the
 * real layouts with fixed values. The refreshing flag is shared with the caller, which must clear
 * it when new stats arrive.
 */
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayout
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.brushForShimmer
import com.weldatra.advodroid.api.model.SubmissionStatsResponse
import com.weldatra.advodroid.submitcontent.BottomSheet
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.submitcontent.model.SubmissionUiState
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel
import com.weldatra.advodroid.submitcontent.SubmissionStatsViewClickHandler
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler
import com.weldatra.advodroid.util.fontDimensionResource
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.getNonScaledSp

/**
 * Preview of the count badge alone: a fixed 435 in a red circle with POSTS under it. Because
 * targetState is a constant, AnimatedContent shows 435 at once and the transition spec below is
 * never invoked here.
 */
@Composable
fun PostsCountPreview() {
    val postsCountMoreThenKSize =
        fontDimensionResource(R.dimen.submission_stats_info_text_posts_count_main_size_more_then_1k)
    val postsCountSize = fontDimensionResource(R.dimen.submission_stats_info_text_posts_count_main_size)

    // This is seeded once from the normal size. The 1k size is read alongside it but is not
    // applied in this preview.
    val textSize by remember { mutableStateOf(postsCountSize) }

    // The Column is sized to the icon dimension and painted as a circle, so the number and label
    // centre inside a round badge. background does not clip, so text wider than the circle still
    // draws past its edge.
    Column(
        modifier = Modifier
            .size(dimensionResource(R.dimen.submission_stats_info_icon_size))
            .background(
                Color.Red,
                CircleShape
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For a rise, say from 435 to 436 with a 60px-tall number, the new number starts 12px low
        // and rises, while the old one moves 12px up; a fall mirrors this. Only the fades carry
        // the 3000 ms tween, so the slides keep their own default timing.
        AnimatedContent(
            targetState = 435,
            transitionSpec = {
                // Compare the incoming number with the previous number.
                if (targetState > initialState) {
                    // If the target number is larger, it slides up and fades in
                    // while the initial (smaller) number slides up and fades out.
                    (slideInVertically { height -> height / 5 } + fadeIn(
                        animationSpec = tween(
                            durationMillis = 3000
                        )
                    )).togetherWith(slideOutVertically { height -> -height / 5 } + fadeOut(
                        animationSpec = tween(durationMillis = 3000)
                    ))
                } else {
                    // If the target number is smaller, it slides down and fades in
                    // while the initial number slides down and fades out.
                    (slideInVertically { height -> -height / 5 } + fadeIn(
                        animationSpec = tween(
                            durationMillis = 3000
                        )
                    )).togetherWith(slideOutVertically { height -> height / 5 } + fadeOut(
                        animationSpec = tween(
                            durationMillis = 3000
                        )
                    ))
                }
                    // Disable clipping since the faded slide-in/out should
                    // be displayed out of bounds.
                    .using(
                        SizeTransform(clip = false)
                    )
            },
            label = ""
        ) { targetCount ->
            Text(
                // Make sure latest count is used.
                text = targetCount.toString(),
                color = Color.White,
                fontSize = getNonScaledSp(textSize),
                fontFamily = FontFamily(
                    Font(DeviceFontFamilyName("sans-serif-condensed"), FontWeight.Medium)
                ),
                letterSpacing = (-0.05).em
            )
        }
        // The spacer's 8dp together with the -16dp offset on the label pulls "POSTS" 8dp up into
        // the number's line box.
        Spacer(modifier = Modifier.height(8.dp))
        // An offset moves the label only where it is drawn, not where it sits in the layout. The
        // Column still measures it at its unshifted position.
        Text(
            text = "POSTS",
            modifier = Modifier.offset(y = (-16).dp),
            color = Color.White,
            fontSize = getNonScaledSp(fontDimensionResource(R.dimen.submission_stats_info_text_posts_count_additional_size)),
            fontFamily = FontFamily(
                Font(DeviceFontFamilyName("sans-serif-condensed"), FontWeight.Medium)
            )
        )
    }
}

/**
 * Hosts the stats screen. BottomSheet shows the short lists from bottomSheetState with the stats
 * content as its body, and a pull on the surrounding Box refreshes. hasDraft and clickHandler pass
 * straight through to the content. The third state given to SubmissionStatsViewContent is created
 * and remembered here starting at true, so the caller cannot reach it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubmissionStatsView(
    vmState: State<SubmissionUiState>,
    bottomSheetState: State<Map<ApplicationConstants.ShortListType, List<ShortListCardDataModel>>>,
    hasDraft: MutableState<Boolean>,
    refreshing: MutableState<Boolean>,
    clickHandler: SubmissionStatsViewClickHandler,
    uploadClickHandler: UploadingContentCardClickHandler?,
    updateStatsInfo: () -> Unit,
) {
    // remember returns the same MutableState instance passed in, so later writes through
    // refreshing are seen by refreshingState.
    val refreshingState = remember { refreshing }
    // onRefresh sets refreshing to true before asking for new stats. The caller is expected to set
    // it back to false when the update ends, or the indicator keeps spinning.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshingState.value,
        onRefresh = { refreshing.value = true; updateStatsInfo() })
    // The Surface adds no colour of its own, so whatever is drawn beneath this composable shows
    // through.
    Surface(modifier = Modifier.fillMaxSize(), color = Color.Transparent) {
        // pullRefresh reacts to nested scrolling, so a pull registers only when scrollable content
        // inside the sheet is dragged down past its top. The two click lambdas passed to
        // BottomSheet build a new SubmissionStatsFeedItemClick or SubmissionStatsShortListClick
        // from clickHandler on every click and invoke it at once, so no handler object is kept
        // between clicks.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .pullRefresh(pullRefreshState, enabled = true),
            contentAlignment = Alignment.TopCenter,
        ) {
            // A tapped card opens its post; a "see all" opens the whole list of that kind.
            BottomSheet(
                bottomSheetState,
                { item, index -> SubmissionStatsFeedItemClick(clickHandler)(item, index) },
                { context, type -> SubmissionStatsShortListClick(clickHandler)(context, type) },
                uploadClickHandler
            ) {
                // The sheet's body is the stats with the submission buttons.
                SubmissionStatsViewContent(vmState, hasDraft, remember { mutableStateOf(true) }, clickHandler)
            }
            // The indicator is placed after BottomSheet inside the Box so it is drawn on top of
            // the sheet content.
            PullRefreshIndicator(
                refreshing = refreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = colorResource(R.color.actionbar_tab_text)
            )
        }
    }
}

/**
 * Shows the stats for a non-empty list: a backdrop below the header, then a list whose first item
 * is the headline count taken from entry 0 and whose rows cover entries 1 onward. Both the count
 * and its font size live in remembered state, so they survive recomposition and change only
 * through the effect below.
 */
@Composable
fun submissionContentView(
    statsList: List<SubmissionStatsResponse.User>
) {
    // This Box is a sibling of the LazyColumn, not its parent, so the composable emits both into
    // the caller's layout. The Box starts below the header and paints the container background,
    // and the list draws over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.submission_stats_header_size))
            .background(colorResource(R.color.submission_container_backgound))
            .testTag("content_view")
    ) {
    }

    // statsList must hold at least one entry. Index 0 supplies the headline count, and an empty
    // list throws here and again in the LaunchedEffect below.
    var countText = remember { mutableStateOf((statsList[0].count).toString()) }
    // Both sizes are looked up on every composition, but only the remembered textSize is passed
    // on, and it starts from the normal size.
    val postsCountMoreThenKSize =
        fontDimensionResource(R.dimen.submission_stats_info_text_posts_count_main_size_more_then_1k)
    val postsCountSize = fontDimensionResource(R.dimen.submission_stats_info_text_posts_count_main_size)
    // Remembering textSize keeps the smaller size set by the effect across recompositions. Reading
    // postsCountSize again does not reset it, since remember ignores its seed after the first
    // composition.
    var textSize =
        remember { mutableStateOf(postsCountSize) }
    // The effect is keyed on the count alone, so it reruns only when that number changes. Since
    // countText is seeded from the same value, the first run writes back what is already shown. A
    // new list with an equal first count leaves the text as it is.
    LaunchedEffect(statsList[0].count) {
        // Writing the same string back on the first run notifies no reader, because a MutableState
        // made by mutableStateOf ignores a write equal to its current value.
        countText.value = statsList[0].count.toString()
        // Counts of four or more digits switch to the smaller "more than 1k" font size so the
        // number fits inside the round icon. For example, 999 keeps the normal size and 1000
        // switches. Nothing in this effect sets the size back, so the smaller size stays once it
        // has been applied.
        if (statsList[0].count > 999) {
            textSize.value = postsCountMoreThenKSize
        }
    }

    // The top padding is the header height minus half the icon size. This lifts the list so the
    // count's centre sits on the header's bottom edge. For example, a 200dp header and an 80dp
    // icon give 160dp of padding.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(
                top = dimensionResource(R.dimen.submission_stats_header_size) -
                    dimensionResource(R.dimen.submission_stats_info_icon_size) / 2
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list holds one count item, then size minus one rows. With four entries, the rows are
        // given indexes 1, 2 and 3, so the last index passed is always the list's final one. The
        // count item receives the same countText and textSize state objects that the effect writes
        // to, so it sees their updates.
        item {
            with(SubmissionStatsInfoItem(countText, statsList, textSize)) { composeItem() }
        }
        // Entry 0 is drawn as the count above, so the rows start at index 1. subList is a view
        // over statsList, and a one-element list gives an empty row list.
        items(statsList.size - 1) { index ->
            with(SubmissionItemRow(statsList)) { composeItem(index + 1) }
        }
    }
}

/**
 * Lays out an illustration, a bold title and a hint line over a backdrop that starts at the
 * header. It takes no list; its only input is the text placed into the hint.
 */
@Composable
fun submissionEmptyView(
    colleaguesPostsCount: String,
) {
    // The backdrop Box is placed below the header. The Column after it is a separate sibling that
    // starts 80dp higher, so the image overlaps the header edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.submission_stats_header_size))
            .background(colorResource(R.color.submission_container_backgound))
            .verticalScroll(rememberScrollState())
    ) {
    }
    // The offset is the header height minus 80dp. This keeps the top of the 183dp image 80dp above
    // the backdrop's start.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(top = dimensionResource(R.dimen.submission_stats_header_size) - 80.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With FillWidth, the image is scaled to the 183dp width. The 183dp height then clips or
        // letterboxes it depending on the drawable's aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.posting_first_time),
            contentDescription = null,
            modifier = Modifier.size(183.dp),
            contentScale = ContentScale.FillWidth,
        )
        // With no width modifier, the title wraps its own content. TextAlign.Center only aligns
        // its lines with one another once it breaks over several lines, while the Column centres
        // the block itself.
        Text(
            text = stringResource(R.string.submit_your_first_post),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.submission_empty_start_margin),
                end = dimensionResource(R.dimen.submission_empty_end_margin)
            ),
            color = Color.Black,
            fontSize = fontDimensionResource(R.dimen.submission_stats_info_text_main_size),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // colleaguesPostsCount is passed as the format argument of submission_get_started. The
        // string resource decides where and how it appears.
        Text(
            text = stringResource(R.string.submission_get_started, colleaguesPostsCount),
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .padding(top = dimensionResource(R.dimen.submission_empty_top_margin)),
            color = colorResource(R.color.black_85_fade),
            fontSize = fontDimensionResource(R.dimen.submission_stats_info_text_additional_size),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Repeats the empty view with a fixed count of 5. Unlike it, the backdrop has no vertical scroll
 * and the title also gets a top margin.
 */
@Composable
fun submissionEmptyViewPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.submission_stats_header_size))
            .background(colorResource(R.color.submission_container_backgound))
    ) {
    }
    // Same header-minus-80dp start as the empty view, so the image overlaps the backdrop by the
    // same amount.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(top = dimensionResource(R.dimen.submission_stats_header_size) - 80.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.posting_first_time),
            contentDescription = null,
            modifier = Modifier.size(183.dp),
            contentScale = ContentScale.FillWidth,
        )
        // The extra top padding pushes the title further below the image than in the real empty
        // view.
        Text(
            text = stringResource(R.string.submit_your_first_post),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.submission_empty_start_margin),
                top = dimensionResource(R.dimen.submission_empty_top_margin),
                end = dimensionResource(R.dimen.submission_empty_end_margin)
            ),
            color = Color.Black,
            fontSize = fontDimensionResource(R.dimen.submission_stats_info_text_main_size),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The preview passes the Int 5 as the format argument, where the real view passes a
        // String. The resource's placeholder type decides how each is formatted.
        Text(
            text = stringResource(R.string.submission_get_started, 5),
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .padding(top = dimensionResource(R.dimen.submission_empty_top_margin)),
            color = colorResource(R.color.black_85_fade),
            fontSize = fontDimensionResource(R.dimen.submission_stats_info_text_additional_size),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shimmer placeholders for the count icon, a title and subtitle pair, and three rows, drawn over
 * the same header-offset backdrop as the other views. The Column takes 70% of the available width,
 * so every placeholder stays inside that band.
 */
@Composable
fun submissionLoadingView() {
    // The loading_view tag lets UI tests find this backdrop, as content_view does in the content
    // view.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.submission_stats_header_size))
            .background(colorResource(R.color.submission_container_backgound))
            .testTag("loading_view")
    ) {
    }
    // This uses the same header-minus-half-icon padding as the content view, so the shimmer
    // placeholders line up with where the real count and rows will appear.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.7f)
            .background(Color.Transparent)
            .padding(
                top = dimensionResource(R.dimen.submission_stats_header_size) -
                    dimensionResource(R.dimen.submission_stats_info_icon_size) / 2
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A single shimmer brush is shared by the title, subtitle and row placeholders so that
        // they animate together. The icon gets its own brush with the asset opacity applied.
        var shimmer = brushForShimmer()
        // getOpacity is called with null, so whatever value it returns for null sets the icon
        // placeholder's alpha.
        val alpha = AssetManager.getOpacity(null)
        // The icon is pinned to the top-start corner and the title block to the top-end corner.
        // The subtitle hangs under the title, left-aligned with it, which mirrors the
        // icon-plus-count header layout.
        ConstraintLayout {
            val (icon, title, subtitle) = createRefs()
            // clip comes before size in the chain but still cuts a full circle, because it clips
            // to the final bounds that the following size modifier gives this node. The result is
            // a round placeholder exactly the icon dimension across.
            Spacer(
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .size(dimensionResource(R.dimen.submission_stats_info_icon_size))
                    .background(brushForShimmer(), alpha = alpha)
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
            )
            // Together, the title and subtitle placeholders form a 60dp-wide block 70dp tall, 50dp
            // plus 20dp.
            Spacer(
                modifier = Modifier
                    .height(50.dp)
                    .width(60.dp)
                    .clip(RoundedCornerShape(getDimen(R.dimen.micro_padding)))
                    .background(shimmer)
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
            )
            Spacer(
                modifier = Modifier
                    .height(20.dp)
                    .width(60.dp)
                    .clip(shape = RoundedCornerShape(getDimen(R.dimen.micro_padding)))
                    .background(shimmer)
                    .constrainAs(subtitle) {
                        // linkTo with no margin puts the subtitle directly under the title, with
                        // no gap between them.
                        top.linkTo(title.bottom)
                        start.linkTo(title.start)
                    }
            )
        }
        // Three placeholder rows follow, each preceded by a gap of submission_empty_top_margin.
        // This matches the spacing used in the empty view.
        Spacer(modifier = Modifier.height(getDimen(R.dimen.submission_empty_top_margin)))
        // Padding is applied before fillMaxWidth, so the bar fills the width left after
        // standard_padding on each side, within the Column's 70% width.
        Spacer(
            modifier = Modifier
                .height(getDimen(R.dimen.submission_stats_empty_info_item_height))
                .padding(horizontal = getDimen(R.dimen.standard_padding))
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(getDimen(R.dimen.micro_padding)))
                .background(shimmer)
        )
        Spacer(
            modifier = Modifier
                .height(getDimen(R.dimen.submission_empty_top_margin))
        )
        // Because height is set before the horizontal padding, each bar keeps the full item height
        // and only loses width. For example, in a 400dp-wide parent the Column is 280dp, and with
        // a 16dp standard_padding each bar is 248dp wide.
        Spacer(
            modifier = Modifier
                .height(getDimen(R.dimen.submission_stats_empty_info_item_height))
                .padding(horizontal = getDimen(R.dimen.standard_padding))
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(getDimen(R.dimen.micro_padding)))
                .background(shimmer)
        )
        Spacer(
            modifier = Modifier
                .height(getDimen(R.dimen.submission_empty_top_margin))
        )
        // The third bar is identical to the first two, and all three share the one shimmer brush.
        Spacer(
            modifier = Modifier
                .height(getDimen(R.dimen.submission_stats_empty_info_item_height))
                .padding(horizontal = getDimen(R.dimen.standard_padding))
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(getDimen(R.dimen.micro_padding)))
                .background(shimmer)
        )
    }
}

/**
 * Repeats the loading layout for previews. It differs only in that the icon uses a red brush with
 * no opacity applied and the backdrop has no test tag.
 */
@Composable
fun submissionLoadingViewPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.submission_stats_header_size))
            .background(colorResource(R.color.submission_container_backgound))
    ) {
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(0.7f)
            .background(Color.Transparent)
            .padding(
                top = dimensionResource(R.dimen.submission_stats_header_size) -
                    dimensionResource(R.dimen.submission_stats_info_icon_size) / 2
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        var shimmer = brushForShimmer()
        // Same constraints as the loading view: icon at top-start, title at top-end and subtitle
        // under the title.
        ConstraintLayout {
            val (icon, title, subtitle) = createRefs()
            // The preview tints the icon placeholder with R.color.red instead of applying the
            // asset opacity, so the circle is easy to spot.
            Spacer(
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .size(dimensionResource(R.dimen.submission_stats_info_icon_size))
                    .background(brushForShimmer(color = R.color.red))
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
            )
            Spacer(
                modifier = Modifier
                    .height(50.dp)
                    .width(60.dp)
                    .clip(RoundedCornerShape(getDimen(R.dimen.micro_padding)))
                    .background(shimmer)
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
            )
            Spacer(
                modifier = Modifier
                    .height(20.dp)
                    .width(60.dp)
                    .clip(shape = RoundedCornerShape(getDimen(R.dimen.micro_padding)))
                    .background(shimmer)
                    .constrainAs(subtitle) {
                        top.linkTo(title.bottom)
                        start.linkTo(title.start)
                    }
            )
        }
        // Same gaps and bars as the loading view, so the preview shows the real spacing.
        Spacer(modifier = Modifier.height(getDimen(R.dimen.submission_empty_top_margin)))
        Spacer(
            modifier = Modifier
                .height(getDimen(R.dimen.submission_stats_empty_info_item_height))
                .padding(horizontal = getDimen(R.dimen.standard_padding))
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(getDimen(R.dimen.micro_padding)))
                .background(shimmer)
        )
        Spacer(
            modifier = Modifier
                .height(getDimen(R.dimen.submission_empty_top_margin))
        )
        Spacer(
            modifier = Modifier
                .height(getDimen(R.dimen.submission_stats_empty_info_item_height))
                .padding(horizontal = getDimen(R.dimen.standard_padding))
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(getDimen(R.dimen.micro_padding)))
                .background(shimmer)
        )
        Spacer(
            modifier = Modifier
                .height(getDimen(R.dimen.submission_empty_top_margin))
        )
        Spacer(
            modifier = Modifier
                .height(getDimen(R.dimen.submission_stats_empty_info_item_height))
                .padding(horizontal = getDimen(R.dimen.standard_padding))
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(getDimen(R.dimen.micro_padding)))
                .background(shimmer)
        )
    }
}
