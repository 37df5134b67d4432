/*
 * Holds every picker setting in one process-wide instance that SelectionCreator writes. create
 * resets that shared instance and returns it, so a new configuration discards the previous one;
 * getInstance returns it without resetting. Field initializers differ from resetDefaults
 * (countable false, maxSelectable 0), so reads made before any create call see those values.
 */
package com.weldatra.advodroid.mediaPicker.internal.entity

import android.content.pm.ActivityInfo
import com.weldatra.advodroid.R
import com.weldatra.advodroid.mediaPicker.SelectionCreator
import com.weldatra.advodroid.mediaPicker.analytics.MediaPickerAnalyticsProvider
import com.weldatra.advodroid.mediaPicker.engine.ImageEngine
import com.weldatra.advodroid.mediaPicker.engine.impl.GlideEngine
import com.weldatra.advodroid.mediaPicker.listener.OnCheckedListener
import com.weldatra.advodroid.mediaPicker.stickers.StickersProvider

/**
 * Bundle of all the chosen selections and configurations of the media picker.
 */
class SelectionSpec private constructor() {
    /**
     * Returns the set of chosen MimeTypes.
     *
     * @return MimeType set
     */
    @JvmField
    var mimeTypes: Set<String>? = null

    @JvmField
    var countable: Boolean = false
    @JvmField
    var showCamera: Boolean = true
    @JvmField
    var theme: Int = 0
    @JvmField
    @SelectionCreator.ScreenOrientation
    var screenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    @JvmField
    var singleSelection:Boolean = false

    /**
     * Maximum selectable count.
     *
     * @return Maximum selectable count.
     */
    @JvmField
    var maxSelectable: Int = 0
    @JvmField
    var maxImageSelectable: Int = 0
    @JvmField
    var maxVideoSelectable: Int = 0
    @JvmField
    var videoAllowed: Boolean = false

    /**
     * Returns the chosen strategy to capture new media via camera.
     *
     * @return [CaptureStrategy]
     */
    @JvmField
    var captureStrategy: CaptureStrategy? = null

    /**
     * Returns the chosen number of grid
     *
     * @return number of grid
     */
    @JvmField
    var gridSpanCount: Int = 0

    /**
     * Returns the chosen expected grid size
     * @return grid size
     */
    @JvmField
    var gridExpectedSize: Int = 0
    @JvmField
    var thumbnailScale: Float = 0.85f

    /**
     * Returns the chosen image engine.
     *
     * @return [ImageEngine]
     */
    @JvmField
    var imageEngine: ImageEngine = GlideEngine()

    @JvmField
    var showPreview: Boolean = false
    @JvmField
    var autoHideToolbar: Boolean = true
    @JvmField
    var enableCrop: Boolean = true
    @JvmField
    var maxFileSize: Int = 0

    /**
     * resetDefaults leaves onCheckedListener, analyticsProvider and stickersProvider untouched, so
     * they survive create calls until they are overwritten.
     */
    @JvmField
    var onCheckedListener: OnCheckedListener? = null

    @JvmField
    var enableCompression: Boolean = false

    @JvmField
    var captureEnabled: Boolean = false

    var analyticsProvider: MediaPickerAnalyticsProvider? = null

    /**
     * Reading this before setStickersProvider has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stickersProvider: StickersProvider

    /**
     * Any value except UNSPECIFIED counts, including the portrait default.
     */
    fun hasScreenOrientation(): Boolean = screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * True when single selection is forced, when maxSelectable is 1, or when both per-type limits
     * are 1. Example: maxSelectable 5 with an image limit of 1 and a video limit of 2 gives false.
     */
    fun isSingleSelection(): Boolean {
        if (singleSelection){
            return true;
        }
        if ((maxSelectable == 1)){
            return true;
        }

        return (maxImageSelectable == 1) && (maxVideoSelectable ==1);
    }


    /**
     * Restores defaults in place on the shared instance. Afterwards isSingleSelection is true,
     * because maxSelectable is 1 until a setter changes it.
     */
    fun resetDefaults() {
        mimeTypes = null
        countable = true
        showCamera = true
        theme = R.style.PickerTheme
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        singleSelection = false
        maxSelectable = 1
        maxImageSelectable = 0
        maxVideoSelectable = 0
        videoAllowed = false
        captureStrategy = null
        gridSpanCount = 3

        gridExpectedSize = 0
        thumbnailScale = 0.85f

        imageEngine = GlideEngine()

        showPreview = true

        autoHideToolbar = true

        enableCrop = true

        maxFileSize = Int.MAX_VALUE

        enableCompression = true

        captureEnabled = true
    }

    companion object {
        fun getInstance(): SelectionSpec {
            return InstanceHolder.spec
        }

        fun create(): SelectionSpec {
            val instance = getInstance()
            instance.resetDefaults()
            return instance
        }
    }

    /**
     * The object is initialized on first access and creates the single SelectionSpec that every
     * getInstance call returns.
     */
    object InstanceHolder {
        val spec = SelectionSpec()
    }
}
