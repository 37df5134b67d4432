/*
 * Abstracts image loading for the picker: callers pass a context, a decode size, a view and a
 * content URI, and an implementation such as GlideEngine performs the load.
 */
package com.weldatra.advodroid.mediaPicker.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.request.target.Target

interface ImageEngine {
    fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri)
    fun loadImageWithTarget(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri, target: Target<Drawable>)
}
