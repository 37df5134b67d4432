/*
 * Holds sticker rows: a paging source over the whole table, deletes by programId or of all rows,
 * and replaceStickers, which optionally clears the table before inserting within one transaction.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.weldatra.advodroid.api.model.stickers.Sticker

@Dao
abstract class StickersDao : BaseDao<Sticker> {

    /**
     * The query argument is not bound in the SQL, so every sticker row is paged.
     */
    @Query("SELECT * FROM stickers")
    abstract fun getStickersPagingSource(query: String?): PagingSource<Int, Sticker>

    @Query("DELETE FROM stickers WHERE programId = :channelId")
    abstract fun deleteStickersByChannel(channelId: String?)

    @Query("DELETE FROM stickers")
    abstract fun deleteAllStickers()


    @JvmSuppressWildcards
    @Transaction
    open fun replaceStickers(removePrevious: Boolean, stickers: List<Sticker>) {
        if (removePrevious) {
            deleteAllStickers()
        }
        insertList(stickers)
    }
}
