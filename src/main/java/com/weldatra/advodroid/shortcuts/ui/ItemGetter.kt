/*
 * Turns an index, given as any Number and truncated by toInt, into itemKey's result for that list
 * entry.
 */
package com.weldatra.advodroid.shortcuts.ui

import com.weldatra.advodroid.shortcuts.models.ActionLink

class ItemGetter(
    private val items: List<ActionLink>,
    private val itemKey: (ActionLink) -> Any?
) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        return itemKey(this.items.get((index as Number).toInt()))
    }
}
