/*
 * Minimal Glide target that reports a fixed size and hands the loaded drawable to a subclass's
 * onDrawableReady, ignoring every other lifecycle and load callback.
 */
package com.weldatra.advodroid.imageloading.glideTarget

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

abstract class SCDrawableTarget(private val width: Int, private val height: Int) : Target<Drawable> {
    /**
     * setRequest discards the request, so this always returns null.
     */
    override fun getRequest(): Request? {
        return null
    }

    override fun onStop() {
    }

    override fun setRequest(request: Request?) {
    }

    override fun onStart() {
    }

    abstract fun onDrawableReady(drawable: Drawable)

    override fun removeCallback(cb: SizeReadyCallback) {
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        onDrawableReady(resource)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onDestroy() {
    }

    /**
     * Reports the constructor's size at once, so width 100 and height 50 make Glide decode for a
     * 100 by 50 image.
     */
    override fun getSize(cb: SizeReadyCallback) {
        cb.onSizeReady(width, height)
    }
}
