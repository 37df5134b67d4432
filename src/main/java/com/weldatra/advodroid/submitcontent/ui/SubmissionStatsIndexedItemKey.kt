package com.weldatra.advodroid.submitcontent.ui

// Reads the item at the index; the resulting content type is always null.
class SubmissionStatsIndexedItemKey(private val items: List<@JvmSuppressWildcards Any?>){
    /**
     * Null for any index, but still throws when the index is out of range.
     */
    operator fun invoke(index:Int) = items[index]?.let { _ -> null }
}
