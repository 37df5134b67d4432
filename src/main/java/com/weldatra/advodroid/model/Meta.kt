/*
 * Paging details, each nullable, with page_size typed only as Any.
 */
package com.weldatra.advodroid.model

data class Meta(
    val current_page: Int?,
    val page_size: Any?,
    val total_records: Int?
)
