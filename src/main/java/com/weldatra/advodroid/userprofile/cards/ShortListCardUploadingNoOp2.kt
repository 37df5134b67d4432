package com.weldatra.advodroid.userprofile.cards

/**
 * Second empty callback; behaves the same as ShortListCardUploadingNoOp1.
 */
object ShortListCardUploadingNoOp2 : () -> Unit {

    override operator fun invoke() {
        doNothing()
    }

    fun doNothing() {
    }
}
