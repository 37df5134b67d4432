/*
 * Shows the assistant inbox page by binding one card and a multi-state view from
 * AssistantInboxViewModel, and reports each view-state change to the parent landing page. Every
 * reload goes through the view model's refresh: pull-to-refresh triggers it, the counters LiveData
 * turning true triggers it, and so does any AssistantEvent on the EventBus. The EventBus
 * registration lasts from onViewCreated to onDestroyView. The binding is nulled in onDestroyView,
 * so every later use of it goes through a safe call.
 */
package com.weldatra.advodroid.assistantredisign.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingUpdate
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.AssistantInboxFragmentLayoutBinding
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.fragment.OnFragmentSelectionInterface
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The inbox page of the assistant landing: what waits for the user, each entry opening its to-do,
 * poll or notification, and reloaded when an assistant action finishes.
 */
@AndroidEntryPoint
class AssistantInboxFragment : Hilt_AssistantInboxFragment(), OnFragmentSelectionInterface {

    private var binding: AssistantInboxFragmentLayoutBinding? = null
    private var viewModel: AssistantInboxViewModel? = null
    private var landingUpdate: AssistantLandingUpdate? = null
    private var selected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a safe cast. When the parent does not implement AssistantLandingUpdate, this
        // stays null and state changes are simply not reported.
        landingUpdate = parentFragment as? AssistantLandingUpdate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.assistant_inbox_fragment_layout, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so the same instance and its last values
        // survive a configuration change.
        val viewModel = ViewModelProvider(this).get(AssistantInboxViewModel::class.java)
        this.viewModel = viewModel
        binding?.let { binding ->
            binding.setUserActionsHandler(AssistantUserActionsHandler(requireActivity()))
            binding.swipeContainer.setOnRefreshListener { viewModel.refresh() }
            binding.multiState.setStateChangedListener(object : SCMultiStateView.StateChangedListener {
                override fun onStateChanged(viewState: Int) {
                    // Passing this fragment lets the parent tell which of its pages changed state.
                    landingUpdate?.onPageViewStateChanged(viewState, this@AssistantInboxFragment)
                }
            })
        }
        viewModel.inboxCard.observe(viewLifecycleOwner) { card ->
            binding?.setCardModel(card)
            // Both the card observer and the state observer stop the pull-to-refresh spinner, so
            // it ends on success as well as on error.
            binding?.swipeContainer?.isRefreshing = false
        }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding?.multiState?.viewState = state
            binding?.swipeContainer?.isRefreshing = false
        }
        // The inbox is asked for once the assistant bootstrap has been loaded.
        viewModel.counters.observe(viewLifecycleOwner) { ready ->
            if (ready) {
                viewModel.refresh()
            }
        }
        // This must stay paired with the unregister in onDestroyView. EventBus throws if the same
        // subscriber is registered twice, which the next onViewCreated would otherwise do.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<*>) {
        // Any AssistantEvent, whatever its payload, reloads the whole inbox on the main thread.
        viewModel?.refresh()
    }

    override fun onFragmentSelected(isSelected: Boolean) {
        // This acts only when the page goes from unselected to selected, so calls with true, then
        // true again, report and track once. Without a view the state is not reported, but the tap
        // is still tracked.
        if (!selected && isSelected) {
            binding?.let { landingUpdate?.onPageViewStateChanged(it.multiState.viewState, this) }
            BehaviorAnalytics.trackSimpleEvent("ADV:AssistantInbox:tap")
        }
        selected = isSelected
    }
}
