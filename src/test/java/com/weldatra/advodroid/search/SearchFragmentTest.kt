/*
 * Robolectric tests that drive the search tab through its view model. They open the main screen on
 * the search tab and wait for the SearchFragment to appear. Queries are pushed through the view
 * model, and the rows are read back by loading the repository's paging source directly, not from
 * the list on screen. Each assertion waits first on SignedIn.waitFor for the state it needs. The
 * second test posts a program-switch event on the default EventBus, then checks that the
 * categories, trending searches and toolbar are all there again.
 */
package com.weldatra.advodroid.search

import androidx.paging.PagingSource
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.advodroid.explore.ComposeTree
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search tab, signed in against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @get:Rule val backend = Backend()

    /**
     * Polls the main screen's fragments until a SearchFragment exists; the wait yields that
     * fragment, and its view model is returned.
     */
    private fun openSearchTab(): SearchViewModel {
        val controller = SignedIn.mainScreen("search")
        return SignedIn.waitFor("search tab") {
            controller.get().supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()
        }.mViewModel
    }

    /** The result rows the search screen pages from, for the view model's selected category. */
    private fun shownResults(vm: SearchViewModel): List<Feed> = runBlocking {
        // The paging key is "search_" plus the selected category's id. A refresh load with no key
        // and a page size of 50 gives the first page. The !! fails if no category is selected, and
        // the cast fails if the load returns anything but a page.
        val source = vm.searchRepository.getSearchPagingSource("search_" + vm.selectedCategoryState.value!!.id)
        (source.load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page).data
    }

    private fun search(vm: SearchViewModel, word: String): List<Feed> {
        vm.onQueryChanged(word)
        vm.onSearchClicked()
        // Both conditions are needed: the query flow must carry this word and searching must have
        // stopped, so the rows read next belong to this word and not to a search still in flight.
        SignedIn.waitFor("search for $word") { vm.queryFlow.value?.query == word && !vm.isSearchingState }
        return shownResults(vm)
    }

    @Test
    fun searchShowsWhatTheBackendHoldsAndRemembersTheWord() {
        val vm = openSearchTab()
        ComposeTree.waitFor("the search box's hint") { ComposeTree.texts().contains("Search posts, people and topics") }
        SignedIn.waitFor("categories") { vm.categoriesState.value.isNotEmpty() }
        assertEquals(listOf("All", "Posts", "People", "Topics"), vm.categoriesState.value.map { it.displayName })
        SignedIn.waitFor("trending") { vm.historyState.value["trending"]!!.searches.isNotEmpty() }
        assertEquals(listOf("handbook", "van", "run"), vm.historyState.value["trending"]!!.searches)

        val found = search(vm, "handbook")
        assertEquals(listOf("Safety handbook 2025"), found.map { it.title })

        // A word the backend holds no post for gives an empty page, not a failed load.
        assertTrue(search(vm, "zeppelin").isEmpty())

        // The history the search box offers is reloaded as the screen does when it starts.
        vm.fetchTrendingSearches()
        SignedIn.waitFor("recent searches") { vm.historyState.value["recent"]!!.searches.isNotEmpty() }
        // Recent searches list the latest first, so zeppelin, searched second, comes before
        // handbook.
        assertEquals(listOf("zeppelin", "handbook"), vm.historyState.value["recent"]!!.searches)
    }

    @Test
    fun aProgramSwitchRefillsTheScreenAfterResettingIt() {
        val vm = openSearchTab()
        SignedIn.waitFor("categories and toolbar") { vm.categoriesState.value.isNotEmpty() && vm.toolbarState.value != null }

        // After the switch event, the waits below only pass once categories and trending searches
        // are non-empty again.
        EventBus.getDefault().post(SwitchProgramUpdateUIEvent(true))
        SignedIn.waitFor("categories again") { vm.categoriesState.value.isNotEmpty() }
        SignedIn.waitFor("trending again") { vm.historyState.value["trending"]!!.searches.isNotEmpty() }
        // The fixed pause and idle let late work from the refill run, so the checks see the
        // settled state.
        Thread.sleep(500)
        SignedIn.idle()

        assertEquals(listOf("All", "Posts", "People", "Topics"), vm.categoriesState.value.map { it.displayName })
        assertEquals(listOf("handbook", "van", "run"), vm.historyState.value["trending"]!!.searches)
        assertNotNull(vm.toolbarState.value)
    }
}
