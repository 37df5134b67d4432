/*
 * Wraps the bootstrap JSON, whose mobile_app object Gson maps into a BootStrap. Equality and
 * hashing delegate to that nested object, so two responses with null mobileApp are equal and hash
 * to 0.
 */
package com.weldatra.advodroid.api.retrofit.models

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class BootStrapResponse {
    @SerializedName("mobile_app")
    var mobileApp: BootStrap? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BootStrapResponse) return false

        if (mobileApp != other.mobileApp) return false

        return true
    }

    override fun hashCode(): Int {
        return mobileApp?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BootStrapResponse(mobileApp=$mobileApp)"
    }
}
