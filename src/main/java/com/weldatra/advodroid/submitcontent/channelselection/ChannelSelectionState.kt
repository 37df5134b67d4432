/*
 * Mutable holder of the channel rows that converts into the immutable UI state.
 */
package com.weldatra.advodroid.submitcontent.channelselection

internal data class ChannelSelectionState(
    var channels: List<ChannelSelectionModel>? = null
) {
    fun toUiState(): ChannelSelectionUiState =
        ChannelSelectionUiState.ChannelSelectionState(channels)
}
