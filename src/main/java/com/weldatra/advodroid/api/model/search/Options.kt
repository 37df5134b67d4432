/*
 * Gson model of a named option whose JSON keys from and to map onto rangeFrom and rangeTo.
 */
package com.weldatra.advodroid.api.model.search

import com.google.gson.annotations.SerializedName

data class Options(
    @field:SerializedName("id") var id: String,
    @field:SerializedName("name") var name: String,
    @field:SerializedName("from") var rangeFrom: String,
    @field:SerializedName("to") var rangeTo: String
)
