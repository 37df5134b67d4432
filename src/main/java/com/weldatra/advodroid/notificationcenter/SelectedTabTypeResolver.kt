/*
 * Resolves the content type of the selected tab from the first tab list the model displays.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.ui.ContentTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SelectedTabTypeResolver(
    private val model: NotificationCenterViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): ContentTypes {
        val tabs = model.displayedTabs.first()
        // Index 5 with three tabs picks tabs[2]. An empty list makes coerceIn throw, because 0..-1
        // is empty.
        val index = model.selectedTabIndex.value.coerceIn(0, tabs.size - 1)
        return tabs[index]
    }
}
