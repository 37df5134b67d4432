/*
 * Glide request listener that only logs the failed model's text at debug level through Timber,
 * changing nothing else.
 */
package com.weldatra.advodroid.imageloading

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber

class ErrorLogListener<T> : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        Timber.d("Error loading image with url : %s", model.toString())
        // Returning false lets Glide still run the target's own failure handling.
        return false
    }

    override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }

}
