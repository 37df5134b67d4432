package com.weldatra.advodroid.mediaPicker.stickers.utils

import android.content.Context
import android.graphics.Bitmap
import com.weldatra.advodroid.util.FileUtil
import java.io.File
import java.io.FileOutputStream

/**
 * Where images with stickers drawn in are written.
 */
fun getStorageDir(): File = File(FileUtil.getPhotoDirectory(), "effects").apply { mkdirs() }

fun Context.getOutputDirectory(): File = getStorageDir()

/**
 * Writes the bitmap into this file in the given format.
 */
fun File.saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    FileOutputStream(this).use { bitmap.compress(format, quality, it) }
}
