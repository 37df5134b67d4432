/*
 * Carries a filter lookup made of a free-text query (empty by default), a filter type and a
 * source.
 */
package com.weldatra.advodroid.api.model.search

data class SearchFiltersRequest(val query: String = "", val filterType: String, var source: String)
