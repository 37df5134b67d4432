/*
 * Builds Glide requests for a context given as any of several Android types and a model such as a
 * string, Uri or resource id. Every path starts at getRequests, which picks the GlideApp entry for
 * the context's runtime type. It then adds one preset chain: cross-faded, center-cropped drawables
 * with a shared placeholder and error image, plain bitmaps, or caller-supplied RequestOptions. The
 * @JvmStatic entry points pick one chain and either return the request or load it into an
 * ImageView.
 */
package com.weldatra.advodroid.imageloading

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget

object GlideLoader {

    // "context" : Can be FragmentActivity, View, Fragment, Activity or Context
    // "url" : Can be String, Uri or Int(for resourceId)
    @JvmStatic
    fun loadIntoWithOptions(context: Any, options: RequestOptions, url: String?, imageView: ImageView, listener: RequestListener<*>): ViewTarget<ImageView, Drawable> =
            loadRequest(context, options, url, listener).into(imageView)


    @JvmStatic
    fun loadIntoPlaceholder(context: Any, url: String?, placeholder: Int, imageView: ImageView): ViewTarget<ImageView, Drawable> =
            buildWithPlaceholder(context, url, placeholder).into(imageView)

    @JvmStatic
    fun loadIntoWithListener(context: Any, url: String?, placeholder: Int, imageView: ImageView, listener: RequestListener<*>?): ViewTarget<ImageView, Drawable> =
            buildWithPlaceholder(context, url, placeholder, listener).into(imageView)

    /**
     * Returns the built request without a target, so nothing loads until the caller attaches one.
     */
    @JvmStatic
    fun loadResourceId(context: Any, resourceId: Int?): GlideRequest<Drawable> =
            buildWithPlaceholder(context, resourceId)

    @JvmStatic
    fun requestWithListener(context: Any, res: Any?, listener: RequestListener<*>): GlideRequest<Drawable> =
            buildWithListener(context, res, listener)

    @JvmStatic
    fun requestUrl(context: Any, url: String?): GlideRequest<Drawable> =
            buildWithPlaceholder(context, url)

    @JvmStatic
    fun requestUrlWithListener(context: Any, url: String?, listener: RequestListener<*>): GlideRequest<Drawable> =
            buildWithListener(context, url, listener)

    /**
     * Goes through the bitmap builder, so the result decodes to a Bitmap with no cross-fade, crop
     * or listener.
     */
    @JvmStatic
    fun requestUri(context: Any, uri: Uri?): GlideRequest<Bitmap> =
            buildThumbnailWithListener(context, uri, null)

    @JvmStatic
    fun requestThumbnail(context: Any, url: String?): GlideRequest<Bitmap> =
            buildThumbnailWithListener(context, url, null)

    /**
     * override(size) sets width and height alike, so 200 asks for a 200 by 200 image that the
     * earlier centerCrop fills by cropping.
     */
    @JvmStatic
    fun loadIntoWithSize(context: Any, url: String?, placeholder: Int, size: Int, imageView: ImageView, listener: RequestListener<*>?): ViewTarget<ImageView, Drawable> =
            buildWithPlaceholder(context, url, placeholder, listener)
                    .override(size)
                    .into(imageView)

    // Unchecked cast of the listener to the request's resource type
    @Suppress("UNCHECKED_CAST")
    fun <T> castListener(listener: RequestListener<*>?): RequestListener<T>? =
            listener as RequestListener<T>?

    fun loadRequest(context: Any?, options: RequestOptions, model: Any?, listener: RequestListener<*>?): GlideRequest<Drawable> =
            buildWithOptions(context, options, model, listener)

    /**
     * Placeholder and error share one resource id, so a failed load keeps showing the placeholder.
     * RESOURCE caching keeps the decoded, transformed result, and the listener, possibly null, is
     * cast to a Drawable listener.
     */
    fun buildWithPlaceholder(context: Any?, model: Any?, placeholder: Int = 0, listener: RequestListener<*>? = null): GlideRequest<Drawable> =
            getRequests(context)
                    .load(model)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .listener(castListener(listener))

    fun buildWithListener(context: Any?, model: Any?, listener: RequestListener<*>?): GlideRequest<Drawable> =
            buildWithPlaceholder(context, model, 0, listener)

    /**
     * asBitmap comes before load so the model decodes as a Bitmap; no transition, crop, error
     * image or disk cache strategy is set here.
     */
    fun buildThumbnail(context: Any?, model: Any?, placeholder: Int, listener: RequestListener<*>?): GlideRequest<Bitmap> =
            getRequests(context)
                    .asBitmap()
                    .load(model)
                    .placeholder(placeholder)
                    .listener(castListener(listener))

    fun buildThumbnailWithListener(context: Any?, model: Any?, listener: RequestListener<*>?): GlideRequest<Bitmap> =
            buildThumbnail(context, model, 0, listener)

    /**
     * The caller's options are applied right after load, so their caching, transformation and
     * placeholder settings take effect; only cross-fade and the listener are added.
     */
    fun buildWithOptions(context: Any?, options: RequestOptions, model: Any?, listener: RequestListener<*>?): GlideRequest<Drawable> =
            getRequests(context)
                    .load(model)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(castListener(listener))

    /**
     * The first matching branch wins, so order matters: a FragmentActivity must be tested before
     * Activity and Context, which it also is, to reach its own GlideApp.with overload. Null or any
     * other type throws IllegalArgumentException.
     */
    fun getRequests(context: Any?): GlideRequests {
        return when (context) {
            is FragmentActivity -> GlideApp.with(context)
            is View -> GlideApp.with(context)
            is Fragment -> GlideApp.with(context)
            is android.app.Fragment -> GlideApp.with(context)
            is Activity -> GlideApp.with(context)
            is Context -> GlideApp.with(context)
            else -> throw IllegalArgumentException("Wrong Glide context")
        }

    }
}
