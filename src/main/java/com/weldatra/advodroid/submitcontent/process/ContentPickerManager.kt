/*
 * Owns one ContentPicker at a time and routes both user choices and activity results to it. The
 * picker is built from the injected factory for the current contentType, so initContentPicker must
 * run again whenever the type changes. The host screen must forward onActivityResult here for the
 * picker's request codes. Camera launches first go through processor.requestPermission. Error
 * messages from the picker update errorMessageId and show a snackbar.
 */
package com.weldatra.advodroid.submitcontent.process

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.weldatra.advodroid.ApplicationConstants.CropType
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPicker
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory
import com.weldatra.advodroid.submitcontent.contentPicker.MessageHandler
import com.weldatra.advodroid.util.ui.SnackBarUtils

/**
 * Gets photos and videos for a screen: offers taking one with the camera or choosing an existing
 * one, runs the picker for the content type, and hands results to the processor. Messages from the
 * picker are shown as snackbars; the last error is kept in [errorMessageId].
 */
class ContentPickerManager(
    private val context: Context,
    private val processor: ContentPickerProcessor
) {

    /**
     * Set by the injection call in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentPickerFactory: ContentPickerFactory

    /**
     * Stays null until initContentPicker runs or picker() builds one on first use.
     */
    var contentPicker: ContentPicker? = null
        private set

    private var contentType = SubmitContentType.IMAGE

    /**
     * Holds the photo error until the picker reports an error, after which it is the latest
     * reported resource id.
     */
    var errorMessageId: Int = R.string.could_not_retrieve_photo
        private set

    private val messageHandler = object : MessageHandler() {
        override fun onError(resId: Int) {
            errorMessageId = resId
            SnackBarUtils.showError(resId)
        }

        override fun onErrorMessage(resId: Int, vararg args: Any?) {
            errorMessageId = resId
            SnackBarUtils.showSnackBar(context.getString(resId, *args))
        }

        override fun onSuccess(resId: Int) {
            SnackBarUtils.showSnackBar(resId)
        }
    }

    /**
     * Runs during construction, before any method can reach contentPickerFactory.
     */
    init {
        WeldaTraApplication.getInjectionComponent().injectContentPickerManager(this)
    }

    fun initContentPicker(type: SubmitContentType) {
        contentType = type
        contentPicker = contentPickerFactory.createContentPicker(type, messageHandler, processor, context)
    }

    /**
     * Falls back to a picker for the last type set, which is IMAGE if initContentPicker was never
     * called. The !! cannot fail, because initContentPicker has just assigned a non-null picker.
     */
    private fun picker(): ContentPicker = contentPicker ?: run {
        initContentPicker(contentType)
        contentPicker!!
    }

    /**
     * Nothing launches unless the processor runs the action, which the default requestPermission
     * does at once.
     */
    fun takePhotoFromCamera() {
        processor.requestPermission(Manifest.permission.CAMERA) { picker().launch(false) }
    }

    /**
     * Same call as takePhotoFromCamera; what gets captured depends on the picker built for
     * contentType.
     */
    fun takeVideoFromCamera() {
        processor.requestPermission(Manifest.permission.CAMERA) { picker().launch(false) }
    }

    /**
     * Offers the camera and the existing photos or videos, plus removing the current one when
     * showRemove is set; each choice runs its action.
     */
    fun showPickerDialog(showRemove: Boolean = false, onTakePhoto: () -> Unit, onChooseExisting: () -> Unit) {
        // Only VIDEO switches the labels; every other type shows the photo wording.
        val video = contentType == SubmitContentType.VIDEO
        val labels = arrayListOf(
            context.getString(if (video) R.string.picker_take_video else R.string.picker_take_photo),
            context.getString(if (video) R.string.picker_choose_video else R.string.picker_choose_photo)
        )
        if (showRemove) {
            labels.add(context.getString(R.string.picker_remove_photo))
        }
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setItems(labels.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // which is the index into labels, so 2 is reachable only when showRemove added the
                // remove item. That choice reports onCancelled rather than removing anything
                // itself.
                when (which) {
                    0 -> onTakePhoto()
                    1 -> onChooseExisting()
                    else -> processor.onCancelled()
                }
            }
            .show()
    }

    /** The profile picture chooser: every photo goes through the crop screen with cropType. */
    fun showSelectImageDialog(showRemove: Boolean, cropType: CropType) {
        showPickerDialog(showRemove, {
            processor.requestPermission(Manifest.permission.CAMERA) { picker().launchWithCrop(false, cropType) }
        }, {
            // Choosing an existing photo skips the camera permission request.
            picker().launchWithCrop(true, cropType)
        })
    }

    /**
     * Results of the picker's own requests: a chosen file goes back through the picker, camera,
     * crop and trim results to its handleResult; a cancelled request tells the processor.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes outside 8761 to 8767 are ignored here, so this method can receive every result the
        // host gets.
        if (requestCode !in REQUEST_CODES) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            processor.onCancelled()
            return
        }
        val chosen = data?.data
        // A gallery result whose Intent carries no Uri falls through to handleResult, along with
        // every other code in the range.
        if ((requestCode == REQUEST_IMAGE_GALLERY || requestCode == REQUEST_VIDEO_GALLERY) && chosen != null) {
            picker().onSelected(chosen)
        } else {
            picker().handleResult(requestCode, data)
        }
    }

    companion object {
        private const val REQUEST_IMAGE_GALLERY = 8761
        private const val REQUEST_VIDEO_GALLERY = 8765
        /**
         * Both gallery codes lie inside this range, so the range check admits them.
         */
        private val REQUEST_CODES = 8761..8767
    }
}
