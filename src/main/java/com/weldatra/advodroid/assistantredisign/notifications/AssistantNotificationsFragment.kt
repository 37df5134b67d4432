/*
 * Shows a paged list of assistant notification cards for the endpoint passed in its arguments, and
 * leaves loading, paging and refresh to AssistantNotificationsViewModel. onCreate reads the
 * endpoint and builds the view model and action handler. onViewCreated then wires the UI, asks the
 * view model to load the endpoint, observes its paged list and registers for EventBus events, but
 * only when the endpoint is non-blank. The view model's LiveData drives the multi-state view, the
 * badge count reported to a parent AssistantLandingUpdate, and error snackbars. Tab selection,
 * swipe-to-refresh, card actions and bus events all feed back into the view model's refresh,
 * counter or item removal.
 */
package com.weldatra.advodroid.assistantredisign.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldatra.advodroid.BR
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics
import com.weldatra.advodroid.assistant.AssistantPagedListAddapter
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingUpdate
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler
import com.weldatra.advodroid.assistantredux.BindingInterceptor
import com.weldatra.advodroid.assistantredux.ImpressionTracker
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.AssistantNotificationsFragmentBinding
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.NotificationCounterUpdateEvent
import com.weldatra.advodroid.fragment.OnFragmentSelectionInterface
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment showing the assistant notifications list
 *
 */
