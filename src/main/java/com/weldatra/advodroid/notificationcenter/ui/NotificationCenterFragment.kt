/*
 * Hosts the notification center in a fragment and draws it with Compose, with all state kept in
 * NotificationCenterViewModel. newInstance stores a UiStates name in the arguments. onCreate reads
 * it back, using COMMON when it is absent, and hands it to the view model before any view exists;
 * onCreateView then sets NotificationCenterScreen as the content. The screen collects the view
 * model's flows for state, tabs, busy flag and selection, and draws the search row, tab row,
 * selection bar, undo button and paged list. Every tap goes back through view-model calls. A new
 * pending edit reloads the paging sources and keeps the undo count, and the bottom sheet is drawn
 * as a dialog of options that either run or toggle as filters.
 */
package com.weldatra.advodroid.notificationcenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.fragment.app.Fragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import com.weldatra.advodroid.R
import com.weldatra.advodroid.bottomnav.BottomNavigationTab
import com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The notification center: tabs of messages and activities (or the archive), a search field, the
 * action and filter sheets, selection with mark-as and archive, and undo of the last edit.
 */
@AndroidEntryPoint
class NotificationCenterFragment : Hilt_NotificationCenterFragment(), BottomNavigationTab {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and setUiState
     * in onCreate reaches the same instance the screen later collects from.
     */
    private val viewModel: NotificationCenterViewModel by viewModels()

    /** Closes the hosting screen; set when the fragment is shown on its own (the archive). */
    var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to COMMON. A string that names no constant makes valueOf
        // throw IllegalArgumentException, so the stored names must stay in step with newInstance.
        val state = arguments?.getString(ARG_UI_STATE)?.let { UiStates.valueOf(it) } ?: UiStates.COMMON
        // Runs before onCreateView, so the first composition already sees the requested state.
        viewModel.setUiState(state)
    }

    /**
     * Lets the bottom-navigation host reach this tab's Fragment through the BottomNavigationTab
     * interface.
     */
    override val fragment: Fragment
        get() = this

    // Tapping the tab again while it is shown leaves selection mode and reloads the lists.
    override fun onSelectionChanged(state: Int) {
        // All other selection-change values are ignored, and the isAdded check keeps a reselect on
        // a detached fragment from resetting anything.
        if (state == BottomNavigationTab.TAB_UI_RESELECT && isAdded) {
            viewModel.resetSelectionAndSources()
        }
    }

    /**
     * The view is a ComposeView built in code, so no layout resource is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // On its own (the archive screen) back closes the screen; in the tab it returns from
            // the archive to both tabs.
            setContent { NotificationCenterScreen(viewModel) { onDismiss?.invoke() ?: viewModel.navigateTo(UiStates.COMMON) } }
        }

    companion object {
        /**
         * Key shared by newInstance and onCreate.
         */
        private const val ARG_UI_STATE = "ui_state"

        @JvmStatic
        fun newInstance(uiStates: UiStates) = NotificationCenterFragment().apply {
            // Stores the constant's name rather than the enum itself; onCreate turns it back with
            // UiStates.valueOf.
            arguments = Bundle().apply { putString(ARG_UI_STATE, uiStates.name) }
        }
    }
}

/**
 * Holds no state of its own apart from the undo count: every value is read from viewModel and
 * every tap is sent to it. onClose is called only from the header's back action, when the archive
 * is shown outside selection.
 */
