/*
 * Edits a selection set in place, adding or removing the ids of the given notifications depending
 * on the flag. Adding an id already present, or removing an absent one, changes nothing.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.models.NotificationDataModel

private class SelectedIdsUpdater(
    private val selected: Boolean,
    private val items: List<NotificationDataModel>
) : (MutableSet<Any?>) -> Unit {
    override fun invoke(updateSet: MutableSet<Any?>) {
        // Selection is tracked by item id; turning items into a set first ignores duplicate ids.
        val idsToUpdate = items.map { it.id }.toSet()
        if (selected) {
            updateSet.addAll(idsToUpdate)
        } else {
            updateSet.removeAll(idsToUpdate)
        }
    }
}
