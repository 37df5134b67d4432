/*
 * Contract for a dropdown view: its options, selected position, and whether it was submitted.
 */
package com.weldatra.advodroid.activityfeed.ui

interface DropDownViewInterface {
    fun setPosition(position: Int)
    fun getOptions(): Array<String>
    fun getPosition(): Int
    fun isSubmitted(): Boolean
}
