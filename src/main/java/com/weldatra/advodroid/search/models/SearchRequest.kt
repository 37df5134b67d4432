/*
 * A query with its category, plus a mutable paging cursor and a timestamp that defaults to 0.
 */
package com.weldatra.advodroid.search.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class SearchRequest(
    val query: String,
    val category: SearchCategory,
    var nextPage: String?,
    var timestamp: Long = 0
)
