/*
 * Room entity and Gson model for one flag, with attributes stored as embedded columns.
 */
package com.weldatra.advodroid.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
class FeatureFlag: Serializable {
    @SerializedName("attributes")
    @Embedded
    var attributes: FeatureFlagAttribute? = null

    /**
     * The Room key is separate from id and has no serialized name, so parsing leaves it empty.
     */
    @PrimaryKey
    var primaryKey: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = "string_flag"


    var programIdentifier: String = ""}
