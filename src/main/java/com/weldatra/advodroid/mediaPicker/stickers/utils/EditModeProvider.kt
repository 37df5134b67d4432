package com.weldatra.advodroid.mediaPicker.stickers.utils

/**
 * Tells the motion view which edit mode the screen is in.
 */
interface EditModeProvider {
    var editMode: EditModeEnum
}
