/*
 * Key-value pair for a flag; programId defaults to StateManager.appStateIdentifier as read when
 * the object is constructed.
 */
package com.weldatra.advodroid.model

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.StateManager
import java.io.Serializable

class FeatureFlagAttribute: Serializable {
    @SerializedName("key")
    var key: String = ""

    @SerializedName("value")
    var value: String = ""

    @SerializedName("program_id")
    var programId: String = StateManager.appStateIdentifier
}
