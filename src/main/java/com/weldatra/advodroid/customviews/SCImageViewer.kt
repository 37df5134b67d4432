/*
 * Shows one image from the "image_url" intent extra on a screen that can be swiped away. onCreate
 * checks the URL; if it is blank or fails Util.isValidUrl it shows a snackbar and finishes, and
 * otherwise loads it with Glide into the binding's photoView without animation. The postponed
 * enter transition is started again when the load listener's onFinished runs. Each dismiss check
 * sets the slide-down exit animation and hides the keyboard.
 */
package com.weldatra.advodroid.customviews

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.SwipeDismissActivity
import com.weldatra.advodroid.databinding.ScImageViewModel
import com.weldatra.advodroid.imageloading.BaseRequestListener
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil

@StabilityInferred(parameters = 0)
class SCImageViewer : SwipeDismissActivity() {
    var binding: ScImageViewModel? = null
    private fun close() {

        overridePendingTransition(0, R.anim.slide_down)
        UIUtil.hideKeyboard(this)
    }

    /**
     * close() runs every time a dismiss is asked about, before super decides.
     */
    override fun isDismissAllowed(): Boolean {
        close()
        return super.isDismissAllowed()
    }

    override fun isSwipeDismissEnabled(): Boolean {
        return true
    }

    fun getProfileId(intent: Intent?): String? {
        val profileId = intent?.getStringExtra("profile_id")
        // A missing extra falls back to StateManager.profileId.
        return profileId ?: StateManager.profileId
    }

    fun getImageUrl(intent: Intent?): String? {
        val imageUrl = intent?.getStringExtra("image_url")
        // A missing extra gives an empty string, which the blank check in onCreate rejects.
        return imageUrl ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = getIntent()
        var imageUrl = getImageUrl(intent)
        getProfileId(intent)
        binding = DataBindingUtil.setContentView<ScImageViewModel>(this, R.layout.sc_image_view)

        if (imageUrl.isNullOrBlank() || !Util.isValidUrl(imageUrl)) {
            SnackBarUtils.showSnackBar(this, getString(R.string.login_error_screen), Toast.LENGTH_SHORT)
            finish()
        } else {
            binding?.let { binding ->
                GlideLoader.requestUrlWithListener(this, imageUrl, object : BaseRequestListener<Drawable>() {
                        override fun onSucceeded() {
                        }

                        override fun onFinished() {
                            // Resumes the enter transition once the load listener reports
                            // finishing.
                            supportStartPostponedEnterTransition()
                        }
                    })
                    .dontAnimate()
                    .into(binding.photoView)
            }
        }
    }
}
