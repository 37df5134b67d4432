/*
 * Serializable Gson model of a request, with the payload field read from the JSON key
 * payload_string; every field may be null.
 */
package com.weldatra.advodroid.api.model.iaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Request(
    @JvmField @field:SerializedName("endpoint") val endpoint: String?,
    @JvmField @field:SerializedName("method") val method: String?,
    @JvmField @field:SerializedName("payload_string") val payload: String?
) : Serializable
