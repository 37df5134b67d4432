package com.weldatra.advodroid.submitcontent.ui

// Maps an index to the key computed from the index and the item at that position.
class SubmissionStatsIndexedItem(private val content: (Int, Any?) -> Any, private val items: List<@JvmSuppressWildcards Any?>){
    /**
     * Throws if the index is outside the items list.
     */
    operator fun invoke(index:Int): Any = content(index, items[index])
}
