/*
 * Logs each image loading error state at debug level through Timber.
 */
package com.weldatra.advodroid.search.ui

import coil.compose.AsyncImagePainter
import timber.log.Timber

val ToolbarImageErrorLogger: (AsyncImagePainter.State.Error) -> Unit = {
    Timber.d("Error loading image: $it")
}
