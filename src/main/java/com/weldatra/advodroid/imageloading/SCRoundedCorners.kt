/*
 * A Glide bitmap transformation that rounds all corners, the left corners or the top corners to
 * one radius. equals, hashCode and the disk cache key are all built from the class id, radius and
 * type, so Glide caches and reuses results separately for each setting.
 */
package com.weldatra.advodroid.imageloading

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the corners that the type names to the radius, in pixels.
 */
class SCRoundedCorners(private val radius: Int, private val type: RoundCornerType) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val r = radius.toFloat()
        return when (type) {
            RoundCornerType.ALL -> TransformationUtils.roundedCorners(pool, toTransform, r, r, r, r)
            // The four radii run top-left, top-right, bottom-right, bottom-left, so with radius 8,
            // LEFT passes 8, 0, 0, 8 and rounds only the two left corners.
            RoundCornerType.LEFT -> TransformationUtils.roundedCorners(pool, toTransform, r, 0f, 0f, r)
            RoundCornerType.TOP -> TransformationUtils.roundedCorners(pool, toTransform, r, r, 0f, 0f)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is SCRoundedCorners && other.radius == radius && other.type == type

    /**
     * Equal objects share radius and type, so they hash alike; for example radius 8 with TOP adds
     * 56 plus ordinal 2 to the id's hash.
     */
    override fun hashCode(): Int = ID.hashCode() * 31 + radius * 7 + type.ordinal

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius 8 with TOP writes the id followed by ":8:TOP", so each setting gets its own disk
        // cache entry.
        messageDigest.update("$ID:$radius:$type".toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "com.weldatra.advodroid.imageloading.SCRoundedCorners"
    }
}
