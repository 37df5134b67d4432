package com.weldatra.advodroid.search.ui

import com.weldatra.advodroid.search.SearchViewModel

internal class SetLoadingAndRefreshAction(private val model: SearchViewModel) : () -> Unit {
    fun setLoadingAndRefresh() {
        // The loading flag is set before the refresh starts, so the UI shows loading during it.
        model.selectedFiltersLoading.value = true
        model.onRefresh()
    }

    override fun invoke() {
        setLoadingAndRefresh()
    }
}
