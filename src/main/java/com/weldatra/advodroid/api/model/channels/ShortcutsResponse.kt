/*
 * Wraps one shortcut entry and flattens it into a ShortcutsDataModel; id is kept here but is not
 * passed on.
 */
package com.weldatra.advodroid.api.model.channels

import androidx.annotation.Keep
import com.weldatra.advodroid.channeldetails.datamodels.ShortcutsDataModel

@Keep
data class ShortcutsResponse(val id: Int, val type: String?, val attributes: ShortcutsAttributesResponse?) {
    fun toDomainModel(): ShortcutsDataModel {
        // Each attribute field is read through a safe call, so a null attributes gives a model
        // with only type set and the rest null.
        return ShortcutsDataModel(
            type = type,
            name = attributes?.name,
            position = attributes?.position,
            description = attributes?.description,
            iconUrl = attributes?.icon_url,
            action = attributes?.action
        )
    }
}
