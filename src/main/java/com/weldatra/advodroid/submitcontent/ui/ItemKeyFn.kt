/*
 * Gives each lazy-list position a key by looking up the user at that index and passing it to
 * keyFn.
 */
package com.weldatra.advodroid.submitcontent.ui

import com.weldatra.advodroid.api.model.SubmissionStatsResponse

class ItemKeyFn(
    private val keyFn: (SubmissionStatsResponse.User) -> Any?,
    private val items: List<SubmissionStatsResponse.User>
) : (Any?) -> Any? {

    /**
     * The untyped index is cast to Number, so any other type throws, and it must be within items.
     */
    override fun invoke(index: Any?) = this.getKey((index as Number).toInt())

    fun getKey(index: Int): Any? {
        return this.keyFn(this.items[index])
    }
}
