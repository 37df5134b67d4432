/*
 * Holds an observable identity value for a biometric sign-in screen and supplies a binding adapter
 * that tints its icons.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.ui.UIUtil

class BiometricsIdentityModel : BaseObservable() {

    var identity: String? = null
        set(newIdentity: String?) {
            // Setting the value notifies data-binding observers, so bound views refresh.
            field = newIdentity
            notifyPropertyChanged(69)
        }

    companion object {
        
        /*
         * Tints the circle icon and, when given, the exit icon
         */

        @BindingAdapter("tint_icons")
        @JvmStatic fun tintIcons(circleImage: ImageView, exitImage: ImageView?) {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other uses of the same resource.
            val fingerprintDrawable = circleImage.drawable.mutate()
            UIUtil.tintDrawable(fingerprintDrawable, AssetManager.getPrimaryColor(circleImage.context))

            if (exitImage != null) {
                val exitDrawable = exitImage.drawable.mutate()
                // The exit icon is always tinted white, and the color lookup uses the circle
                // image's context.
                UIUtil.tintDrawable(exitDrawable, ContextCompat.getColor(circleImage.context, R.color.white))
            }
        }
    }
}
