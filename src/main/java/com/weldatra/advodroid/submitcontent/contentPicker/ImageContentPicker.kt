/*
 * Lets the user pick, capture, receive or download a single image and sends it either to a crop
 * screen or straight to the processor. launch starts a gallery pick or a camera capture. The
 * camera path first stores its target in captureUri, which handleResult reads back when the
 * capture result arrives. Picked, shared and downloaded uris all pass through onUriSelected, which
 * checks type and size before starting CropFragmentActivity or handing the uri on. The crop result
 * comes back through handleResult under the crop request code. launchWithCrop must set cropType
 * before onUriSelected runs.
 */
package com.weldatra.advodroid.submitcontent.contentPicker

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.StringRes
import com.weldatra.advodroid.ApplicationConstants.CropType
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.Util
import java.io.File

class ImageContentPicker(
    handler: MessageHandler?,
    processor: ContentPickerProcessor?,
    context: Context?,
    val contentType: SubmitContentType,
) : BaseContentPicker(
    handler,
    processor,
    context
) {


    /**
     * Keeps its value across launches: it starts as CROP_ANY, and once launchWithCrop sets another
     * type, later plain launch calls reuse it.
     */
    var cropType = CropType.CROP_ANY


    override fun onUriSelected(data: Uri?) {

        data?.let {
            // The type and size checks use the resolved uri, but the crop screen and the processor
            // receive the original uri it.
            val selectedUri = FileUtil.resolveLocalUri(data, context)
            if (FileUtil.isImage(selectedUri)) {

                val fileSizeMb = FileUtil.getFileSizeMb(File(selectedUri.path))

                // Sizes of 10 MB and above are refused: a 12 MB photo shows the size error with 10
                // as its format argument and passes the resolved uri to FileUtil.deleteUriFile.
                if (fileSizeMb < 10) {

                    // Multi-image content skips cropping and goes straight to the processor; every
                    // other type opens the crop screen with the current cropType.
                    if (contentType!=SubmitContentType.MULTIIMAGE) {
                        val cropActivityLaunchIntent =
                            CropFragmentActivity.createIntent(context, it, cropType)

                        processor.startActivityForResult(
                            cropActivityLaunchIntent,
                            REQUEST_CODE_CROP
                        )
                    }
                    else
                        processor.onImageSelected(it)

                } else {

                    showFormattedError(R.string.trimming_size_error, 10)
                    FileUtil.deleteUriFile(selectedUri)
                }

            } else {
                showErrorMessage(R.string.wrong_content_type)
            }
        } ?: kotlin.run {
            showErrorMessage(R.string.could_not_retrieve_photo)
        }


    }


    override fun launch(fromGallery: Boolean) {
        val pickIntent = Intent()

        if (fromGallery) {
            pickIntent.action = Intent.ACTION_GET_CONTENT
            pickIntent.type = "image/*"
            processor.startActivityForResult(pickIntent, REQUEST_CODE_GALLERY)
        } else {

            // The capture target is created before the camera starts, so the camera app writes to
            // it and handleResult can read it back from captureUri. When Util.isAndroidQ() is true
            // it is a MediaStore row under Documents/SC/images; insert can return null, and the
            // capture result then shows the retrieve error. Otherwise it is a file uri in
            // FileUtil.getPhotoDirectory(), named with the current time in milliseconds.
            captureUri = if (Util.isAndroidQ()) {
                val fileName = "/user_photo_" + System.currentTimeMillis() + ".jpg"
                val mImageDetails = ContentValues()
                mImageDetails.put(MediaStore.MediaColumns.TITLE, fileName)
                mImageDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                mImageDetails.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                mImageDetails.put(MediaStore.MediaColumns.RELATIVE_PATH, "Documents/SC/images")

                WeldaTraApplication.getInstance().contentResolver.insert(
                    MediaStore.Files.getContentUri("external"),
                    mImageDetails
                )
            } else {
                Uri.fromFile(
                    File(
                        FileUtil.getPhotoDirectory().toString() + "/user_photo_" + System.currentTimeMillis() + ".jpg"
                    )
                )
            }

            pickIntent.action = MediaStore.ACTION_IMAGE_CAPTURE
            pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            // The grant flags let the camera app read and write the output uri.
            pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            processor.startActivityForResult(pickIntent, REQUEST_CODE_CAPTURE)
            WeldaTraApplication.getInstance().permissionRequestPending = true
        }
    }


    override fun handleResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CROP -> {
                // The key matches CropFragmentActivity.EXTRA_CROPPED_IMAGE_URI, which CropFragment
                // fills when Done is tapped.
                val uri: Uri? = data?.extras?.getParcelable("croppedimageuri")
                // With no cropped uri the error is shown and captureUri from the last camera
                // launch is passed on instead.
                if (uri == null) {
                    showErrorMessage(R.string.could_not_crop_picture)
                    processor.onImageSelected(captureUri)
                } else {
                    processor.onImageSelected(uri)
                }
            }
            REQUEST_CODE_CAPTURE -> {
                captureUri?.let {

                    // On Android Q and later the IS_PENDING column of the inserted row is set to
                    // 0; otherwise a media scanner broadcast is sent for the file uri. Either way
                    // the uri then goes to onSelected, not onUriSelected.
                    if (Util.isAndroidQ()) {
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        WeldaTraApplication.getInstance().contentResolver.update(it, values, null, null)

                    } else {
                        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        scanIntent.data = it
                        WeldaTraApplication.getInstance().sendBroadcast(scanIntent)
                    }


                    onSelected(it)
                } ?: kotlin.run {
                    showErrorMessage(R.string.could_not_retrieve_photo)
                }
            }
            REQUEST_CODE_SHARED -> {
                // A uri shared from another app is read from EXTRA_STREAM and run through the same
                // checks as a picked one.
                val sharedUri = data?.extras?.get(Intent.EXTRA_STREAM) as Uri?
                sharedUri?.let {
                    onUriSelected(it)
                } ?: kotlin.run {
                    showErrorMessage(R.string.could_not_retrieve_photo)
                }
            }
        }
    }


    override fun launchWithCrop(fromGallery: Boolean, cropType: CropType) {

        // The type must be stored before launch, because onUriSelected reads it when the picked
        // image comes back.
        this.cropType = cropType
        launch(fromGallery)

    }


    override fun onDownloaded(result: Uri?) {
        if (result != null) {
            showMessage(R.string.image_downloaded)
            // A downloaded image goes through onUriSelected, so it gets the same type and size
            // checks as a picked one.
            onUriSelected(result)
        } else {
            showErrorMessage(R.string.unable_to_download_image)
        }
    }

    override fun onSelected(contentUri: Uri) {
        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:SelectPhoto:ExistingPhoto:tap")
        // Always tags the uri as IMAGE for the base class's handleUri.
        handleUri(contentUri, SubmitContentType.IMAGE)
    }

    /**
     * Builds a new task each call and keeps it in downloadTask; its messages are routed to
     * this picker's message handlers.
     */
    override fun getDownloadTask(): DownloadContentTask {

        // Forwards task errors and successes to this picker's messageHandler after the default
        // MessageHandler handling.
        val downloadHandler = object : MessageHandler() {
            override fun onError(errorMessageResId: Int) {
                super.onError(errorMessageResId)
                showErrorMessage(errorMessageResId)
            }

            override fun onSuccess(successMessageResId: Int) {
                super.onSuccess(successMessageResId)
                showMessage(successMessageResId)
            }
        }

        downloadTask = DownloadContentTask(
            context,
            downloadHandler,
            context.getString(R.string.downloading_image_),
            useExternalStorage = false,
            contentType = SubmitContentType.IMAGE
        )

        return downloadTask
    }


    /**
     * Both error helpers also log an analytics event for each error they show.
     */
    private fun showErrorMessage(@StringRes messageResId: Int) {
        messageHandler.onError(messageResId)
        logEvent("ADV:Submit:AddVideo:SelectVideo:error")
    }

    private fun showFormattedError(@StringRes messageResId: Int, vararg args: Any?) {
        messageHandler.onErrorMessage(messageResId, *args)
        logEvent("ADV:Submit:AddVideo:SelectVideo:error")
    }

    private fun showMessage(@StringRes messageResId: Int) {
        messageHandler.onSuccess(messageResId)
    }

    /**
     * handleResult tells results apart by these codes alone, so each must stay distinct.
     */
    companion object {
        private const val REQUEST_CODE_GALLERY = 8761
        private const val REQUEST_CODE_CAPTURE = 8762
        private const val REQUEST_CODE_CROP = 8763
        private const val REQUEST_CODE_SHARED = 8764
    }
}
