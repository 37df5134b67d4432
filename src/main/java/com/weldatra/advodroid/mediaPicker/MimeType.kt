/*
 * Enum of picker media types whose toString is the MIME name; companion helpers test MIME strings
 * by prefix or exact match.
 */
package com.weldatra.advodroid.mediaPicker

/**
 * The media types the picker offers, each with its MIME name. toString gives that name.
 */
enum class MimeType(private val mimeTypeName: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi");

    override fun toString(): String = mimeTypeName

    companion object {
        /**
         * LinkedHashSet keeps declaration order, JPEG first.
         */
        fun allTypes(): Set<String> = values().mapTo(LinkedHashSet()) { it.mimeTypeName }

        /**
         * Null gives false here and in isVideo and isGif.
         */
        fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image") == true

        fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video") == true

        fun isGif(mimeType: String?): Boolean = mimeType == GIF.mimeTypeName
    }
}
