/*
 * Wraps shortcut entries, empty by default, and converts them to ChannelShortcutsDataModel.
 */
package com.weldatra.advodroid.api.model.channels

import com.weldatra.advodroid.channeldetails.datamodels.ChannelShortcutsDataModel

data class ChannelShortcutsResponse(
    val data: List<ShortcutsResponse> = emptyList(),
) {
    /**
     * Keeps entry order; an empty data list gives an empty model.
     */
    fun toDomainModel(): ChannelShortcutsDataModel =
        data.map { it.toDomainModel() }.let { ChannelShortcutsDataModel(it) }
}
