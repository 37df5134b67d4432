/*
 * Passes each Boolean the callback receives to the view model's busy state.
 */
package com.weldatra.advodroid.search.ui

import com.weldatra.advodroid.search.SearchViewModel

internal class FilterToggleAction(private val model: SearchViewModel) : (Boolean) -> Unit {
    fun applyFilterToggle(value: Boolean) {
        // A true value sets busy and a false value clears it.
        model.setBusyState(value)
    }

    override fun invoke(value: Boolean) {
        applyFilterToggle(value)
    }
}
