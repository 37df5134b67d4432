/*
 * Takes a snapshot of the scope's container as a new RawConstraintSet on each call. If the current
 * or the last set holder is empty, both are filled with that snapshot; otherwise it is offered to
 * the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.userprofile.cards

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class UploadingConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val setState: MutableState<RawConstraintSet?>,
    private val lastSetState: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override operator fun invoke() {
        updateConstraintSet()
    }

    fun updateConstraintSet() {
        val futureSet = RawConstraintSet(scope.containerObject.clone())
        // A null in either holder is treated as having no published set, so the holders are filled
        // directly and nothing is sent.
        if (setState.value == null || lastSetState.value == null) {
            setState.value = futureSet
            lastSetState.value = setState.value
        } else {
            // trySend returns at once, and if the channel refuses the set, it is discarded.
            channel.trySend(futureSet)
        }
    }
}