@Composable
private fun NotificationCenterScreen(viewModel: NotificationCenterViewModel, onClose: () -> Unit) {
    val context = LocalContext.current
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Starts from an empty list, so no tab row is drawn until the first emission.
    val tabs by viewModel.getDisplayedTabs().collectAsState(initial = emptyList())
    // While busy is true, both toolbar icons below stop taking clicks.
    val busy by viewModel.busyState.collectAsState()
    val selectedIds by viewModel.activeFiltersState.collectAsState()
    // Its value is also handed to the list as selectedItems, and each change of that value
    // restarts the effect below.
    val pendingEdit = viewModel.getPendingEditState()
    // Although it is read from getIsSearchVisible, this flag is what turns on the back button, the
    // selection bar and the list's checkboxes.
    val selecting = viewModel.getIsSearchVisible().value
    // After an edit the lists are reloaded, so archived items leave their tab and show in the
    // archive. The reload resets the selected count, so the count the undo offers is kept here.
    var undoCount by remember { mutableStateOf(0) }
    // Keyed on the value, so it runs once per new pending edit, and a change back to null does
    // nothing. Example: archiving 3 selected items with an undo stored sets undoCount to 3 before
    // the sources are cleared; with no undo stored it becomes 0 and no undo button shows.
    LaunchedEffect(pendingEdit.value) {
        if (pendingEdit.value != null) {
            undoCount = if (viewModel.lastUndo != null) viewModel.selectedCountState.value else 0
            viewModel.clearPagingSources()
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // Example: in the archive without selection, back calls onClose. In the archive with
        // selection, or in any other state while selecting, it only resets selection and sources.
        // In COMMON without selection the button is hidden.
        NotificationCenterHeader(showBack = uiState == UiStates.ARCHIVED || selecting) {
            if (selecting || uiState != UiStates.ARCHIVED) viewModel.resetSelectionAndSources() else onClose()
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // Shows viewModel.searchQuery and routes every edit through onTextChanged; the
            // keyboard's search key calls submitSearch.
            OutlinedTextField(
                value = viewModel.searchQuery,
                onValueChange = onTextChanged(viewModel),
                label = { Text(stringResource(R.string.search)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { viewModel.submitSearch() }),
                modifier = Modifier.weight(1f)
            )
            // isFirst picks the sheet: the first icon opens ACTIONS and the second opens FILTERS.
            ActionsToolbarIcons(firstClickable = !busy, secondClickable = !busy) { isFirst ->
                viewModel.showBottomSheet(true, if (isFirst) BottomSheetType.ACTIONS else BottomSheetType.FILTERS)
            }
        }
        // The row is drawn only with two or more tabs; with one tab the list shows alone.
        if (tabs.size > 1) {
            val index = viewModel.getSelectedTabIndex()
            // The indicator index is clamped to the last tab, so a stored 2 with two tabs puts it
            // on the last one. Each tab's click writes its own position back to the shared index.
            TabRow(selectedTabIndex = index.readIntState().coerceAtMost(tabs.size - 1)) {
                tabs.forEachIndexed { i, type ->
                    Tab(selected = i == index.intValue, onClick = { index.intValue = i }, text = { Text(tabTitle(type)) })
                }
            }
        }
        if (selecting) {
            Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                // In the archive the only edit offered is UNARCHIVE; elsewhere the bar offers
                // read, unread and archive.
                if (uiState == UiStates.ARCHIVED) {
                    TextButton(onClick = { viewModel.performEditAction(EditActionType.UNARCHIVE) }) { Text(stringResource(R.string.unarchive)) }
                } else {
                    TextButton(onClick = { viewModel.performEditAction(EditActionType.MARK_AS_READ) }) { Text(stringResource(R.string.read)) }
                    TextButton(onClick = { viewModel.performEditAction(EditActionType.MARK_AS_UNREAD) }) { Text(stringResource(R.string.unread)) }
                    // Archiving alone goes through viewModel.validate, which receives
                    // archiveSelected as the block to run, instead of calling performEditAction
                    // directly.
                    TextButton(onClick = { viewModel.validate { viewModel.archiveSelected() } }) { Text(stringResource(R.string.archive)) }
                }
            }
        }
        // Needs both the count kept by the effect above and a stored undo. Tapping zeroes
        // undoCount first, so the button is gone on the next recomposition.
        if (undoCount > 0 && viewModel.lastUndo != null) {
            TextButton(onClick = { undoCount = 0; viewModel.undoLastAction() }) { Text(stringResource(R.string.undo)) }
        }
        // The list follows selectedTabType, so switching tabs swaps the paging flow collected
        // here.
        val type = viewModel.selectedTabType
        val items = viewModel.getFlowForType(type).collectAsLazyPagingItems()
        // Recreated whenever selection mode flips: false while selecting and null otherwise,
        // passed to the list as selectedInitialButton.
        val checkedState = remember(selecting) { mutableStateOf<Boolean?>(if (selecting) false else null) }
        // Rebuilt whenever activeFiltersState emits a different set, copied into a nullable list
        // for the list content.
        val idsState = remember(selectedIds) { mutableStateOf(selectedIds.toList<String?>()) }
        // The onItemChecked handler wraps the single toggled card in a list for onItemSelected and
        // ignores the loaded-row count.
        LazyColumn(
            modifier = Modifier.weight(1f),
            content = contentListLazyContent(
                items = items,
                types = type,
                selectedItems = pendingEdit,
                selectedInitialButton = checkedState,
                selectedItemsID = idsState,
                onItemChecked = OnItemChecked { data, checked, _ -> viewModel.onItemSelected(listOf(data), checked) },
                viewModel = viewModel,
                context = context
            )
        )
    }
    // Drawn outside the Column, so it layers over the screen rather than taking space in it.
    ArchiveAlertDialog(viewModel)
    val sheetType = viewModel.bottomSheetType
    // The sheet needs both the visible flag and a type; dismissing clears both in one call.
    if (viewModel.isBottomSheetVisible && sheetType != null) {
        // Options are built once per sheet type and screen state, not on every recomposition.
        val options = remember(sheetType, uiState) { viewModel.getBottomSheetOptions(sheetType, context) }
        // The options currently picked. A row counts as picked when an option of the same type is
        // in this list.
        val chosen by viewModel.getBottomSheetOptions().collectAsState()
        AlertDialog(
            onDismissRequest = { viewModel.showBottomSheet(false, null) },
            confirmButton = {},
            text = {
                Column {
                    options.forEach { option ->
                        val on = chosen.any { it.type == option.type }
                        Text(
                            text = if (on) "\u2713 ${option.title}" else option.title,
                            modifier = Modifier.fillMaxWidth().clickable {
                                // Picks on the actions sheet are not recorded. For filters, a tap
                                // removes a picked type or appends the option, and then the
                                // option's own action runs in both cases.
                                if (sheetType == BottomSheetType.FILTERS) {
                                    // Filters toggle: the chosen list feeds the search request.
                                    viewModel.setBottomSheetOptions(
                                        if (on) chosen.filter { it.type != option.type } else chosen + option
                                    )
                                }
                                option.action()
                            }.padding(12.dp)
                        )
                    }
                }
            }
        )
    }
}

/**
 * The when covers every ContentTypes constant, so adding a constant stops this from compiling
 * until it gets a title.
 */
@Composable
private fun tabTitle(type: ContentTypes) = stringResource(
    when (type) {
        ContentTypes.MESSAGES -> R.string.messages
        ContentTypes.ACTIVITIES -> R.string.activities
        ContentTypes.ARCHIVED -> R.string.archived
    }
)
