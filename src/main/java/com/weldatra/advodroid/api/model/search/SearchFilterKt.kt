/*
 * Normalises search text by treating any query that contains a slash as a slash-separated date.
 */
@file:JvmName("SearchFilterKt")

package com.weldatra.advodroid.api.model.search

/**
 * Reverses the slash-separated parts and joins them with dashes, so 1/2/3 becomes 3-2-1.
 */
fun convertDateToQueryParams(date: String): String = date.split("/").reversed().joinToString("-")

fun validateQuery(query: String): String {
    return if (query.contains("/"))
        convertDateToQueryParams(query)
    else
        query
}
