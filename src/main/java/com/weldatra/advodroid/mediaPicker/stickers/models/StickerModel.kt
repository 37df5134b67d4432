package com.weldatra.advodroid.mediaPicker.stickers.models

import com.google.gson.annotations.SerializedName

/**
 * A sticker as the stickers endpoint lists it under "data".
 */
class StickerModel(
    @SerializedName("id") var id: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("attributes") var attributes: StickerAttributesModel? = null
)
