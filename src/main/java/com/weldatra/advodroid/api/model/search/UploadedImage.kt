/*
 * Describes an uploaded image as Gson reads it from JSON: URL, pixel size, format and file size,
 * each nullable.
 */
package com.weldatra.advodroid.api.model.search

import com.google.gson.annotations.SerializedName

data class UploadedImage(
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("width")
    var width: Int? = null,

    @SerializedName("height")
    var height: Int? = null,

    @SerializedName("format")
    var format: String? = null,

    @SerializedName("filesize")
    var filesize: Int? = null
)
