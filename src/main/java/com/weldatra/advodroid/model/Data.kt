/*
 * Wraps Attributes with an id and type string, all nullable.
 */
package com.weldatra.advodroid.model

data class Data(
    val attributes: Attributes?,
    val id: String?,
    val type: String?
)
