/*
 * Shows one picked media item on a preview page and lets the user crop it or place stickers on it
 * before handing the changed item back. The host activity supplies two things:
 * OnFragmentInteractionListener, bound in onAttach, and BasePreviewActivity, cast in onCreateView.
 * After that, onViewCreated reads the Item from the arguments, loads its image and binds the
 * views, and onActivityCreated wires the MotionView and restores stickers saved on the item.
 * Sticker picks return through onActivityResult under request code 123 and reach the MotionView
 * via Glide. Cropping and sticker rendering each run on an IO thread, replace the shared item, and
 * report it through onItemChanged; their subscriptions live in disposables, which onDestroy
 * clears.
 */
package com.weldatra.advodroid.mediaPicker.internal.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.weldatra.advodroid.crop.CropImageViewInternal
import com.weldatra.advodroid.R
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.mediaPicker.internal.entity.SelectionSpec
import com.weldatra.advodroid.mediaPicker.internal.utils.PhotoMetadataUtils
import com.weldatra.advodroid.util.CacheUtil
import com.weldatra.advodroid.mediaPicker.listener.OnFragmentInteractionListener
import com.weldatra.advodroid.mediaPicker.stickers.StickerSelectActivity
import com.weldatra.advodroid.mediaPicker.stickers.utils.EditModeEnum
import com.weldatra.advodroid.mediaPicker.stickers.utils.EditModeProvider
import com.weldatra.advodroid.mediaPicker.stickers.utils.getOutputDirectory
import com.weldatra.advodroid.mediaPicker.stickers.utils.saveBitmap
import com.weldatra.advodroid.mediaPicker.stickers.widget.MotionView
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.ImageEntity
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.MotionEntity
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class PreviewItemFragment : Fragment(), EditModeProvider {
    private var listener: OnFragmentInteractionListener? = null
    private var imageView : ImageViewTouch ?= null
    private var cropView : CropImageViewInternal ?= null
    private lateinit var item : Item
    private var motionView: MotionView? = null
    private var fab: FloatingActionButton? = null
    /**
     * Drop target for dragged stickers; it is shown only while an entity is moving, and releasing
     * an entity over it deletes that entity.
     */
    var deleteLayout: View? = null
    private lateinit var parentActivity : BasePreviewActivity
    private lateinit var progressDialog: ProgressDialog
    private lateinit var previewItemCallback: PreviewItemCallback
    /**
     * Read by the MotionView through setEditModeProvider(this); showStickerSelector switches it
     * back to STICKER.
     */
    override var editMode: EditModeEnum = EditModeEnum.STICKER
    private val disposables = CompositeDisposable()

    private val motionViewCallback: MotionView.MotionViewCallback = object : MotionView.MotionViewCallback {
        override fun onEntitySelected(entity: MotionEntity) {
        }
        override fun onEntityCountChanged(count: Int) {
            // previewItemCallback is only set in onCreateView, and hideViews calls it, so count
            // changes that arrive before that are ignored.
            if (this@PreviewItemFragment::previewItemCallback.isInitialized) {
                // When the last sticker is removed, the sticker controls, MotionView, add button
                // and delete area are hidden.
                if (count < 1) {
                    hideViews()
                }
                deleteLayout?.visibility = View.GONE
                parentActivity.setToolbarVisibility(View.VISIBLE)
            }
        }
        override fun onEntityMoved(entity: MotionEntity?) {
            // Undoes what onEntityMoving did during the drag: paging and the toolbar come back and
            // the delete area is hidden again.
            parentActivity.setPagingEnabled(true)
            parentActivity.setToolbarVisibility(View.VISIBLE)
            deleteLayout?.visibility = View.GONE
            val selectedEntity = motionView?.selectedEntity
            val center = selectedEntity?.position
            val location = IntArray(2)
            deleteLayout?.let {
                it.getLocationOnScreen(location)
                val rect = Rect(
                    location[0],
                    location[1],
                    location[0] + it.width,
                    location[1] + it.height
                )
                // Remove the selected entity when it lies over the delete area
                if (center != null) {
                    // The hit area is the delete layout's screen rectangle widened by 50 px to the
                    // left, right and top. For example, with left 100 and right 300, a center x
                    // strictly between 50 and 350 passes the horizontal test.
                    if (center.y + (motionView?.top ?: 0) > rect.top - 50 && center.y < rect.bottom) {
                        if (center.x > rect.left -50 && center.x < rect.right + 50) {
                            motionView?.deleteSelectedEntity()
                        }
                    }
                }
            }
        }

        override fun onEntityMoving(entity: MotionEntity?) {
            // Paging is switched off so that dragging a sticker does not also swipe the pager to
            // another item.
            parentActivity.setPagingEnabled(false)
            deleteLayout?.visibility = View.VISIBLE
            parentActivity.setToolbarVisibility(View.GONE)
        }
        override fun onEntityDoubleTap(entity: MotionEntity?) {
        }
    }

    companion object {
        /**
         * The item is stored under "args_item", the key that onViewCreated reads back.
         */
        fun newInstance(item : Item) : PreviewItemFragment {
            val fragment = PreviewItemFragment()
            val args = Bundle()
            args.putParcelable("args_item", item)
            fragment.arguments = args
            return fragment
        }
    }


    fun addSticker(uri: String, entity: ImageEntity?) {
        motionView?.let {
            // The load is posted to the MotionView's queue, so it runs on the UI thread after the
            // current pass, and a new entity gets the view's width and height at that time.
            it.post {
                loadStickerBitmap(uri, entity, it)
            }
        }
    }

    private fun loadStickerBitmap(uri: String, entity: ImageEntity?, view: MotionView) {
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // A non-null entity is a restored sticker: only its bitmap is refilled and the
                    // view is updated. A null entity means a new pick, which becomes a fresh
                    // ImageEntity sized to the view.
                    entity?.let {
                        it.setImageBitmap(bitmap)
                        view.updateEntity(it)
                    } ?: run {
                        val imageEntity = ImageEntity(Layer(), view.width, view.height, uri)
                        imageEntity.setImageBitmap(bitmap)
                        view.addEntity(imageEntity)
                    }
                }
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

    }

    /**
     * Blocks on Glide futures with get(), so it must run off the main thread; applyStickers calls
     * it on Schedulers.io. The base image is the crop if one exists, otherwise the original,
     * loaded with both caches skipped. Each ImageEntity then has its sticker fetched and drawn
     * onto that bitmap.
     */
    fun renderStickers(entities: List<MotionEntity>) {
        val future = Glide.with(parentActivity)
            .asBitmap()
            .load(item.cropPath ?: item.uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(RequestOptions()
                    .override(item.height, item.width)
                    .priority(Priority.HIGH)
                    .fitCenter())
            .submit()

        val bitmap : Bitmap = future.get()
        val canvas = Canvas(bitmap)

        entities.filterIsInstance<ImageEntity>().forEachIndexed { index, entity ->
            val stickerRequest = Glide.with(parentActivity)
                .asBitmap()
                .load(entity.stickerUrl)
                .submit()

            entity.setImageBitmap(stickerRequest.get())

            entity.draw(canvas, null, false)

            // The file is written only after the last entity has been drawn, so it holds every
            // sticker at once.
            if (index + 1 == entities.size) {
                val dir = parentActivity.getOutputDirectory()
                val newFile = File(dir, String.format("%d_with_effects.png", System.currentTimeMillis()))
                newFile.saveBitmap(bitmap, Bitmap.CompressFormat.PNG, 100)
                // The item now points at the rendered PNG, and it keeps a copy of the entity list
                // so the stickers can be restored later.
                item = Item.replaceCropped(item, Uri.fromFile(newFile))
                motionView?.let {
                    item.items = ArrayList(it.entities)
                }
                listener?.onItemChanged(item)
                // The new file is scanned so that media providers index it.
                scanMediaFile(Uri.fromFile(newFile))
            }
        }
    }

    private fun updateImageDrawable(drawable: Drawable) {
        imageView?.let {
            val layoutParams =  it.layoutParams
            // The view is sized to the bitmap's pixel size. A drawable that is not a
            // BitmapDrawable makes this cast throw ClassCastException.
            layoutParams.height = (drawable as BitmapDrawable).bitmap.height
            layoutParams.width = drawable.bitmap.width
            it.requestLayout()
            it.setImageDrawable(drawable)
        }
    }

    fun applyCrop() {
        // When saveCroppedImage returns null, the Maybe completes empty and the subscribe block
        // never runs, so the item stays unchanged.
        disposables.add(
            Maybe.fromCallable { saveCroppedImage() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    it?.let {
                        // direct=false sends the load through updateImageDrawable, which resizes
                        // the image view to the cropped bitmap.
                        loadImage(it, false)
                        item = Item.withCrop(item, it)
                        listener?.onItemChanged(item)
                        showImageView()
                        SelectionSpec.getInstance().analyticsProvider?.onOpen()
                    }
                }
        )
    }

    private fun renderEntitiesAsync(motionView: MotionView) {
        renderStickers(motionView.entities)
    }

    /**
     * Does nothing when there is no MotionView or no entity. With finish=true, the activity closes
     * only after rendering succeeds; a failure is only logged, and the activity stays open.
     */
    fun applyStickers(finish: Boolean) {
        motionView?.let { view ->
            val entities = view.entities
            if (!entities.isNullOrEmpty()) {

                imageView?.let {
                    item.height = it.width
                    item.width = it.height
                }

                disposables.add(
                    Single.fromCallable {
                        renderEntitiesAsync(view)
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (finish) {
                                parentActivity.setControlsVisible(true)
                                parentActivity.finish()
                            }
                        }, { error ->
                            Log.e("PreviewItemFragment", "Rendering stickers failed", error)
                        }))
            }
        }
    }

    /**
     * Writes the crop view's current crop as a quality-100 JPEG with a random UUID name into the
     * cache directory. It returns the file Uri, or null when there is no crop view, no context, or
     * writing throws IOException.
     */
    private fun saveCroppedImage() : Uri?{
        cropView ?: return null
        var stream : FileOutputStream? = null
        var uri : Uri? = null
        try {
            val bitmap = cropView!!.croppedImage
            val filename = "crop_" + UUID.randomUUID() + ".jpg"
            context?.let {
                val file = File(CacheUtil.getCacheDirectory(it), filename)
                stream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream!!)
                uri = Uri.fromFile(file)
            }
        } catch (ignored: IOException) {

        } finally {
            // Closing happens in finally so the stream is released even after a failed compress;
            // close errors are swallowed.
            try {
                stream?.close()
            } catch (ignored: Exception) {

            }
        }
        return uri
    }

    /**
     * Everything is inside imageView?.let, so without an image view the call only re-enables
     * paging. It hides the image and sticker layers, clears any sticker selection, and hands the
     * displayed bitmap to the crop view.
     */
    fun showCropView() {
        parentActivity.setPagingEnabled(true)
        imageView?.let {
            it.visibility = View.GONE
            cropView?.visibility = View.VISIBLE
            motionView?.let {
                it.visibility = View.GONE
                if (it.entities.isNotEmpty()) {
                    it.unselectEntity()
                }
            }
            // Only bitmap drawables can be cropped; any other drawable type throws here.
            if (!(imageView!!.drawable is BitmapDrawable)) {
                throw RuntimeException("Not supported drawable format")
            }

            cropView?.setImageBitmap((imageView!!.drawable as BitmapDrawable).bitmap)
        }
    }


    /**
     * Does nothing for a null Uri or a Uri without a path.
     */
    private fun scanMediaFile(uri: Uri?) {
        uri?.let {
            it.path?.let { path ->
                MediaScannerConnection.scanFile(
                    parentActivity,
                    arrayOf(File(path).toString()),
                    null, null
                )
            }
        }
    }

    /**
     * Stores the decoded bitmap size on the item, then loads through the selection spec's image
     * engine, which does nothing if no engine is set. direct=true loads straight into the view,
     * and onViewCreated passes isGif here. direct=false goes through a target so
     * updateImageDrawable can resize the view first.
     */
    private fun loadImage(uri : Uri, direct : Boolean) {
        var size = PhotoMetadataUtils.getBitmapSize(uri, requireActivity())
        item.height = size.x
        item.width = size.y
        @Suppress("NAME_SHADOWING")
        direct.let {
            if (direct) {
                imageView?.let { imageView ->
                    context?.let { context ->
                        SelectionSpec.getInstance().imageEngine?.loadImage(context, size.x, size.y, imageView, uri)
                    }
                }
            } else {
                val displayerDrawableTarget = object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        drawable: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        updateImageDrawable(drawable)
                    }


                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                }

                imageView?.let { imageView ->
                    context?.let { context ->
                        SelectionSpec.getInstance().imageEngine?.loadImageWithTarget(context, size.x, size.y, imageView, uri, displayerDrawableTarget)
                    }
                }
            }
        }
    }

    fun showImageView() {
        view?.let {
            // resetDisplay returns the zoomable view to its default scale before it is shown
            // again, for example after cropping.
            imageView?.resetDisplay()
            imageView?.visibility = View.VISIBLE
            cropView?.visibility = View.GONE
        }
    }

    private fun hideViews() {
        // Tells the host to disable its sticker controls, then hides the sticker layer, the add
        // button and the delete area.
        previewItemCallback.setControlsEnabled(false)
        motionView?.visibility = View.GONE
        fab?.visibility = View.GONE
        deleteLayout?.visibility = View.GONE
    }

    fun showStickerSelector() {
        view?.let {
            // A missing or hidden MotionView is made visible and sticker mode is restored before
            // the selector opens.
            if (motionView == null || motionView!!.visibility != View.VISIBLE) {
                motionView?.visibility = View.VISIBLE
                editMode = EditModeEnum.STICKER
            }

            // Request code 123 is the one onActivityResult checks for sticker picks.
            startActivityForResult(Intent(context, StickerSelectActivity::class.java), 123)
        }
    }

    fun openStickerSelector(view: View) {
        startActivityForResult(Intent(context, StickerSelectActivity::class.java), 123)
    }

    fun openVideoPlayer(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(item.uri, "video/*")
        try {
            // When no app can play the video, this shows a toast instead of crashing.
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, R.string.error_no_video_activity, Toast.LENGTH_SHORT).show()
        }
    }

    private fun notifySingleTap() {
        listener?.onSingleTap()
    }

    /**
     * Runs after onViewCreated, so the views are already bound. Saved entities are rebuilt by
     * reloading each sticker from its stickerUrl, and the host's controls are enabled when any
     * saved stickers exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        motionView?.let {
            it.setMotionViewCallback(motionViewCallback)
            it.visibility = View.VISIBLE
            it.setEditModeProvider(this)
        }

        if (!item.items.isNullOrEmpty()) {
            item.items?.let {
                it.forEach { entity ->
                    if (entity is ImageEntity) {
                        addSticker(entity.stickerUrl, entity)
                    }
                }
            }
            previewItemCallback.setControlsEnabled(true)
        }

        fab?.setOnClickListener { view ->
            openStickerSelector(view)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                if (data != null) {
                    // A pick is applied only when both the sticker id and the URL are present.
                    val stickerId = data.getStringExtra("extra_sticker_id")
                    val stickerUrl = data.getStringExtra("extra_sticker_url")
                    if (stickerUrl != null && stickerId != null) {
                        SelectionSpec.getInstance().analyticsProvider?.onPickerEvent(stickerId)
                        addSticker(stickerUrl, null)
                        // originalName holds comma-separated sticker ids. Each id is trimmed, the
                        // new one is added only if absent, and the list is joined with ", ". For
                        // example, "a,b" plus "c" gives "a, b, c".
                        val originalName: MutableList<String>? = item.originalName?.split(",")?.map { it.trim() }?.toMutableList() ?: mutableListOf()
                        if (originalName != null && !originalName.contains(stickerId)) {
                            originalName.add(stickerId)
                        }
                        item.originalName = originalName?.joinToString()
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel, the sticker UI is hidden only when no sticker id has been recorded yet,
            // meaning originalName is null or blank.
            item.originalName?.let {
                if (it.isBlank()) {
                    hideViews()
                }
            } ?: hideViews()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, because item changes and single taps are reported
        // through it.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host is assumed to be a BasePreviewActivity; any other host fails this cast.
        parentActivity = activity as BasePreviewActivity
        previewItemCallback = activity as BasePreviewActivity
        return inflater.inflate(R.layout.fragment_preview_item, container, false)
    }

    override fun onDestroy() {
        // Clearing the disposables drops pending crop and render callbacks so they don't act on a
        // destroyed fragment.
        disposables.clear()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        motionView?.let {
            // The current stickers are kept on the item and their bitmaps are released; addSticker
            // reloads them from stickerUrl when the view is rebuilt.
            item.items = it.entities
            item.items?.forEach { entity ->
                if (entity is ImageEntity) {
                    entity.bitmap = null
                }
            }
        }
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an item argument, view setup stops here and none of the views below are bound.
        item = arguments?.getParcelable<Item>("args_item") ?: return


        val playButton = view.findViewById<View>(R.id.video_play_button)!!
        if (item.isVideo) {
            playButton.visibility = View.VISIBLE
            playButton.setOnClickListener { v -> openVideoPlayer(v) }
        } else {
            playButton.visibility = View.GONE
        }

        cropView= view.findViewById(R.id.crop_image)
        imageView = view.findViewById(R.id.image_view)
        imageView?.let {
            it.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
            it.setSingleTapListener { notifySingleTap() }
        }

        // A non-blank cropPath takes priority over the original Uri; GIFs load directly into the
        // view.
        loadImage((if (!item.cropPath.isNullOrBlank()) Uri.parse(item.cropPath) else item.uri)!!, item.isGif)

        motionView = view.findViewById(R.id.main_motion_view)
        deleteLayout = view.findViewById(R.id.deleteItemLayout)
        fab = view.findViewById(R.id.fab_add_sticker)
        // The dialog is not cancelable, so the user cannot dismiss it while it is shown.
        progressDialog = ProgressDialog(context).apply {
            setCancelable(false)
            setMessage(this@PreviewItemFragment.context?.resources?.getString(R.string.awaiting_awesomeness))
        }
    }

    /**
     * Implemented by the host activity; the fragment uses it to turn its sticker controls on or
     * off.
     */
    interface PreviewItemCallback {
        fun setControlsEnabled(enabled: Boolean)
    }
}
