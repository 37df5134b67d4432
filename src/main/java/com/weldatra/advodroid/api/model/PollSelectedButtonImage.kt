/*
 * Wraps the "image" object of a selected poll button, exposing its PollButtonImage read-only.
 */
package com.weldatra.advodroid.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PollSelectedButtonImage : Serializable {

    @SerializedName("image")
    var pollButtonImage: PollButtonImage? = null
        private set
}
