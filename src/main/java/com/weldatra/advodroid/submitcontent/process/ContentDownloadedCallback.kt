/*
 * Single-method callback, so Kotlin callers can pass a lambda.
 */
package com.weldatra.advodroid.submitcontent.process

import android.net.Uri

/**
 * Gets the local copy of downloaded content, or null when the download failed.
 */
fun interface ContentDownloadedCallback {
    fun onContentDownloaded(uri: Uri?)
}
