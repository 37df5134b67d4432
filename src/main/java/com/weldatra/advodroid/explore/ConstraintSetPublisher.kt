@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.explore

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Sends a copy of the scope's constraint set to the channel once both states hold a set;
 * until then, stores the copy in both states.
 */
internal class ConstraintSetPublisher(
    private val scope: ConstraintLayoutScope,
    private val constraintSetState: MutableState<RawConstraintSet?>,
    private val lastSetState: MutableState<RawConstraintSet?>,
    private val setChannel: Channel<RawConstraintSet>
) : () -> Unit {
    /**
     * The set is cloned so later changes to the scope do not alter the published copy.
     */
    fun publishConstraintSet() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // Only after both states are filled does a new set go to the channel; before that the
        // first copy seeds both states.
        if (constraintSetState.value != null && lastSetState.value != null) {
            setChannel.trySend(set)
        } else {
            constraintSetState.value = set
            lastSetState.value = constraintSetState.value
        }
    }

    override fun invoke() {
        publishConstraintSet()
    }
}
