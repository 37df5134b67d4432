/*
 * Turns a lazy-list index into an item key by applying keyFn to the user at that index in items.
 */
package com.weldatra.advodroid.submitcontent.ui

import com.weldatra.advodroid.api.model.SubmissionStatsResponse

class ItemKeyDefault(
    private val keyFn: (SubmissionStatsResponse.User) -> Any?,
    private val items: List<SubmissionStatsResponse.User>
) : (Any?) -> Any? {

    /**
     * A non-Number index throws ClassCastException, and an out-of-range one throws from the list
     * lookup.
     */
    override fun invoke(index: Any?) = this.getKey((index as Number).toInt())

    fun getKey(index: Int): Any? {
        return this.keyFn(this.items[index])
    }
}
