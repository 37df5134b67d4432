package com.weldatra.advodroid.mediaPicker.listener

/**
 * Told when the "original size" check of the picker changes.
 */
interface OnCheckedListener {
    fun onCheck(isChecked: Boolean)
}
