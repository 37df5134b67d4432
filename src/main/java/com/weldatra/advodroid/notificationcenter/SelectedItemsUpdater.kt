/*
 * Applies the same add-or-remove rule as SelectedIdsUpdater but to raw values, so callers must
 * pass exactly the values the set stores.
 */
package com.weldatra.advodroid.notificationcenter

private class SelectedItemsUpdater(
    private val selected: Boolean,
    private val items: List<Any?>
) : (MutableSet<Any?>) -> Unit {
    override fun invoke(updateSet: MutableSet<Any?>) {
        // Adds or removes the given values as they are, with no mapping to ids.
        if (selected) {
            updateSet.addAll(items.toSet())
        } else {
            updateSet.removeAll(items.toSet())
        }
    }
}
