package com.weldatra.advodroid.api.model.feed

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Shortcut
 */
data class Shortcut(@SerializedName("id") var id: Int? = null,
                    @SerializedName("type") var type: String? = null,
                    @SerializedName("name") var name: String? = null,
                    @SerializedName("description") var description: String? = null,
                    @SerializedName("links") var links: java.util.ArrayList<Links> = ArrayList(),
                    @SerializedName("imageUrl") var imageUrl: String? = null,
                    @SerializedName("action") var action: com.weldatra.advodroid.api.model.iaction.Action? = null
                    )
