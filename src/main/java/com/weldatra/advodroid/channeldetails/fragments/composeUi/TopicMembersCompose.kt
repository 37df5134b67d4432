/*
 * Renders a paged list of topic members inside a multi-state container. The states are a count
 * header with the list, a full-screen spinner, and an error screen with pull to refresh.
 * topicMembersComposeView is the entry point and hands the paging items to buildList inside a
 * LazyColumn. buildList emits one membersListItem row per loaded member and reports first-load
 * status back through updateMultistateViewState, so the caller can switch to the loading or error
 * view. The refreshing MutableState is shared with the caller, and this file only ever sets it to
 * true.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.channeldetails.fragments.composeUi

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.weldatra.advodroid.R
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.channeldetails.datamodels.MemberDataModel
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.explore.ComposableInfoWithActionModeView
import com.weldatra.advodroid.ui.common.ProfileAvatar
import com.weldatra.advodroid.userprofile.UserProfileActivity
import com.weldatra.advodroid.util.getDimen

/**
 * Picks the plural form of members_count_text for count and passes count plus an empty string as
 * the format arguments. For example, a count of 1 selects the "one" quantity in locales that have
 * it.
 */
fun formatMembersCount(context: Context, count: Int): String {
    return context.resources.getQuantityString(R.plurals.members_count_text, count, count, "")
}

/**
 * Emits a row for each currently loaded member and adds a trailing spinner while the next page is
 * appended. It also signals the multi-state view during the initial load.
 */
private fun LazyListScope.buildList(
    items: LazyPagingItems<MemberDataModel>,
    updateMultistateViewState: (ComposableMultiStateView.ViewState) -> Unit,
    context: Context
) {
    // Reserves one slot per itemCount. Reading items[index] also tells the paging library which
    // positions are being shown, so it can load more near the end. Null entries, which are
    // placeholders, render nothing.
    items(items.itemCount) { index ->
        items[index]?.let {
            membersListItem(
                member = it,
                onItemClicked = { userModel -> context.startActivity(UserProfileActivity.createIntent(context, userModel.id)) }
            )
        }
    }
    // Refresh state switches the outer view only when no items are loaded, so a failing or running
    // refresh over an existing list keeps the list on screen. For example, Error with 0 items
    // shows the error view, while Error with 20 items changes nothing.
    items.loadState.refresh.let {
        when (it) {
            is LoadState.Error -> {
                if (items.itemCount == 0) {
                    updateMultistateViewState(ComposableMultiStateView.ViewState.VIEW_STATE_ERROR)
                }
            }
            is LoadState.Loading -> {
                if (items.itemCount == 0) {
                    updateMultistateViewState(ComposableMultiStateView.ViewState.VIEW_STATE_LOADING)
                }
            }
            else -> {
                // Nothing to do when NotLoading is found
            }
        }
    }
    // Only a Loading append adds a row. It is a centered 24dp spinner placed after the last member
    // and tagged "progress_view" for tests.
    items.loadState.append.let { state ->
        if (state is LoadState.Error) {
            // Append errors are not shown
        }

        if (state is LoadState.Loading) {
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .testTag("progress_view"),
                        strokeWidth = 2.dp,
                        color = colorResource(R.color.grey_99)
                    )
                }
            }
        }
    }
}

