/*
 * Callbacks for picker open, close and named action events, stored through SelectionCreator.
 */
package com.weldatra.advodroid.mediaPicker.analytics

interface MediaPickerAnalyticsProvider {
    fun onPickerEvent(action:String)
    fun onOpen()
    fun onClose()

}
