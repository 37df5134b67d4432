/*
 * The view model behind the search screen. It holds Compose state for categories, history, query
 * text, the filters sheet and the toolbar, and turns search requests into paged result streams.
 * Each request placed in queryFlow (by refreshRequest, applyFilters or a reset) makes
 * flatMapLatest drop the previous pager and build a new one in getSearchPagingFlow, whose remote
 * mediator reports counts and completion back into this state. Filter options are paged
 * separately: their search text goes into queryInputFlow, which observeFilters debounces before
 * building a filters pager. On creation, and again after switchToDefault, it loads the toolbar
 * and, when a session exists, the categories and the trending and recent searches.
 */
package com.weldatra.advodroid.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activityfeed.FeedModelConverter
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.api.model.search.Behaviour
import com.weldatra.advodroid.api.model.search.FiltersState
import com.weldatra.advodroid.api.model.search.FiltersStatesEnum
import com.weldatra.advodroid.api.model.search.SearchFilter
import com.weldatra.advodroid.api.model.search.SearchFiltersRequest
import com.weldatra.advodroid.api.model.search.SearcheHistory
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.datarepository.search.SearchRepository
import com.weldatra.advodroid.search.models.FeedToFiltersConverter
import com.weldatra.advodroid.search.models.FiltersCardModel
import com.weldatra.advodroid.search.models.LoadingCardModel
import com.weldatra.advodroid.search.models.SearchCategory
import com.weldatra.advodroid.search.models.SearchRequest
import com.weldatra.advodroid.search.models.ToolbarModel
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SearchViewModel @Inject constructor(
    val programDataCacheManager: ProgramDataCacheManager,
    val searchRepository: SearchRepository,
    val cacheManager: CacheManager
) : ViewModel(), ISearch, IFilter {

    val disposables = CompositeDisposable()

    /**
     * The current search request, null until a category is selected. MutableStateFlow skips a
     * value equal to the one it holds, so callers stamp a fresh timestamp when a request that has
     * not changed must still run again.
     */
    val queryFlow = MutableStateFlow<SearchRequest?>(null)

    /**
     * flatMapLatest cancels collection of the previous request's pager when a new request arrives.
     * cachedIn keeps the latest paged data in viewModelScope, so a collector that re-subscribes
     * gets it without a reload. A null request still builds a pager, with a null request.
     */
    val pagingFlow = queryFlow.flatMapLatest { query ->
        getSearchPagingFlow(query)
    }
        .cachedIn(viewModelScope)

    private val loadingState = mutableStateOf(false)
    private val busyState = mutableStateOf(false)

    val categoriesState = mutableStateOf<List<SearchCategory>>(listOf())

    /**
     * Keyed by "trending" and "recent". Both lists stay empty until fetchTrendingSearches
     * succeeds, and switchToDefault resets them to this same value.
     */
    val historyState =
        mutableStateOf<Map<String, SearcheHistory>>(
            mapOf("trending" to SearcheHistory(listOf()), "recent" to SearcheHistory(listOf()))
        )

    val selectedCategoryState = mutableStateOf<SearchCategory?>(null)

    private val searchingState = mutableStateOf<Boolean>(false)

    private val queryTextState = mutableStateOf<String>("")

    /**
     * The text as it stood at the last search click. Requests are built from this rather than
     * queryText, so typing alone never changes the running search.
     */
    var submittedQuery: String = ""

    private fun setQueryText(query: String) {
        queryTextState.value = query
    }

    val queryText: String get() = queryTextState.value

    /**
     * Search text for the options inside one filter, separate from the main query text. It is
     * exposed to the IFilter side as stateFlow.
     */
    private val queryInputFlow = MutableStateFlow("")

    override val stateFlow: MutableStateFlow<String> get() = queryInputFlow

    override val filterState = mutableStateOf(FiltersState(state = FiltersStatesEnum.MAIN))

    /**
     * Emits 0 while there is no request. For example, a category whose sort filter and two other
     * filters each have a selection yields 2.
     */
    private val selectedFilterCountFlow: Flow<Int> = queryFlow.map {
        // Count the filters, other than sort, that have at least one selected option.
        it?.category?.filters?.count { filter ->
            (filter.id != "sort" && filter.selectedOptions.isNotEmpty())
        } ?: 0
    }

    /**
     * Keyed by a category's search key. applyFilters removes one entry, and a new search or a
     * reset clears all of them.
     */
    val resultsCache = mutableMapOf<String, Int>()

    val errorState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Cleared when fetchFilters finishes, on success or failure, and whenever a search load
     * completes.
     */
    val filtersLoadingState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Display the program name and header image in the toolbar, if there is a program.
     */
    var toolbarState: MutableState<ToolbarModel?> = mutableStateOf(null)
        private set

    private fun initToolbar() {
        viewModelScope.launch {
            // The program stream is collected as a flow; stateIn suspends until its first value. A
            // null program leaves the previous toolbar untouched. The header URL and name are read
            // from the cache manager, not from the emitted program.
            programDataCacheManager.currentProgramObservable.asFlow().stateIn(viewModelScope).collect { program ->
                if (program != null) {
                    val url = programDataCacheManager.programHeaderImageUrl
                    val title = programDataCacheManager.programName
                    val color = StateManager.getProgramToolbarTitleColorState(WeldaTraApplication.getInstance())
                    toolbarState.value = ToolbarModel(url, title, color)
                }
            }
        }
    }

    /**
     * Called when the view model is cleared.
     */
    override fun onCleared() {
        // Disposables and stored results are cleared before the base class finishes clearing.
        disposables.clear()
        clearResults()
        super.onCleared()
    }

    /**
     * ISearch implementation
     */
    override fun refreshRequest(newRequest: Boolean) {
        // If no category is selected, select the first one.
        if (selectedCategoryState.value == null && categoriesState.value.isNotEmpty()) {
            // Marks a search as running. The mediator's onLoadComplete sets this back to false.
            selectedCategoryState.value = categoriesState.value[0]
            setSearchingState(true)
        }

        // If we have a category, refresh the request.
        if (selectedCategoryState.value != null) {
            // Without newRequest, the built request copies the current value and so keeps its
            // timestamp. It can then compare equal to the current request, in which case the
            // StateFlow emits nothing.
            queryFlow.update {
                buildSearchRequest()?.apply {
                    if (newRequest) {
                        timestamp = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    /**
     * ISearch implementation
     */
    override fun onCategoryChanged(category: SearchCategory, force: Boolean) {
        // Selecting the category that is already selected does nothing unless force is true. With
        // force, refreshRequest also gets a new timestamp, so the same request runs again.
        if (selectedCategoryState.value != category || force) {
            viewModelScope.launch {
                selectedCategoryState.value = category
                refreshRequest(force)
            }
        }
    }

    fun setBusyState(busy: Boolean) {
        busyState.value = busy
    }

    /**
     * Gives each listable filter that has no selection its first option. It changes the passed
     * category in place and expects every such filter to have at least one option, because
     * options[0] fails on an empty list.
     */
    fun applyDefaultOptions(category: SearchCategory?) {
        category?.filters?.forEach { filter ->
            if (filter.behaviour == Behaviour.LISTABLE.value && filter.selectedOptions.isEmpty()) {
                filter.selectedOptions = mutableSetOf(filter.options[0].id)
            }
        }
    }

    /**
     * The category's cached count and stored results are dropped before the category is selected
     * and a timestamped request is emitted. This way the new pager starts from empty rather than
     * from rows stored for the previous filters. A null category does nothing.
     */
    fun applyFilters(category: SearchCategory?) {
        Timber.d("SearchViewModel: applyFilters: ${category?.filters}")
        if (category != null) {
            val searchCategory = category.copy()
            viewModelScope.launch {
                resultsCache.remove(searchCategory.getSearchKey())
                searchRepository.clearSearchResults(category.getSearchKey())
                selectedCategoryState.value = category
                queryFlow.update {
                    buildSearchRequest()?.apply {
                        timestamp = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    /**
     * Empties every filter's selection on a copy of the selected category and applies that copy.
     * With no selected category, nothing is applied.
     */
    fun clearSelectedFilters() {
        val category = selectedCategoryState.value?.copy()?.apply {
            filters.forEach { filter ->
                filter.selectedOptions.clear()
            }
        }
        applyFilters(category)
    }

    /**
     * Launched in GlobalScope so the clearing can still run from onCleared, after viewModelScope
     * has been cancelled.
     */
    fun clearResults() {
        GlobalScope.launch {
            searchRepository.clearSearchResults()
        }
    }

    /**
     * On success this stores the categories, clears the error flag and sets loadingState to true.
     * On failure it sets the error flag and keeps the old categories. In both cases
     * filtersLoadingState ends up false.
     */
    fun fetchFilters() {
        viewModelScope.launch {
            try {
                val filters = searchRepository.getSearchMeta()
                categoriesState.value = filters
                errorState.value = false
                setLoadingState(true)
            } catch (e: Exception) {
                errorState.value = true
                Timber.d(e)
            }
            filtersLoadingState.value = false
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so the state declared above already exists
     * when these loads start.
     */
    init {
        initToolbar()
        fetchIfSignedIn()
    }

    val selectedFilterCount: Flow<Int> get() = selectedFilterCountFlow

    /**
     * Triggers the search for the entered query.
     */
    fun onSearchClicked() {
        // A blank query only shows an error snackbar. Otherwise any reset in refreshSearchResults
        // finishes before refreshRequest emits the new request.
        if (queryText.isNotBlank()) {
            submittedQuery = queryText
            viewModelScope.launch {
                refreshSearchResults()
                refreshRequest()
            }
        } else {
            SnackBarUtils.showSnackBar(R.string.search_query_error)
        }
    }

    /**
     * Each call builds a new flow. Thanks to the 500 ms debounce, quickly typing "a", "ab", "abc"
     * creates one pager, for "abc", and flatMapLatest drops the pager of any earlier text.
     */
    override fun observeFilters(request: SearchFiltersRequest) =
        queryInputFlow.debounce(500L).flatMapLatest { filteredQuery ->
            getFiltersPagingFlow(request.copy(query = filteredQuery))
        }.cachedIn(viewModelScope)

    fun onQueryChanged(newQuery: String) {
        setQueryText(newQuery)
    }

    /**
     * Resets only when a request exists and its query is blank or differs from submittedQuery. For
     * example, after a search for "shoes", submitting "boots" clears filters, counts and stored
     * results, while submitting "shoes" again clears nothing. clearSelectedFilters also emits a
     * request of its own through applyFilters.
     */
    suspend fun refreshSearchResults() {
        queryFlow.value?.takeIf { request ->
            request.query.isBlank() || request.query != submittedQuery
        }?.also {
            setSearchingState(true)
            clearSelectedFilters()
            resultsCache.clear()
            searchRepository.clearSearchResults()
        }
    }

    /**
     * Maps a filter's behaviour to the sheet screen that edits it. Any other behaviour, including
     * listable, only logs and leaves the sheet as it is.
     */
    override fun applyFilter(filter: SearchFilter) {
        when (filter.behaviour) {
            Behaviour.SELECTABLE.value -> {
                filterState.value = FiltersState(state = FiltersStatesEnum.SELECT, filter = filter)
            }
            Behaviour.SEARCHABLE.value -> {
                filterState.value =
                    FiltersState(state = FiltersStatesEnum.SEARCH_TO_SELECT, filter = filter)
            }
            Behaviour.DATERANGEABLE.value -> {
                filterState.value =
                    FiltersState(state = FiltersStatesEnum.SELECT_DATE, filter = filter)
            }
            else -> {
                Timber.d("SearchViewModel: goToFilterScreen: unsupported behaviour: ${filter.behaviour}")
            }
        }
    }

    override fun updateState(filterState: FiltersState) {
        viewModelScope.launch {
            // The parameter shadows the property, hence the qualified receiver.
            this@SearchViewModel.filterState.value = filterState
        }
    }

    override fun setQuery(query: String) {
        queryInputFlow.value = query
    }

    override fun clearFilters() {
        // From the custom date screen, clearing steps back to the date choice. From any other
        // screen it returns to the main screen. In both cases the option search text is emptied.
        val nextState: FiltersStatesEnum = when (filterState.value.state) {
            FiltersStatesEnum.SELECT_CUSTOM_DATE -> FiltersStatesEnum.SELECT_DATE
            else -> FiltersStatesEnum.MAIN
        }
        viewModelScope.launch {
            queryInputFlow.value = ""
            filterState.value = filterState.value.copy(state = nextState)
        }
    }

    fun setSearchingState(searching: Boolean) {
        searchingState.value = searching
    }

    fun setLoadingState(loading: Boolean) {
        loadingState.value = loading
    }

    /**
     * Defaults are applied to the copy that is returned, not to the value object held in
     * selectedCategoryState.
     */
    fun prepareSelectedCategory(): SearchCategory? {
        return selectedCategoryState.value?.copy()?.also {
            applyDefaultOptions(it)
        }
    }

    /**
     * Recent searches are fetched only when the assistant data has an endpoint for the search
     * history action; a blank endpoint gives an empty history. Both lists are replaced together,
     * so any failure keeps the previous history.
     */
    fun fetchTrendingSearches() {
        viewModelScope.launch {
            try {
                val trendingSearches = searchRepository.getTrendingSearches()
                val key =
                    AssistantTypesRedux.BootstrapActionTypesEnum.SEARCH_HISTORY.value
                val searchHistoryEndpoint =
                    cacheManager.assistantDataCacheManager.getActionEndpoint(key)
                val searchHistory =
                    if (searchHistoryEndpoint.isBlank()) SearcheHistory(emptyList()) else searchRepository.getSearchHistory(
                        searchHistoryEndpoint
                    )
                historyState.value = mapOf("trending" to trendingSearches, "recent" to searchHistory)
            } catch (t: Throwable) {
                Timber.d(t)
            }
        }
    }

    /**
     * Clears stored results and every piece of search state, ending with a null request. The null
     * request makes the search pager rebuild with no request before the toolbar and signed-in
     * loads start again.
     */
    fun switchToDefault() {
        viewModelScope.launch {
            resultsCache.clear()
            searchRepository.clearSearchResults()
            toolbarState = mutableStateOf(null)
            setLoadingState(false)
            queryTextState.value = ""
            submittedQuery = ""
            queryInputFlow.value = ""
            historyState.value =
                mapOf("trending" to SearcheHistory(listOf()), "recent" to SearcheHistory(listOf()))
            categoriesState.value = listOf()
            selectedCategoryState.value = null
            filterState.value = FiltersState(state = FiltersStatesEnum.MAIN)
            queryFlow.value = null
            // Refetched only after the reset, so the reset cannot clear their results.
            initToolbar()
            fetchIfSignedIn()
        }
    }

    /**
     * Options are paged 30 at a time after a first load of 20, without placeholders. Paging starts
     * from the request's source as its first key.
     */
    fun getFiltersPagingFlow(searchRequest: SearchFiltersRequest): Flow<PagingData<FiltersCardModel>> {
        val converter = FeedToFiltersConverter(null, null, StateManager.profileId, "search")
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 20,
            ),
            initialKey = searchRequest.source,
            pagingSourceFactory = {
                FiltersPagingSource(
                    searchRepository,
                    converter,
                    searchRequest
                )
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * The mediator fetches results, and the paging source reads those stored under "search_" plus
     * the category id. For example, id 7 gives "search_7" and a missing category gives
     * "search_null". Counts reach the categories only when the request's category has no active
     * filters, and a category absent from the counts map gets 0. withIndex passes the number of
     * each PagingData emission to the converter along with every item.
     */
    @OptIn(ExperimentalPagingApi::class)
    private fun getSearchPagingFlow(request: SearchRequest?): Flow<PagingData<BaseCardModel>> {
        val converter = FeedModelConverter(null, "search", null, StateManager.profileId)
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 10,
                initialLoadSize = 20,
            ),
            remoteMediator = SearchPagingRemoteMediator.createMediator(
                searchRepository,
                request,
                onResultsCountUpdated = {
                    if (request?.category?.hasActiveFilters() == false) {
                        categoriesState.value.forEach { category ->
                            category.resultsCount.value = it[category.name]?.toInt() ?: 0
                        }
                        Timber.d("SearchViewModel: getSearchPagingFlow: onResultsCountUpdated: $it")
                    }
                },
                onLoadComplete = {
                    setSearchingState(false)
                    filtersLoadingState.value = false
                }
            ),
            pagingSourceFactory = {
                searchRepository.getSearchPagingSource(
                    String.format(
                        "%s_%s",
                        "search",
                        request?.category?.id
                    )
                )
            }).flow.withIndex().map { (index, pagingData) ->
            pagingData.map {
                // An item the converter returns null for is shown as a loading card.
                converter.convertFeed(it, index) ?: LoadingCardModel()
            }
        }
    }

    /**
     * Returns null with no selected category. Otherwise it copies the current request with the
     * submitted query and selected category, so its other fields carry over. Without a current
     * request it builds a new one with a null third argument.
     */
    fun buildSearchRequest(): SearchRequest? {
        val category = selectedCategoryState.value ?: return null
        return queryFlow.value?.copy(query = submittedQuery, category = category)
            ?: SearchRequest(submittedQuery, category, null)
    }

    fun fetchIfSignedIn() {
        // Filters and trending searches are fetched only when AccountUtils reports a session.
        if (!AccountUtils.hasNoSession) {
            fetchFilters()
            fetchTrendingSearches()
        }
    }

    /**
     * Starts as "Relevance", and switchToDefault does not reset it.
     */
    private val sortValueState = mutableStateOf("Relevance")

    /**
     * The label of the sort order picked in the filters sheet. Picking one selects the option of
     * the same name in the selected category's "sort" filter.
     */
    val selectedSortValue: String get() = sortValueState.value

    /**
     * For example, "Newest" replaces the sort filter's selection with the option named "Newest". A
     * name with no matching option changes only the label. Nothing is emitted here: the change
     * takes effect in the next request built from the selected category.
     */
    fun setSelectedSortValue(name: String) {
        sortValueState.value = name
        selectedCategoryState.value?.filters?.find { it.id == "sort" }?.let { sort ->
            sort.options.find { it.name == name }?.let { sort.selectedOptions = mutableSetOf(it.id) }
        }
    }

    /**
     * Convenience accessors.
     */
    val isLoadingState: Boolean get() = loadingState.value

    val isBusyState: Boolean get() = busyState.value

    val isSearchingState: Boolean get() = searchingState.value
}
