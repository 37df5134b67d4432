/*
 * Holds one file attached to a feed item, filled by Gson from the server's JSON. Each
 * @SerializedName maps a snake_case key to its camelCase property, such as content_type_header to
 * contentTypeHeader. Every property is a nullable var defaulting to null, so a key missing from
 * the payload leaves its property null rather than failing the parse. The getMetaInfo extension
 * reads createdAt and filetype from it to build a caption.
 */
package com.weldatra.advodroid.api.model.feed

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action

/**
 * As a data class it compares and hashes by all seventeen properties. Because every parameter has
 * a default, Kotlin also emits a no-argument constructor.
 */
data class Attachment(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("uuid")
        var uuid: String? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("filename")
        var filename: String? = null,
        @SerializedName("filesize")
        var filesize: Int? = null,
        @SerializedName("filetype")
        var filetype: String? = null,
        @SerializedName("content_type_header")
        var contentTypeHeader: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("embed_html")
        var embedHtml: String? = null,
        @SerializedName("public_url")
        var publicUrl: String? = null,
        @SerializedName("program_id")
        var programId: Int? = null,
        @SerializedName("is_private")
        var isPrivate: Boolean? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("content_id")
        var contentId: Int? = null,
        @SerializedName("attachment_name")
        var attachmentName: String? = null,
        @SerializedName("action")
        var action: Action? = null,
        @SerializedName("icon_url")
        var iconUrl: String? = null) {
}
