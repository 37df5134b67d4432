/*
 * Maps a list position to the id of the category at that position, callable as a plain function.
 */
package com.weldatra.advodroid.search.ui

import com.weldatra.advodroid.search.models.SearchCategory

internal class CategoryIdSelector(
	private val categories: List<SearchCategory>,
) : (Int) -> Any? {
	fun categoryIdAt(index: Int): Any? = categories[index].id

	override fun invoke(index: Int): Any? = categoryIdAt(index)
}
