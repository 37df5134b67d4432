/*
 * Bulk edit body, in which Gson writes action under the "edit_action" key.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName

data class NCBulkActionBody(
    @SerializedName("edit_action") var action: String,
    @SerializedName("ids") var ids: List<String>
)
