/*
 * Snapshots the constraint layout scope's current constraints each time it is invoked. The first
 * snapshot seeds both the expanded and collapsed states; later snapshots go to the channel.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCallback(
    private val scope: ConstraintLayoutScope,
    private val constraintSetExpanded: MutableState<RawConstraintSet?>,
    private val constraintSetCollapsed: MutableState<RawConstraintSet?>,
    private val constraintSetChannel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // While either state is still null, both get the same snapshot and nothing is sent.
        // trySend hands off later sets without suspending.
        if (constraintSetExpanded.value == null || constraintSetCollapsed.value == null) {
            constraintSetExpanded.value = set
            constraintSetCollapsed.value = constraintSetExpanded.value
            return
        }
        constraintSetChannel.trySend(set)
    }
}
