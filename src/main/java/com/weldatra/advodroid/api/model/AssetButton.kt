/*
 * Room entity that Gson also fills from JSON. It describes one poll button asset, and Room stores
 * each row under primaryKey.
 */
package com.weldatra.advodroid.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
class AssetButton : Serializable {

    /**
     * An empty default means rows left unset share one key in Room.
     */
    @ColumnInfo
    @PrimaryKey
    var primaryKey :String = ""

    @SerializedName("size")
    var size: Int? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("asset_key")
    var assetKey: String = ""

    var programIdentifier: String? = null
}
