/*
 * A BuildRequest that returns the Glide request unchanged, for callers that need no extra options.
 */
package com.weldatra.advodroid.util

import android.graphics.drawable.Drawable
import com.weldatra.advodroid.imageloading.GlideRequest

object GlideRequestPassThrough : BuildRequest {
    override fun invoke(request: GlideRequest<Drawable>): GlideRequest<Drawable> {
        return request
    }
}
