/*
 * Backs a password sign-in form with four observable fields: identity, a remember flag, password
 * and an error message. Setting any of them notifies data binding. Its binding adapter styles the
 * sign-in button with white text, a white arrow and the program's primary color.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel

import android.graphics.Color
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.ui.UIUtil

class PasswordIdentityModel : BaseObservable() {

    var identity: String? = null
        set(newIdentity: String?) {
            field = newIdentity
            notifyPropertyChanged(69)
        }

    var remember: Boolean = false
        set(remember: Boolean) {
            field = remember
            notifyPropertyChanged(43)
        }

    var password: String? = null
        set(newPassword: String?) {
            field = newPassword
            notifyPropertyChanged(105)
        }

    var errorMessage: String? = null
        set(newErrorMessage: String?) {
            field = newErrorMessage
            notifyPropertyChanged(55)
        }

    companion object {
        
        /*
         * Use to bind color to the sign in button
         */

        @BindingAdapter("color1")
        @JvmStatic fun bindSignInButton(signin: Button, model: PasswordIdentityModel?) {
            ContextCompat.getDrawable(signin.context, R.drawable.arrow_right)
            // The adapter does not read the model, and it returns without styling anything when
            // the arrow drawable cannot be loaded.
            val arrow = ContextCompat.getDrawable(signin.context, R.drawable.arrow_right)
            if (arrow == null) return
            // The drawable is mutated before tinting, so other users of arrow_right keep their own
            // color.
            val arrowDrawable = arrow.mutate()
            UIUtil.tintDrawable(arrowDrawable, Color.WHITE)
            signin.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null)
            signin.setTextColor(Color.WHITE)
            signin.setBackgroundColor(AssetManager.getPrimaryColor(signin.context))
        }
    }
}
