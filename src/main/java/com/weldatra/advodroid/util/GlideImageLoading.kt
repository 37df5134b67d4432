/*
 * Bridges Glide to Compose: loadGlideImage builds a request through GlideLoader with a wrapped
 * listener and a placeholder, loads it into a CustomTarget sized from the BoxWithConstraints
 * scope, and turns each drawable the target receives into an ImageBitmap for onImage. The type
 * aliases name request-building and disposable-effect lambdas, and backIcon draws the toolbar back
 * arrow with its accessibility label.
 */
package com.weldatra.advodroid.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weldatra.advodroid.R
import com.weldatra.advodroid.imageloading.BaseRequestListener
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.imageloading.GlideRequest

/** Adds options to a Glide image request before it runs. */
typealias BuildRequest = (GlideRequest<Drawable>) -> GlideRequest<Drawable>

/** The body of a Compose DisposableEffect, as a value. */
typealias DisposableEffect = (DisposableEffectScope) -> DisposableEffectResult

/**
 * Loads the model with Glide at the box's size and hands over the placeholder first, then the
 * loaded image, as bitmaps; listener hears the model once loading ends, loaded or not.
 */
fun loadGlideImage(
    context: Context,
    model: Any?,
    placeholderDrawable: Drawable?,
    listener: (Any?) -> Unit,
    boxScope: BoxWithConstraintsScope,
    onImage: (ImageBitmap) -> Unit
) {
    // Wraps listener so it receives the model this call was given.
    val requestListener = object : BaseRequestListener<Drawable>() {
        override fun onFinished() {
            listener(model)
        }
    }
    // An unbounded or zero constraint can't size a bitmap, so Glide then gets SIZE_ORIGINAL and
    // decodes at the image's own size; a box 1080 px wide asks for 1080.
    val width = boxScope.constraints.maxWidth.takeIf { it > 0 && it != Int.MAX_VALUE } ?: com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
    val height = boxScope.constraints.maxHeight.takeIf { it > 0 && it != Int.MAX_VALUE } ?: com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
    GlideLoader.requestWithListener(context, model, requestListener)
        .placeholder(placeholderDrawable)
        .into(object : CustomTarget<Drawable>(width, height) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onImage(resource.toBitmap().asImageBitmap())
            }

            // The placeholder reaches onImage before any loaded image, so there is something to
            // draw at once.
            override fun onLoadStarted(placeholder: Drawable?) {
                placeholder?.let { onImage(it.toBitmap().asImageBitmap()) }
            }

            // When Glide clears the target, the placeholder is handed over again in place of the
            // old image; with no placeholder nothing is sent.
            override fun onLoadCleared(placeholder: Drawable?) {
                placeholder?.let { onImage(it.toBitmap().asImageBitmap()) }
            }
        })
}

/** The back arrow of the app's toolbars. */
@Composable
fun backIcon() {
    Icon(
        painter = painterResource(id = R.drawable.icon_back),
        contentDescription = stringResource(R.string.back_button_text)
    )
}
