/*
 * Reads a channel id from the fragment arguments and asks a view model to load that channel's
 * shortcuts. It then renders them with Compose as a three-column grid inside a multi-state view
 * that switches between content, a shimmer loading skeleton and an error page. The view model's
 * shortcut list and view state are collected as Compose State in onCreateView and passed down to
 * ChannelShortcutsComposeView. Pull to refresh on the error page sets loadingState to true and
 * calls fetchShortcuts. onCreate must run before any composition, because every composable here
 * reads mViewModel.
 */
package com.weldatra.advodroid.channeldetails.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.brushForShimmer
import com.weldatra.advodroid.activityfeed.ui.ShortcutItemView
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.channeldetails.ChannelShortcutsViewModel
import com.weldatra.advodroid.channeldetails.datamodels.ShortcutsDataModel
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.explore.ComposableInfoWithActionModeView
import com.weldatra.advodroid.util.getDimen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChannelShortcutsFragment : Hilt_ChannelShortcutsFragment() {
    /**
     * Stays null when there are no arguments or no "channel_id" string in them, and onCreate then
     * forces the error state.
     */
    private var channelId: String? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: ChannelShortcutsViewModel

    /**
     * Reading .value on the two State parameters during composition subscribes this composable, so
     * a new list or view state triggers recomposition.
     */
    @Composable
    @OptIn(ExperimentalMaterialApi::class)
    fun ChannelShortcutsComposeView(
        shortcutsItems: State<List<ShortcutsDataModel>>,
        multiStateViewState: State<ComposableMultiStateView.MultiStateViewUiState>
    ) {
        val context = LocalContext.current
        // remember keeps the view model's own loadingState object across recompositions, so
        // reading .value below follows the view model's refresh flag rather than a local copy.
        val isRefreshing = remember { mViewModel.loadingState }
        // onRefresh sets loadingState to true before fetching, so the indicator appears at once
        // instead of waiting for the view model to report progress.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing.value,
            onRefresh = { mViewModel.loadingState.value = true; mViewModel.fetchShortcuts() }
        )

        // Created outside contentView, so the grid's scroll position lives as long as this
        // composable and not only while the content branch is shown.
        val gridState = rememberLazyGridState()
        // The multi-state view picks one of the four lambdas from multiStateViewState, and
        // Render() draws it. The empty state is a no-op lambda, so it shows a blank page.
        ComposableMultiStateView(
            multiStateData = multiStateViewState,
            contentView = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // The header uses the live list size. For example, a count of 1 and a count of
                    // 5 select different plural forms of the same resource.
                    Text(text = getShortcutsCountText(context, shortcutsItems.value.size),
                        modifier = Modifier.padding(
                            getDimen(R.dimen.standard_padding)
                        ),
                        color = colorResource(R.color.grey_60),
                        fontSize = MaterialTheme.typography.subtitle1.fontSize)
                    // Half of this padding goes around the grid and the full value goes between
                    // cells. If it were 16dp, the edges would get 8dp and the gaps 16dp.
                    val gridPadding =  getDimen(R.dimen.standard_padding)
                    LazyVerticalGrid(
                        modifier = Modifier.fillMaxSize(),
                        columns = GridCells.Fixed(3),
                        state = gridState,
                        contentPadding = PaddingValues(gridPadding / 2),
                        verticalArrangement = Arrangement.spacedBy(gridPadding),
                        horizontalArrangement = Arrangement.spacedBy(gridPadding),
                    ) {
                        // Cells are built by index from the current list, so the grid has exactly
                        // as many cells as the list has items.
                        items(shortcutsItems.value.size) { index ->
                            val item = shortcutsItems.value[index]
                            ShortcutItemView(item.name, item.iconUrl) {
                                // The tap handler looks the item up again by index when the tap
                                // happens and hands its action and its name to the navigator.
                                IActionNavigator.navigate(
                                    context,
                                    shortcutsItems.value[index].action,
                                    shortcutsItems.value[index].name
                                )
                            }
                        }
                    }
                }
            },
            loadingView = {ShortcutsLoadingState()},
            errorView = {
                // The error page stays scrollable so that pull to refresh can retry loading
                Box(modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.Center) {
                    // A static image with two error strings. Retrying is possible only through the
                    // pull-refresh modifier on the surrounding Box.
                    ComposableInfoWithActionModeView(
                        R.drawable.page_empty,
                        stringResource(R.string.title_webview_load_error2),
                        stringResource(R.string.title_webview_load_error3),
                        modifier = Modifier.testTag("error_view")
                    )
                    // Reads loadingState directly, so the spinner hides once the view model sets
                    // the flag back to false.
                    PullRefreshIndicator(
                        modifier = Modifier.align(Alignment.TopCenter),
                        state = pullRefreshState,
                        refreshing = mViewModel.loadingState.value,
                        contentColor = colorResource(R.color.actionbar_tab_text)
                    )
                }
            },
            emptyView = {},
        ).Render()
    }

    /**
     * A skeleton that mirrors the content layout: one bar in place of the count text, then a grid
     * with the same columns, padding and spacing as the real one.
     */
    @Composable
    fun ShortcutsLoadingState(){
        // A single brush instance is passed to the header bar and to every cell, so all
        // placeholders paint with the same brush.
        val brush = brushForShimmer()
        val standardPadding = getDimen(R.dimen.standard_padding)
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .testTag("loading_view")) {
            Spacer(
                modifier = Modifier
                    .padding(
                        start = standardPadding,
                        top = standardPadding,
                        bottom = standardPadding
                    )
                    .size(getDimen(R.dimen.tlc_text_width), getDimen(R.dimen.standard_padding))
                    .background(brush)
            )
            LazyVerticalGrid(
                modifier = Modifier.fillMaxSize(),
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(standardPadding / 2),
                verticalArrangement = Arrangement.spacedBy(standardPadding),
                horizontalArrangement = Arrangement.spacedBy(standardPadding),
            ) {
                // Twelve fixed placeholders fill four rows of three, whatever the real number of
                // shortcuts turns out to be.
                items(12) {
                    ShortcutsShimmerGridItem(brush)
                }
            }
        }
    }

    /**
     * One placeholder cell: an icon-sized square with rounded corners, and below it a bar as wide
     * as the icon standing in for the label.
     */
    @Composable
    fun ShortcutsShimmerGridItem(brush: Brush) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(
                    modifier = Modifier
                        .size(getDimen(R.dimen.tlc_icon_size), getDimen(R.dimen.tlc_icon_size))
                        .background(brush, RoundedCornerShape(getDimen(R.dimen.mini_half_padding)))
                )
                Spacer(
                    modifier = Modifier
                        .padding(top = getDimen(R.dimen.mini_padding))
                        .size(getDimen(R.dimen.tlc_icon_size), getDimen(R.dimen.standard_padding))
                        .background(brush)
                )
            }
        }
    }

    /**
     * getQuantityString chooses the plural form from count and also passes count as the format
     * argument, so the number appears in the text.
     */
    fun getShortcutsCountText(context: Context, count: Int): String{
        return context.resources.getQuantityString(R.plurals.shortcuts_count_text, count, count)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            channelId = bundle.getString("channel_id")
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so it is reused across
        // configuration changes instead of being recreated.
        mViewModel = ViewModelProvider(this).get(ChannelShortcutsViewModel::class.java)
        // A present id starts loading. A missing id switches straight to the error state, which
        // shows the error page with its pull to refresh.
        channelId?.let {
            mViewModel.loadChannel(it)
        } ?: kotlin.run {
            mViewModel.updateMultistateViewState(ComposableMultiStateView.ViewState.VIEW_STATE_ERROR)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view hierarchy is a single ComposeView, and all UI comes from setContent.
        return ComposeView(requireContext()).apply {
            setContent {
                // The nested scroll interop connection lets the grid's scrolling cooperate with
                // scrolling parents in the classic View hierarchy.
                Surface(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_2))
                        .padding(top = getDimen(R.dimen.standard_padding))
                ) {
                    // collectAsState turns the view model's shortcutsFlow and viewState into State
                    // objects that recompose the screen on each new emission.
                    ChannelShortcutsComposeView(
                        shortcutsItems = mViewModel.shortcutsFlow.collectAsState(),
                        multiStateViewState = mViewModel.viewState.collectAsState()
                    )
                }
            }
        }
    }

    companion object {
        /**
         * params should carry the channel id under "channel_id". Without it, the fragment shows
         * only the error state.
         */
        fun newInstance(params: Bundle): ChannelShortcutsFragment {
            val fragment = ChannelShortcutsFragment()
            fragment.arguments = params
            return fragment
        }
    }
}
