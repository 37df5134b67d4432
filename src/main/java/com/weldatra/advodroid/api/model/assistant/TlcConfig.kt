/*
 * Pairs an optional channel list with a flag that defaults to false.
 */
package com.weldatra.advodroid.api.model.assistant

data class TlcConfig(
    val channels: List<String>?,
    val linkToAssistant: Boolean = false
)
