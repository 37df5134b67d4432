/*
 * Gson envelope that reads the "data" array as feature flags, and stays null when the array is
 * absent.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.model.FeatureFlag

class FeatureFlagsResponse {
    @SerializedName("data")
    var data: List<FeatureFlag>? = null

}
