/*
 * Hosts either CropFragment or TrimVideoFragment in one screen and handles leaving it. onCreate
 * reads the content type from the launch extras, using IMAGE when it is absent, and adds the
 * matching fragment to root_container. Without extras it shows an error snackbar and finishes.
 * createIntent builds the image launch intent and sets no content type, so its intents always open
 * the crop screen. Back presses and the home button both run close, which sets a result tagged by
 * content type and finishes.
 */
package com.weldatra.advodroid.submitcontent.crop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.weldatra.advodroid.ApplicationConstants.CropType
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.fragment.BaseFragment
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class CropFragmentActivity : Hilt_CropFragmentActivity(), BaseFragment.FragmentBackHandlerInterface {

    lateinit var mContentType: SubmitContentType

    companion object {
        const val KEY_CROP_TYPE = "key_crop_type"
        const val EXTRA_IMAGE_URI = "imageuri"
        /**
         * CropFragment stores the cropped file uri under this key, and ImageContentPicker reads it
         * from the result.
         */
        const val EXTRA_CROPPED_IMAGE_URI = "croppedimageuri"

        fun createIntent(context: Context?, imageUri: Uri?, cropType: CropType?): Intent {
            val cropActivityIntent = Intent(context, CropFragmentActivity::class.java)
            cropActivityIntent.putExtra(EXTRA_IMAGE_URI, imageUri)
            cropActivityIntent.putExtra(KEY_CROP_TYPE, cropType)
            return cropActivityIntent
        }

    }

    /**
     * For IMAGE and VIDEO the result carries an action string naming image or video selection,
     * with result code 8763; any other type finishes with no result set.
     */
    override fun close() {
        val data = Intent()
        when (mContentType) {
            SubmitContentType.IMAGE -> {
                data.action = "Launch image selection"
                setResult(8763, data)
            }
            SubmitContentType.VIDEO -> {
                data.action = "Launch video selection"
                setResult(8763, data)
            }
            else -> {
            }
        }
        finish()
    }

    override fun handleBackPress(): Boolean {

        close()

        WeldaTraApplication.getInstance().permissionRequestPending = true

        return super.handleBackPress()
    }

    /**
     * @see androidx.fragment.app.FragmentActivity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val launchIntent = intent
        if (launchIntent != null && launchIntent.extras != null) {
            val extra = launchIntent.extras

            // Intents built by createIntent carry no submit_content_type, so they fall back to
            // IMAGE here.
            mContentType = if (extra!!.getSerializable("submit_content_type") != null)
                extra.getSerializable("submit_content_type") as SubmitContentType
            else SubmitContentType.IMAGE
            val fragment: Fragment

            // Video content reads its uri from the videoUri extra and gets the trim title;
            // everything else reads imageuri and the crop type.
            if (mContentType == SubmitContentType.VIDEO) {
                val videoUri = extra.getParcelable<Uri>("videoUri")
                setActionBarTitleResource(R.string.trim)
                fragment = TrimVideoFragment.newInstance(videoUri)
            } else {
                val imageUri = extra.getParcelable<Uri>("imageuri")
                setActionBarTitleResource(R.string.crop)
                fragment = CropFragment.newInstance(imageUri, extra.getSerializable(KEY_CROP_TYPE) as CropType)

            }
            supportFragmentManager
                .beginTransaction()
                .add(R.id.root_container, fragment)
                .commit()
            configureActionBar()

            // Disabling the callback around onBackPressed keeps the dispatcher from calling it
            // again, so the press reaches the activity's own back handling. It is re-enabled for
            // the next press.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isEnabled = false
                    onBackPressed()
                    isEnabled = true
                }
            })

        } else {
            SnackBarUtils.showSnackBar(WeakReference(this), null, R.string.error_bad_screen_configuration_)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            close()
            // close has already set the result and called finish; the dispatcher call then runs
            // the same back handling as a hardware back press.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
