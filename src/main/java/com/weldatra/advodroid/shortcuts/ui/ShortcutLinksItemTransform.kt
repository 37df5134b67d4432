/*
 * Turns a per-link transform into an index-based function: invoking it with an index transforms
 * the link at that position.
 */
package com.weldatra.advodroid.shortcuts.ui

import com.weldatra.advodroid.shortcuts.models.ActionLink

class ShortcutLinksItemTransform(
    private val transform: (item: ActionLink) -> Any?,
    private val items: List<ActionLink>
) : (Int) -> Any? {
    fun transformItem(index: Int): Any? = transform(items[index])

    override fun invoke(index: Int): Any? = transformItem(index)
}
