/*
 * Filter card model for label-style entries, with hand-written equality, hashing and text that all
 * use the same four fields.
 */
package com.weldatra.advodroid.search.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LabelsDataModel(
    override val id: String,
    override val title: String,
    override val description: String?,
    override val isSelected: MutableState<Boolean>
) : FiltersCardModel(id, title,description, isSelected ){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelsDataModel) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        // This compares the state holder objects themselves, not the Boolean they hold, so two
        // cards with separate states may differ even when both read false.
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order that equals checks them, multiplying by 31 at each
        // step; a null description contributes 0.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "LabelsDataModel(id=$id, title=$title, description=$description, isSelected=$isSelected)"
    }

}
