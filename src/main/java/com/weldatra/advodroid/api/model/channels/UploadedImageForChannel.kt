/*
 * Describes an uploaded channel image by width, height, URL, format and file size, filled by Gson
 * through the SerializedName keys.
 */
package com.weldatra.advodroid.api.model.channels

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Setters are private, so outside code can only read these values; a field stays null when its key
 * is absent.
 */
class UploadedImageForChannel : Serializable {
    @SerializedName("width")
    var width: Int? = null
        private set

    @SerializedName("height")
    var height: Int? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("format")
    var format: String? = null
        private set

    @SerializedName("filesize")
    var filesize: String? = null
        private set
}
