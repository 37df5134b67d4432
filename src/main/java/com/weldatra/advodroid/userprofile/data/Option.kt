/*
 * One choice in a field's options list: the stored value and its shown text.
 */
package com.weldatra.advodroid.userprofile.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Option(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("displayText")
    var displayText: String? = null,
) : Serializable
