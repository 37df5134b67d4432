/*
 * Supplies the picker's stickers as a paged flow of StickerModel items.
 */
package com.weldatra.advodroid.mediaPicker.stickers

import androidx.paging.PagingData
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import kotlinx.coroutines.flow.Flow

interface StickersProvider {
    fun getStickers(): Flow<PagingData<StickerModel>>
}
