/*
 * Base class a picker uses to reach its host screen. Only result delivery and activity launching
 * must be implemented. onCancelled does nothing, and requestPermission runs the action at once
 * unless overridden.
 */
package com.weldatra.advodroid.submitcontent.process

import android.content.Intent

/**
 * What a content picker reports to the screen that uses it: the chosen content (null when it could
 * not be had), a cancelled choice, and the activities and permissions it needs started.
 */
abstract class ContentPickerProcessor {

    abstract fun onImageSelected(uri: android.net.Uri?)

    abstract fun startActivityForResult(intent: Intent, requestCode: Int)

    open fun onCancelled() {}

    /** Runs the action once the permission is held; by default the caller holds it already. */
    open fun requestPermission(permission: String, onSuccessAction: () -> Unit) {
        onSuccessAction()
    }
}
