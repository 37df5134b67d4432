/*
 * Loads an image with Glide inside a Compose DisposableEffect and publishes each stage as an
 * ImageBitmap into a shared MutableState, which the caller reads to draw. invoke builds a request
 * with a no-op listener and the placeholder. It lets the caller's BuildRequest adjust that
 * request, then sizes the target to the box's maximum constraints. The returned result clears the
 * request when the effect is disposed.
 */
package com.weldatra.advodroid.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weldatra.advodroid.imageloading.BaseRequestListener
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.imageloading.GlideRequest

////
//    GlideImage
////
// Image loading effect for use in
// Jetpack Compose DisposableEffect()
class GlideImageEffect constructor(
    private val context: Context,
    private val model: Any,
    private val placeholder: Drawable,
    private val builder: BuildRequest,
    private val boxScope: BoxWithConstraintsScope,
    private val state: MutableState<ImageBitmap?>
) : DisposableEffect {
    /**
     * Mount the glideRequest Callback with context, model
     * placeholder drawable, builder, boxScope and state.
     */
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val listener = object : BaseRequestListener<Drawable>() {
            override fun onFinished() {}
        }
        val glideRequest = GlideLoader.requestWithListener(
            context,
            model,
            listener
        )

        val newLoad = glideRequest.placeholder(placeholder)

        // The builder receives the request after the placeholder is set, so it can change or
        // extend it; GlideRequestPassThrough returns it unchanged.
        val glideRequestBuilder = builder(
            newLoad
        )

        // These maximum constraints are in pixels and become the size Glide loads the image for.
        val w = boxScope.constraints.maxWidth
        val h = boxScope.constraints.maxHeight

        val request = glideRequestBuilder.into(object : CustomTarget<Drawable>(w, h) {
            override fun onResourceReady(
                resource: Drawable, transition: Transition<in Drawable>?
            ) {
                // Each callback converts its drawable to a bitmap and replaces the state value, so
                // composables reading the state recompose with the new image.
                state.value = resource.toBitmap().asImageBitmap()
            }

            /**
             * Overrides the onLoadStarted with a drawable object.
             */
            public override fun onLoadStarted(placeholder: Drawable?) {
                // A null placeholder leaves the previous bitmap in the state.
                placeholder?.let {
                    state.value = it.toBitmap().asImageBitmap()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                placeholder?.let {
                    state.value = it.toBitmap().asImageBitmap()
                }
            }
        }
        ).request!!

        return object : DisposableEffectResult {
            override fun dispose() {
                request.clear()
            }
        }
    }
}
