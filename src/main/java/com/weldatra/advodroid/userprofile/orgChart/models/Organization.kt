/*
 * Gson model that wraps one nullable Subordinates read from the "rootUser" key.
 */
package com.weldatra.advodroid.userprofile.orgChart.models

import com.google.gson.annotations.SerializedName

data class Organization(
    @SerializedName("rootUser")
    private val rootUser: Subordinates?
)
