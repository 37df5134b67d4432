/*
 * Gson maps the JSON keys program_id and trending_searches onto these two fields.
 */
package com.weldatra.advodroid.api.model.search

import com.google.gson.annotations.SerializedName

data class TrendingSearchesResponse(
    @SerializedName("program_id")
    var programId: String? = null,

    @SerializedName("trending_searches")
    var trendingSearches: List<String> = emptyList()
)
