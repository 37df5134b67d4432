package com.weldatra.advodroid.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.submitcontent.SubmitContentType
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * Files the app reads and writes: its media directories, copies of picked content, and helpers for
 * paths, sizes and mime types. Deleting picked items only removes copies inside the app's own
 * directories, never a user's original file.
 */
object FileUtil {

    /**
     * Null until init; the context getter below then throws IllegalStateException, so the
     * directory getters and isAppFile all need init first.
     */
    private var appContext: Context? = null

    private val context: Context
        get() = checkNotNull(appContext) { "FileUtil.init has not run" }

    /** Keeps the application context and creates the media directories. */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
        getPhotoDirectory().mkdirs()
        getStorageDirectory().mkdirs()
    }

    // ---- directories

    /** Where captured photos go. */
    @JvmStatic
    fun getPhotoDirectory(): File = externalDir(Environment.DIRECTORY_PICTURES)

    /** Where captured and trimmed videos go. */
    @JvmStatic
    fun getStorageDirectory(): File = externalDir(Environment.DIRECTORY_MOVIES)

    @JvmStatic
    fun getMediaDirectory(context: Context, type: SubmitContentType): File {
        // Only VIDEO goes under the movies directory; every other content type lands under
        // pictures.
        val dir = if (type == SubmitContentType.VIDEO) getStorageDirectory() else getPhotoDirectory()
        dir.mkdirs()
        return dir
    }

    /** Where downloaded content is saved. */
    @JvmStatic
    fun getAppDirectory(context: Context): File {
        // getExternalFilesDir gives null when shared storage is unavailable, and downloads then go
        // under internal files instead.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "downloads")
        dir.mkdirs()
        return dir
    }

    private fun externalDir(type: String): File =
        context.getExternalFilesDir(type) ?: File(context.filesDir, type)

    private fun isAppFile(file: File): Boolean {
        val path = file.absolutePath
        // The separator after each root matters: a sibling such as "cache2" beside "cache" doesn't
        // count, nor does a root itself, and null external roots are dropped first.
        return listOfNotNull(context.cacheDir, context.filesDir, context.getExternalFilesDir(null), context.externalCacheDir)
            .any { path.startsWith(it.absolutePath + File.separator) }
    }

    // ---- paths and uris

    @JvmStatic
    fun getFile(path: String): File = File(getFilePathFromUri(path))

    /** The file system path of a file:// URI string or a plain path. */
    @JvmStatic
    fun getFilePathFromUri(uriString: String): String =
        if (uriString.startsWith("file:")) Uri.parse(uriString).path ?: uriString else uriString

    @JvmStatic
    fun getFilePath(uriString: String?): String? = uriString?.let { getFilePathFromUri(it) }

    /** The path of a file URI whose file exists, else null. */
    @JvmStatic
    fun getFilePath(uri: Uri?): String? = getFileFromUri(uri)?.path

    @JvmStatic
    fun getFileFromUri(uri: Uri?): File? {
        val path = uri?.path ?: return null
        // A URI with no scheme is read as a plain path; content and other schemes give null, and
        // so does a path with no file behind it.
        if (uri.scheme != null && uri.scheme != ContentResolver.SCHEME_FILE) return null
        return File(path).takeIf { it.exists() }
    }

    /**
     * Only '/' counts as a separator, so a name with none comes back whole and null gives "".
     */
    @JvmStatic
    fun getFileName(path: String?): String = path?.substringAfterLast('/') ?: ""

    /** A file:// URI for the content, copying content:// data into the cache first. */
    @JvmStatic
    fun getLocalUri(uri: Uri, context: Context): Uri {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return uri
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        // Named picked_ plus the current milliseconds, then the extension for the provider's mime
        // type; an unknown type gives no extension.
        val target = File(context.cacheDir, "picked_" + System.currentTimeMillis() + (extension?.let { ".$it" } ?: ""))
        // When the provider opens no stream, the content URI itself is returned, so callers can
        // still receive a content URI.
        val input = context.contentResolver.openInputStream(uri) ?: return uri
        input.use { stream -> FileOutputStream(target).use { stream.copyTo(it) } }
        return Uri.fromFile(target)
    }

    @JvmStatic
    fun resolveLocalUri(uri: Uri, context: Context): Uri = getLocalUri(uri, context)

    @JvmStatic
    fun getMimeType(uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // Before init this gives null instead of throwing.
            return appContext?.contentResolver?.getType(uri)
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    @JvmStatic
    fun isImage(uri: Uri): Boolean = getMimeType(uri)?.startsWith("image/") == true

    @JvmStatic
    fun isVideoFile(uri: Uri): Boolean = getMimeType(uri)?.startsWith("video/") == true

    // ---- sizes and contents

    @JvmStatic
    fun getFileSize(file: File): Long = if (file.exists()) file.length() else 0L

    /**
     * 1,572,864 bytes gives 1.5; a missing file gives 0.
     */
    @JvmStatic
    fun getFileSizeMb(file: File): Double = getFileSize(file) / (1024.0 * 1024.0)

    /** A byte count for people to read, such as "512 B", "1.5 KB" or "2.0 MB". */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB")
        var value = bytes / 1024.0
        var unit = 0
        // Divides until below 1024 or at GB: 1536 gives "1.5 KB", 1048576 gives "1.0 MB", and 1024
        // GB or more stays in GB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }

    @JvmStatic
    fun readBytes(file: File): ByteArray = file.readBytes()

    /** The text of an asset file, or "" when it can't be read. */
    @JvmStatic
    fun readFileToString(context: Context?, assetName: String): String = try {
        // A null context, a missing asset and a read error all give "", the same as an empty
        // asset.
        context?.assets?.open(assetName)?.bufferedReader()?.use { it.readText() } ?: ""
    } catch (e: IOException) {
        ""
    }

    /** Writes the stream to a new file in the directory and returns it. */
    @JvmStatic
    @Throws(IOException::class)
    fun saveStream(stream: InputStream, directory: String, extension: String?): File {
        val dir = File(directory)
        dir.mkdirs()
        // The extension is appended as given, so it must include its dot: ".mp4" gives the
        // milliseconds followed by ".mp4".
        val file = File(dir, System.currentTimeMillis().toString() + (extension ?: ""))
        stream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        return file
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(source: File, target: File) {
        // Kotlin's copyTo replaces an existing target, creates missing parent directories and
        // throws when the source does not exist.
        source.copyTo(target, overwrite = true)
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }

    // ---- deleting

    @JvmStatic
    fun deleteFile(file: File?): Boolean = file != null && file.exists() && file.delete()

    @JvmStatic
    fun deleteFile(path: String?): Boolean = path != null && deleteFile(File(getFilePathFromUri(path)))

    @JvmStatic
    fun deleteFile(uri: Uri?): Boolean = deleteFile(getFileFromUri(uri))

    /** Deletes the file behind the URI when it is a copy the app made. */
    @JvmStatic
    fun deleteUriFile(uri: Uri?): Boolean = getFileFromUri(uri)?.takeIf { isAppFile(it) }?.delete() == true

    /** Deletes the app's own copies (crops, captures, picked copies) behind the items. */
    @JvmStatic
    fun deleteAll(items: List<Item>?) {
        // An item may name a crop, a path and a URI; content URIs never exist as files and drop
        // out, and files outside the app's roots are kept.
        items?.forEach { item ->
            listOfNotNull(item.cropPath, item.path, item.uri.toString())
                .map { File(getFilePathFromUri(it)) }
                .filter { it.exists() && isAppFile(it) }
                .forEach { it.delete() }
        }
    }

    @JvmStatic
    fun deleteFiles(items: List<Item>?) = deleteAll(items)

    @JvmStatic
    fun cleanUpFiles(items: List<Item>?) = deleteAll(items)
}
