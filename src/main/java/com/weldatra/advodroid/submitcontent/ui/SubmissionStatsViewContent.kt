/*
 * Builds the submission stats screen: a state-driven area that switches among loading, error,
 * response and empty views, with a horizontal row of submission-type buttons pinned to the bottom
 * of the same Box. The row's bottom padding follows hasDraftState. Each button shows a small
 * primary-color dot only while visibleState is true and that button reports a draft. Clicks go to
 * the click handler. Both LaunchedEffect blocks copy values into remembered state, so the padding
 * and the dots change only after their keyed inputs change, not within the same composition.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.explore.CommonMultiStateErrorViewCompose
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.submitcontent.model.SubmissionUiState
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment
import com.weldatra.advodroid.submitcontent.SubmissionStatsViewClickHandler
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.fontDimensionResource
import com.weldatra.advodroid.util.getDimen
import java.util.Locale

@Composable
internal fun SubmissionStatsViewContent(
    uiState: State<SubmissionUiState>,
    hasDraftState: State<Boolean>,
    visibleState: MutableState<Boolean>,
    clickHandler: SubmissionStatsViewClickHandler,
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent),
    contentAlignment = Alignment.TopCenter
) {

    // The lambdas are passed by position for the loading, error, response and empty views. The
    // response and empty builders receive uiState and return a composable, which the trailing ()
    // invokes at once.
    ComposableMultiStateView(
        uiState,
        { submissionLoadingView() },
        { CommonMultiStateErrorViewCompose() },
        { SubmissionStatsResponseContent(uiState)() },
        { SubmissionStatsEmptyContent(uiState)() },
    ).Render()

    // Space kept under the button row while no draft exists: bottom navigation height plus the over
    // padding plus the standard padding, so the row sits above the navigation bar.
    val topPaddingAdjustment = getDimen(R.dimen.bottom_navigation_height) +
            getDimen(R.dimen.standard_over_padding) +
            getDimen(R.dimen.standard_padding)

    // Starts at the no-draft value and is only corrected by the effect below, so a user with a
    // draft sees the padded position for the first frame.
    val scrollableTopPadding = remember { mutableStateOf(topPaddingAdjustment) }

    // Keyed on the draft flag, so the padding is recomputed each time it changes; a draft drops it
    // to zero.
    LaunchedEffect(hasDraftState.value) {
        if (hasDraftState.value) {
            scrollableTopPadding.value = 0.dp
        } else {
            scrollableTopPadding.value = topPaddingAdjustment
        }
    }

    // Placed at the parent Box's bottom center, over whatever the multi-state view draws. The
    // buttons are spaced by the standard padding.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(getDimen(R.dimen.standard_padding)),
        modifier = Modifier
            .padding(bottom = scrollableTopPadding.value)
            .align(Alignment.BottomCenter)
    ) {
        // Read inside the LazyRow content lambda and indexed by position without keys, so the
        // state remembered in each item is tied to its index, not to the button.
        val buttonItems = SubmissionStatsFragment.getSubmissionTypes()

        items(
            count = buttonItems.size
        ) { position ->

            val button = buttonItems[position]
            // The outer Box lets the draft dot overlay the icon column. Its test tag comes from
            // the type label, while the image carries a second tag from the string resource.
            Box(
                modifier = Modifier.testTag(button.type.label)
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Size is fixed before the white circle and grey border are drawn, so they
                    // outline the full circle. The 10 dp padding after them only insets the icon.
                    // The ripple is unbounded, so it is not clipped to the circle.
                    Image(
                        painter = painterResource(id = button.iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.submission_stats_info_action_button_size))
                            .testTag(stringResource(id = button.stringRes))
                            .background(Color.White, CircleShape)
                            .border(1.dp, colorResource(id = R.color.grey_5), CircleShape)
                            .padding(10.dp)
                            .clickableSingle(indication = rememberRipple(bounded = false)) {
                                clickHandler.onButtonClick(button)
                            },
                        contentScale = ContentScale.Fit
                    )
                    // Upper-cased with Locale.ROOT, so the casing does not change with the device
                    // locale; under Turkish rules, for example, "i" would otherwise become a
                    // dotted capital.
                    Text(
                        text = stringResource(id = button.stringRes).uppercase(Locale.ROOT),
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.black_70_fade),
                        fontSize = fontDimensionResource(R.dimen.submission_stats_info_button_text_size),
                        textAlign = TextAlign.Center
                    )
                }
                // Seeded from hasDraft() on first composition. The remember has no key, so later
                // changes only reach it through the effect below.
                val hasDraft = remember { mutableStateOf(button.hasDraft()) }

                // Keyed on the visibility value and on the draft flag that the fragment passes as
                // hasDraftState and refreshes after each stats fetch, so this runs again when
                // visibility flips or a draft is saved or discarded.
                LaunchedEffect(visibleState.value, hasDraftState.value) {
                    hasDraft.value = button.hasDraft()
                }

                // Both flags are required: a false visibleState hides the dot even when a draft
                // exists.
                if (visibleState.value && hasDraft.value) {
                    val context = LocalContext.current
                    // Fetched on each composition in which the dot shows, then wrapped with
                    // Color(Int), which reads the value as ARGB.
                    val primaryColorInt = AssetManager.getPrimaryColor(context)

                    // Aligned to the outer Box's top end with a 4 dp inset, so the dot sits over
                    // the icon's corner. Its diameter reuses the half padding dimension.
                    Box(
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(4.dp)
                            .size(dimensionResource(id = R.dimen.half_padding))
                            .background(Color(primaryColorInt), CircleShape)
                    )
                }
            }
        }
    }
}
