// The constraint layout internals these fragments work with are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldatra.advodroid.submitcontent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.brushForShimmer
import com.weldatra.advodroid.util.getDimen

import kotlinx.coroutines.channels.Channel

/**
 * Builds a loading placeholder from three Spacers: a circular indicator filled with the red
 * shimmer brush and two rounded 60dp-wide bars painted with brush. After composition it hands a
 * snapshot of the constraints to PreviewUpdateConstraintSet.
 */
@Composable
internal fun PreviewSubmissionLoadingContent(
    loaded: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    animationConstraintSetA: MutableState<RawConstraintSet?>,
    animationConstraintSetB: MutableState<RawConstraintSet?>,
    channel: Channel<RawConstraintSet>,
    brush: Brush
) {
    // Assigned on every composition. Whether readers are notified depends on the state's equality
    // policy, which is set where the state is created.
    loaded.value = Unit
    // Only an Unknown source becomes Content, so a value that was already set is left unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    with(scope) {
        // Clears the previous composition's references so that createRefs starts from the same
        // point each time.
        reset() // reset references
        val (subIndRef, titleRef, belowRef) = createRefs()

        // **********************************
        // Submission status indicator
        // **********************************

        Spacer(modifier = Modifier
            .clip(CircleShape)
            .size(dimensionResource(R.dimen.submission_stats_info_icon_size))
            .background(brushForShimmer(R.color.red))
            .constrainAs(subIndRef) {
                // Runs with this ConstrainScope as its implicit receiver.
                PreviewConstrainToParentEdges()
            }
        )

        // **********************************
        // Submission title
        // **********************************
        val titleWidth = 60
        // Both bars use titleWidth and are centred horizontally, so their edges line up.
        Spacer(modifier = Modifier
            .height(50.dp)
            .width(titleWidth.dp)
            .clip(RoundedCornerShape(getDimen(R.dimen.micro_padding)))
            .background(brush)
            .constrainAs(titleRef) {
                PreviewConstrainTopWithMargin()
            }
        )

        // **********************************
        // Submission points below the title
        // **********************************
        Spacer(modifier = Modifier
            .height(20.dp)
            .width(titleWidth.dp)
            .clip(RoundedCornerShape(getDimen(R.dimen.micro_padding)))
            .background(brush)
            .constrainAs(belowRef) {
                // Builds the constraint object and calls it on this scope. With the title 16dp
                // from the top and 50dp tall, this bar starts at 82dp and ends at 102dp.
                PreviewConstrainBelowReference(titleRef)(this)
            }
        )

        // Runs after each successful composition. The first run stores the cloned constraint set
        // in both animation states. Later runs, when both states are non-null, offer the set to
        // channel with trySend, which drops it instead of waiting if the channel cannot take it.
        SideEffect(
            PreviewUpdateConstraintSet(
                scope = scope,
                animationConstraintSetA = animationConstraintSetA,
                animationConstraintSetB = animationConstraintSetB,
                channel = channel
            )
        )
    }
}
