package com.weldatra.advodroid.imageloading

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Wraps Glide's two callbacks into simple hooks; subclasses override the hooks instead of the
 * listener methods.
 */
open class BaseRequestListener<T> : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        onFailed()
        onFinished()
        // Returning false lets Glide go on to its normal failure handling, such as showing the
        // error drawable.
        return false
    }

    override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onModelReady(resource)
        onSucceeded()
        onFinished()
        // Returning false lets Glide still deliver the resource to the target.
        return false
    }

    /**
     * called with the successfully loaded [resource]
     * [onSucceeded] will be called sequentially after [onModelReady]
     */
    open fun onModelReady(resource: T){}

    /**
     * public hook to when successfully loaded a resource
     * [onSucceeded] will be called sequentially before [onFinished]
     */
    open fun onSucceeded(){}

    /**
     * public hook to when unsuccessfully loaded a resource
     * [onFailed] will be called sequentially before [onFinished]
     */
    open fun onFailed(){}

    /**
     * public hook to when finished with loading a resource
     * [onFinished] will be called after [onFailed] or [onSucceeded]
     */
    open fun onFinished(){}
}
