// The constraint layout internals these fragments work with are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.submitcontent.ui

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Each time it is invoked, snapshots the scope's container into a RawConstraintSet and either
 * stores it directly or queues it on the channel.
 */
internal class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val setState: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    private val lastSetState: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        this.updateConstraints()
    }

    fun updateConstraints() {
        val newState = RawConstraintSet(this.scope.containerObject.clone())
        // While either state is still null, the set is stored and mirrored into lastSetState, so
        // the channel is skipped until both hold a value.
        if (this.setState.value == null || this.lastSetState.value == null) {
            this.setState.value = newState
            this.lastSetState.value = this.setState.value
            return
        }
        // trySend never suspends; if the channel cannot take the set, it is dropped without an
        // error.
        this.channel.trySend(newState)
    }
}
