package com.weldatra.advodroid.assistantredisign.common

/**
 * What an assistant list view model offers its screen over the paged data: drop one item, reload
 * the data or only the boundary requests, and clear the cached pages.
 */
interface IAssistantDatasource {
    fun removeItem(contentId: String)

    fun refreshData(): Boolean

    fun refreshBoundary()

    fun clearCache()
}
