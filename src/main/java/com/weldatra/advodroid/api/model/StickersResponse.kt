/*
 * Gson model for a batch of stickers plus its paging metadata.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel

class StickersResponse {

    @SerializedName("data")
    var stickersList: List<StickerModel>? = null
        private set

    /**
     * Fully qualified so it uses the feed package's Meta instead of this package's own Meta.
     */
    @SerializedName("meta")
    var meta: com.weldatra.advodroid.api.model.feed.Meta? = null

}
