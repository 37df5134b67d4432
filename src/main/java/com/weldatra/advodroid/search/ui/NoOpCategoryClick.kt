/*
 * Shared category click handler that accepts a category and ignores it, for when chip clicks
 * should have no effect.
 */
package com.weldatra.advodroid.search.ui

import com.weldatra.advodroid.search.models.SearchCategory

internal object NoOpCategoryClick : (SearchCategory) -> Unit {
	fun onCategoryClick(selected: SearchCategory) {
		// No-op
	}

	override fun invoke(category: SearchCategory) {
		onCategoryClick(category)
	}
}
