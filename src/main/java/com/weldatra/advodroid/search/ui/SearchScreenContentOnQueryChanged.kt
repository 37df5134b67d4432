/*
 * Sets a new query on the view model, then starts a search with it.
 */
package com.weldatra.advodroid.search.ui

import com.weldatra.advodroid.search.SearchViewModel

class SearchScreenContentOnQueryChanged(private val model: SearchViewModel) {
    fun onQueryChanged(query: String) {
        model.onQueryChanged(query)
        model.onSearchClicked()
    }
}
