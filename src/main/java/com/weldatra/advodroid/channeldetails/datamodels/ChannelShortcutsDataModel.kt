/*
 * Wraps a channel's shortcut list, defaulting to an empty list rather than null.
 */
package com.weldatra.advodroid.channeldetails.datamodels

data class ChannelShortcutsDataModel (
    val shortcuts: List<ShortcutsDataModel> = emptyList()
)
