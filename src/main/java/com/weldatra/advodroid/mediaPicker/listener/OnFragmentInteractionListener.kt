package com.weldatra.advodroid.mediaPicker.listener

import com.weldatra.advodroid.mediaPicker.internal.entity.Item

/**
 * Gets a picked Item, or a notice that the fragment closed.
 */
interface OnFragmentInteractionListener {
    fun onItemSelected(item: Item)
    fun onFragmentClosed()

    /** The shown item was edited (cropped or given stickers) and replaced by this one. */
    fun onItemChanged(item: Item)

    /** The shown item was tapped once. */
    fun onSingleTap()
}
