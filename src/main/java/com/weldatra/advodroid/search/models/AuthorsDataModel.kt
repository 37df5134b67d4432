/*
 * Filter card model for an author entry, adding optional avatar data to the id, title, description
 * and selection state it passes to FiltersCardModel.
 */
package com.weldatra.advodroid.search.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.StabilityInferred
import com.weldatra.advodroid.api.model.AvatarInfo

@StabilityInferred(parameters = 0)
class AuthorsDataModel(
    val avatarInfo: AvatarInfo?,
    override val id: String,
    override val title: String,
    override val description: String?,
    override val isSelected: MutableState<Boolean>
) : FiltersCardModel(id, title, description, isSelected )
