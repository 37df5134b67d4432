/*
 * Describes one search integration read from the server, mapping integration_id onto
 * integrationId. Every field is nullable.
 */
package com.weldatra.advodroid.api.model.search

import com.google.gson.annotations.SerializedName

data class SearchIntegration(
    @SerializedName("integration_id") var integrationId: Int? = null,
    @SerializedName("command") var command: String? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("description") var description: String? = null
)
