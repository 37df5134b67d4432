/*
 * Filter card model for a topic, adding an optional background image url and a follower count to
 * the fields it passes to FiltersCardModel.
 */
package com.weldatra.advodroid.search.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TopicsDataModel(
    val backgroundImageUrl: String?,
    val followerCount: Int,
    override val id: String,
    override val title: String,
    override val description: String?,
    override val isSelected: MutableState<Boolean>
) : FiltersCardModel(id,title,description, isSelected)
