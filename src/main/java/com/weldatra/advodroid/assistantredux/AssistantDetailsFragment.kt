/*
 * Shows a paged, swipe-refreshable list of assistant cards for one list type, or a guest prompt
 * when there is no session. Arguments built by newInstance are read in onActivityCreated, which
 * creates the fetch callback, configures the view model with it and may start a bootstrap fetch.
 * The cached counter LiveData then drives onLoginStateChanged, which refreshes the view model,
 * sets the toolbar and motion transition, and wires the RecyclerView and paged list only when a
 * session exists. The callback feeds loading, header and error changes back into the binding,
 * while completed card actions remove items and mark the to-do list as changed for onDestroyView.
 */
package com.weldatra.advodroid.assistantredux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.ApplicationConstants.AssistantListType
import com.weldatra.advodroid.BR
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics
import com.weldatra.advodroid.assistant.AssistantPagedListAddapter
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.AssistantDetailsFragmentViewModel
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.fragment.OnFragmentInteractionInterface
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.Action
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AssistantDetailsFragment : Hilt_AssistantDetailsFragment(), AssistantUserActionsHandler.ContentAction, OnFragmentInteractionInterface {
    /**
     * Field-injected by Hilt and always read with safe calls; a null value makes the bootstrap
     * check pass, so the fetch runs, and no login observer is registered.
     */
    @Inject
    @JvmField
    var cacheManager: CacheManager? = null

    /**
     * Read from the "type" argument; the rest of the setup in onActivityCreated runs only when it
     * is non-null.
     */
    private var listType: AssistantListType? = null
    private lateinit var viewModel: AssistantDetailsViewModel
    /**
     * Created in onCreateView; getToolbar checks isInitialized because it may be called before the
     * view exists.
     */
    private lateinit var mViewBinder: AssistantDetailsFragmentViewModel
    private var actionsHandler: AssistantUserActionsHandler? = null
    private var fetchCallback: DataFetchingCallback? = null
    private var todoChanged = false
    private var impressionTracker: ImpressionTracker<BaseAssistantCardModel<*>>? = null
    private val adapter: AssistantPagedListAddapter = AssistantPagedListAddapter()
    /**
     * Bound to the layout as loadingNewData in setupRecyclerView and toggled through the fetch
     * callback's setLoading.
     */
    private val loadingState = ObservableBoolean()
    override fun getToolbar(): Toolbar? = if (::mViewBinder.isInitialized) mViewBinder.toolbar else null
    /**
     * Removes the finished card from the data source factory by its id and flags the to-do list so
     * an event is posted when the view is destroyed.
     */
    override fun onActionCompleted(cardId: String) {
        viewModel.mSourceFactory.removeItem(cardId)
        todoChanged = true
    }

    /**
     * onHeaderChanged, onPageSelected and setTotalCount default to no-ops; implementers must supply the other
     * four.
     */
    interface DataFetchingCallback {

        fun setLoading(isLoading: Boolean)

        fun onDataLoaded(isEmpty: Boolean)

        fun onBackRequested()

        fun onHeaderChanged(item: BaseAssistantCardModel<*>?) {
            // no op
        }

        fun onError(retry: Action?)

        fun onPageSelected(index: Int) {
            // do nothing
        }

        fun setTotalCount(count: Int) {
            // no op
        }
    }

    /**
     * Called from onLoginStateChanged only when a session exists, so a guest never gets an
     * adapter, interceptor or refresh listener.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        mViewBinder.recyclerView.layoutManager = layoutManager
        mViewBinder.recyclerView.adapter = adapter
        // Runs on every bind: it sets the actionHandler variable so card actions reach
        // actionsHandler, then reports an impression with the adapter position.
        adapter.setBindingInterceptor(object : BindingInterceptor<BaseAssistantCardModel<*>> {
            override fun interceptBinding(binding: ViewDataBinding, position: Int, item: Any?) {
                binding.setVariable(BR.actionHandler, actionsHandler)
                (item as BaseAssistantCardModel<*>?)?.run {
                    AssistantAnalytics.trackCardImpression(this, binding.root, "assistant", position, impressionTracker)
                }
            }
        })
        // Pull-to-refresh goes through reloadData; the spinner is cleared later in
        // onPagedListChanged or showErrorState.
        mViewBinder.swipeRefresh.setOnRefreshListener { reloadData() }
        mViewBinder.setVariable(BR.loadingNewData, loadingState)
    }

    private fun reloadData() {
        // State 3 holds until a callback moves it to 0 or 2, or showErrorState moves it to 1.
        mViewBinder.contentListMultiState.setViewState(SCMultiStateView.VIEW_STATE_LOADING)
        // When the data source could be invalidated only the boundary callback is refreshed;
        // otherwise a new callback is built and the paged list is observed again, so configure
        // must already have run.
        if (viewModel.mSourceFactory.invalidateDataSource()) {
            viewModel.mBoundaryCallbackFactory.refresh()
        } else {
            createCallback()
            observeViewModel()
        }
    }

    /**
     * Builds a new callback object on each call and stores it in fetchCallback; its closures use
     * mViewBinder, so they need the view to exist.
     */
    fun createCallback() {
        fetchCallback = object : DataFetchingCallback {
            override fun setLoading(isLoading: Boolean) {
                loadingState.set(isLoading)
            }

            override fun onDataLoaded(isEmpty: Boolean) {
                if (isEmpty) {
                    mViewBinder.contentListMultiState.setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
                    mViewBinder.recyclerView.scrollToPosition(0)
                } else {
                    mViewBinder.contentListMultiState.setViewState(SCMultiStateView.VIEW_STATE_EMPTY)
                }
            }

            override fun onBackRequested() {
                // Does nothing when the fragment is not attached to an activity.
                activity?.onBackPressed()
            }

            override fun onHeaderChanged(item: BaseAssistantCardModel<*>?) {
                // Any non-null item must be a HeaderCardModel, or the cast throws.
                mViewBinder.setHeaderCard(item as HeaderCardModel?)
            }

            override fun onError(retry: Action?) {
                // The full-screen error replaces the list only when no cards are shown; otherwise
                // existing cards stay and only the snackbar appears.
                if (!adapter.hasItems()) {
                    showErrorState()
                }
                val activity: FragmentActivity? = activity
                // The snackbar, carrying the retry action, is skipped when the activity is gone,
                // is finishing, or has no R.id.body view.
                if (activity != null && !activity.isFinishing) {
                    val bodyView = activity.findViewById<View>(R.id.body)
                    if (bodyView != null) {
                        SnackBarUtils.showSnackBar(activity.findViewById(R.id.body), R.string.assistant_paging_error, retry)
                    }
                }
            }
        }
    }

    /**
     * Also stops the refresh spinner, since a failed load never reaches onPagedListChanged.
     */
    private fun showErrorState() {
        mViewBinder.swipeRefresh.isRefreshing = false
        mViewBinder.contentListMultiState.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
    }

    /**
     * When SessionManager.isGuest returns true, the button uses join_now and LOGIN; when it
     * returns false, it uses complete_registration and MY_FEED. RESOURCES gets its own texts and
     * image, and every other type uses the landing ones.
     */
    fun showGuestPrompt(type: AssistantListType?) {
        val registered: Boolean = SessionManager.isGuest(requireContext())
        val descriptionResId: Int
        val secondaryResId: Int
        val imageResId: Int
        when (type) {
            AssistantListType.RESOURCES -> {
                descriptionResId = R.string.assistant_guest_resources
                secondaryResId = R.string.assistant_guest_resources_secondary
                imageResId = R.drawable.assistant_resources_guest_mode
            }
            else -> {
                descriptionResId = R.string.assistant_guest_langing
                secondaryResId = R.string.assistant_guest_langing_secondary
                imageResId = R.drawable.assistant_landing_guestmode
            }
        }
        // Clears the layout transition before the guest view is swapped in, so the change is not
        // animated.
        mViewBinder.contentListMultiState.layoutTransition = null
        UserUtils.showEmptyGuestView(mViewBinder.contentListMultiState,
            descriptionResId,
            secondaryResId,
            imageResId,
            if (registered) requireContext().getString(R.string.join_now) else requireContext().getString(R.string.complete_registration),
            if (registered) ApplicationConstants.LocationCode.LOGIN else ApplicationConstants.LocationCode.MY_FEED)
    }

    fun updateLoginState(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            mViewBinder.toolbar.setTitle("")
            when (viewModel.mListType) {
                AssistantListType.NOTIFICATIONS, AssistantListType.TODO, AssistantListType.ANSWERED_POLLS, AssistantListType.POLL -> {
                    mViewBinder.setHeaderCard(HeaderCardModel(viewModel.listTitle))
                    // The same start and end constraint set keeps the layout fixed in
                    // toolbar_and_text_state.
                    mViewBinder.motionLayout.setTransition(R.id.toolbar_and_text_state, R.id.toolbar_and_text_state)
                    mViewBinder.motionLayout.transitionToStart()
                }
                AssistantListType.SERVICE -> {
                    mViewBinder.motionLayout.setTransition(R.id.services_expanded, R.id.resources_collapsed)
                    mViewBinder.motionLayout.transitionToStart()
                }
                AssistantListType.RESOURCES -> {
                    mViewBinder.motionLayout.setTransition(R.id.resources_expanded, R.id.resources_collapsed)
                    mViewBinder.motionLayout.transitionToStart()
                }
                else -> {
                }
            }
        } else {
            mViewBinder.motionLayout.setTransition(R.id.toolbar_and_text_state, R.id.toolbar_and_text_state)
            mViewBinder.motionLayout.transitionToEnd()
            showGuestPrompt(viewModel.mListType)
        }
    }

    /**
     * The order matters: the callback is created before configure so the view model receives it,
     * and viewModel is assigned before the observer that uses it in onLoginStateChanged is
     * registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments or without a type, only the error state is shown.
        arguments?.run {
            listType = getSerializable("type") as AssistantListType?
            listType?.let {
                createCallback()
                impressionTracker = ImpressionTracker(activity, "assistant")
                actionsHandler = AssistantUserActionsHandler(activity, this@AssistantDetailsFragment, it.name)
                viewModel = ViewModelProvider(this@AssistantDetailsFragment).get(AssistantDetailsViewModel::class.java)
                viewModel.configure(it, getString("title") ?: "", getString("ids") ?: "", fetchCallback)
                // Bootstrap only when the cached counter has not reported true yet
                if (cacheManager?.getAssistantCounterLiveData()?.value != true) {
                    // A false or null result shows the error state; on success the screen is left
                    // to the login observer.
                    viewModel.fetchAssistantBootstrap { success ->
                        if (success != true) {
                            showErrorState()
                        }
                    }
                }
                // Bound to viewLifecycleOwner, so the observer stops with the view;
                // onLoginStateChanged removes it after the first true value.
                cacheManager?.getAssistantCounterLiveData()?.observe(viewLifecycleOwner) { isLoggedIn -> onLoginStateChanged(isLoggedIn) }
            } ?: showErrorState()
        } ?: run { showErrorState() }
    }

    /**
     * False and null values are ignored and the observer stays registered; the first true value
     * runs the setup once.
     */
    private fun onLoginStateChanged(isLoggedIn: Boolean?) {
        if (isLoggedIn == true) {
            viewModel.refresh()
            // Having a session is both the login state passed to updateLoginState and the gate
            // for wiring the list; without one, only the guest prompt is shown.
            (!AccountUtils.hasNoSession).run {
                updateLoginState(this)
                if (this) {
                    setupRecyclerView()
                    observeViewModel()
                }
            }
            // Removes every observer tied to this view owner on the counter LiveData, so later
            // emissions cannot repeat the RecyclerView and paged-list setup.
            cacheManager?.getAssistantCounterLiveData()?.removeObservers(viewLifecycleOwner)
        }
    }

    private fun observeViewModel() {
        viewModel.pagedList?.removeObservers(this)
        // Each PagedList emitted while the view is alive goes to onPagedListChanged.
        viewModel.pagedList?.observe(viewLifecycleOwner) {
            onPagedListChanged(it)
        }
    }

    private fun onPagedListChanged(pagedList: PagedList<BaseAssistantCardModel<*>>) {
        // The adapter takes over the new list; the spinner is then stopped because this is where
        // both refresh and first load end.
        adapter.submitList(pagedList)
        mViewBinder.swipeRefresh.isRefreshing = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before onActivityCreated, since all later view setup reads
        // mViewBinder.
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.assistant_details_fragment, container, false)
        return mViewBinder.root
    }

    override fun onDestroyView() {
        // invalidateAll runs only if the view model was created, which does not happen when the
        // type argument is missing.
        if (::viewModel.isInitialized) viewModel.invalidateAll()
        if (todoChanged && viewModel.mListType === AssistantListType.TODO) {
            EventBus.getDefault().post(AssistantEvent(AssistantEvent.EventType.TODO, true))
        }
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(type: AssistantListType?, title: String?, ids: String?): AssistantDetailsFragment {
            return AssistantDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                    putString("title", title)
                    putString("ids", ids)
                }
            }
        }
    }
}
