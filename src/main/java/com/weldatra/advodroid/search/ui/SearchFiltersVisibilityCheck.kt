/*
 * Returns true only when the model's loading flag is set and its busy flag is not.
 */
package com.weldatra.advodroid.search.ui

import com.weldatra.advodroid.search.SearchViewModel

internal class SearchFiltersVisibilityCheck(private val model: SearchViewModel) : () -> Boolean {
    override fun invoke(): Boolean {
        return model.isLoadingState && !model.isBusyState
    }
}
