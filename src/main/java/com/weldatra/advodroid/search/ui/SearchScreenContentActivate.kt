/*
 * Marks filters as loading, then asks the view model for a new request.
 */
package com.weldatra.advodroid.search.ui

import com.weldatra.advodroid.search.SearchViewModel

class SearchScreenContentActivate(private val model: SearchViewModel) {
    fun activateSearch() {
        model.filtersLoadingState.value = true
        model.refreshRequest(newRequest = true)
    }
}
