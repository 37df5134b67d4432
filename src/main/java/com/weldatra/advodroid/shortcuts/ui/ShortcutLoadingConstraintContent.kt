/*
 * Composes a loading placeholder in a ConstraintLayout: a square logo block, a text block and a
 * button block, each painted with the shared brush. Every composition marks the source as content,
 * then rebuilds the references and constraints from scratch. After the composition is applied, a
 * side effect snapshots the container's constraints. The first snapshot seeds both stored sets,
 * and each later one is sent to the updates channel for whatever consumes it.
 */
package com.weldatra.advodroid.shortcuts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen
import kotlinx.coroutines.channels.Channel

class ShortcutLoadingConstraintContent(
    private val recompose: MutableState<Unit>,
    private val sourceRef: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val currentSet: MutableState<RawConstraintSet?>,
    private val previousSet: MutableState<RawConstraintSet?>,
    private val updates: Channel<RawConstraintSet>,
    private val brush: Brush
) {
    @Composable
    fun content() {
        recompose.value = Unit
        // Only an Unknown source is switched to Content; a source that is already set is kept.
        if (sourceRef.value == CompositionSource.Unknown) {
            sourceRef.value = CompositionSource.Content
        }
        // Clearing the scope first stops references and constraints from an earlier composition
        // from piling up on this pass.
        scope.reset()
        val (logo, copy, button, spacer) = scope.createRefs()
        with(scope) {
            Box(
                modifier = Modifier
                    .constrainAs(logo) {
                        top.linkTo(parent.top, margin = 8.dp)
                        start.linkTo(parent.start)
                    }
                    .size(getDimen(R.dimen.tlc_icon_size), getDimen(R.dimen.tlc_icon_size))
                    .clip(RoundedCornerShape(getDimen(R.dimen.mini_half_padding)))
                    .background(brush = brush)
            )
            Box(
                modifier = Modifier
                    .constrainAs(copy) {
                        top.linkTo(parent.top)
                        // The copy block starts 16dp past the logo's end and stretches to the
                        // parent's end via fillToConstraints; the button uses the same rule.
                        start.linkTo(logo.end, margin = 16.dp)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .height(34.dp)
                    .background(brush = brush)
            )
            // The fixed 8dp spacer below the copy block sets the gap above the button's top.
            Spacer(modifier = Modifier.height(8.dp).constrainAs(spacer) {
                top.linkTo(copy.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })
            Box(
                modifier = Modifier
                    .constrainAs(button) {
                        top.linkTo(spacer.bottom)
                        start.linkTo(logo.end, margin = 16.dp)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .height(40.dp)
                    .background(brush = brush)
            )
        }
        SideEffect {
            // Cloning takes a snapshot of the container's current constraints for this set.
            val newSet = RawConstraintSet(scope.containerObject.clone())
            // Until both stored sets exist, the new set seeds both of them directly. After that,
            // each set goes to the channel, and trySend returns at once without suspending even if
            // the channel cannot accept it.
            if (currentSet.value == null || previousSet.value == null) {
                currentSet.value = newSet
                previousSet.value = currentSet.value
            } else {
                updates.trySend(newSet)
            }
        }
    }
}
