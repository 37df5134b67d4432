/*
 * Takes a snapshot of the scope's current container as a RawConstraintSet each time it is invoked.
 * The first snapshot goes straight into both state holders, and later snapshots are queued on the
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.userprofile.cards

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ShortListCardTitleConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val setState: MutableState<RawConstraintSet?>,
    private val lastSetState: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override operator fun invoke() {
        updateConstraintSet()
    }

    fun updateConstraintSet() {
        val futureSet = RawConstraintSet(scope.containerObject.clone())
        // If either holder is still null, no set has been published yet, so both receive the same
        // new snapshot.
        if (setState.value == null || lastSetState.value == null) {
            setState.value = futureSet
            lastSetState.value = setState.value
        } else {
            // trySend never suspends, and a set the channel does not accept is dropped.
            channel.trySend(futureSet)
        }
    }
}
