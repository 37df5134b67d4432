/*
 * An object implementing () -> Unit, so one shared instance can be passed wherever a lambda is
 * required.
 */
package com.weldatra.advodroid.userprofile.cards

/**
 * Empty callback for places that need a function but no action.
 */
object UploadingProgressClickNoOp : () -> Unit {

    override operator fun invoke() {
        doNothing()
    }

    fun doNothing() {
    }
}
