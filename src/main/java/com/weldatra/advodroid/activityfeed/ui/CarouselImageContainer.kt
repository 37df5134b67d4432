package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

/**
 * A composable that displays a horizontal paging layout for an array of post content images with labels.
 *
 * This component handles rendering a horizontally pageable container of images,
 * with optional image text overlays.
 *
 * @param imageUrls List of image URLs to be displayed in the pager.
 * @param label Optional text label associated with the post, passed only to the first image.
 * @param onCardClicked Callback invoked when a user taps on the image card.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HorizontalCarouselImageContainer(
    imageUrls: List<String>,
    label: String?,
    modifier: Modifier = Modifier,
    onImageChanged: (Int) -> Unit,
    onCardClicked: () -> Unit
) {
    // The page count is read through a lambda, so if imageUrls changes size on recomposition the
    // pager picks up the new count without a new state. An empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { imageUrls.size })
    LaunchedEffect(pagerState.currentPage) {
        onImageChanged(pagerState.currentPage)
    }
    Box {
        HorizontalPager(
            state = pagerState,
            modifier = modifier
        )
        { page ->
            // The page index comes from the pager, which only asks for pages in 0 until
            // imageUrls.size, so this lookup stays in range while the list is not swapped for a
            // shorter one mid-layout.
            val imageUrl = imageUrls[page]
            // passing label only on the first image
            val imageLabel = if (page == 0) label else null
            ImageContainer(imageUrl, imageLabel) {
                // Every page forwards taps to the same callback, so the caller cannot tell from
                // this which image was tapped.
                onCardClicked()
            }
        }
        // Dynamically reflect the indicator when user swipes
        DotsIndicator(
            count = imageUrls.size,
            currentPage = pagerState.currentPage,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
        // The counter is one-based for display, so page index 0 of 4 reads as "1/4".
        ImageCounter(
            current = pagerState.currentPage + 1,
            total = imageUrls.size,
            modifier = Modifier.align(Alignment.TopEnd)
        )
    }
}

@Composable
fun ImageCounter(
    current: Int,
    total: Int,
    modifier: Modifier = Modifier
) {
    // Black at alpha 0.5 keeps the white icon and text readable over any image, and zero elevation
    // keeps the card flat over the pager.
    Card(
        modifier = modifier.padding(
            end = getDimen(R.dimen.half_padding),
            bottom = getDimen(R.dimen.half_padding)
        ),
        backgroundColor = Color.Black.copy(alpha = 0.5f),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = getDimen(R.dimen.half_padding),
                vertical = getDimen(R.dimen.mini_padding)
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(getDimen(R.dimen.mini_padding))
        ) {
            // The icon is decorative, so it has no content description; the text next to it
            // carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_gallery_image),
                contentDescription = null,
                modifier = Modifier.size(getDimen(R.dimen.small_icon_20)),
                tint = Color.White
            )
            Text(
                text = "$current/$total",
                color = Color.White,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Visual indicator for list of carousel images. Shows which media is currently visible.
 *
 * - Displays a row of small circular dots.
 * - Displays a card padding using the dimenResources.
 *
 * @param count Number of image cards
 * @param currentPage Index of the currently visible image card
 */
@Composable
fun DotsIndicator(
    count: Int,
    currentPage: Int,
    modifier: Modifier = Modifier
) {
    // The dot bar uses a solid colour resource, while the counter card uses half-transparent
    // black.
    val backgroundColor = colorResource(id = R.color.black)
    // The corner radius comes from a dimension resource, so the pill shape of the dot bar follows
    // that value rather than the bar's height.
    val shape = RoundedCornerShape(getDimen(R.dimen.x2_5_padding))
    Card(
        modifier = modifier.padding(
            bottom = getDimen(R.dimen.half_padding),
        ),
        shape = shape,
        backgroundColor = backgroundColor
    ) {
        LazyRow(
            modifier = Modifier
                .padding(
                    horizontal = getDimen(R.dimen.half_padding),
                    vertical = getDimen(R.dimen.mini_padding)
                )
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Center
        ) {
            // One dot per image, and the dot whose index equals currentPage is white while all
            // others are gray. When count is zero the row is empty.
            items(count) { index ->
                Box(
                    modifier = Modifier
                        .size(getDimen(R.dimen.half_padding))
                        .clip(CircleShape)
                        .background(if (index == currentPage) Color.White else Color.Gray)
                )
                // The last dot gets no trailing spacer, so the gaps sit only between dots and the
                // row stays centred. For count = 3 that gives dot, gap, dot, gap, dot.
                if (index != count - 1) {
                    Spacer(
                        modifier = Modifier.padding(horizontal = getDimen(R.dimen.micro_padding))
                    )
                }
            }
        }
    }
}
