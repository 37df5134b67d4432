package com.weldatra.advodroid.submitcontent.stickers

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.stickers.Sticker
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel

/**
 * Utility object for converting model objects as per need.
 * All converter functions should be added here.
 */
object StickerModelConverter {

    /**
     * Order is kept: the output list matches the input one for one.
     */
    fun toStickers(stickers: List<StickerModel>): List<Sticker> {
        val result = mutableListOf<Sticker>()
        for (sticker in stickers) {
            val media = Sticker().also {
                it.id = sticker.id
                it.type = sticker.type
                // Every converted sticker is stamped with the current program id, not one carried
                // by the model.
                it.programId = StateManager.appStateSecondaryIdentifier
                it.attributes = sticker.attributes
            }
            result.add(media)
        }
        return result
    }

}
