/*
 * Search screens implement both operations; each flag defaults to false, so callers may leave it
 * out.
 */
package com.weldatra.advodroid.search

import com.weldatra.advodroid.search.models.SearchCategory

/**
 * Contract for running a search: rebuilding the request for the selected category and switching
 * categories.
 */
interface ISearch {
    fun refreshRequest(newRequest: Boolean = false)

    fun onCategoryChanged(category: SearchCategory, force: Boolean = false)
}
