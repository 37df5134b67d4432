/*
 * Gson model of one landing-page tab; private setters leave Gson reflection as the only writer,
 * and Serializable allows Java serialization.
 */
package com.weldatra.advodroid.api.model.channels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LandingPageTab : Serializable{

    @SerializedName("id")
    var id: String?= null
        private set

    @SerializedName("position")
    var position: Int?= null
        private set

    /**
     * A nullable Boolean, so a missing key stays null rather than false.
     */
    @SerializedName("is_hidden")
    var isHidden: Boolean ?= null
        private set

    @SerializedName("title")
    var tabTitle: String ?= null
        private set

    @SerializedName("tab_type")
    var tabType: String ?= null
        private set

    @SerializedName("pinned_contents")
    var pinnedContents : ArrayList<String>?=null
        private set


}
