/*
 * Describes one search as optional query text plus the content type it targets.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.weldatra.advodroid.notificationcenter.ui.ActionLabelType
import com.weldatra.advodroid.notificationcenter.ui.ContentTypes

/**
 * When no filters are passed, the filters list defaults to empty.
 */
data class SearchRequest(
    val query: String?,
    val sourceType: ContentTypes,
    val filters: List<ActionLabelType> = listOf()
)
