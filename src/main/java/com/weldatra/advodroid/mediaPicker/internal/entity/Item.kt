/*
 * Represents one picked or captured media entry, identified by id, MIME type and size, and
 * carrying its URI, paths, dimensions and overlay entities. Items move between screens as
 * Parcelables. The companion builds items from a query cursor, derives crop copies and provides a
 * shared placeholder. Equality ignores URI and paths.
 */
package com.weldatra.advodroid.mediaPicker.internal.entity

import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.weldatra.advodroid.mediaPicker.MimeType
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.MotionEntity
import java.io.File

class Item : Parcelable {
    val mediaId: Long

    /// Returns item mime type.
    val mimeType: String?

    /// Returns item size.
    /// @return item size
    val size: Long

    val isUriBased: Boolean

    /// Returns item path.
    var path: String? = null
    var originalName: String? = null

    var displayName: String? = null
    var width: Int = 0
    var height: Int = 0
    var cropPath: String? = null
    var uri: Uri
        private set

    var items: List<MotionEntity> = arrayListOf()
    var text: String? = null

    /**
     * Without an explicit URI the item points at the MediaStore collection for its type, with the
     * mediaId not appended. mimeType must be assigned first because isImage and isVideo read it.
     */
    constructor(mediaId: Long, mimeType: String?, size: Long) {
        this.mediaId = mediaId
        this.mimeType = mimeType
        uri = if (isImage) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else if (isVideo) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Files.getContentUri("external")
        }
        this.size = size
        isUriBased = false
    }

    constructor(mediaId: Long, mimeType: String?, size: Long, uri: Uri) {
        this.mediaId = mediaId
        this.mimeType = mimeType
        this.uri = uri
        this.size = size
        isUriBased = true
    }

    /**
     * Used by withCrop and fromCursor. Unlike the private crop constructor, it takes path from the
     * caller instead of deriving it from the URI.
     */
    constructor(mediaId: Long, mimeType: String?, size: Long, displayName: String, uri: Uri, path: String?) {
        this.mediaId = mediaId
        this.mimeType = mimeType
        this.uri = uri
        this.size = size
        isUriBased = true
        this.displayName = displayName
        this.path = path
    }

    /**
     * Reached only through replaceCropped. path is read from the URI, so for a file URI it is the
     * file location.
     */
    private constructor(mediaId: Long, mimeType: String?, size: Long, uri: Uri, originalName: String?) {
        this.mediaId = mediaId
        this.mimeType = mimeType
        this.uri = uri
        this.size = size
        isUriBased = true
        path = uri.path
        this.originalName = originalName
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later field.
     */
    private constructor(`in`: Parcel) {
        mediaId = `in`.readLong()
        mimeType = `in`.readString()
        size = `in`.readLong()
        isUriBased = `in`.readInt() == 1
        originalName = `in`.readString()
        width = `in`.readInt()
        height = `in`.readInt()
        items = ArrayList()
        `in`.readList(items, MotionEntity::class.java.classLoader)
        cropPath = `in`.readString()
        displayName = `in`.readString()
        path = `in`.readString()
        // A missing URI becomes Uri.EMPTY, so uri always has a value. text is not parceled and is
        // null after this constructor.
        uri = `in`.readParcelable(Uri::class.java.classLoader) ?: Uri.EMPTY
    }

    val isGif: Boolean get() = MimeType.Companion.isGif(mimeType)
    val isImage: Boolean get() = MimeType.Companion.isImage(mimeType)
    val isVideo: Boolean get() = MimeType.Companion.isVideo(mimeType)
    /**
     * Items match when mediaId, size and originalName agree and both MIME types are equal or both
     * null. Example: two items with id 5, size 100 and no name, but types image/png and null,
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Item) {
            return false
        }
        val sameId = mediaId == other.mediaId
        var compareType = false
        if (mimeType != null) {
            compareType = compareType or (mimeType == other.mimeType)
        }
        if (other.mimeType == null && this.mimeType == null) {
            compareType = true
        }
        val equalSize = size == other.size
        val sameName = originalName == other.originalName
        return sameId && compareType && equalSize && sameName
    }

    /**
     * Combines the same four fields that equals compares, so equal items hash alike; a null
     * mimeType is skipped rather than adding zero.
     */
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + mediaId.hashCode()
        if (mimeType != null) {
            result = 31 * result + mimeType.hashCode()
        }
        result = 31 * result + (originalName?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(mediaId)
        dest.writeString(mimeType)
        dest.writeLong(size)
        dest.writeInt(if (isUriBased) 1 else 0)
        dest.writeString(originalName)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeList(items)
        dest.writeString(cropPath)
        dest.writeString(displayName)
        dest.writeString(path)
        dest.writeParcelable(uri, 0)
    }

    companion object {
        /**
         * getEmptyItem returns this one shared instance every time, so mutating it affects every
         * caller.
         */
        val EMPTY_ITEM = Item(-10, MimeType.JPEG.toString(), -10)

        fun getEmptyItem(): Item {
            return EMPTY_ITEM
        }
        fun withCrop(item: Item, uri: Uri): Item {
            // Copies id, type and size, and points uri and path at the crop. A null displayName
            // becomes an empty string, and originalName and dimensions are not copied.
            return Item(item.mediaId, item.mimeType, item.size, item.displayName?:"", uri, uri.path)

        }
        fun fromCursor(cursor: Cursor?,uri:Uri,path:String?): Item {
            val item:Item
            if (cursor != null && cursor.moveToFirst()) {
                val nameColumn = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                val sizeColumn = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)
                val name = cursor.getString(nameColumn)
                val size = cursor.getLong(sizeColumn)
                val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
                // mediaId is the current time in milliseconds, so the same file read twice gets
                // different ids. A null display name throws here.
                item = Item(System.currentTimeMillis(), mimeType,size, name!!, uri, path)
            }else {
                // With no cursor or no first row, the item keeps only the URI, with id -1, a null
                // type and size 0.
                item = Item(mediaId = -1, mimeType = null, size = 0, uri = uri)
            }
           return item
        }
        fun replaceCropped(item: Item, uri: Uri): Item {
            // Takes the crop URI and keeps id, type, size and originalName, so the result still
            // equals the source item.
            return Item(item.mediaId, item.mimeType, item.size, uri, item.originalName).apply {
                // An earlier crop result is discarded; its crop path is kept
                this.cropPath = if (!item.cropPath.isNullOrBlank()) {
                    val path = item.uri.path
                    path?.let {
                        val file = File(path)
                        if (file.exists() == true) {
                            file.delete()
                        }
                    }
                    item.cropPath
                } else {
                    // On a first crop, cropPath records the source path, so later crops keep
                    // pointing at the pre-crop file.
                    item.path
                }
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item {
                return Item(source)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
