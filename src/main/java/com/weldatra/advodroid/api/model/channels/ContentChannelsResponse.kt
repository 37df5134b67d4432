/*
 * Gson wrapper for a channel-list response, accepting either the plural or the singular JSON key.
 */
package com.weldatra.advodroid.api.model.channels

import com.google.gson.annotations.SerializedName

class ContentChannelsResponse {
    @SerializedName(
        value = "content_channels",
        alternate = [
            "content_channel"
        ]
    )
    var contentChannels: List<ContentChannel>? = null

    /**
     * Returns true only for a non-null list with at least one channel.
     */
    fun isResponseValid(): Boolean {
        return contentChannels?.isNotEmpty() ?: false
    }
}
