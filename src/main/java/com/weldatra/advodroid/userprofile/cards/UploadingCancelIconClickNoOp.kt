/*
 * Invoking it only calls an empty method, so every call returns at once and changes nothing.
 */
package com.weldatra.advodroid.userprofile.cards

/**
 * Second empty callback; behaves the same as UploadingProgressClickNoOp.
 */
object UploadingCancelIconClickNoOp : () -> Unit {

    override operator fun invoke() {
        doNothing()
    }

    fun doNothing() {
    }
}
