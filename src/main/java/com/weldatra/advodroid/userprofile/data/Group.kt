/*
 * Holds one profile section parsed by Gson: its label, type and fields, plus an expanded flag kept
 * as an ObservableBoolean for data binding. setExpanded goes through getExpanded so the flag
 * exists before it is written. equals compares groups by label and field values.
 */
package com.weldatra.advodroid.userprofile.data

import androidx.databinding.ObservableBoolean
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action
import com.weldatra.advodroid.userprofile.viewFactory.ViewsContainerType
import com.weldatra.advodroid.util.UserUtils

class Group(
    @SerializedName("label") val label: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("fields") var fields: List<Field>?,
    @SerializedName("link") private val link: String?,
    @SerializedName("action") val action: Action?
) {
    /**
     * Gson builds this class without calling its constructor, so this initializer may not run and
     * the field can be null; getExpanded then creates it.
     */
    private var expanded: ObservableBoolean? = ObservableBoolean()

    fun getExpanded(): ObservableBoolean {
        return expanded ?: ObservableBoolean(false).also { expanded = it }
    }

    fun setExpanded(expanded: Boolean) {
        getExpanded().set(expanded)
    }

    /**
     * A private group is shown to the profile's owner only; its header carries a lock icon.
     */
    @SerializedName("private")
    val isPrivate: Boolean = false

    fun isLinkType(): Boolean {
        return ViewsContainerType.LINK.value == type
    }

    // Groups are equal when labels match and their fields hold the same values.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of a subclass is never equal to a Group.
        if (other == null || Group::class.java != other.javaClass) return false
        val group = other as Group

        // Name, type, iconUrl, link, action, isPrivate and the expanded flag take no part in the
        // comparison.
        return this.label == group.label && UserUtils.areListsEqual(
            this.fields,
            group.fields
        ) { field1, field2 ->
            UserUtils.isSameOrBothBlank(field1.value, field2.value)
        }

    }

}
