/*
 * Hosts the search screen as a bottom-navigation tab. A Compose view renders SearchScreenView,
 * backed by a SearchViewModel scoped to this fragment, together with two click handlers that share
 * the view model's disposables. EventBus events drive the reloads and deep-link searches. The
 * fragment registers once its view exists and unregisters only in onDestroy, so it keeps receiving
 * events while its view is torn down and rebuilt. Reloads pass through a guard that ignores calls
 * made before the view model exists.
 */
package com.weldatra.advodroid.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.bottomnav.BottomNavigationTab
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.SearchEvent
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.advodroid.search.ui.SearchScreenView
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), BottomNavigationTab {

    lateinit var mViewModel: SearchViewModel

    @Inject
    lateinit var cacheManager: ProgramDataCacheManager

    companion object {
        /**
         * Every instance gets an empty arguments Bundle, so the arguments property is non-null
         * right after construction.
         */
        fun newInstance(): SearchFragment {
            val fragment = SearchFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        // Scoped to this fragment, so the same SearchViewModel survives configuration changes and
        // is shared by the composed screen and the event handlers below.
        mViewModel = ViewModelProvider(this)[SearchViewModel::class.java]
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both click handlers are tagged with the "search" source and with StateManager.profileId
        // as read when the content is composed. They get the view model's disposables and only a
        // weak reference to the view lifecycle owner.
        return ComposeView(requireContext()).apply {
            setContent {
                Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {

                    SearchScreenView(
                        mViewModel,
                        BaseArticleCardClickHandler(
                            activity,
                            "",
                            "search",
                            StateManager.profileId,
                            mViewModel.disposables, WeakReference(viewLifecycleOwner)
                        ),
                        MutableStateFlow(null).asStateFlow(),
                        ActionBottomBarClickHandler(
                            activity, StateManager.profileId, "",
                            "search",
                            mViewModel.disposables, WeakReference(viewLifecycleOwner)
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns this fragment so bottom-navigation code can handle the tab as a Fragment.
     */
    override val fragment: Fragment
        get() = this

    private fun reloadSearch() {
        // Calls made before onCreate has assigned mViewModel do nothing; without this check,
        // reading the lateinit property would throw UninitializedPropertyAccessException.
        if (::mViewModel.isInitialized) {
            mViewModel.switchToDefault()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SwitchProgramUpdateUIEvent) {
        reloadSearch()
    }


    override fun onSelectionChanged(currentTabPosition: Int) {
        // A reload happens only for position 0 and only while the view model reports an error. For
        // example, position 0 with errorState true calls switchToDefault, while position 0 with
        // errorState false, or any other position, does nothing.
        if (currentTabPosition == 0
            && ::mViewModel.isInitialized && mViewModel.errorState.value
        ) {
            reloadSearch()
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onViewCreated, so the subscription lasts across view
        // recreation until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again each time the view is recreated while the fragment is still
        // registered. EventBus rejects a second register of the same subscriber, so this check
        // prevents that exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramMembershipDataChanged) {
        // Only a real membership change triggers a reload; events with changed false are ignored.
        if (event.changed) {
            reloadSearch()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: SearchEvent) {
        // Removing the sticky event first means it is handled once, so a later registration will
        // not replay the same deep link.
        EventBus.getDefault().removeStickyEvent(event)

        //when called from outside source (deep_link), we automatically select the category, search based on the query
        if (!event.searchType.isNullOrBlank()) {

            //event id is optional, but search type can be both category_s or category_d type
            val selectedCategory = mViewModel.categoriesState.value.find {
                // A category matches either by exact name, or, when an id is given, by an endpoint
                // containing it together with a name that starts with the search type.
                it.name == event.searchType
                        || !event.id.isNullOrBlank() && it.endpoint.contains(event.id!!) && it.name
                    .startsWith(event.searchType!!)
            }

            // If the categories are not loaded yet or none matches, the event is dropped, and
            // because it was already removed from the sticky store it is not retried.
            if (selectedCategory != null) {
                // The category is switched before the query is set, so the search below runs
                // against the selected category; a null or blank query leaves only the category
                // selected.
                mViewModel.onCategoryChanged(
                    selectedCategory
                )
                //need to avoid a crash for null event.searchQuery
                event.searchQuery?.takeIf { it.isNotBlank() }?.let {
                    mViewModel.onQueryChanged(it)
                    // The query is set before onSearchClicked so that the search started here uses
                    // it.
                    mViewModel.onSearchClicked()
                }
            }
        }
    }

}
