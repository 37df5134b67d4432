/*
 * Holds a list of search strings, plus two list-type names as constants.
 */
package com.weldatra.advodroid.api.model.search

data class SearcheHistory(
    val searches: List<String> = emptyList()
) {
    companion object {
        // List Types
        const val TRENDING = "trending"
        const val RECENT = "recent"
    }
}
