/*
 * Base for selectable filter cards: id, title, optional description and Compose state recording
 * the selection.
 */
package com.weldatra.advodroid.search.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class FiltersCardModel(
    open val id: String,
    open val title: String,
    open val description: String?,
    open val isSelected: MutableState<Boolean>
)
