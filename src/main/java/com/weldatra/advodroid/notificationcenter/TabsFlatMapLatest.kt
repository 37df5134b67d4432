/*
 * Builds the tab list for a UI state and emits it, updating shared view model flags first. Each
 * call takes the UI state, counters and selected filter options. It sets filter expansion and
 * selection mode, then picks one or two tab models whose action labels come from the counters and
 * filter types. The list is wrapped in a MutableStateFlow and passed to emitAll. Because a state
 * flow never completes, the call only ends when its coroutine is cancelled.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.notificationcenter.models.BottomSheetOption
import com.weldatra.advodroid.notificationcenter.models.Counters
import com.weldatra.advodroid.notificationcenter.models.TabItemModel
import com.weldatra.advodroid.notificationcenter.models.buildActionLabels
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes
import com.weldatra.advodroid.notificationcenter.ui.UiStates
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll

class TabsFlatMapLatest(
    private val model: NotificationCenterViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<TabItemModel>>,
        stateOptionsCounters: Triple<UiStates, Counters, List<BottomSheetOption>>
    ) {
        val (uiState, counters, filters) = stateOptionsCounters

        // This is written on every call: true only in the archived state, false in every other
        // state.
        model.filterExpanded.value = (uiState == UiStates.ARCHIVED)
        // Selection mode needs all three conditions: search hidden, requiredActionsState above
        // zero, and the model's current uiStateFlow value equal to COMMON. It reads the model's
        // flow, not the uiState from the triple. For example, hidden search with 3 required
        // actions in COMMON gives true, while 0 required actions gives false.
        val isSelectionRequired =
            model.searchVisible.value.not() &&
                    model.requiredActionsState.value > 0 &&
                    model.uiStateFlow.value == UiStates.COMMON
        model.setSelectionMode(isSelectionRequired)

        // Only the option types feed the action labels.
        val filterTypes = filters.map { it.type }
        // COMMON yields two tabs, messages then activities. MESSAGES, ACTIVITIES and ARCHIVED each
        // yield one tab of that type. Any other state emits an empty list. Each tab gets the
        // model's notificationsCountState.
        val tabsFlow = when (uiState) {
            UiStates.COMMON -> {
                // Titles are read from string resources through the application instance when the
                // list is built.
                MutableStateFlow(
                    listOf(
                        TabItemModel(
                            type = ContentTypes.MESSAGES,
                            title = WeldaTraApplication.getInstance()
                                .getString(R.string.messages),
                            actions = counters.buildActionLabels(
                                type = ContentTypes.MESSAGES,
                                selectedFilters = filters.map { it.type }
                            ),
                            totalNotificationsCount = model.notificationsCountState
                        ),
                        TabItemModel(
                            type = ContentTypes.ACTIVITIES,
                            title = WeldaTraApplication.getInstance()
                                .getString(R.string.activities),
                            actions = counters.buildActionLabels(
                                type = ContentTypes.ACTIVITIES,
                                selectedFilters = filters.map { it.type }
                            ),
                            totalNotificationsCount = model.notificationsCountState
                        ),
                    )
                )
            }

            UiStates.MESSAGES -> {
                MutableStateFlow(
                    listOf(
                        TabItemModel(
                            type = ContentTypes.MESSAGES,
                            title = WeldaTraApplication.getInstance()
                                .getString(R.string.messages),
                            actions = counters.buildActionLabels(
                                ContentTypes.MESSAGES,
                                filterTypes
                            ),
                            totalNotificationsCount = model.notificationsCountState
                        )
                    )
                )
            }

            UiStates.ACTIVITIES -> {
                MutableStateFlow(
                    listOf(
                        TabItemModel(
                            type = ContentTypes.ACTIVITIES,
                            title = WeldaTraApplication.getInstance()
                                .getString(R.string.activities),
                            actions = counters.buildActionLabels(
                                type = ContentTypes.ACTIVITIES,
                                selectedFilters = filterTypes
                            ),
                            totalNotificationsCount = model.notificationsCountState
                        )
                    )
                )
            }

            UiStates.ARCHIVED -> {
                MutableStateFlow(
                    listOf(
                        TabItemModel(
                            type = ContentTypes.ARCHIVED,
                            title = WeldaTraApplication.getInstance()
                                .getString(R.string.archived),
                            actions = counters.buildActionLabels(
                                ContentTypes.ARCHIVED,
                                filterTypes
                            ),
                            totalNotificationsCount = model.notificationsCountState
                        )
                    )
                )
            }

            else -> MutableStateFlow(emptyList<TabItemModel>())
        }
        // The collector receives this one list. Nothing updates the flow afterwards, so a
        // different tab list needs a new call.
        collector.emitAll(tabsFlow)
    }
}
