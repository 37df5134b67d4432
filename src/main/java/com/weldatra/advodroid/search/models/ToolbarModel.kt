/*
 * Holds an optional url and title plus an Int color for a toolbar.
 */
package com.weldatra.advodroid.search.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ToolbarModel(
    val url: String?,
    val title: String?,
    val color: Int
)
