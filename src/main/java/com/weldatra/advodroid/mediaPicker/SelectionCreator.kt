package com.weldatra.advodroid.mediaPicker

import android.content.pm.ActivityInfo
import androidx.annotation.IntDef
import com.weldatra.advodroid.mediaPicker.analytics.MediaPickerAnalyticsProvider
import com.weldatra.advodroid.mediaPicker.internal.entity.SelectionSpec
import com.weldatra.advodroid.mediaPicker.stickers.StickersProvider

/**
 * Fluent API for configuring the media selection.
 */
class SelectionCreator internal constructor(mimeTypes: Set<String>, countable: Boolean) {
    /**
     * Points at the shared SelectionSpec instance, so every creator configures the same object.
     */
    @JvmField
    val spec: SelectionSpec

    /**
     * Whether to enable camera.
     *
     * @param enable Enabled or not.
     * @return [SelectionCreator] for fluent API.
     */
    fun setCaptureEnabled(enable: Boolean): SelectionCreator {
        spec.captureEnabled = enable
        return this
    }

    /**
     * Sets the single selection flag.
     *
     * @param isSingle Value of the flag.
     * @return [SelectionCreator] for fluent API.
     */
    fun setSingleSelection(isSingle: Boolean): SelectionCreator {
        spec.singleSelection = isSingle
        return this
    }

    /**
     * Maximum selectable count.
     *
     * @param maxSelectable Maximum selectable count. Default value is 1.
     * @return [SelectionCreator] for fluent API.
     */
    fun setMaxSelectable(maxSelectable: Int): SelectionCreator {
        // Zero and negative counts are rejected with IllegalArgumentException. The default set by
        // resetDefaults is 1.
        require(maxSelectable >= 1) { "maxSelectable must be greater than or equal to one" }
        // A single overall limit cannot be combined with per-type image or video limits. Throws
        // IllegalStateException if either limit is already positive.
        check(!(spec.maxImageSelectable > 0 || spec.maxVideoSelectable > 0)) { "already set maxImageSelectable and maxVideoSelectable" }
        spec.maxSelectable = maxSelectable
        return this
    }

    /**
     * Provides the analytics callbacks for media picker actions.
     *
     * @param provider    An implementation of [MediaPickerAnalyticsProvider]
     * @return [SelectionCreator] for fluent API.
     */
    fun setAnalyticsProvider(provider: MediaPickerAnalyticsProvider?): SelectionCreator {
        spec.analyticsProvider = provider
        return this
    }

    /**
     * Call this before anything reads spec.stickersProvider, because that property is lateinit and
     * has no default.
     */
    fun setStickersProvider(stickersProvider: StickersProvider): SelectionCreator {
        spec.stickersProvider = stickersProvider
        return this
    }

    @IntDef(
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER,
        ActivityInfo.SCREEN_ORIENTATION_BEHIND, ActivityInfo.SCREEN_ORIENTATION_SENSOR,
        ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
        ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
        ActivityInfo.SCREEN_ORIENTATION_FULL_USER, ActivityInfo.SCREEN_ORIENTATION_LOCKED
    )
    /**
     * With source retention, only the IDE and lint check the value. At runtime any Int is
     * accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class ScreenOrientation

    init {
        // create() resets the shared singleton, so building a new creator discards any earlier
        // configuration.
        spec = SelectionSpec.create()
        spec.mimeTypes = mimeTypes
        spec.countable = countable
        // Portrait applies unless a later call changes screenOrientation.
        spec.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
