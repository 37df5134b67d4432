/*
 * Draws a loading placeholder for the activity feed as a lazy list of two card skeletons, with
 * every block painted by an animated gradient brush. FeedsLoadingAnimatedShimmer gets a brush from
 * brushForShimmer in each list item and passes it to ShimmerGridItem, which paints every block of
 * that card with it. The brush reads an infinitely repeating float during composition, so each new
 * frame value recomposes the item and moves the gradient across all of its blocks together.
 */
package com.weldatra.advodroid.activityfeed.ui

import android.annotation.SuppressLint
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

@Composable
fun FeedsLoadingAnimatedShimmer() {
    LazyColumn {
        val loadings = 2
        // Each item calls brushForShimmer separately, so each card runs its own infinite
        // transition instead of sharing one animation with the other card.
        items(loadings) {
            ShimmerGridItem(brushForShimmer())
        }
    }
}

@Composable
fun ShimmerGridItem(brush: Brush) {
    // Padding comes before shadow, so the shadow and its rounded clip follow the card's inner
    // bounds, not the outer spacing around it.
    Card(
        modifier = Modifier
            .padding(
                horizontal = getDimen(R.dimen.standard_padding),
                vertical = getDimen(R.dimen.half_padding)
            )
            .shadow(
                elevation = 0.25.dp,
                shape = RoundedCornerShape(getDimen(R.dimen.half_padding)),
                clip = true
            ),
        shape = RoundedCornerShape(getDimen(R.dimen.half_padding)),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Cover placeholder
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.77f)
                    .background(brush)
            )


            Spacer(modifier = Modifier.height(getDimen(R.dimen.double_padding)))


            // Horizontal padding is placed before clip and background, so the drawn bar is inset
            // by standard_padding on both sides while the spacer itself spans the card's full
            // width.
            Spacer(
                modifier = Modifier
                    .height(getDimen(R.dimen.standard_over_padding))
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(getDimen(R.dimen.micro_padding))) // Apply clipping to the Spacer
                    .background(brush)
                    .padding(top = getDimen(R.dimen.standard_padding))
            )

            Spacer(modifier = Modifier.height(getDimen(R.dimen.medium_padding)))

            Spacer(
                modifier = Modifier
                    .height(getDimen(R.dimen.standard_over_padding))
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(getDimen(R.dimen.micro_padding))) // Apply clipping to the Spacer
                    .background(brush)
            )

            Spacer(modifier = Modifier.height(getDimen(R.dimen.standard_padding)))


            Row(
                modifier = Modifier
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The circle's diameter matches the height of the bar beside it, so both blocks
                // line up at the same height in the row.
                Spacer(
                    modifier = Modifier
                        .size(getDimen(R.dimen.standard_over_padding))
                        .clip(CircleShape) // Apply clipping to the Spacer
                        .background(brush) // Background brush for the Spacer
                )
                Spacer(modifier = Modifier.width(getDimen(R.dimen.half_padding)))
                // Inside a Row, fillMaxWidth can use only the width left after the circle and the
                // gap, so this bar stops at the row's right padding.
                Spacer(
                    modifier = Modifier
                        .height(getDimen(R.dimen.standard_over_padding))
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(getDimen(R.dimen.micro_padding))) // Apply clipping to the Spacer
                        .background(brush)
                )
            }

            Spacer(modifier = Modifier.height(getDimen(R.dimen.standard_padding)))

        }
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun brushForShimmer(@ColorRes color: Int = R.color.grey_10, @ColorInt baseColor: Int? = null): Brush {
    // A non-null baseColor takes precedence, and the color resource is read only when baseColor is
    // null.
    val base = baseColor?.let { Color(baseColor) } ?: colorResource(id = color)
    // The highlight is the same color at half alpha, so the shimmer only changes opacity and never
    // changes hue.
    val highlight = baseColor?.let { Color(baseColor).copy(alpha = 0.5f) } ?: colorResource(id = color).copy(alpha = 0.5f)
    val otherColor = baseColor?.let { Color(baseColor) } ?: colorResource(id = color)
    // With the base color at both ends, the gradient goes from solid to half transparent at its
    // midpoint and back to solid.
    val colors = listOf(base,highlight,otherColor )


    val transition = rememberInfiniteTransition()
    // The value runs from 0 to 1000 over 1000 ms with linear easing and then reverses, so it
    // changes by one unit per millisecond in both directions.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The gradient runs diagonally from the top-left corner to (v, v) pixels. For example, at v =
    // 600 the half-transparent stop sits at (300, 300), and past (600, 600) the default clamp tile
    // mode fills the rest with the last color.
    return Brush.linearGradient(
        colors,
        start = Offset.Zero,
        end = Offset(x = translateAnimation.value, y = translateAnimation.value)
    )
}
