/*
 * Loads media through Glide for the ImageEngine contract. Both methods build the same request
 * options: a fixed decode size, high priority and fit-center scaling. They differ only in where
 * the loaded drawable is delivered.
 */
package com.weldatra.advodroid.mediaPicker.engine.impl

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.weldatra.advodroid.mediaPicker.engine.ImageEngine

/**
 * [ImageEngine] implementation using Glide.
 */
class GlideEngine : ImageEngine {
    override fun loadImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView,
        uri: Uri
    ) {
        // override makes Glide decode at resizeX by resizeY instead of the measured view size, and
        // the request follows the lifecycle of the given context.
        Glide.with(context).asDrawable().load(uri)
            .apply(
                RequestOptions()
                    .override(resizeX, resizeY)
                    .priority(Priority.HIGH)
                    .fitCenter()
            )
            .into(imageView)
    }

    override fun loadImageWithTarget(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView,
        uri: Uri,
        target: Target<Drawable>
    ) {
        // The drawable is handed to target rather than to a view, so target decides what happens
        // on success or failure.
        Glide.with(context).load(uri).apply(
            RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter()
        ).into(target)
    }
}
