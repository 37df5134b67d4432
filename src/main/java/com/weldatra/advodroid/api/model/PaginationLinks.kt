/*
 * Page navigation links, each null when the response omits it.
 */
package com.weldatra.advodroid.api.model

data class PaginationLinks(
    val first: String?,
    val last: String?,
    val prev: String?,
    val next: String?,
    val self: String?
)
