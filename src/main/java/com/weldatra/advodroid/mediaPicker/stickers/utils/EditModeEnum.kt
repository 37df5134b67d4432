package com.weldatra.advodroid.mediaPicker.stickers.utils

/**
 * What a touch on the preview edits.
 */
enum class EditModeEnum {
    STICKER,
    CROP
}
