/*
 * Shows a channel's about page as a Compose screen hosted in a fragment. onCreate reads the
 * channel id from the arguments and starts the ViewModel load, or sets the error state if no id
 * was given. onCreateView collects the ViewModel's uiState and hands it to
 * ComposableMultiStateView, which gets a shimmer placeholder for loading, an empty lambda for
 * error, and a content view. The content view has two white cards on a grey background: an about
 * card with HTML preview text and a "view more" button that navigates to the about page URL, and a
 * statistics card with one label/value row per statistic present.
 */
package com.weldatra.advodroid.channeldetails.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.brushForShimmer
import com.weldatra.advodroid.api.model.channels.AboutPageAttributes
import com.weldatra.advodroid.api.model.channels.AboutPageStats
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.api.model.iaction.Action
import com.weldatra.advodroid.api.model.iaction.Navigation
import com.weldatra.advodroid.channeldetails.ChannelAboutPageViewModel
import com.weldatra.advodroid.datarepository.channels.ChannelRepository
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.util.DateUtil
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.getLimitedCount
import com.weldatra.advodroid.util.pluralResource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChannelAboutFragment : Hilt_ChannelAboutFragment() {

    @Inject
    lateinit var channelRepository: ChannelRepository

    /**
     * Stays null when there are no arguments or the "channel_id" key is missing, which leads to
     * the error state in onCreate.
     */
    private var channelId: String? = null
    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onCreateView reads it.
     */
    private lateinit var mViewModel: ChannelAboutPageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            channelId = it.getString("channel_id")
        }
        // The ViewModel is scoped to this fragment, so after recreation the same instance comes
        // back and loadAboutPage is called on it again.
        mViewModel = ViewModelProvider(this)[ChannelAboutPageViewModel::class.java]

        //Set Loading State
        mViewModel.uiState.value.multistateViewState =
            ComposableMultiStateView.ViewState.VIEW_STATE_LOADING
        // With an id present the state stays loading until the ViewModel finishes; without one no
        // request is made.
        channelId?.let {
            mViewModel.loadAboutPage(it)
        } ?: run {
            // The errorView passed in composeChannelAboutPage is an empty lambda, so this state
            // gives the error slot no content.
            mViewModel.uiState.value.multistateViewState =
                ComposableMultiStateView.ViewState.VIEW_STATE_ERROR
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Each call builds a new ComposeView whose content reads mViewModel, so onCreate must
        // already have run.
        return ComposeView(requireContext()).apply {
            setContent {
                // The nested-scroll interop connection lets the inner verticalScroll pass scroll
                // deltas to a View-based scrolling parent.
                Surface(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .fillMaxSize(),
                ) {

                    //  Observe UI state from the ViewModel
                    val viewModelState = mViewModel.uiState.collectAsState()

                    // collectAsState recomposes this call whenever uiState emits a new value.
                    composeChannelAboutPage(viewModelState)
                }
            }
        }
    }

    @Composable
    fun composeChannelAboutPage(uiState: State<ChannelAboutPageViewModel.AboutPageUiState>) {
        // Render() is called on the built view, so composing this function draws whichever slot
        // the multi-state view picks for the current state.
        ComposableMultiStateView(uiState,
            contentView = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_2))
                        .padding(top = getDimen(R.dimen.standard_padding))
                        .verticalScroll(state = rememberScrollState())
                ) {
                    // The about card is shown only when there is something to show: for example, a
                    // blank preview_content with a null about_page_url gives null, and the card is
                    // skipped.
                    val aboutPage = uiState.value.content?.aboutPage?.attributes?.takeIf {
                        !it.preview_content.isNullOrBlank() || !it.about_page_url.isNullOrBlank()
                    }
                    aboutPage?.let {
                        aboutPageContent(it)
                    }

                    // Statistics are read separately from the takeIf above, so the statistics card
                    // can appear without the about card and the other way round.
                    val statistics = uiState.value.content?.aboutPage?.attributes?.topic_statistics
                    statistics?.let {
                        aboutPageStats(it)
                    }
                }
            },
            loadingView = { showLoadingStates() },
            errorView = {}
        ).Render()
    }

    @Composable
    private fun aboutPageContent(aboutPage: AboutPageAttributes) {
        val context = LocalContext.current
        // Bottom padding comes before the background, so that gap shows the parent's grey_2 colour
        // as a separator below the card; the second padding insets the card's own contents.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = getDimen(R.dimen.double_padding))
                .background(
                    color = Color.White
                )
                .padding(getDimen(R.dimen.standard_padding))
        ) {
            Text(
                text = stringResource(R.string.about),
                style = MaterialTheme.typography.h6.copy(
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = getDimen(R.dimen.half_padding))
            )

            // Only null skips the HTML. When the card was kept only for its URL, a blank preview
            // is still passed to HtmlText.
            aboutPage.preview_content?.let { previewContent ->
                HtmlText(
                    html = previewContent,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(bottom = getDimen(R.dimen.standard_padding))
                )
            }

            // A blank URL hides the button, matching the blank check used in
            // composeChannelAboutPage.
            aboutPage.about_page_url?.takeIf { it.isNotBlank() }?.let { url ->
                val buttonTitle = stringResource(R.string.about) + " " + aboutPage.topic_name
                // The click builds a "navigation" Action of type "internal" for the URL with no
                // third argument, and IActionNavigator resolves it with the remembered context.
                Button(
                    onClick = {
                        IActionNavigator.navigate(context,
                            Action(
                                "navigation",
                                Navigation(
                                    url,
                                    "internal",
                                    buttonTitle
                                ),
                                null
                            ), buttonTitle
                        )
                    },
                    content = {
                        Text(text = stringResource(R.string.view_more))
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    @Composable
    private fun aboutPageStats(
        statistics: AboutPageStats
    ) {
        // Abbreviated month name, two-digit day, comma, four-digit year. Every date row uses this
        // pattern.
        val defaultFormat = "MMM dd, yyyy"
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = getDimen(R.dimen.double_padding))
                .background(Color.White)
                .padding(getDimen(R.dimen.standard_padding))
        ) {
            Text(
                text = stringResource(R.string.topic_landing_statistic_title),
                style = MaterialTheme.typography.h6.copy(
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = getDimen(R.dimen.half_padding))
            )

            // Each statistic adds a row only when its field is non-null, so the card may have just
            // its heading.
            statistics.created?.let {
                // Parsing and formatting are left to DateUtil; the raw string is never shown
                // directly.
                val date = DateUtil.parseDate(it)
                statisticsItem(
                    key = stringResource(R.string.created),
                    value = DateUtil.formatDate(date, defaultFormat)
                )
            }
            statistics.last_updated?.let {
                val date = DateUtil.parseDate(it)
                statisticsItem(
                    key = stringResource(R.string.last_updated, ""),
                    value = DateUtil.formatDate(date, defaultFormat)
                )
            }
            // The converted count is passed twice: once to choose the plural form and once as the
            // number filled into it.
            statistics.posts_per_week?.toInt()?.let { postCount ->
                statisticsItem(
                    key = stringResource(R.string.per_week),
                    value = pluralResource(
                        R.plurals.posts_count_text,
                        postCount,
                        postCount
                    )
                )
            }
            // getLimitedCount picks the display form of the member count from the
            // members_count_text plurals.
            statistics.follower_count?.toInt()?.let {
                statisticsItem(
                    key = stringResource(R.string.members),
                    value = getLimitedCount(it, R.plurals.members_count_text)
                )
            }
            // The count is shown as is, followed by a space and the "people" string; for example,
            // 12 becomes "12" plus that word, with no plural handling.
            statistics.contributor_count?.toInt()?.let {
                statisticsItem(
                    key = stringResource(R.string.contributors),
                    value = "$it ${stringResource(R.string.people)}"
                )
            }
        }
    }

    /**
     * SpaceBetween puts the grey label at the start edge and the bold darker value at the end edge
     * of the row.
     */
    @Composable
    fun statisticsItem(key: String, value: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = getDimen(R.dimen.half_padding)),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = key,
                color = colorResource(id = R.color.grey_60),
                style = MaterialTheme.typography.body1.copy(fontFamily = FontFamily.SansSerif)
            )
            Text(
                text = value,
                color = colorResource(id = R.color.grey_90),
                style = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }
    }

    // Renders HTML text inside a TextView with clickable links
    @Composable
    fun HtmlText(html: String, modifier: Modifier = Modifier) {
        // factory creates the TextView once. update runs again whenever html changes and re-parses
        // it with compact mode, which separates block elements with single line breaks.
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    // Without LinkMovementMethod, the links that fromHtml produces would render
                    // but not respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            },
            modifier = modifier,
            update = { it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) }
        )
    }

    /**
     * Draws a placeholder that mirrors the content layout, with each bar filled by the shimmer
     * brush.
     */
    @Composable
    fun showLoadingStates() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // The range is inclusive, so two placeholder cards are drawn, standing in for the
            // about and statistics cards.
            for (i in 0..1) {
                //Header item like about, Statistic
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = getDimen(R.dimen.double_padding))
                        .background(Color.White)
                        .padding(getDimen(R.dimen.standard_padding))
                ) {
                    //About item like Heading
                    Box(
                        modifier = Modifier
                            .width(100.dp)
                            .height(16.dp)
                            .clip(RectangleShape)
                            .background(brushForShimmer())
                    )
                    // Each placeholder card's inner height is 16 for the heading, 16 for this gap,
                    // 6 × (16 + 4) for the rows, 16 for the gap and 24 for the button, which is
                    // 192 dp before padding.
                    Spacer(modifier = Modifier.height(16.dp))

                    //About item like rows
                    for (i in 0..5) {
                        // 0..5 is inclusive, so six text-line bars are drawn, each followed by a 4
                        // dp gap.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(16.dp)
                                .clip(RectangleShape)
                                .background(brushForShimmer()),
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    //About item like Button
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(24.dp)
                            .clip(RectangleShape)
                            .background(brushForShimmer())
                    )
                }
            }
        }
    }



    companion object {
        /**
         * The bundle should hold the channel id under "channel_id", which onCreate reads. Since it
         * is stored as the fragment's arguments, the id is still there when the fragment is
         * recreated.
         */
        fun newInstance(params: Bundle) = ChannelAboutFragment().apply {
            arguments = params
        }
    }
}
