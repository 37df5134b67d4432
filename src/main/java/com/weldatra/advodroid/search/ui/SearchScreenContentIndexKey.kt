/*
 * Key function for the results list, where each item's key is its index.
 */
package com.weldatra.advodroid.search.ui

internal object SearchScreenContentIndexKey : (Int) -> Any {
    override fun invoke(index: Int): Any = index
}
