/*
 * Room row for a carousel item keyed by id, which must be unique and non-null; every other column,
 * including buttons and config, may be null.
 */
package com.weldatra.advodroid.ui.common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.api.model.assistant.TlcConfig

@Entity
data class TLCItemDataEntity(
    @PrimaryKey
    val id: String,
    val programIdentifier: String?,
    val type: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val buttons: List<ApiButtonModel>?,
    val actionButton: ApiButtonModel?,
    val config: TlcConfig?
)
