/*
 * Passes a category selection change to the view model, used as a method-reference callback by
 * result cards.
 */
package com.weldatra.advodroid.search.ui

import com.weldatra.advodroid.search.SearchViewModel
import com.weldatra.advodroid.search.models.SearchCategory

class SearchScreenContentCategoryChange(private val model: SearchViewModel) {
    fun changeCategory(category: SearchCategory, isSelected: Boolean) {
        model.onCategoryChanged(category, isSelected)
    }
}
