/*
 * Remembers the last orientation applied and reports a change whenever a configuration's
 * orientation differs from it or none is stored yet.
 */
package com.weldatra.advodroid.assistantredisign

import android.content.res.Configuration

import androidx.lifecycle.ViewModel

open class ConfigurationViewModel : ViewModel() {
    var orientation: Int? = null

    fun hasOrientationChanged(config: Configuration): Boolean =
        config.orientation != orientation || orientation == null

    fun updateOrientation(config: Configuration) {
        orientation = config.orientation
    }
}
