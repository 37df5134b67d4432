/*
 * Renders the program-picker screen in Jetpack Compose from a MultitenantProgramListUIState. The
 * entry composable draws a background image, then either a progress dialog while loading or a
 * scrolling list, plus a pinned sign-out bar. The list stacks rows for already logged-in programs,
 * then the other available programs, then a find-other-teams entry. A row tap reports the program
 * and a Boolean telling which of the two lists it came from. Several layout choices read
 * AppStateManager.getIsProgramLoggedIn() directly: the first header, the sign-out bar, and the
 * paddings around the last entry.
 */
package com.weldatra.advodroid.login.programlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activity.ProgressAwaitDialog
import com.weldatra.advodroid.login.MultitenantProgramListUIState
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.noRippleClickable

/**
 * The Boolean passed to onProgramSelected is set by MultitenantProgramContainer: true for rows
 * from loggedInPrograms and false for rows from programs.
 */
@Composable
fun MultitenantProgramListView(
    state: MultitenantProgramListUIState,
    onProgramSelected: (MultitenantProgramDataModel, Boolean) -> Unit,
    onFindAnotherTeamClicked: () -> Unit,
    onSignOutAllClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Drawn first in the Box so every later child layers on top of it; Crop scales the image
        // to fill the screen while keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.multitenant_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // While loading, only the dialog is composed, so neither the list nor the sign-out bar
        // appears until state.loading turns false.
        if (state.loading) {
            ProgressAwaitDialog()
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MultitenantProgramContainer(
                    state = state,
                    onFindAnotherTeamClicked = { onFindAnotherTeamClicked() },
                    onProgramSelected = { data, isLoggedIn -> onProgramSelected(data, isLoggedIn) }
                )
            }

            // The bar is a later sibling of the Column in the same Box, so it overlays the bottom
            // of the list. The white background keeps list rows from showing through it. The
            // container gives the last list entry a different bottom padding in this same
            // logged-in case.
            if (AppStateManager.getIsProgramLoggedIn()) {
                SignOutAll(
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .background(color = Color.White)
                        .fillMaxWidth()
                        .padding(horizontal = getDimen(R.dimen.program_row_margin)),
                    onSignOutAllClicked = { onSignOutAllClicked() }
                )
            }
        }
    }
}

/**
 * Emits items in a fixed order: an optional logged-in header, a spacer, the logged-in rows, the
 * options block, and finally FindAnotherTeam. No item keys are given, so rows are identified by
 * position.
 */
@Composable
fun MultitenantProgramContainer(
    state: MultitenantProgramListUIState,
    onFindAnotherTeamClicked: () -> Unit,
    onProgramSelected: (MultitenantProgramDataModel, Boolean) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .testTag("program_list_view_test_id")
            .fillMaxWidth()
    ) {
        // The header is shown only when AppStateManager reports a logged-in program. The spacer
        // below it is always emitted, even when the header is absent.
        if (AppStateManager.getIsProgramLoggedIn()) {
            item {
                Text(
                    text = stringResource(id = R.string.logged_into).uppercase(),
                    color = colorResource(R.color.black_50_fade),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        item {
            Spacer(modifier = Modifier.height(getDimen(R.dimen.program_row_margin)))
        }

        // Each row from this list reports true as the second callback argument. If
        // loggedInPrograms is empty, nothing is emitted here and the spacer is followed directly
        // by the options block.
        items(state.loggedInPrograms) { program ->
            MultitenantProgramListRowItem(
                multiTenantProgram = program,
                modifier = Modifier.padding(horizontal = getDimen(R.dimen.program_row_margin)),
                onProgramSelected = {
                    onProgramSelected(it, true)
                }
            )
        }

        // The options header, its spacer and the rows are emitted only together. With an empty
        // programs list, the column goes straight from the logged-in rows to FindAnotherTeam.
        if (state.programs.isNotEmpty()) {
            item {
                Text(
                    text = stringResource(id = R.string.options),
                    color = colorResource(R.color.black_50_fade),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    modifier = Modifier,
                    overflow = TextOverflow.Ellipsis
                )
            }

            item {
                Spacer(modifier = Modifier.height(getDimen(R.dimen.quad_padding)))
            }

            // Rows from this list report false, which lets the caller tell them apart from the
            // logged-in entries above.
            items(state.programs) { program ->
                MultitenantProgramListRowItem(
                    multiTenantProgram = program,
                    modifier = Modifier.padding(horizontal = getDimen(R.dimen.program_row_margin)),
                    onProgramSelected = {
                        onProgramSelected(it, false)
                    }
                )
            }
        }

        // Always the last item. Its bottom padding uses one dimension when a program is logged in
        // and another when not, so the space under the entry follows the login state.
        item {
            FindAnotherTeam(
                modifier = Modifier
                    .padding(horizontal = getDimen(R.dimen.program_row_margin))
                    .padding(
                        bottom = if (AppStateManager.getIsProgramLoggedIn()) {
                            getDimen(R.dimen.login_multitenant_program_list_margin_top)
                        } else {
                            getDimen(R.dimen.login_screen_editor_min_height)
                        }
                    ),
                onFindAnotherTeamClicked = { onFindAnotherTeamClicked() }
            )
        }
    }
}

/**
 * The whole Row is the click target, and noRippleClickable attaches the callback to it. The caller
 * supplies alignment, background and horizontal padding through modifier, which comes first in the
 * chain.
 */
@Composable
fun SignOutAll(
    modifier: Modifier = Modifier,
    onSignOutAllClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(
                vertical = getDimen(R.dimen.standard_padding),
            )
            .noRippleClickable {
                onSignOutAllClicked()
            },
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.blue_solid),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(stringResource(id = R.string.signout))
                }

                withStyle(
                    style = SpanStyle(
                        color = Color.Black,
                        fontSize = 12.sp,
                    )
                ) {
                    // The start_over_user resource is a format string, so it is given its one
                    // argument here.
                    append(stringResource(id = R.string.start_over_user, ""))
                }

            }
        )
        // Decorative icon placed after the text; its null contentDescription means accessibility
        // services skip it.
        Icon(
            painter = painterResource(id = R.drawable.ic_account),
            contentDescription = null,
            tint = Color.Black,
            modifier = Modifier.size(getDimen(R.dimen.standard_over_padding))
        )
    }
}

