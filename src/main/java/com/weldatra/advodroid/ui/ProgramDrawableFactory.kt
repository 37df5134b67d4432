/*
 * Builds the program background drawable inside a Single, so nothing is built until a subscriber
 * subscribes. It picks the alternate or the regular background asset according to the cached
 * program data. When no asset comes back, a plain primary-colour ColorDrawable is used instead.
 * When the header gradient feature flag is on, a linear gradient made from two adjusted shades of
 * the primary colour is stacked over the asset. The result is emitted only if the subscription has
 * not been disposed.
 */
package com.weldatra.advodroid.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.util.ui.UtilColor
import io.reactivex.Single

/**
 * Loads program-level background Drawable
 */
class ProgramDrawableFactory {
    /**
     * [Single] variant, emits the program background [Drawable] unless the subscription was disposed
     */
    fun loadDrawableSingle(context: Context): Single<Drawable> = Single.create<Drawable> { singleEmitter ->
        val drawable =
            when (CacheManager.instance.programDataCacheManager.useAlternateBackground()) {
                true ->
                    AssetManager.getAlternateBackgroundDrawable(context, StateManager.appStateSecondaryIdentifier)
                else ->
                    AssetManager.getBackgroundDrawable(context, StateManager.appStateSecondaryIdentifier)
            }

        val drawablePrimaryColor = AssetManager.getPrimaryColor(context)

        // Wrap our decoded drawable with LayerDrawable + gradient style if flag is enabled
        val drawableToEmit = when (drawable) {
            // A null asset short-circuits to the solid colour, so the gradient flag is never
            // consulted for the fallback.
            null ->
                ColorDrawable(drawablePrimaryColor)
            else ->
                if (CacheManager.instance.featureFlagCacheManager.isHeaderGradientEnabled) {
                    val gradient = GradientDrawable().apply {
                        colors =
                            intArrayOf(
                                UtilColor.adjustColor(drawablePrimaryColor, 0.7f),
                                UtilColor.adjustColor(drawablePrimaryColor, 0.5f)
                            )
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                    }

                    // LayerDrawable paints layers in array order, so the gradient is drawn on top
                    // of the background asset.
                    LayerDrawable(arrayOf(drawable, gradient))
                } else {
                    drawable
                }
        }

        if (!singleEmitter.isDisposed) {
            singleEmitter.onSuccess(drawableToEmit)
        }
    }
}
