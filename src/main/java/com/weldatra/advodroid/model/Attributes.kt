/*
 * Plain attribute holder; every field is nullable, so absent values stay null.
 */
package com.weldatra.advodroid.model

data class Attributes(
    val id: Int?,
    val is_active: Boolean?,
    val is_archived: Boolean?,
    val name: String?,
    val posts_count: Int?
)
