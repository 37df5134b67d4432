// The constraint layout internals these fragments work with are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class PreviewUpdateConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val animationConstraintSetA: MutableState<RawConstraintSet?>,
    private val animationConstraintSetB: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    // The first run stores the constraint set in both states; later runs send it through the channel.
    override fun invoke(): Unit = with(scope){
        // Cloned so later edits to the scope's live state do not change a set already stored or
        // sent.
        val newConstraint= RawConstraintSet(containerObject.clone())
        // Both states set means the first run is done; a full channel makes trySend drop the set
        // instead of blocking composition.
        if(animationConstraintSetA.value != null && animationConstraintSetB.value != null){
            channel.trySend(newConstraint)
        }else{
            // On the first run, or if either state was cleared, A and B hold the same set, so no
            // animation starts.
            animationConstraintSetA.value = newConstraint
            animationConstraintSetB.value = animationConstraintSetA.value
        }
    }
}
