package com.weldatra.advodroid.mediaPicker.internal.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.util.FileUtil
import java.io.File

/**
 * Turns picked Uris into file paths and picker items.
 */
object PathUtils {

    /**
     * The file path behind a uri: the path of a file uri, or the data column a content provider
     * reports; null when the provider gives none.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") {
            return uri.path
        }
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        } catch (e: RuntimeException) {
            null
        }
    }

    /**
     * An item for the uri. A file uri is described from its file; a content uri from the
     * provider's name, size and type columns.
     */
    fun createItem(context: Context, uri: Uri): Item {
        val path = getPath(context, uri)
        if (uri.scheme == null || uri.scheme == "file") {
            val file = File(path ?: "")
            return Item(System.currentTimeMillis(), FileUtil.getMimeType(uri), file.length(), file.name, uri, path)
        }
        return context.contentResolver.query(uri, null, null, null, null).use { cursor ->
            Item.fromCursor(cursor, uri, path)
        }
    }
}
