package com.weldatra.advodroid.notificationcenter

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.assistantWidget.inbox.AssistantWidgetService
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterRepository
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.notificationcenter.models.BottomSheetOption
import com.weldatra.advodroid.notificationcenter.models.Counters
import com.weldatra.advodroid.notificationcenter.models.NotificationDataModel
import com.weldatra.advodroid.notificationcenter.models.NotificationsCount
import com.weldatra.advodroid.notificationcenter.models.SearchRequest
import com.weldatra.advodroid.notificationcenter.models.Undo
import com.weldatra.advodroid.notificationcenter.models.applyEditAction
import com.weldatra.advodroid.notificationcenter.models.filterNotifications
import com.weldatra.advodroid.notificationcenter.models.sumImportantAndActionRequired
import com.weldatra.advodroid.notificationcenter.models.sumMustRead
import com.weldatra.advodroid.notificationcenter.source.MessagesPagingSource
import com.weldatra.advodroid.notificationcenter.ui.ActionLabelType
import com.weldatra.advodroid.notificationcenter.ui.BottomSheetType
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes
import com.weldatra.advodroid.notificationcenter.ui.EditActionType
import com.weldatra.advodroid.notificationcenter.ui.UiStates
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * ViewModel for the Notification Center feature.
 *
 * Holds the UI state of the screen (paging flows per tab, selection, counters, search and
 * bottom sheet state) and performs the user's bulk edit actions (archive, mark as, undo)
 * through the [NotificationCenterRepository].
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class NotificationCenterViewModel @Inject constructor(
    private val programDataCacheManager: ProgramDataCacheManager,
    private val notificationsCenterRepository: NotificationCenterRepository,
    private val apiJobManagerHandler: ApiJobManagerHandler
) : ViewModel() {

    // Current screen of the Notification Center.
    var uiStateFlow = MutableStateFlow(UiStates.COMMON)
        private set

    // Latest notification counters received from the backend.
    private var countersFlow = MutableStateFlow(Counters())

    // Notification counts shown in the UI.
    private var notificationsCount = mutableStateOf(NotificationsCount())

    // Currently selected notification items.
    var selectedItemsFlow = MutableStateFlow<Set<NotificationDataModel>>(emptySet())

    /**
     * Public read-only state of the currently selected items.
     */
    val selectedItemsState = selectedItemsFlow.asStateFlow()

    // Ids of the currently selected notification items.
    var activeFiltersFlow = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Public read-only state of the ids of the selected items.
     */
    val activeFiltersState = activeFiltersFlow.asStateFlow()

    // Raised when the selection contains important or action-required items.
    private var loadingFlow = MutableStateFlow(false)

    val loadingState = loadingFlow.asStateFlow()

    // Number of items modified by the last edit action.
    private var selectedCountFlow = MutableStateFlow(0)

    val selectedCountState = selectedCountFlow.asStateFlow()

    // True while an edit action or a search is in progress.
    var busyFlow = MutableStateFlow(false)

    val busyState = busyFlow.asStateFlow()

    /**
     * Snapshot of the last counters used to detect alert changes for the assistant widget.
     */
    private var counters: Counters = Counters()

    // Unread message count displayed in the UI (message badge).
    private var unreadCountState = mutableStateOf(0)

    val isRefreshingState = mutableStateOf(false)

    // Action and ids of the last completed edit action.
    private val pendingEditState = mutableStateOf<Pair<EditActionType, List<String>>?>(null)

    private val errorMessage: MutableState<String?> = mutableStateOf(null)

    /**
     * The current search query entered by the user.
     */
    var searchQuery by mutableStateOf("")
        private set

    // Holds the latest search request sent to the paging sources.
    private var searchRequestFlow = MutableStateFlow<SearchRequest?>(null)

    // Options selected in the bottom sheet.
    private val bottomSheetOptions = MutableStateFlow<List<BottomSheetOption>>(emptyList())

    // Messages paging source.
    private var messagesSource: MessagesPagingSource? = null

    // Activities paging source.
    private var activitiesSource: MessagesPagingSource? = null

    // Archived paging source.
    private var archivedSource: MessagesPagingSource? = null

    // Paging flows per tab that are rebuilt when the search request or the options change.
    private val searchMessagesResults =
        combine(searchRequestFlow, bottomSheetOptions) { request, _ ->
            request?.copy(sourceType = ContentTypes.MESSAGES)
        }
            .filterNotNull()
            .distinctUntilChanged()
            .debounce(500L)
            .flatMapLatest {
                // Each new search request or option change builds a new Pager, and its factory
                // records the latest source here; clearPagingSources() invalidates whichever
                // source was created last for this tab.
                getMessagesPagingFlow(it) { source -> messagesSource = source }
            }
            .cachedIn(viewModelScope)

    private val searchActivityResults =
        combine(searchRequestFlow, bottomSheetOptions) { request, _ ->
            request?.copy(sourceType = ContentTypes.ACTIVITIES)
        }
            .filterNotNull()
            .distinctUntilChanged()
            .debounce(500L)
            .flatMapLatest {
                getMessagesPagingFlow(it) { source -> activitiesSource = source }
            }
            .cachedIn(viewModelScope)

    private val searchArchivedResults =
        combine(searchRequestFlow, bottomSheetOptions) { request, _ ->
            request?.copy(sourceType = ContentTypes.ARCHIVED)
        }
            .filterNotNull()
            .distinctUntilChanged()
            .debounce(500L)
            .flatMapLatest {
                getMessagesPagingFlow(it) { source -> archivedSource = source }
            }
            .cachedIn(viewModelScope)

    // Flow of content tabs that should be shown to the user.
    @get:JvmName("displayedTabsFlow")
    val displayedTabs: Flow<List<ContentTypes>> =
        combine(uiStateFlow, countersFlow, bottomSheetOptions) { screen, _, _ -> screen }
            .flatMapLatest { screen ->
                flowOf(
                    if (screen == UiStates.ARCHIVED) listOf(ContentTypes.ARCHIVED)
                    else listOf(ContentTypes.MESSAGES, ContentTypes.ACTIVITIES)
                )
            }

    // Index of the selected content tab.
    @get:JvmName("selectedTabIndexState")
    var selectedTabIndex = mutableIntStateOf(0)

    /**
     * Content type of the currently selected tab.
     */
    val selectedTabType: ContentTypes
        // The tab type is read synchronously by blocking on the first emission of displayedTabs.
        // It is derived only from uiStateFlow, so ARCHIVED gives a single tab and any other screen
        // gives MESSAGES then ACTIVITIES. An index past the end of the list falls back to
        // MESSAGES, so index 1 on the archive screen reads as MESSAGES.
        get() = runBlocking {
            displayedTabs.first().getOrElse(selectedTabIndex.intValue) { ContentTypes.MESSAGES }
        }

    var searchVisible = mutableStateOf(false)

    private var requiredActionsCount = mutableStateOf(0)

    var selectionMode by mutableStateOf(false)

    // Search is offered only while `searchVisible` is off.
    val showSearch: Boolean by derivedStateOf { !getIsSearchVisible().value }

    @get:JvmName("filterExpandedState")
    var filterExpanded = mutableStateOf(false)

    var isBottomSheetVisible by mutableStateOf(false)
        private set

    private var searchResultState = mutableStateOf<Pair<EditActionType, List<String>>?>(null)

    private val selectAllState = mutableStateOf(ToggleableState.Off)

    // Whether the selected options should show the uncompleted tasks filter.
    val showUncompletedFiltered: Flow<Boolean> =
        combine(bottomSheetOptions, countersFlow) { options, counters ->
            options.isNotEmpty() && counters.sumImportantAndActionRequired() > 0
        }.flatMapLatest { flowOf(it) }

    /**
     * Last undo information, used for the Undo button after bulk operations.
     */
    var lastUndo: Undo? = null

    // Current type of bottom sheet being shown.
    var bottomSheetType: BottomSheetType? = null
        private set

    // Sends an EventBus event that updates the Notification Center badge in the bottom navigation.
    fun postBottomNavCounter(count: Int) {
        EventBus.getDefault().post(BottomNavCounterUpdateEvent("notification_center", count))
    }

    // Clears the selection and invalidates the paging sources.
    fun resetSelectionAndSourcesForPaging() {
        clearSelectedItems()
        clearPagingSources()
    }

    // Invalidates the cached PagingSource instances so their data is reloaded.
    fun clearPagingSources() {
        messagesSource?.invalidate()
        activitiesSource?.invalidate()
        archivedSource?.invalidate()
    }

    // Clears the selected items and their ids.
    fun clearSelectedItems() {
        activeFiltersFlow.update { emptySet() }
        selectedItemsFlow.update { emptySet() }
    }

    // Leaves the selection mode. Outside the archive, navigates back to COMMON and selects the
    // tab of the previous screen; in the archive, hides the selection UI and clears the selection.
    fun resetSelectionAndSources() {
        resetSelectedCount()

        if (uiStateFlow.value != UiStates.ARCHIVED) {
            // Index 1 is the ACTIVITIES tab in the MESSAGES and ACTIVITIES list, so the user
            // returns to the tab they left.
            val index = if (uiStateFlow.value == UiStates.ACTIVITIES) 1 else 0
            navigateTo(UiStates.COMMON)
            // This is set outside the launched navigation, so it is applied before the state
            // change runs.
            selectedTabIndex.intValue = index
        } else {
            setSearchVisible(false)
            clearSelectedItems()
        }

        clearPagingSources()
        pendingEditState.value = null
    }

    fun setSelectedCount(selectedCount: Int) {
        selectedCountFlow.update { selectedCount }
    }

    fun resetSelectedCount() {
        selectedCountFlow.update { 0 }
    }

    // Opens the item's action and reports the opening to the backend.
    fun onItemClicked(item: NotificationDataModel, context: Context) {
        item.action?.let {
            IActionNavigator.navigate(context, it, null)
            item.read = true
        }

        viewModelScope.launch {
            val response = notificationsCenterRepository.performAction(EditActionType.OPEN.value, listOf(item.id))
            if (response.isSuccess) {
                response.getOrNull()?.counts?.let {
                    updateRequiredActionsCount(it)
                }
            }
        }
        item.read = true
    }

    // Adds the given models to the selection when `checked`, removes them otherwise.
    fun onItemSelected(models: List<NotificationDataModel>, checked: Boolean) {
        activeFiltersFlow.update { set ->
            if (checked) set + models.map { it.id } else set - models.map { it.id }.toSet()
        }
        selectedItemsFlow.update { set ->
            if (checked) set + models else set - models.toSet()
        }
    }

    // Performs a bulk edit action on the selected items, or undoes the last one.
    //
    // On success the counters, the undo information and the selection are updated and the
    // action with the modified ids is published in `pendingEditState`.
    fun performEditAction(
        action: EditActionType,
        onDone: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            try {
                busyFlow.update { true }
                var resolvedAction = action
                val result = if (action == EditActionType.UNDO) {
                    // The undo URL carries the action to replay in its "edit_action" query
                    // parameter and the target ids in repeated "ids[]" parameters. A missing
                    // parameter or an empty id list fails the require below, and the catch block
                    // turns that into the generic error snackbar.
                    val uri = Uri.parse(lastUndo?.url ?: "")
                        ?: throw IllegalArgumentException("Invalid undo action url: ${lastUndo?.url}")
                    val editAction = uri.getQueryParameter("edit_action")
                    val ids = uri.getQueryParameters("ids[]")
                    require(editAction != null && !ids.isNullOrEmpty()) { "Invalid undo action url: $uri" }
                    // Before the request is sent, the undone ids are added back to the selection
                    // and the modified items get the previous action applied locally. This lets
                    // the restored items show up as selected again.
                    activeFiltersFlow.update { it + ids.toSet() }
                    lastUndo?.modified?.let { modified ->
                        modified.forEach { it.applyEditAction(lastUndo!!.actionType) }
                        selectedItemsFlow.update { it + modified }
                    }
                    // The query value is upper-cased with Locale.ROOT so that valueOf matches the
                    // enum constant name whatever the device locale is. For example, "archive"
                    // becomes ARCHIVE. A value that matches no constant throws, and the catch
                    // block handles it.
                    resolvedAction = EditActionType.valueOf(editAction.uppercase(Locale.ROOT))
                    notificationsCenterRepository.performAction(editAction, ids)
                } else {
                    // Only the selected items that filterNotifications keeps for this action are
                    // sent. If none remain, the require throws, and the user sees the generic
                    // error snackbar rather than a silent no-op.
                    val selectedIds = filterNotifications(selectedItemsFlow.value.toList(), action).map { it.id }
                    require(selectedIds.isNotEmpty()) { "No items selected to perform the action $action" }
                    notificationsCenterRepository.performAction(action.value, selectedIds)
                }

                if (result.isSuccess) {
                    val res = result.getOrThrow()
                    res.counts?.let { updateRequiredActionsCount(it) }

                    // Undo information is stored only for forward actions, and only when the
                    // response offers an undo URL. A successful undo clears lastUndo, so the same
                    // action cannot be undone twice.
                    if (action != EditActionType.UNDO) {
                        res.undoAction?.let { undoUrl ->
                            val modifiedSet = selectedItemsFlow.value
                                .filter { it.id in (res.modified?.ids ?: emptyList()) }
                                .toSet()

                            lastUndo = Undo(resolvedAction, undoUrl, modifiedSet)
                            setSelectedCount(res.modified?.count ?: 0)
                        }
                    } else lastUndo = null

                    res.modified?.ids?.takeIf { it.isNotEmpty() }?.let { ids ->
                        if (action != EditActionType.UNDO) {
                            // After a forward action, the modified items leave the selection.
                            // After an undo they stay selected, because they were added back
                            // above.
                            activeFiltersFlow.update { it - ids.toSet() }
                            for (id in ids) {
                                selectedItemsFlow.update { set -> set.filter { it.id != id }.toSet() }
                            }
                        }
                        // The action and ids are published even for an undo, so observers can
                        // apply the change to rows that are already loaded.
                        pendingEditState.value = resolvedAction to ids.toList()
                    }
                } else {
                    Timber.e("Notification center. Error performing action: ${result.exceptionOrNull()?.localizedMessage}")
                    SnackBarUtils.showMessageText(result.exceptionOrNull()?.localizedMessage)
                }
            } catch (e: Exception) {
                Timber.d(e)
                SnackBarUtils.showMessage(R.string.api_404_error)
            }
            // onDone and the busy reset run after both success and failure, because every
            // exception is caught above.
            onDone?.invoke()
            busyFlow.update { false }
        }
    }

    // Counts the selected items that are labelled IMPORTANT or ACTION_REQUIRED.
    fun countImportantItems(): Int {
        return selectedItemsFlow.value.count { item ->
            item.labels.any {
                it.key == ActionLabelType.IMPORTANT || it.key == ActionLabelType.ACTION_REQUIRED
            }
        }
    }

    fun markLoading() {
        loadingFlow.update { true }
    }

    fun clearLoading() {
        loadingFlow.update { false }
    }

    private fun updateRequiredActionsCount(
        counters: Counters
    ) {
        // Writes to the counter state are posted to viewModelScope, because this method is also
        // called from the paging source callbacks. The badge event and the widget refresh below
        // run at once on the calling thread.
        viewModelScope.launch {
            countersFlow.value = counters
            requiredActionsCount.value = counters.sumImportantAndActionRequired()
        }
        postBottomNavCounter(counters.sumMustRead())
        // The widgets are refreshed only when totalAlert differs from the last snapshot. This
        // avoids a refresh on every page load that reports the same counts.
        if (counters.totalAlert != this.counters.totalAlert) {
            this.counters = counters
            AssistantWidgetService.sendUpdateBroadcast(WeldaTraApplication.getInstance())
        }
    }

    // Resets the Notification Center to its default state: clears the search query, counts,
    // selected options, search request, selection and paging sources.
    fun switchToDefault() {
        viewModelScope.launch {
            setSearchQuery("")
            notificationsCount.value = NotificationsCount()
            countersFlow.value = Counters()
            getUnreadCountState().value = 0
            getBottomSheetOptions().value = emptyList()
            // The request is first set to null and then re-initialised, so the search flows see a
            // change even if the previous request equalled the default.
            getSearchRequestFlow().value = null
            initSearchRequest()
            setSearchVisible(false)
            clearSelectedItems()
            clearPagingSources()
        }
    }

    // Builds the paging flow for the given request and hands the created source to `sourceAssigner`.
    private fun getMessagesPagingFlow(
        request: SearchRequest,
        sourceAssigner: (MessagesPagingSource) -> Unit
    ) = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 10,
            initialLoadSize = 20
        ),
        pagingSourceFactory = {
            MessagesPagingSource(
                notificationsCenterRepository,
                request,
                { meta -> PagingResultsCountUpdater(this, request).invoke(meta) },
                PagingLoadCompleteHandler(this),
                PagingLoadingStartHandler(this)
            ).also { source ->
                sourceAssigner(source)
            }
        }
    ).flow.cachedIn(viewModelScope)

    // Shows the selection UI on the tab that is currently selected.
    fun showMarkAsSheet() {
        if (uiStateFlow.value != UiStates.ARCHIVED) {
            when (selectedTabType) {
                ContentTypes.MESSAGES -> {
                    navigateTo(UiStates.MESSAGES)
                }

                ContentTypes.ACTIVITIES -> navigateTo(UiStates.ACTIVITIES)

                else -> Unit
            }
        }

        searchVisible.value = true
    }

    // Archives the currently selected notifications.
    fun archiveSelected() {
        clearLoading()
        performEditAction(EditActionType.ARCHIVE, onDone = {})
    }

    // Runs `onValidationPass` unless the selection contains important items.
    fun validate(onValidationPass: () -> Unit) {
        if (countImportantItems() > 0) {
            markLoading()
        } else {
            onValidationPass()
        }
    }

    /**
     * Handle the search submit action: searches for a non-blank query, otherwise shows an error.
     */
    fun submitSearch() {
        // A blank query is rejected with a snackbar. An empty query is only possible through
        // switchToDefault.
        if (!searchQuery.isNullOrBlank()) {
            doSearch()
        } else {
            SnackBarUtils.showMessage(R.string.search_query_error)
        }
    }

    /**
     * Updates the search request if the query has changed.
     */
    fun doSearch() {
        // A missing request is treated as an empty query. This makes an empty query with no
        // request a no-op instead of setting the busy flag that would never be cleared.
        if ((searchRequestFlow.value?.query ?: "") != searchQuery) {
            viewModelScope.launch {
                busyFlow.update { true }
                // If no request exists yet, copy is skipped and the value stays null.
                searchRequestFlow.update { searchRequestFlow.value?.copy(query = searchQuery) }
            }
        }
    }

    // Undoes the last edit action.
    fun undoLastAction() {
        resetSelectedCount()
        performEditAction(EditActionType.UNDO)
    }

    fun hasSearchQuery(): Boolean {
        val query = searchRequestFlow.value?.query
        return query?.isNotBlank() == true
    }

    fun showBottomSheet(isVisible: Boolean, type: BottomSheetType?) {
        this.bottomSheetType = type
        isBottomSheetVisible = isVisible
    }

    // Builds the options of the bottom sheet of the given type.
    fun getBottomSheetOptions(type: BottomSheetType, context: Context): List<BottomSheetOption> {
        return when (type) {
            BottomSheetType.ACTIONS -> {
                if (uiStateFlow.value == UiStates.ARCHIVED) {
                    listOf()
                } else {
                    listOf(
                        BottomSheetOption(
                            ActionLabelType.ARCHIVE,
                            R.drawable.ic_archive,
                            WeldaTraApplication.getInstance().getString(R.string.view_archived),
                            action = {
                                navigateTo(UiStates.ARCHIVED)
                            }
                        ),
                        BottomSheetOption(
                            ActionLabelType.MARK_AS,
                            R.drawable.ic_mark_as,
                            context.getString(R.string.mark_as),
                            action = {
                                showMarkAsSheet()
                            }
                        )
                    )
                }
            }

            BottomSheetType.FILTERS -> {
                val options = mutableListOf(
                    BottomSheetOption(
                        ActionLabelType.READ,
                        R.drawable.ic_message_read,
                        context.getString(R.string.read),
                        tintColorRes = R.color.must_read,
                        iconColorRes = R.color.read_icon,
                        action = {
                            isBottomSheetVisible = false
                        }
                    ),
                    BottomSheetOption(
                        ActionLabelType.MUST_READ,
                        R.drawable.ic_action_must,
                        context.getString(R.string.unread),
                        tintColorRes = R.color.must_read,
                        iconColorRes = R.color.read_icon,
                        action = {
                            isBottomSheetVisible = false
                        }
                    )
                )

                if (uiStateFlow.value != UiStates.ARCHIVED) {
                    options.addAll(
                        0, listOf(
                            BottomSheetOption(
                                ActionLabelType.ACTION_REQUIRED,
                                R.drawable.ic_action_required,
                                context.getString(R.string.action_required),
                                tintColorRes = R.color.action_required,
                                iconColorRes = R.color.action_required_icon,
                                action = {
                                    isBottomSheetVisible = false
                                }
                            ),
                            BottomSheetOption(
                                ActionLabelType.IMPORTANT,
                                R.drawable.ic_important,
                                context.getString(R.string.important),
                                tintColorRes = R.color.important,
                                iconColorRes = R.color.important_icon,
                                action = {
                                    isBottomSheetVisible = false
                                }
                            )
                        )
                    )
                }

                if (hasSearchQuery()) {
                    // The archived option is inserted at index 1 only while a query is active.
                    // Because this happens after the insert at index 0, it lands in the second
                    // position of the final list.
                    options.add(1, BottomSheetOption(
                        ActionLabelType.ARCHIVE,
                        R.drawable.ic_archive,
                        context.getString(R.string.archived),
                        tintColorRes = R.color.unread,
                        iconColorRes = R.color.read_icon,
                        action = {
                            isBottomSheetVisible = false
                        }
                    )
                    )
                }

                options
            }

            else -> listOf()
        }
    }

    // Selects the action-required and important options that have pending items.
    fun showIncompleteTasks() {
        // When the counters carry no counts, the busy flag stays clear and the options stay
        // unchanged.
        countersFlow.value.messages?.let { counts ->
            val filteredOptions = mutableListOf<BottomSheetOption>().apply {
                // Null counts are treated as zero, so only categories with pending items become
                // selected options.
                if ((counts.actionRequired ?: 0) > 0) {
                    add(
                        BottomSheetOption(
                            ActionLabelType.ACTION_REQUIRED,
                            R.drawable.ic_action_required,
                            WeldaTraApplication.getInstance()
                                .getString(R.string.action_required),
                            tintColorRes = R.color.action_required,
                            iconColorRes = R.color.action_required_icon,
                            action = {
                                isBottomSheetVisible = false
                            }
                        )
                    )
                }
                if ((counts.important ?: 0) > 0) {
                    add(
                        BottomSheetOption(
                            ActionLabelType.IMPORTANT,
                            R.drawable.ic_important,
                            WeldaTraApplication.getInstance()
                                .getString(R.string.important),
                            tintColorRes = R.color.important,
                            iconColorRes = R.color.important_icon,
                            action = {
                                isBottomSheetVisible = false
                            }
                        )
                    )
                }
            }

            // The busy flag is raised only for a real change, which triggers the reload that clears it.
            if (bottomSheetOptions.value != filteredOptions) busyFlow.update { true }
            bottomSheetOptions.value = filteredOptions
        } ?: run {
            Timber.e("No incomplete tasks")
        }
    }

    fun getDisplayedTabs(): Flow<List<ContentTypes>> {
        return this.displayedTabs
    }

    fun getSelectedTabIndex(): MutableIntState {
        return selectedTabIndex
    }

    // Clears the selection whenever the selected options or the search request change.
    fun observeSelectedFiltersList() {
        viewModelScope.launch {
            // Changes to the options or to the search request each clear the selection, because
            // selected rows may no longer be in the new result set. Each call to this method
            // starts two more collectors.
            getBottomSheetOptions().collectLatest {
                clearSelectedItems()
            }
        }

        viewModelScope.launch {
            getSearchRequestFlow().collectLatest {
                clearSelectedItems()
            }
        }
    }

    // Removes the ARCHIVE options from the selected options.
    fun removeArchiveOptions() {
        val archiveOptions = bottomSheetOptions.value.filter { it.type == ActionLabelType.ARCHIVE }
        if (archiveOptions.isNotEmpty()) {
            bottomSheetOptions.value = bottomSheetOptions.value - archiveOptions.toSet()
        }
    }

    private fun resetOptions() {
        bottomSheetOptions.value = emptyList()
    }

    fun navigateTo(type: UiStates, clearStates: Boolean = false) {
        // The state change runs in a coroutine, so uiStateFlow is not yet updated when this method
        // returns. Callers that set the tab index right after it rely on the tab index alone.
        viewModelScope.launch {
            setSearchVisible(false)
            clearSelectedItems()
            if (clearStates) resetOptions()
            uiStateFlow.value = type
            isBottomSheetVisible = false
        }
    }

    fun setUiState(uiStates: UiStates) {
        this@NotificationCenterViewModel.uiStateFlow.value = uiStates
        initToolbar()
        initSearchRequest()
        // Each call to setUiState adds new collectors to the program flow and to the filters.
        observeSelectedFiltersList()
    }

    @JvmName("notificationsCountStateValue")
    fun getNotificationsCountState() = notificationsCount

    val notificationsCountState get() = notificationsCount

    val requiredActionsState get() = requiredActionsCount

    fun applyCounters(counters: Counters) = updateRequiredActionsCount(counters)

    fun getIsRefreshingState() = isRefreshingState

    fun getCacheManager() = programDataCacheManager

    @JvmName("uiStateFlowValue")
    fun getUiStateFlow() = uiStateFlow

    fun applyBottomSheetVisible(visible: Boolean) {
        isBottomSheetVisible = visible
    }

    @JvmName("applySelectionMode")
    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
    }

    fun setMessagesSource(source: MessagesPagingSource) {
        messagesSource = source
    }

    fun setActivitiesSource(source: MessagesPagingSource) {
        activitiesSource = source
    }

    fun setArchivedSource(source: MessagesPagingSource) {
        archivedSource = source
    }

    fun getMessagesPagingFlowFor(request: SearchRequest, sourceBinder: (MessagesPagingSource) -> Unit) =
        getMessagesPagingFlow(request, sourceBinder)

    fun getPendingEditState(): MutableState<Pair<EditActionType, List<String>>?> = pendingEditState

    fun getErrorState() = errorMessage

    fun getSearchResultState() = searchResultState

    fun getUnreadCountState() = unreadCountState

    fun getNotificationsCount() = notificationsCount

    fun getRequiredActionsCount(): MutableState<Int> {
        return requiredActionsCount
    }

    fun getFilterExpanded(): MutableState<Boolean> {
        return filterExpanded
    }

    fun getBottomSheetOptions() = bottomSheetOptions

    fun getIsSearchVisible(): MutableState<Boolean> {
        return searchVisible
    }

    fun setSearchVisible(visible: Boolean) {
        searchVisible.value = visible
    }

    fun getSelectAllState(): MutableState<ToggleableState> {
        return selectAllState
    }

    // Replaces the selected options; marks the view model busy when they changed.
    fun setBottomSheetOptions(list: List<BottomSheetOption>?) {
        showBottomSheet(false, null)
        // The busy flag is raised only for a real change. The paging reload that follows clears
        // it, and an unchanged list would trigger no reload to clear it.
        if (list != null && bottomSheetOptions.value != list) busyFlow.update { true }
        bottomSheetOptions.value = list ?: emptyList()
    }

    private fun initSearchRequest() {
        // The query starts as null, which doSearch treats the same as an empty query.
        searchRequestFlow.value = SearchRequest(null, ContentTypes.MESSAGES)
    }

    fun getSearchRequestFlow(): MutableStateFlow<SearchRequest?> {
        return searchRequestFlow
    }

    fun onSearchQueryChanged(newQuery: String) {
        setSearchQuery(newQuery)
    }

    @JvmName("applySearchQuery")
    private fun setSearchQuery(value: String) {
        searchQuery = value
    }

    fun getFlowForType(type: ContentTypes): Flow<PagingData<NotificationDataModel>> {
        return when (type) {
            ContentTypes.MESSAGES -> searchMessagesResults
            ContentTypes.ACTIVITIES -> searchActivityResults
            ContentTypes.ARCHIVED -> searchArchivedResults
        }
    }

    // Resets the screen whenever the current program changes.
    private fun initToolbar() {
        viewModelScope.launch {
            // stateIn replays the current program, so switchToDefault also runs as soon as
            // collection starts, not just on later program changes.
            programDataCacheManager.currentProgramObservable.asFlow()
                .stateIn(viewModelScope)
                .collect {
                    switchToDefault()
                }
        }
    }
}
