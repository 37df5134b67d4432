/*
 * Bundles a program, its membership and feature flags under Gson names; profileDate has no
 * serialized name, so Gson maps it by field name.
 */
package com.weldatra.advodroid.model

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.userprofile.data.ProfileData

class ConsolidatedProgramData {
    @SerializedName("program")
    var program: Program? = null

    @SerializedName("program_membership")
    var programMembership: ProgramMembership? = null

    var profileDate : ProfileData? = null

    @SerializedName("feature_flags")
    var featureFlags: List<FeatureFlag>? = null
}
