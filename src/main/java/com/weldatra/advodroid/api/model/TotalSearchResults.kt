/*
 * Counts of search results split into content, people and topics.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName

data class TotalSearchResults(
    @SerializedName("content")
    val content: Int,
    @SerializedName("people")
    val people: Int,
    @SerializedName("topics")
    val topics: Int

)
