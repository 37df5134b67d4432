package com.weldatra.advodroid.mediaPicker.listener

import com.weldatra.advodroid.mediaPicker.internal.entity.Item

/**
 * Gets a picked Item, or a notice that the fragment closed.
 */
interface OnFragmentInteractionListener {
    fun onItemSelected(item: Item)
    fun onFragmentClosed()
}
