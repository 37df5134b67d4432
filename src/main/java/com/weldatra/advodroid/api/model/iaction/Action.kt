/*
 * Serializable Gson model of an action whose type string is compared with the companion constants
 * to pick the navigation or request part.
 */
package com.weldatra.advodroid.api.model.iaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.apache.commons.lang3.StringUtils

class Action(
    @JvmField @field:SerializedName("type") val type: String?,
    @JvmField val navigation: Navigation?,
    @JvmField val request: Request?
) : Serializable {
    var actionContext = "search"

    /**
     * StringUtils.equals is null-safe, so a null type makes both checks return false instead of
     * throwing.
     */
    fun isNavigationAction() = StringUtils.equals(type, TYPE_NAVIGATION)
    fun isRequest() = StringUtils.equals(type, TYPE_REQUEST)

    companion object {
        const val TYPE_NAVIGATION = "navigation"
        const val TYPE_REQUEST = "request"
    }
}
