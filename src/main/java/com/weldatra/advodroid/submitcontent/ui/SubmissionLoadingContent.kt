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
 * Builds the same three Spacers as the preview variant: a circular indicator and two rounded
 * 60dp-wide bars. Here the indicator's colour comes from the shimmer argument, and the constraint
 * blocks and the after-composition step come from separate helpers.
 */
@Composable
internal fun SubmissionLoadingContent(
    loaded: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    animationConstraintSetA: MutableState<RawConstraintSet?>,
    animationConstraintSetB: MutableState<RawConstraintSet?>,
    channel: Channel<RawConstraintSet>,
    shimmer : Int,
    brush: Brush
) {
    // Written on each composition. Whether readers recompose depends on the equality policy the
    // state was created with.
    loaded.value = Unit
    // A source that is already something other than Unknown is kept as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    with(scope) {
        // Called before createRefs so that each composition starts from freshly created
        // references.
        reset() // reset references
        // Destructuring takes the first three references, and each is bound to one Spacer through
        // constrainAs.
        val (subIndRef, titleRef, belowRef) = createRefs()

        // **********************************
        // Submission status indicator
        // **********************************

        Spacer(modifier = Modifier
            .clip(CircleShape)
            .size(dimensionResource(R.dimen.submission_stats_info_icon_size))
            .background(brushForShimmer(shimmer))
            .constrainAs(subIndRef) {
                // Passes this ConstrainScope explicitly, and ConstrainToParentBounds decides how
                // the indicator is linked.
                ConstrainToParentBounds(this)
            }
        )

        // **********************************
        // Submission title
        // **********************************
        val titleWidth = 60
        // The title is 50dp high and titleWidth (60dp) wide. The bar below it reuses the same
        // width.
        Spacer(modifier = Modifier
            .height(50.dp)
            .width(titleWidth.dp)
            .clip(RoundedCornerShape(getDimen(R.dimen.micro_padding)))
            .background(brush)
            .constrainAs(titleRef) {
                ConstrainStartWithMargin(this)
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
                // Receives titleRef, so this bar's position is derived from where the title ends
                // up.
                ConstrainRelativeToRef(titleRef)(this)
            }
        )

        // Runs after each successful composition. The A state is passed as setState and the B
        // state as lastSetState. ConstraintSetUpdater's code decides when a snapshot goes to the
        // channel.
        SideEffect(
            ConstraintSetUpdater(
                scope = scope,
                setState = animationConstraintSetA,
                lastSetState = animationConstraintSetB,
                channel = channel
            )
        )
    }
}
