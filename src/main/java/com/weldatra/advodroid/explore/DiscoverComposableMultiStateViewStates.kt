/*
 * Composables for the Discover screen's guest and loading states. The guest state hands its error
 * code, texts and click handler to ComposableInfoWithActionModeView. The loading state fills a
 * white box with a two-column grid of eight placeholder tiles, each drawn by
 * DiscoverShimmerGridItem with a gray gradient brush. Each state carries its own test tag,
 * "guest_view" or "loading_view", so tests can find it.
 */
package com.weldatra.advodroid.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

@Composable
fun DiscoverGuestState(
    errorCode: Int? = null,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    onClick: () -> Unit = {}
) {
    // The error code names the image shown above the texts; the button runs the caller's click
    // handler.
    ComposableInfoWithActionModeView(
        errorCode,
        title = title,
        subtitle = message,
        buttonText = buttonText,
        onButtonClick = onClick,
        modifier = Modifier.testTag("guest_view")
    )
}

@Composable
fun DiscoverLoadingState() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .testTag("loading_view"),
        contentAlignment = Alignment.Center,
    ) {
        // This one dimension sets the grid's outer padding and both gaps, so the space around the
        // tiles matches the space between them.
        val padding = getDimen(R.dimen.explore_channels_first_decoration)
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(padding),
            verticalArrangement = Arrangement.spacedBy(padding),
            horizontalArrangement = Arrangement.spacedBy(padding),
            content = {
                items(8) {

                    // The brush is made anew for each of the eight items. Its alpha goes from 0.6
                    // to 0.2 and back to 0.6 from left to right, so each tile is darker at its
                    // edges and lighter in its middle.
                    val brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color.LightGray.copy(alpha = 0.6f),
                            Color.LightGray.copy(alpha = 0.2f),
                            Color.LightGray.copy(alpha = 0.6f)
                        )
                    )
                    DiscoverShimmerGridItem(brush)
                }
            }
        )
    }
}

@Composable
fun DiscoverShimmerGridItem(brush: Brush) {
    // micro_padding is used both as the corner radius and as the card's outer padding on every
    // side.
    val border = getDimen(R.dimen.micro_padding)
    val shape = RoundedCornerShape(
        border
    )
    // With zero elevation the card casts no shadow. The Spacer's 1:1 aspect ratio makes its height
    // equal to the width of its grid cell, so each tile is square.
    Card(
        modifier = Modifier.padding(
            horizontal = getDimen(R.dimen.micro_padding),
            vertical = getDimen(R.dimen.micro_padding)
        ),
        shape = shape,
        elevation = 0.dp,
        content = {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .background(brush = brush)
            )
        }
    )
}
