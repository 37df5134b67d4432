package com.weldatra.advodroid.mediaPicker.internal.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri

/**
 * Reads image dimensions without decoding the pixels.
 */
object PhotoMetadataUtils {

    /**
     * Width and height of the image behind the uri, or 0 by 0 when it cannot be read.
     */
    fun getBitmapSize(uri: Uri, context: Context): Point {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            return Point(0, 0)
        }
        return Point(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }
}
