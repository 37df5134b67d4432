/*
 * Carries the attribute fields of one shortcut, which ShortcutsResponse reads when it builds a
 * domain model.
 */
package com.weldatra.advodroid.api.model.channels

import androidx.annotation.Keep
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.api.model.iaction.Action

@Keep
data class ShortcutsAttributesResponse(
    val name: String?,
    val description: String?,
    val icon_url: String?,
    val created_at: String?,
    val updated_at: String?,
    val position: Int?,
    val employee_id: String?,
    val action: Action?,
    val links: List<ApiButtonModel>
)
