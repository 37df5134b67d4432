/*
 * Pairs a page of Data items with its paging Meta; either may be null.
 */
package com.weldatra.advodroid.model

data class InitiativeDataResponse(
    val data: List<Data>?,
    val meta: Meta?
)
