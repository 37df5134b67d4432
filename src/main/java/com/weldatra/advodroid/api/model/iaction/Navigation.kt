/*
 * Serializable Gson model holding a navigation target's url, kind and title, each read from its
 * JSON key and possibly null.
 */
package com.weldatra.advodroid.api.model.iaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Navigation(
    @JvmField @field:SerializedName("url") val url: String?,
    @JvmField @field:SerializedName("type") val type: String?,
    @JvmField @field:SerializedName("title") val title: String?
) : Serializable {

    /**
     * These constants list known type values, but nothing here checks that type matches any of
     * them.
     */
    companion object {
        const val TYPE_DEEPLINK = "deeplink"
        const val TYPE_EXTERNAL = "external"
        const val TYPE_INTERNAL = "internal"
        const val TYPE_AUTHORIZATION = "authorization"
    }
}
