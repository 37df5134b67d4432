/*
 * Gson response wrapping a "data" list of poll button assets, which callers can read but not
 * replace.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PollButtonAssetResponse : Serializable {

    @SerializedName("data")
    var data: ArrayList<AssetButton>? = null
        private set
}
