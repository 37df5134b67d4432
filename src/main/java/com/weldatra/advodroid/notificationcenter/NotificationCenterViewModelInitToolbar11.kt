/*
 * Collects nullable Program values and, for each non-null one, rebuilds the view model's toolbar
 * state from cached title text and the program title color.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.notificationcenter.ui.UiStates
import com.weldatra.advodroid.search.models.ToolbarModel
import kotlinx.coroutines.flow.FlowCollector

private class NotificationCenterViewModelInitToolbar11(
    private val model: NotificationCenterViewModel
) : FlowCollector<Program?> {
    override suspend fun emit(value: Program?) {
        // A null program is skipped, leaving the previous toolbar state unchanged.
        value?.let {
            // While the UI state is ARCHIVED, title and subtitle become null; the title color is
            // always set.
            model.getToolbarState().value = ToolbarModel(
                title = model.getCacheManager().getToolbarTitle().takeIf { model.getUiStateFlow().value != UiStates.ARCHIVED },
                subTitle = model.getCacheManager().getToolbarSubtitle().takeIf { model.getUiStateFlow().value != UiStates.ARCHIVED },
                titleColor = StateManager.getProgramToolbarTitleColor(WeldaTraApplication.getInstance())
            )
        }
    }
}