/**
 * The test tag and the click handler sit on the outer Column, so the whole row, divider included,
 * is tappable. The caller's modifier applies only to the inner Row, so its horizontal padding
 * insets the content but not the click area.
 */
@Composable
fun MultitenantProgramListRowItem(
    multiTenantProgram: MultitenantProgramDataModel,
    modifier: Modifier = Modifier,
    onProgramSelected: (MultitenantProgramDataModel) -> Unit
) {
    Column(
        modifier = Modifier
            .testTag(multiTenantProgram.program.id)
            .fillMaxWidth()
            .clickable {
                onProgramSelected(multiTenantProgram)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier
                .padding(
                    top = getDimen(R.dimen.medium_padding),
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads imageUrl asynchronously. The placeholder and error states use the same
            // color resource, so a pending load and a failed load look identical.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(multiTenantProgram.imageUrl)
                    .placeholder(R.color.article_card_overlay)
                    .error(R.color.article_card_overlay)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(getDimen(R.dimen.x2_5_padding))
                    .clip(shape = RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop
            )
            // weight with fill false lets the text column take at most the remaining width without
            // being stretched to it. Together with maxLines 1 and ellipsis, long names or
            // descriptions are cut off instead of pushing the arrow icon off the row.
            Column(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .padding(start = getDimen(R.dimen.standard_padding))
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = multiTenantProgram.programName.uppercase(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = multiTenantProgram.description,
                    color = colorResource(R.color.black_50_fade),
                    fontSize = 14.sp,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Spacer(
                modifier = Modifier.weight(0.05f, fill = false)
            )
            Icon(
                painter = painterResource(id = R.drawable.program_list_right_arrow),
                contentDescription = null,
                tint = Color.Black,
                modifier = Modifier.size(getDimen(R.dimen.medium_upper_over_padding))
            )
        }
        // Separates rows; the start inset and the half_padding top gap place it under the row
        // content rather than flush with the screen edge.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = getDimen(R.dimen.program_row_margin),
                    top = getDimen(R.dimen.half_padding)
                )
        )
    }
}

/**
 * The caller's modifier comes before fillMaxWidth and the computed top padding, so the caller's
 * horizontal and bottom paddings apply outside the ones added here.
 */
@Composable
fun FindAnotherTeam(
    modifier: Modifier = Modifier,
    onFindAnotherTeamClicked: () -> Unit
) {
    // Picks a theme dimension when a program is logged in and a fixed 42dp otherwise, so the gap
    // above this entry changes with the login state.
    val paddingTop = if (AppStateManager.getIsProgramLoggedIn()) {
        getDimen(R.dimen.medium_padding)
    } else {
        42.dp
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = paddingTop)
            .noRippleClickable {
                onFindAnotherTeamClicked()
            },
        horizontalArrangement = Arrangement.spacedBy(getDimen(R.dimen.standard_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the same x2_5_padding size and 4dp rounded corners as the row thumbnails, so the
        // search icon box lines up with the program images above it.
        Box(
            modifier = Modifier
                .size(getDimen(R.dimen.x2_5_padding))
                .border(
                    color = colorResource(id = R.color.program_list_icon_border),
                    width = 1.dp,
                    shape = RoundedCornerShape(4.dp)
                )
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier
                    .size(getDimen(R.dimen.standard_over_padding))
                    .align(alignment = Alignment.Center),
            )
        }
        // Single line, uppercased and ellipsized, matching the style of the program names in the
        // rows.
        Text(
            text = stringResource(id = R.string.find_other_teams).uppercase(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
