/*
 * Shows a paged list of a channel's topic members with Compose UI hosted in a fragment. onCreate
 * reads the channel id from the arguments, gets the view model, and either starts loading members
 * or sets the error state. onCreateView builds a ComposeView whose content collects the view
 * model's paging items, page numbers and view state. It passes these, with the loading state and a
 * view-state callback, to topicMembersComposeView.
 */
package com.weldatra.advodroid.channeldetails.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
import com.weldatra.advodroid.R
import com.weldatra.advodroid.channeldetails.TopicMembersViewModel
import com.weldatra.advodroid.channeldetails.fragments.composeUi.topicMembersComposeView
import com.weldatra.advodroid.explore.ComposableMultiStateView
import com.weldatra.advodroid.util.getDimen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TopicMembersFragment : Hilt_TopicMembersFragment() {

    /**
     * Set in onCreate and read in onCreateView, which depends on onCreate having run first, as the
     * fragment lifecycle ensures.
     */
    private lateinit var mViewModel: TopicMembersViewModel
    private var channelId: String? = null

    companion object {
        /**
         * Callers must put the channel id in params under the "channel_id" key, or the fragment
         * shows the error state.
         */
        fun newInstance(params: Bundle) = TopicMembersFragment().apply {
            arguments = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelId = arguments?.getString("channel_id")
        // Scoped to this fragment, the same instance survives configuration changes, while
        // onCreate, and with it loadMembers, runs again on each recreation.
        mViewModel = ViewModelProvider(this).get(TopicMembersViewModel::class.java)
        // Without a channel id there is nothing to load, so show the error state
        channelId?.let {
            mViewModel.loadMembers(it)
        }?: kotlin.run {
            mViewModel.updateViewState(ComposableMultiStateView.ViewState.VIEW_STATE_ERROR)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Surface (
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_2))
                        .padding(top = getDimen(R.dimen.standard_padding))
                ) {
                    // The flows are collected inside the composition, so each new emission
                    // recomposes the list; updateViewState goes in as a method reference so the UI
                    // can change the state itself.
                    topicMembersComposeView(
                        mViewModel.membersPagingItems.collectAsLazyPagingItems(),
                        mViewModel.pageNumbers.collectAsState(),
                        mViewModel.viewState.collectAsState(),
                        mViewModel.loadingState,
                        mViewModel::updateViewState)
                }
            }
        }
    }
}