@AndroidEntryPoint
class AssistantNotificationsFragment : Hilt_AssistantNotificationsFragment(), AssistantUserActionsHandler.ContentAction,
    OnFragmentSelectionInterface {

    @Inject
    lateinit var mCacheManager: CacheManager

    /**
     * Created once per fragment instance, so it outlives the view and is attached to the
     * RecyclerView again each time initUI runs.
     */
    private val adapter = AssistantPagedListAddapter()
    /**
     * Assigned in onCreate; the binding interceptor and clearAll read it, so neither may run
     * before onCreate.
     */
    lateinit var mActionHandler: AssistantUserActionsHandler

    /**
     * Read from the arguments under ENDPOINT; when it is null or blank, onViewCreated shows the
     * error state and skips all other setup.
     */
    private var endpoint: String? = null
    private val disposables = CompositeDisposable()

    private var binding: AssistantNotificationsFragmentBinding? = null
    private var viewModel: AssistantNotificationsViewModel? = null

    private var landingUpdate: AssistantLandingUpdate? = null
    /**
     * Remembers the previous selection so onFragmentSelected reacts only to a change from
     * unselected to selected.
     */
    private var wasSelected: Boolean = false

    /**
     * Created in onViewCreated after initUI, so the interceptor passes whatever value is current
     * when a card binds.
     */
    private var impressionTracker: ImpressionTracker<Any>? = null

    private fun initUI() {

        val layoutManager = LinearLayoutManager(requireContext())
        binding?.apply {
            contentList.layoutManager = layoutManager
            contentList.adapter = adapter
            swipeContainer.setOnRefreshListener { refresh() }
            // Binds the view model's ObservableBoolean, which the data-fetching callback toggles
            // through setLoading, so the layout follows loading without an explicit observer.
            setVariable(BR.loadingNewData, viewModel?.refreshing)
            contentMultiState.setStateChangedListener(object : SCMultiStateView.StateChangedListener {
                override fun onStateChanged(viewState: Int) {
                    // Reports each multi-state change to the parent; nothing happens when the
                    // parent is not an AssistantLandingUpdate.
                    landingUpdate?.onPageViewStateChanged(viewState, this@AssistantNotificationsFragment)
                }
            })
        }

        adapter.setBindingInterceptor(object : BindingInterceptor<BaseAssistantCardModel<Any>> {

            // Runs for every bound card: it gives the card the action handler so that card actions
            // reach this fragment as ContentAction callbacks, and it records an impression with
            // the card's adapter position.
            override fun interceptBinding(binding: ViewDataBinding, position: Int, item: Any?) {
                binding.let {
                    it.setVariable(BR.actionHandler, mActionHandler)
                    AssistantAnalytics.trackCardImpression(item as BaseAssistantCardModel<*>?, it.root, "assistant", position, impressionTracker)
                }
            }
        })

        viewModel?.apply {
            viewState.observe(viewLifecycleOwner) { showViewState(it) }
            counter.observe(viewLifecycleOwner) { landingUpdate?.onPageBadgeCountChanged(it, this@AssistantNotificationsFragment) }
            errors.observe(viewLifecycleOwner) {
                // No new page list will arrive after an error, so the swipe spinner is stopped
                // here instead of in observeData.
                binding?.swipeContainer?.isRefreshing = false
                SnackBarUtils.showSnackBar(requireActivity().findViewById(R.id.body), it.message, it.action)
            }
        }
    }

    private fun showViewState(stateToShow: Int){
        binding?.contentMultiState?.setViewState(stateToShow)
    }

    /**
     * Subscribes to live data of [AssistantNotificationsViewModel.pagedList]
     */
    private fun observeData() {
        // pagedList stays null until loadEndpoint has run at least once.
        if (viewModel?.pagedList == null) {
            return
        }

        viewModel!!.pagedList!!.apply {
            // Dropping earlier observers first keeps repeated calls from refresh from stacking
            // several observers that would each submit the same list.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { pagedList: PagedList<BaseAssistantCardModel<Any>> ->
                adapter.submitList(pagedList)
                // Each delivered page list ends a swipe refresh.
                binding?.swipeContainer?.isRefreshing = false
            }
        }

    }

    /**
     * Removes all notifications.
     */
    fun clearAll() {
        // The acknowledge-all endpoint is looked up among the cached action endpoints by the
        // ACK_ALL_NOTIFICATION type.
        val clearNotificationEndpoint = mCacheManager.assistantDataCacheManager.getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.ACK_ALL_NOTIFICATION.value)
        mActionHandler.dismissNotification(clearNotificationEndpoint, "ADV:NotificationCard:clearall")
        // Setting the counter to 0 also clears the parent's badge through the counter observer in
        // initUI.
        viewModel?.counter?.value = 0
    }

    /**
     * Invalidates the data source and refreshes the boundary list if that succeeded.
     * Otherwise reloads the endpoint
     */
    fun refresh() {
        viewModel?.run {
            // refreshData puts the view into the loading state and returns whether the data source
            // factory invalidated its source; true only asks the boundary callback to refresh.
            val isCachingEnabled = refreshData()
            if (isCachingEnabled) {
                refreshBoundary()
            } else {
                endpoint?.apply {
                    // loadEndpoint rebuilds nothing when the endpoint is unchanged, so in that
                    // case observeData only re-attaches to the existing list.
                    viewModel!!.loadEndpoint(this)
                    observeData()
                }
            }
        }

        // Tracked on every call, even when there is no view model.
        BehaviorAnalytics.trackSimpleEvent("ADV:NotificationsHistory:refresh")
    }

    /**
     * Removes the card with the given id from the list
     */
    override fun onActionCompleted(cardId: String) {
        // Called by the action handler once a card action finishes; removal goes through the data
        // source factory.
        viewModel?.removeItem(cardId)
    }

    /**
     * Will be invoked when the fragment's selection changes
     * Used to reload data only if fragment was itself not just been selected after previously being selected
     * Used to clear all notifications when fragment selected and unread notifications not 0
     *
     * @param isSelected - 'true' if content fragment was selected
     */
    override fun onFragmentSelected(isSelected: Boolean) {
        // Example: a false-then-true sequence refreshes, true-then-true does nothing. If selection
        // arrives before the fragment is resumed, wasSelected is still stored, so a later true
        // without a false in between will not refresh.
        if (!wasSelected && isSelected) {
            if (isResumed) {
                refresh()
                // A null counter counts as 0, so clearAll is not called.
                val counterValue = viewModel?.counter?.value ?: 0
                if (counterValue > 0) {
                    clearAll()
                }
            }
        }
        this.wasSelected = isSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a parent implementing AssistantLandingUpdate receives view-state and badge updates.
        landingUpdate = if (parentFragment is AssistantLandingUpdate) {
            parentFragment as AssistantLandingUpdate
        } else {
            null
        }

        // Scoped to this fragment, so the view model and its paged list survive view recreation
        // and configuration changes.
        viewModel = ViewModelProvider(this).get(AssistantNotificationsViewModel::class.java)
        mActionHandler = AssistantUserActionsHandler(activity, this, "COMMON")
        arguments?.run { endpoint = getString(ENDPOINT) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding stays nullable because observers and callbacks use safe calls on it.
        binding = DataBindingUtil.inflate(inflater, R.layout.assistant_notifications_fragment, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clears the factory's cache, disposes this fragment's disposables and unregisters from
        // the bus before the view goes away.
        viewModel?.clearCache()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Resets the notification counter when notifications are dismissed
     *
     * @param event [AssistantEvent] received
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean>) {
        // Only dismiss events whose data is true reset the badge count.
        if (event.eventType === AssistantEvent.EventType.NOTIFICATION_DISMISS && event.data) {
            viewModel?.counter?.value = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The early return skips initUI, loading, observation and bus registration.
        if (endpoint.isNullOrBlank()) {
            binding?.contentMultiState?.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
            return
        }

        initUI()
        // Non-null here because of the blank check above.
        viewModel?.loadEndpoint(endpoint!!)
        impressionTracker = ImpressionTracker(activity, "assistant")
        observeData()
        // Registered last, after the counter observer exists, so bus updates reach the parent
        // badge.
        EventBus.getDefault().register(this)
    }

    /**
     * To represent notification count
     * @param counterUpdateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(counterUpdateEvent: NotificationCounterUpdateEvent) {
        // The pushed count flows through the counter observer to the parent's badge.
        viewModel?.counter?.value = counterUpdateEvent.count
    }

    companion object {

        /**
         * Key under which newInstance stores the endpoint and onCreate reads it back.
         */
        private const val ENDPOINT = "endpoint"

        /**
         * Generates a new 'AssistantNotificationsFragment'
         *
         * @param contentEndpoint - content endpoint
         * @return new 'AssistantNotificationsFragment'
         */
        fun newInstance(contentEndpoint: String): AssistantNotificationsFragment {
            val fragment = AssistantNotificationsFragment()
            val args = Bundle()
            args.putString(ENDPOINT, contentEndpoint)
            // Arguments are kept by the fragment manager, so the endpoint is still available after
            // the fragment is recreated.
            fragment.arguments = args
            return fragment
        }
    }
}
