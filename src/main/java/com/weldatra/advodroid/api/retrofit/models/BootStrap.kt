/*
 * Holds the mobile_app block of the bootstrap JSON, which Gson maps key by key into these mutable
 * fields. equals, hashCode and toString cover all four fields.
 */
package com.weldatra.advodroid.api.retrofit.models

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class BootStrap {
    @SerializedName("is_multitenant")
    var isMultitenant: Boolean = false

    /**
     * The JSON key differs from the property name, so renaming this property does not affect
     * parsing.
     */
    @SerializedName("mobile_app_verification_key")
    var validationToken: String? = null

    @SerializedName("privacy_policy_url")
    var privacyPolicyUrl: String? = null

    @SerializedName("bifrost_url")
    var bifrostUrl: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BootStrap) return false

        if (isMultitenant != other.isMultitenant) return false
        if (validationToken != other.validationToken) return false
        if (privacyPolicyUrl != other.privacyPolicyUrl) return false
        if (bifrostUrl != other.bifrostUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // With isMultitenant false and every string null, the result is 1237 × 31³ = 36,851,467,
        // since null fields contribute 0.
        var result = isMultitenant.hashCode()
        result = 31 * result + (validationToken?.hashCode() ?: 0)
        result = 31 * result + (privacyPolicyUrl?.hashCode() ?: 0)
        result = 31 * result + (bifrostUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BootStrap(isMultitenant=$isMultitenant, validationToken=$validationToken, privacyPolicyUrl=$privacyPolicyUrl, bifrostUrl=$bifrostUrl)"
    }


}
