@file:JvmName("EmptyListDataModelKt")

package com.weldatra.advodroid.contentlists.cards.datamodels

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * Clearing first keeps a late Glide result from overwriting the local image when the view is
 * reused.
 */
@BindingAdapter("emptyImage")
fun loadEmptyImage(emptyImageView: ImageView, model: EmptyListDataModel) {
    // Cancel any pending Glide load before showing the local resource
    Glide.with(emptyImageView).clear(emptyImageView)

    // An emptyImageRes of 0 clears the image instead of loading a resource.
    emptyImageView.setImageResource(model.emptyImageRes)
}
