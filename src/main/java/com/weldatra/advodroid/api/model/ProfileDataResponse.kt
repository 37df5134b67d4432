/*
 * Gson envelope that reads the "data" object as ProfileData, left null when missing.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.userprofile.data.ProfileData

class ProfileDataResponse {

    @SerializedName("data")
    var data: ProfileData? = null

}
