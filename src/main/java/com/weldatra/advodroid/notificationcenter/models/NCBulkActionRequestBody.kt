/*
 * Carries the same edit_action and ids pair, with no serialization annotations.
 */
package com.weldatra.advodroid.notificationcenter.models

data class NCBulkActionRequestBody(
    val edit_action: String,
    val ids: List<String>
)
