/*
 * A singleton callback for a successful image load. It writes one fixed debug log line.
 */
package com.weldatra.advodroid.search.ui

import coil.compose.AsyncImagePainter

import timber.log.Timber

internal object ImageLoadedLogger : (AsyncImagePainter.State.Success) -> Unit {
    fun logImageLoaded(state: AsyncImagePainter.State.Success) {
        // The success state passed in is not read, so every success logs the same message.
        Timber.d("Success loading image")
    }

    override fun invoke(state: AsyncImagePainter.State.Success) {
        logImageLoaded(state)
    }
}
