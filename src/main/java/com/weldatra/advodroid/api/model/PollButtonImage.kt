/*
 * Image details for a poll button, filled by Gson. The private setters make each field read-only
 * to callers, and a field stays null when its key is missing.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PollButtonImage : Serializable {

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("alt_text")
    var altText: String? = null
        private set

    @SerializedName("asset_key")
    var assetKey: String? = null
        private set
}
