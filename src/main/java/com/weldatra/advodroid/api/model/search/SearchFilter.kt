/*
 * Holds one search filter as Gson reads it, along with the client's chosen option ids, and turns
 * those choices into the values sent as query parameters.
 */
package com.weldatra.advodroid.api.model.search

import com.google.gson.annotations.SerializedName

data class SearchFilter(
    @SerializedName("behaviour") var behaviour: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("options") var options: ArrayList<Options> = arrayListOf(),
    @SerializedName("parameter") var parameter: String? = null,
    @SerializedName("parameters") var parameters: List<String>? = null,
    @SerializedName("source") var source: String? = null,
    var selectedOptions: MutableSet<String> = mutableSetOf(),
    var allowMultipleSelection: Boolean = false
) {
    /***
     * Returns the selected filter options in parameterized format
     */

    val selectedParametrizedOptions: List<String>
        get() {
            // Date-range filters use only the first selected id and send that option's rangeFrom
            // and rangeTo as two values. An id with no matching option gives an empty list.
            if (behaviour == Behaviour.DATERANGEABLE.value) {
                return if (selectedOptions.isNotEmpty()) {
                    val filterOption = options.find { it.id == selectedOptions.first() }
                    filterOption?.run { listOf(rangeFrom, rangeTo) } ?: emptyList()
                } else emptyList()
            } else
                return if (selectedOptions.isNotEmpty()) {
                    // Other behaviours send the selected ids themselves, in the set's iteration
                    // order.
                    selectedOptions.toList()
                } else emptyList()
        }

}
