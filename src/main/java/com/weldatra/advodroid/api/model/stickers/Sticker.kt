/*
 * Stores a sticker as a Room table row keyed by id; Gson reads the same class from JSON.
 */
package com.weldatra.advodroid.api.model.stickers

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerAttributesModel

@Entity
class Sticker {
    @Expose
    @PrimaryKey
    @ColumnInfo @SerializedName("id") var id: String = ""

    @Expose
    @ColumnInfo @SerializedName("label") var type: String = ""

    @ColumnInfo
    var programId: String = ""

    @TypeConverters
    var attributes: StickerAttributesModel? = null
}
