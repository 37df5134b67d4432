/*
 * Shows the assistant explore list. It takes the service and quick-actions endpoints from its
 * arguments and hands them to AssistantExploreViewModel. It then renders each posted LiveDataModel
 * into the recycler adapter and the multi-state view. A blank service endpoint short-circuits
 * setup and shows only the error state, leaving the view model, adapter and listeners unset.
 * View-state changes are relayed to a parent fragment that implements AssistantLandingUpdate, both
 * as they happen and when this page becomes selected. Pull-to-refresh asks the view model to
 * reload the cards.
 */
package com.weldatra.advodroid.assistantredisign.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldatra.advodroid.BR
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingUpdate
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler
import com.weldatra.advodroid.assistantredux.BindingInterceptor
import com.weldatra.advodroid.assistantredux.adapter.AssistantLandingAdapter
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.AssistantExploreFragmentBinding
import com.weldatra.advodroid.fragment.OnFragmentSelectionInterface

import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the assistant explore cards: quick actions and services.
 */
@AndroidEntryPoint
class AssistantExploreFragment : Hilt_AssistantExploreFragment(), OnFragmentSelectionInterface {

    /**
     * Set in onCreateView and read by every later callback, so onViewCreated relies on
     * onCreateView having inflated it.
     */
    private var binding: AssistantExploreFragmentBinding? = null
    private var viewModel: AssistantExploreViewModel? = null
    private var landingAdapter: AssistantLandingAdapter<Any>? = null
    private var userActionsHandler: AssistantUserActionsHandler? = null
    /**
     * Previous selection, kept so that only an unselected-to-selected transition reports state and
     * logs the tap event.
     */
    private var selected = false

    /**
     * Stays null when the parent is not an AssistantLandingUpdate, and every state report is then
     * skipped.
     */
    private var landingUpdate: AssistantLandingUpdate? = null

    companion object {
        fun newInstance(
            serviceEndpoint: String,
            endPointQuickActions: String?
        ) =
            AssistantExploreFragment().apply {
                // These keys must match the ones read in onViewCreated; the quick-actions value
                // may be null, which only drops that card.
                arguments = Bundle().apply {
                    putString("endpoint", serviceEndpoint)
                    putString("endpoint_quick_actions", endPointQuickActions)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent is known once onCreate runs, so the listener is captured here before any view
        // state exists.
        if (parentFragment is AssistantLandingUpdate) {
            landingUpdate = parentFragment as AssistantLandingUpdate
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<AssistantExploreFragmentBinding>(
            inflater,
            R.layout.assistant_explore_fragment,
            container,
            false
        )
        this.binding = binding
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Null or whitespace-only service endpoints, for example " ", go to the error state
        // without creating the view model; the quick-actions endpoint is not checked.
        if (requireArguments().getString("endpoint")
            .isNullOrBlank()
        ) {
            binding?.multiState?.viewState = SCMultiStateView.VIEW_STATE_ERROR
        } else {
            userActionsHandler = AssistantUserActionsHandler(requireActivity())

            // Scoped to this fragment, so a recreated view gets the same instance. updateEndpoints
            // then reloads only if either endpoint differs, ignoring case, from the stored one.
            viewModel = ViewModelProvider(this).get(AssistantExploreViewModel::class.java)
            viewModel?.updateEndpoints(
                requireArguments().getString("endpoint"),
                requireArguments().getString("endpoint_quick_actions")
            )

            landingAdapter = AssistantLandingAdapter<Any>()
            // Each binding the adapter prepares gets the shared handler as its actionHandler
            // variable, so item layouts can route user actions to it.
            landingAdapter?.setBindingInterceptor(object : BindingInterceptor<Any> {
                override fun prepareBinding(binding: ViewDataBinding) {
                    binding.setVariable(BR.actionHandler, userActionsHandler)
                }
            })

            binding?.let { binding ->
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView.adapter = landingAdapter

                val decoration = DividerItemDecoration(
                    binding.recyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
                // Replaces the default divider drawable with the assistant list divider between
                // rows.
                decoration.setDrawable(
                    ContextCompat.getDrawable(
                        binding.recyclerView.context,
                        (R.drawable.assistant_landing_list_divider)
                    )!!
                )
                binding.recyclerView.addItemDecoration(decoration)
                // The spinner is cleared in the observer on the next emission, not here.
                binding.swipeContainer.setOnRefreshListener { refresh() }
                binding.multiState.setStateChangedListener(object : SCMultiStateView.StateChangedListener {
                    override fun onStateChanged(viewState: Int) {
                        // Passes this fragment along so the parent can tell which page changed
                        // state.
                        landingUpdate?.onPageViewStateChanged(viewState, this@AssistantExploreFragment)
                    }
                })
            }

            // The view model posts the same LiveDataModel object each time, so every emission
            // reapplies the current view state and full item list.
            viewModel?.getLiveData()?.observe(viewLifecycleOwner) { liveDataModel ->
                binding?.let { binding ->
                    binding.multiState.viewState = liveDataModel.viewState
                    // Any emission stops the refresh indicator, including the one reloadCards
                    // posts right after starting its fetches.
                    binding.swipeContainer.isRefreshing = false
                }
                landingAdapter?.setItems(liveDataModel.items)
            }
        }
    }

    override fun onFragmentSelected(isSelected: Boolean) {
        // For calls of true, true and then false, true, the first and third calls report, because
        // each one follows an unselected state. Reporting the current state lets the parent sync
        // with the page now shown.
        if (selected == false && isSelected) {
            landingUpdate?.let { landingUpdate ->
                binding?.let { binding ->
                    landingUpdate.onPageViewStateChanged(binding.multiState.viewState, this)
                }
            }
            BehaviorAnalytics.trackSimpleEvent("ADV:AssistantExplore:tap")
        }
        selected = isSelected
    }

    private fun refresh() {
        viewModel?.refresh()
        BehaviorAnalytics.trackSimpleEvent("ADV:AssistantExplore:refresh")
    }
}
