/*
 * Pagination metadata read by Gson, with alternate names so either snake_case or camelCase page
 * fields are accepted.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName

/**
 * currentPage and totalResults are typed Any, so they hold whatever JSON type arrives.
 */
data class Meta(
    @SerializedName(value = "current_page", alternate = ["page"])
    val currentPage: Any,
    @SerializedName(value = "page_size", alternate = ["perPage"])
    val pageSize: Int,
    @SerializedName("total_records")
    val totalRecords: Int,
    @SerializedName(value = "total_pages", alternate = ["totalPages"])
    val totalPages: Int,
    @SerializedName("totalResults")
    val totalResults: Any? = null
)
