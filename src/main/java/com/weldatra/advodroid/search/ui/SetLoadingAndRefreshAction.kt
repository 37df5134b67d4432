/*
 * Marks the model's filters as loading and then asks the model to refresh.
 */
package com.weldatra.advodroid.search.ui

import com.weldatra.advodroid.search.SearchViewModel

internal class SetLoadingAndRefreshAction(private val model: SearchViewModel) : () -> Unit {
    fun setLoadingAndRefresh() {
        // The flag is set before the refresh request is made.
        model.filtersLoadingState.value = true
        model.refreshRequest()
    }

    override fun invoke() {
        setLoadingAndRefresh()
    }
}
