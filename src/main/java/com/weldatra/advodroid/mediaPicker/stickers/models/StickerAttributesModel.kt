package com.weldatra.advodroid.mediaPicker.stickers.models

import com.google.gson.annotations.SerializedName

/**
 * A sticker's identifier and the image shown for it in the picker.
 */
class StickerAttributesModel {
    @SerializedName("identifier")
    var identifier: String? = null

    @SerializedName("thumbnail")
    var thumbnail: Image? = null

    /** An image of the sticker, by address. */
    class Image {
        @SerializedName("url")
        var url: String? = null
    }
}
