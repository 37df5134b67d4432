/*
 * Shows an image in a crop view and returns the cropped result to the hosting activity. onCreate
 * reads the source uri and crop type from the arguments, and onCreateView sets up the crop view.
 * onPrepareOptionsMenu loads the bitmap with Glide and keeps the Done item disabled until the load
 * finishes. Tapping Done writes the crop to a JPEG in the cache directory and sets its file uri as
 * the activity result under EXTRA_CROPPED_IMAGE_URI before finishing. A failed load instead sets
 * RESULT_CANCELED and finishes. The RxJava subscription lives in compositeDisposable, which
 * onDestroy clears.
 */
package com.weldatra.advodroid.submitcontent.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldatra.advodroid.ApplicationConstants.CropType
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.crop.CropImageViewInternal
import com.weldatra.advodroid.fragment.BaseFragment
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.imageloading.GlideRequest
import io.reactivex.disposables.CompositeDisposable
import com.weldatra.advodroid.util.CacheUtil
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.ui.UIUtil
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class CropFragment : BaseFragment() {
    private var imageUri: Uri? = null
    private var cropType: CropType? = null

    private var cropImageView: CropImageViewInternal? = null

    /**
     * Holds the result-delivery subscription so onDestroy can dispose it if the fragment goes away
     * first.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun handleBack(): Boolean {
        return false
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }


    /**
     * Returns the file uri of the saved crop, or null when there is no crop view or writing fails
     * with an IOException.
     */
    private fun saveCroppedImage(): Uri? {
        // This local shadows the imageUri field, so the source uri is left unchanged.
        var imageUri: Uri? = null
        if (cropImageView == null) return null
        var os: FileOutputStream? = null
        try {

            val croppedImage: Bitmap = cropImageView!!.croppedImage

            // A random UUID in the name gives each crop its own file, so earlier crops in the
            // cache directory are not overwritten.
            var fileName: String = "crop_${UUID.randomUUID()}.jpg"
            val outputFile =
                File(CacheUtil.getCacheDirectory(requireContext()), fileName)
            os = FileOutputStream(outputFile)
            // Quality 100 is the highest JPEG quality setting.
            croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, os)
            imageUri = Uri.fromFile(outputFile)

        } catch (exception: IOException) {
            Timber.e(exception, "Error creating image file")
        } finally {
            // Runs on success and on failure; os is still null if opening the stream failed.
            FileUtil.closeQuietly(os)
        }
        return imageUri
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            imageUri = getParcelable("imageuri")
            // Both values come from the bundle built by newInstance; cropType stays null if the
            // key is absent.
            cropType = getSerializable(CropFragmentActivity.KEY_CROP_TYPE) as CropType?
        }
        // Needed so the fragment receives onCreateOptionsMenu and onOptionsItemSelected calls.
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only the crop menu items in the toolbar.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.crop_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view: View = inflater.inflate(R.layout.image_cropper, container, false)

        cropImageView = view.findViewById(R.id.crop_image_view)
        if (cropImageView != null) {

            cropImageView!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            // A square crop locks the ratio at 1:1 and asks the view for a circle shape; other
            // types leave the view's defaults.
            if (cropType == CropType.CROP_SQUARE) {
                cropImageView!!.setFixedAspectRatio(true)
                cropImageView!!.setAspectRatio(1, 1)
                cropImageView!!.setNeedCircleShape(true)
            }
        }

        return view
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.crop_done_menu_item) {
            BehaviorAnalytics.trackSimpleEvent("ADV:Submit:Crop:Done:tap")
            // If saving returns null, the tap falls through to the default handling and the screen
            // stays open.
            val croppedImageUri = saveCroppedImage()
            croppedImageUri?.let {
                // The file is already written at this point; the Single only delivers its uri on
                // the main thread, where the result is set and the activity finished.
                compositeDisposable.add(
                    Single.create { emitter: SingleEmitter<Uri> ->
                        emitter.onSuccess(it)
                    }
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { result: Uri? ->
                            if (result != null) {
                                val data = Intent()
                                data.putExtra(CropFragmentActivity.EXTRA_CROPPED_IMAGE_URI, result)

                                // The result is set before finish so that it reaches the screen
                                // that started the crop activity.
                                if (activity != null)
                                    activity!!.setResult(Activity.RESULT_OK, data)

                            } else {
                                Timber.e("Error creating image file")
                            }
                            if (activity != null) {
                                activity!!.finish()
                            }
                        }
                        .subscribe()
                )
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }



    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val doneMenuItem = menu.findItem(R.id.crop_done_menu_item)
        val icon = doneMenuItem.icon
        UIUtil.tintIcon(icon, resources.getColor(R.color.black))
        // Done stays disabled until the bitmap arrives, so saveCroppedImage is not reached before
        // the view has an image. Each time the menu is prepared, a fresh load starts.
        doneMenuItem.isEnabled = false

        val context = requireContext()
        @Suppress("UNCHECKED_CAST")
        (GlideLoader.requestUri(context, imageUri) as GlideRequest<Bitmap>)
            .fitCenter()
            .into(object : SimpleTarget<Bitmap>(){
               public override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (cropImageView != null) {

                        cropImageView?.setImageBitmap(bitmap)

                        cropImageView?.setVisibility(View.VISIBLE)
                    }

                    // Enabling Done here is the only way it becomes tappable after each menu
                    // preparation.
                    doneMenuItem?.isEnabled = true
                }
                   public override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Only finishes when the fragment is still attached, so a failure arriving
                    // after detach does nothing.
                    if (activity != null && isAdded) {
                        activity!!.setResult(Activity.RESULT_CANCELED)
                        activity!!.finish()
                    }
                }
            })
    }

    companion object {
        /**
         * Creates new instance of [CropFragment]
         *
         * @param imageUri the image that need to be cropped
         * @return the [CropFragment] instance
         */
        fun newInstance(imageUri: Uri?, cropType: CropType?): CropFragment {

            val args = Bundle()
            // The key string matches the one onCreate reads and the value of
            // CropFragmentActivity.EXTRA_IMAGE_URI.
            args.putParcelable("imageuri", imageUri)
            args.putSerializable(CropFragmentActivity.KEY_CROP_TYPE, cropType)
            val fragment = CropFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
