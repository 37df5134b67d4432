/*
 * UI states for channel selection; the only variant carries the optional list of rows.
 */
package com.weldatra.advodroid.submitcontent.channelselection

sealed interface ChannelSelectionUiState {
    val channels: List<ChannelSelectionModel>?


    data class ChannelSelectionState(
        override val channels: List<ChannelSelectionModel>? = null
    ) : ChannelSelectionUiState
}
