/*
 * Draws a loading placeholder for a likes list: a white box holding a lazy column of eight
 * identical placeholder rows, spaced by the mini padding dimension. Each row is drawn by
 * LikesShimmerGridItem, which paints a circle and two stacked bars with the brush it is given. The
 * row content is fixed, so the placeholder does not depend on how many likes exist.
 */
package com.weldatra.advodroid.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.brushForShimmer
import com.weldatra.advodroid.util.getDimen

@Composable
fun LikesMultiStateLoadingStates() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(getDimen(R.dimen.mini_padding))
        ) {
            // The count is a fixed eight rows, and the item index is ignored, so every row looks
            // the same.
            items(8){
                // Each row gets its own brushForShimmer() call, so rows share no brush
                // instance.
                LikesShimmerGridItem(brush = brushForShimmer())
            }
        }
    }
}

@Composable
fun LikesShimmerGridItem(brush: Brush) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(getDimen(R.dimen.standard_padding))
    ) {
        // These three references tie the circle and the two bars together, so the bars' positions
        // follow the circle's size.
        val (box, bar, line) = createRefs()

        Box(
            modifier = Modifier
                .size(getDimen(R.dimen.profile_width_like))
                .clip(CircleShape)
                .background(brush)
                .constrainAs(box) {
                    // Linking the circle to both the parent's top and bottom centres it vertically
                    // within the row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
        )

        Box(
            modifier = Modifier
                .height(16.dp)
                .clip(RectangleShape)
                .background(brush)
                .constrainAs(bar) {
                    // The bar starts 16dp past the circle's end and, with fillToConstraints,
                    // stretches to the parent's end, so its width is whatever space the circle
                    // leaves.
                    start.linkTo(box.end, margin = 16.dp)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
        )

        Box(
            modifier = Modifier
                .height(16.dp)
                .width(0.dp)
                .clip(RectangleShape)
                .background(brush)
                .constrainAs(line) {
                    start.linkTo(box.end, margin = 16.dp)
                    // The second bar sits 4dp below the first and takes the same horizontal
                    // constraints, so both bars share one width.
                    top.linkTo(bar.bottom, margin = 4.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
        )
    }
}