@Composable
fun membersListItem(
    member: MemberDataModel,
    onItemClicked: (MemberDataModel) -> Unit
) {
    // Remembered so the same interaction source survives recomposition of the row and the ripple
    // keeps its state.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole row is clickable with a bounded ripple. The avatar's own click lambda calls the
    // same handler, so tapping either one opens the same member.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = true),
                onClick = { onItemClicked(member) }
            )
            .padding(getDimen(R.dimen.half_padding))
    ) {
        // The avatar is pinned to the row start and centered vertically between top and bottom.
        // The name and department are laid out to its right.
        val (avatar, name, location) = createRefs()
        ProfileAvatar(
            member.avatar,
            null,
            Modifier
                .size(getDimen(R.dimen.profile_width_like))
                .constrainAs(avatar) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
            { onItemClicked(member) }
        )
        // Name and department share the same start and end margins and a fillToConstraints width.
        // Long text therefore ellipsizes on one line instead of running past the end of the row.
        val padding = getDimen(R.dimen.standard_padding)
        // A null name is shown as empty text rather than skipping the view.
        Text(
            text = member.name ?: "",
            modifier = Modifier.constrainAs(name) {
                start.linkTo(avatar.end, padding)
                end.linkTo(parent.end, padding)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            color = colorResource(id = R.color.list_row_username),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h5
        )
        Text(
            text = member.department ?: "",
            modifier = Modifier.constrainAs(location) {
                start.linkTo(avatar.end, padding)
                end.linkTo(parent.end, padding)
                // The department is placed directly under the name. A null department renders as
                // empty text.
                top.linkTo(name.bottom)
                width = Dimension.fillToConstraints
            },
            color = colorResource(id = R.color.list_row_location),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun topicMembersComposeView(
    membersPagingItems: LazyPagingItems<MemberDataModel>,
    membersCount: State<Int>,
    multiStateViewState: State<ComposableMultiStateView.MultiStateViewUiState>,
    refreshing: MutableState<Boolean>,
    updateMultistateViewState: (ComposableMultiStateView.ViewState) -> Unit,
) {
    // Keeps the first state object passed across recompositions. Its value is read on every
    // recomposition, so the pull indicator follows it going true or false.
    val rememberedRefreshing = remember { refreshing }
    // onRefresh sets refreshing before calling refresh, so the indicator appears at once. It then
    // asks the paging items to reload from the start.
    val pullState = rememberPullRefreshState(
        refreshing = rememberedRefreshing.value,
        onRefresh = {
            refreshing.value = true
            membersPagingItems.refresh()
        }
    )
    val context = LocalContext.current
    // Render composes whichever of the four views matches multiStateViewState. The empty view
    // draws nothing.
    ComposableMultiStateView(
            multiStateData = multiStateViewState,
            contentView = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header count comes from membersCount, not from the number of paging
                    // items loaded so far. So it can differ from the rows shown.
                    Text(
                        text = formatMembersCount(context, membersCount.value),
                        modifier = Modifier.padding(getDimen(R.dimen.standard_padding)),
                        color = colorResource(id = R.color.grey_60),
                        fontSize = MaterialTheme.typography.caption.fontSize
                    )
                    // buildList runs inside this LazyColumn, so the member rows and the append
                    // spinner scroll together under the fixed count header.
                    LazyColumn(modifier = Modifier.padding(horizontal = getDimen(R.dimen.standard_padding))) {
                        buildList(membersPagingItems, updateMultistateViewState, context)
                    }
                }
            },
            loadingView = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Full-screen spinner for the first load. It appears when buildList reports
                    // VIEW_STATE_LOADING while no items exist.
                    CircularProgressIndicator()
                }
            },
            errorView = {
                Box(
                    modifier =
                    Modifier.pullRefresh(pullState).verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The error box is made vertically scrollable so pullRefresh has a scrollable
                    // child to receive nested drag events. Without it, a drag over this static
                    // content would not start a refresh.
                    ComposableInfoWithActionModeView(
                        R.drawable.page_empty,
                        stringResource(R.string.title_webview_load_error2),
                        stringResource(R.string.title_webview_load_error3),
                        modifier = Modifier.testTag("error_view")
                    )
                    // The indicator is drawn after the message, so it overlays the error content
                    // at the top center. It spins while refreshing.value is true.
                    PullRefreshIndicator(
                        refreshing.value,
                        pullState,
                        Modifier.align(Alignment.TopCenter),
                        contentColor = colorResource(id = R.color.actionbar_tab_text)
                    )
                }
            },
            emptyView = {}
        ).Render()
}
