/*
 * Builds a caption for an Attachment from its file type and creation date.
 */
@file:JvmName("AttachmentKt")

package com.weldatra.advodroid.api.model.feed

import com.weldatra.advodroid.util.DateUtil
import java.util.Locale

fun Attachment.getMetaInfo(): String {
    return try {
        var date = DateUtil.formatDate(DateUtil.parseIsoMillisDate(this.createdAt), "MMM dd, yyyy")
        // Locale.ROOT keeps the upper-casing the same on every device; any exception below returns
        // an empty string.
        var type = filetype?.uppercase(Locale.ROOT)
        String.format("%s・%s", type, date)
    } catch (e: Exception) {
        ""
    }
}
