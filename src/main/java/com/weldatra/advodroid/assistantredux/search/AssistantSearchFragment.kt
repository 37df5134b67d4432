/*
 * Hosts the assistant search screen, showing the view model's message list in a RecyclerView and,
 * for assistant or service-command searches, a command autocomplete with example rows. onCreate
 * gets the view models and registers the explore launcher. onViewCreated reads the argument bundle
 * built by createFragment into fields before the setup methods use them, and passes the arguments
 * to AssistantSearchViewModel.initSearch. When a needed endpoint is not cached yet, that call
 * waits on the cache's assistant counter LiveData. Button choices from autocomplete, example rows,
 * the explore activity result and EventBus ASSISTANT_COMMAND events all go through
 * performButtonAction, which either opens a request endpoint through the view model or hands the
 * action to IActionNavigator.
 */
package com.weldatra.advodroid.assistantredux.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.assistant.AssistantExploreActivity
import com.weldatra.advodroid.assistant.AssistantSearchView
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import com.weldatra.advodroid.assistantredux.landing.AssistantBotViewModel
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.AssistantSearchFragmentViewModel
import com.weldatra.advodroid.databinding.CommandSearchExamplesBinding
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.fragment.OnFragmentInteractionInterface
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class AssistantSearchFragment : Hilt_AssistantSearchFragment(), OnFragmentInteractionInterface {
    private lateinit var viewModel: AssistantSearchViewModel
    private lateinit var botViewModel: AssistantBotViewModel

    /**
     * Read from the arguments in onViewCreated and set back to false once the first non-empty
     * command results have run the query as a command. While true, messageLiveData updates do not
     * switch the screen to content.
     */
    private var serviceCommand = false
    private lateinit var commandsAdapter: AutoCompleteCommandsAdapter
    /**
     * Ensures initAllSearchCommands is asked for at most once per view. onDestroyView resets it so
     * a recreated view loads the commands again.
     */
    private var commandsLoaded = false
    private var binding: AssistantSearchFragmentViewModel? = null
    private var searchAdapter: AssistantSearchAdapter? = null
    /**
     * Must be read before setupSearchView and setupRecyclerView run, because both use it: it
     * controls the search bar's visibility, its send listener and the list's stackFromEnd.
     */
    private var hideSearchBar = false

    private var exploreLauncher: ActivityResultLauncher<String?>? = null

    @Inject
    lateinit var cacheManager: CacheManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AssistantSearchViewModel::class.java)
        botViewModel = ViewModelProvider(this).get(AssistantBotViewModel::class.java)
        // Registered in onCreate because AndroidX requires activity-result launchers to be
        // registered before the fragment reaches STARTED. It is unregistered in onDestroy.
        exploreLauncher =
            registerForActivityResult(object : ActivityResultContract<String?, String?>() {
                // The input is ignored, so every launch opens the explore activity with a null
                // argument.
                override fun createIntent(context: Context, input: String?) =
                    AssistantExploreActivity.newIntent(activity, null)

                override fun parseResult(resultCode: Int, intent: Intent?) =
                    if (resultCode == Activity.RESULT_OK && intent?.hasExtra(SERVICE_COMMAND) == true) {
                        intent.getStringExtra(SERVICE_COMMAND)!!
                    } else {
                        null
                    }
            }) {
                // The returned string is treated as JSON for an ApiButtonModel. Blank or null
                // results are skipped, and if parsing yields null no action runs.
                if (StringUtils.isNotBlank(it)) {
                    val button = JsonUtil.fromJson(it, ApiButtonModel::class.java, null)
                    button?.let { model ->
                        performButtonAction(model)
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = DataBindingUtil.inflate<AssistantSearchFragmentViewModel>(
            inflater,
            R.layout.assistant_search_fragment,
            container,
            false
        )
        // Kept in a nullable field so later callbacks can reach the views through safe calls and
        // do nothing once the binding is absent.
        binding = viewBinding
        return viewBinding?.root
    }

    override fun onDestroyView() {
        // Balances the register calls at the end of onViewCreated, so events stop arriving once
        // the view is gone.
        EventBus.getDefault().unregister(this)
        UIUtil.hideKeyboard(requireActivity())
        // The example view is detached and commandsLoaded is reset inside this apply block, so the
        // reset only happens when the binding and its search view are still present.
        binding?.assistantSearch?.apply {
            setExampleView(null)
            commandsLoaded = false
        }
        super.onDestroyView()
    }

    /**
     * Called on the main thread. Only ASSISTANT_COMMAND events with a non-null payload trigger an
     * action; every other event type is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<ButtonItemModel>) {
        val targetEvent = if (event.eventType == AssistantEvent.EventType.ASSISTANT_COMMAND) {
            event
        } else {
            null
        }
        val model = targetEvent?.data

        model?.let {
            performButtonAction(it.button)
        }
    }

    override fun onDestroy() {
        exploreLauncher?.unregister()
        super.onDestroy()
    }

    override fun onPause() {
        UIUtil.hideKeyboard(activity)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        // Without arguments, the screen shows the error state and returns before the search view,
        // list, observers or EventBus are set up.
        if (args == null) {
            binding?.multiState?.viewState = SCMultiStateView.VIEW_STATE_ERROR
            return
        }
        val searchContext = args.getString(SEARCH_CONTEXT)
        serviceCommand = args.getBoolean(SERVICE_COMMAND, false)
        hideSearchBar = args.getBoolean(HIDE_SEARCH_BAR, false)
        val query = args.getString(QUERY_TEXT)
        val hasQuery = !query.isNullOrBlank()

        // The deferred start is used only for the "search" context while the SEARCH_HISTORY
        // endpoint is missing from the cache. Once that endpoint is cached, or for any other
        // context, the search starts right away.
        if (StringUtils.equals(searchContext, "search")) {
            if (StringUtils.isBlank(cacheManager.assistantDataCacheManager.getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.SEARCH_HISTORY.value))) {
                // Search initialisation waits until the assistant counter LiveData reports true.
                // The observer is then removed, so submitArguments runs once per view.
                cacheManager.getAssistantCounterLiveData()
                    .observe(viewLifecycleOwner, object : Observer<Boolean> {
                        override fun onChanged(ready: Boolean) {
                            if (ready) {
                                submitArguments()
                                cacheManager.getAssistantCounterLiveData().removeObserver(this)
                            }
                        }
                    })
            } else {
                submitArguments()
            }
        } else {
            submitArguments()
        }

        // Must follow the argument reads above, because setupSearchView depends on serviceCommand
        // and hideSearchBar.
        setupSearchView()
        setupRecyclerView()

        viewModel.messageLiveData
            .observe(viewLifecycleOwner) {
                // For a service command, the switch to content is left to the searchResults
                // observer, which makes it only after command results arrive.
                if (!serviceCommand) {
                    binding?.multiState?.viewState = SCMultiStateView.VIEW_STATE_CONTENT
                }
                searchAdapter?.submitList(it)
            }

        // Set up the commands list for the assistant context or a service command
        val endpoint = viewModel.query
        // Since an equal value cannot be blank, this reduces to: query is not "assistant" and this
        // is not a service command. For example, query "search" with serviceCommand false
        // registers for events and skips the command autocomplete entirely.
        if ((!StringUtils.isNotBlank(endpoint) || !StringUtils.equals(endpoint, "assistant")) && !serviceCommand) {
            EventBus.getDefault().register(this)
            return
        }

        // When searchResults is null, no command list is observed and only EventBus registration
        // follows.
        viewModel.searchResults?.observe(viewLifecycleOwner) { buttons ->
            // Load all commands once when there are no results
            if (buttons.isNullOrEmpty() && !commandsLoaded) {
                // If the LIST_ALL_COMMANDS endpoint is not cached yet, loading waits for the
                // counter LiveData to report true and then removes its own observer.
                // commandsLoaded is set right away in both cases, so a later empty emission cannot
                // queue a second load.
                if (StringUtils.isBlank(cacheManager.assistantDataCacheManager.getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.LIST_ALL_COMMANDS.value))) {
                    cacheManager.getAssistantCounterLiveData().observe(viewLifecycleOwner, object : Observer<Boolean> {
                        override fun onChanged(ready: Boolean) {
                            if (ready) {
                                viewModel.initAllSearchCommands()
                                cacheManager.getAssistantCounterLiveData().removeObserver(this)
                            }
                        }
                    })
                } else {
                    viewModel.initAllSearchCommands()
                }
                commandsLoaded = true
            } else {
                // This branch also runs when the list is empty or null after the commands were
                // already requested. In that case the adapter is rebuilt, but the examples and the
                // content state below are skipped.
                commandsAdapter = AutoCompleteCommandsAdapter(activity, buttons)
                binding?.assistantSearch?.getQueryView()?.let { commandsView ->
                    commandsView.setAdapter(commandsAdapter)
                    commandsView.setOnItemClickListener { _, itemView, position, _ ->
                        commandsView.setText("")
                        performButtonAction((commandsAdapter.displayedList[position] as ButtonItemModel).button)
                        AssistantAnalytics.trackButtonPosition((commandsAdapter.displayedList[position] as ButtonItemModel).button, position, "ADV:AssistantSearch:Type:tap")

                        itemView?.let { UIUtil.hideKeyboardFromView(it) }
                    }
                }
                if (!buttons.isNullOrEmpty()) {
                    if (!hasQuery) {
                        showExamples(buttons)
                    }
                    binding?.multiState?.viewState = SCMultiStateView.VIEW_STATE_CONTENT
                    if (serviceCommand) {
                        // Runs the original query text as a command once the first non-empty
                        // results arrive. Clearing serviceCommand stops later emissions from
                        // repeating it and lets messageLiveData switch the screen to content from
                        // then on.
                        arguments?.getString(QUERY_TEXT, "")?.let {
                            viewModel.searchForCommand(it, activity)
                        }
                        serviceCommand = false
                    }
                }
            }
        }
        // Registration comes after all observers are attached, so any event handled here finds the
        // view model and views already set up.
        EventBus.getDefault().register(this)
    }

    private fun setupSearchView() {
        binding?.apply {
            // Gives the layout the view model's message list and makes the view model its search
            // delegate.
            searchResults = viewModel.messageList
            searchDelegate = viewModel

            if (!hideSearchBar) {
                assistantSearch.visibility = View.VISIBLE
                // When the bar is hidden, no send listener is attached, so typed queries and
                // clears have no effect. Clearing the query opens the explore activity.
                assistantSearch.setOnSendListener(object : AssistantSearchView.OnSendListener {
                    override fun onCleared() {
                        launchAllCommands()
                    }

                    override fun onSend(query: String) {
                        viewModel.searchCurrentEndpoint(query)
                        UIUtil.hideKeyboard(requireActivity())
                    }
                })
            }

            if (!serviceCommand) {
                // The listener fires on the first state change only, because it removes itself. It
                // raises the keyboard only when no ENDPOINT argument was passed.
                multiState.setStateChangedListener {
                    // Show the keyboard only when no endpoint was given
                    if (StringUtils.isBlank(arguments?.getString(ENDPOINT))) {
                        assistantSearch.getQueryView()?.let { query ->
                            UIUtil.showKeyboard(activity, query)
                        }
                    }
                    multiState.clearStateChangedListener()
                }
            }
            // Setup title text and search background
            if (!StringUtils.isNotBlank(viewModel.query) || !StringUtils.equals(viewModel.query, "search")) {
                binding?.toolbarTitle?.text = getString(R.string.tab_assistant)
                binding?.toolbarLine?.visibility = View.VISIBLE

                if (!hideSearchBar) {
                    assistantSearch.apply {
                        searchRootView?.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.default_bg_color
                            )
                        )
                        queryView?.hint = StateManager.assistantCommandPromptLabel
                    }
                }
            } else {
                setTitleText(getString(R.string.search))
            }
        }
    }

    private fun performButtonAction(button: ApiButtonModel) {
        val action = button.action
        val buttonText = button.buttonText

        // A request action with a blank or missing endpoint does nothing. Any other action first
        // clears the loading state for the button text and then navigates.
        if (action.isRequest()) {
            action.request?.let { request ->
                if (!request.endpoint.isNullOrBlank()) {
                    viewModel.openSearchResult(
                        buttonText,
                        request.endpoint!!,
                        request.method,
                        request.payload
                    )
                }
            }
        } else {
            viewModel.setSearchLoading(buttonText, false)
            IActionNavigator.navigate(requireContext(), action, buttonText)
        }
    }

    /**
     * Missing string arguments reach initSearch as null, and the service-command flag defaults to
     * false. Without arguments nothing happens.
     */
    private fun submitArguments() {
        arguments?.let {
            viewModel.initSearch(
                it.getString(SEARCH_CONTEXT),
                it.getString(QUERY_TEXT),
                it.getString(ENDPOINT),
                it.getString(API_VERB),
                it.getString(PAYLOAD),
                it.getBoolean(SERVICE_COMMAND, false)
            )
        }
    }

    override fun getToolbar(): Toolbar? = binding?.toolbarSearch

    private fun launchAllCommands() {
        // The contract ignores its input, so null here still opens the explore activity.
        exploreLauncher?.launch(null)

        BehaviorAnalytics.trackSimpleEvent("ADV:AssistantSearch:AllCommands:tap")
    }

    private fun setTitleText(title: String?) {
        binding?.appbarTitle?.text = title
    }

    /**
     * Builds a fresh examples view on each call and replaces the previous one. It shows at most
     * MAX_EXAMPLES buttons plus a trailing "view more" row: 5 buttons give 3 example rows plus 1,
     * and 2 buttons give 2 rows plus 1.
     */
    private fun showExamples(buttons: List<ButtonItemModel>) {
        val examplesBinding = CommandSearchExamplesBinding.inflate(layoutInflater)
        var i = 0

        while (i < MAX_EXAMPLES && i < buttons.size) {
            val button = buttons[i].button
            // Captured per iteration, so each row's click listener reports its own index to
            // analytics.
            val position = i
            val examplesItemView =
                layoutInflater.inflate(
                    R.layout.command_examples_item_view,
                    examplesBinding.examples,
                    false
                ) as LinearLayout
            val itemText = examplesItemView.findViewById<TextView>(R.id.examples_item_text)!!
            val itemImage = examplesItemView.findViewById<ImageView>(R.id.examples_item_image)!!
            GlideLoader.requestUrl(
                requireContext(),
                buttons[i].button.getButtonImageUrl()
            )
                .into(itemImage)

            itemText.text = buttons[i].title
            examplesItemView.setOnClickListener { _ ->
                UIUtil.hideKeyboard(requireActivity())
                performButtonAction(button!!)
                AssistantAnalytics.trackButtonPosition(button, position, "ADV:AssistantSearch:Example:tap")
            }
            examplesBinding.examples.addView(examplesItemView)

            i++
        }

        // view more command
        val examplesItemView =
            layoutInflater.inflate(
                R.layout.command_examples_item_view,
                examplesBinding.examples,
                false
            ) as LinearLayout
        examplesItemView.findViewById<ImageView>(R.id.examples_item_image)!!.visibility = View.GONE
        examplesItemView.findViewById<TextView>(R.id.examples_item_text)!!.text =
            getString(R.string.view_more)
        examplesItemView.setOnClickListener {
            BehaviorAnalytics.trackSimpleEvent("ADV:SearchResult:More:tap")
            UIUtil.hideKeyboard(requireActivity())
            launchAllCommands()
        }
        examplesBinding.examples.addView(examplesItemView)
        binding?.assistantSearch?.setExampleView(examplesBinding.root)
    }

    private fun setupRecyclerView() {
        searchAdapter = AssistantSearchAdapter(viewModel, botViewModel)
        // Whenever items are inserted, the list scrolls smoothly to the last item. With 4 items
        // that is position 3; an empty adapter is skipped.
        searchAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val messageCount = searchAdapter?.itemCount
                if (messageCount != null && messageCount > 0) {
                    binding?.assistantList?.smoothScrollToPosition(messageCount - 1)
                }
            }
        })

        val searchLayoutManager = LinearLayoutManager(requireContext()).apply {
            // With the search bar shown, short lists stack from the bottom next to the bar. With
            // it hidden, they start at the top.
            stackFromEnd = !hideSearchBar
            reverseLayout = false
        }

        binding?.assistantList?.apply {
            layoutManager = searchLayoutManager
            adapter = searchAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hides the keyboard as soon as the user starts dragging the list.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        UIUtil.hideKeyboard(activity)
                    }
                }
            })
        }
    }

    companion object {
        /**
         * The argument keys are shared by createFragment and by the reads in onViewCreated and
         * submitArguments.
         */
        private const val MAX_EXAMPLES = 3
        private const val SEARCH_CONTEXT = "search_context"
        private const val QUERY_TEXT = "query_text"
        private const val ENDPOINT = "endpoint"
        private const val API_VERB = "api_verb"
        private const val PAYLOAD = "payload"
        private const val SERVICE_COMMAND = "service_command"
        private const val HIDE_SEARCH_BAR = "hide_search_bar"

        /**
         * Creates the fragment with its search arguments
         */
        @JvmStatic
        fun createFragment(
            queryText: String?,
            searchContext: String?,
            endpoint: String?,
            apiVerb: String?,
            payload: String?,
            isServiceCommand: Boolean,
            hideSearchBar: Boolean
        ): AssistantSearchFragment {
            // Both boolean flags are read back with a default of false. All string values may be
            // null, and onViewCreated treats a blank query as no query, which allows the examples
            // to be shown.
            val fragment = AssistantSearchFragment()
            val bundle = Bundle()
            bundle.putString(SEARCH_CONTEXT, searchContext)
            bundle.putString(ENDPOINT, endpoint)
            bundle.putSerializable(QUERY_TEXT, queryText)
            bundle.putString(API_VERB, apiVerb)
            bundle.putString(PAYLOAD, payload)
            bundle.putBoolean(SERVICE_COMMAND, isServiceCommand)
            bundle.putBoolean(HIDE_SEARCH_BAR, hideSearchBar)
            fragment.arguments = bundle
            return fragment
        }
    }
}
