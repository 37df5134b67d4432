/*
 * Gson model of paging data plus counters, where totalResults defaults to zero and counts to an
 * empty Counters when their keys are absent.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("page")
    var page: Int? = null,
    @SerializedName("perPage")
    var perPage: Int? = null,
    @SerializedName("totalPages")
    var totalPages: Int? = null,
    @SerializedName("totalResults")
    var totalResults: Int = 0,

    @SerializedName("counts")
    var counts: Counters? = Counters()
)
