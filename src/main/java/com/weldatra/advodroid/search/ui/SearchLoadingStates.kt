/*
 * Draws placeholder skeletons for the search screen while results load, with one layout per kind
 * of result. SearchLoadingStateFor is the entry point: it maps a type string to a section
 * skeleton. Most sections stack a fixed number of shadowed, rounded cards filled with Spacer bars
 * painted by brushes from brushForShimmer. Each bar is a Spacer with a height, a width fraction, a
 * pill clip and a brush background, so the order of its modifiers decides whether padding shrinks
 * the painted area. Nothing is remembered between calls, and every layout comes only from
 * constants and dimension resources.
 */
package com.weldatra.advodroid.search.ui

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.ShimmerGridItem
import com.weldatra.advodroid.activityfeed.ui.brushForShimmer
import com.weldatra.advodroid.util.getDimen

/**
 * Skeleton for a text-heavy integration card, drawn four times. One card measures 16 (header) + 32
 * (gap) + 8×14 (lines) + 7×8 (line gaps) + 16 (gap) + 12 (footer) = 244dp of bars, plus 16dp
 * padding on each side, for 276dp in total. The header bar uses shimmerBrush so it can differ in
 * colour from the body bars, which use barBrush.
 */
@Composable
fun DefaultIntegrationLoadingState(
    modifier: Modifier,
    barBrush: Brush,
    shimmerBrush: Brush
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(4) {
            // The shadow uses the same half_padding rounded shape as the card, and its clip flag
            // is set, so the 0.25dp shadow and the card's content follow the same rounded corners.
            Card(
                modifier = Modifier
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .shadow(
                        0.25.dp, RoundedCornerShape(
                            getDimen(
                                R.dimen.half_padding
                            )
                        ), true
                    ),
                shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(50))
                            .background(shimmerBrush)
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    repeat(8) { index ->
                        Spacer(
                            modifier = Modifier
                                .height(14.dp)
                                .fillMaxWidth(if (index == 7) 0.80f else 1f)
                                .clip(RoundedCornerShape(50))
                                .background(barBrush)
                        )
                        // Gaps go only between lines, so eight bars get seven 8dp gaps. Without
                        // this check a stray 8dp gap would sit above the 16dp spacer.
                        if (index < 7) {
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    Spacer(
                        modifier = Modifier
                            .height(12.dp)
                            .fillMaxWidth(0.5f)
                            .clip(RoundedCornerShape(50))
                            .background(barBrush)
                    )
                }
            }
        }
    }
}


/**
 * Shows the same six-card skeleton as the documents section. SearchLoadingStateDocuments makes its
 * own brush.
 */
@Composable
fun DropBoxIntegrationLoadingState(modifier: Modifier, brush: Brush) {
    SearchLoadingStateDocuments(modifier = modifier)
}




/**
 * Card skeleton with a full-width preview area on top and three text lines plus a short footer
 * underneath, repeated four times. A single brush paints every part.
 */
@Composable
fun GoogleDriveIntegrationLoadingState(modifier: Modifier, brush: Brush) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(4) {
            Card(
                modifier = Modifier
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .shadow(
                        0.25.dp, RoundedCornerShape(
                            getDimen(
                                R.dimen.half_padding
                            )
                        ), true
                    ),
                shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
            ) {
                Column {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.77f)
                            .background(brush)
                    )
                    Column(
                        modifier = Modifier.padding(
                            start = 12.dp,
                            top = 16.dp,
                            end = 12.dp,
                            bottom = 20.dp
                        )
                    ) {
                        // Three body lines with 8dp gaps only between them. The third line (index
                        // 2) is cut to 80 percent width.
                        repeat(3) { index ->
                            Spacer(
                                modifier = Modifier
                                    .height(14.dp)
                                    .fillMaxWidth(if (index == 2) 0.80f else 1f)
                                    .clip(RoundedCornerShape(50))
                                    .background(brush)
                            )
                            if (index < 2) {
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                        Spacer(
                            modifier = Modifier
                                .height(12.dp)
                                .fillMaxWidth(0.5f)
                                .clip(RoundedCornerShape(50))
                                .background(brush)
                        )
                    }
                }
            }
        }
    }
}


/**
 * Topic header whose icon placeholder overlaps the bottom of a cover image, followed by a title
 * block and a 103×32dp bar on the right.
 */
@Composable
fun SLSTopicHeaderWithCoverImage(imageBrush: Brush, iconBrush: Brush) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy((-50).dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.77f)
                    .background(imageBrush)
            )
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Insets the overlapping icon 25dp from the card's left edge.
                Spacer(
                    Modifier.width(
                        25.dp
                    )
                )
                // Padding comes before size, so the painted icon is exactly search_topic_icon_size
                // and the row reserves 1dp more on each side.
                Spacer(
                    Modifier
                        .padding(1.dp)
                        .size(getDimen(R.dimen.search_topic_icon_size))
                        .clip(RoundedCornerShape(getDimen(R.dimen.mini_padding)))
                        .background(iconBrush)
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.standard_padding),
                    top = dimensionResource(id = R.dimen.half_padding),
                    end = dimensionResource(id = R.dimen.standard_padding),
                    bottom = 0.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f, fill = true) gives this column all the width the 103dp bar leaves
                // over, and the 24dp end padding keeps the title bars off that bar.
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(end = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .background(imageBrush)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Spacer(
                        modifier = Modifier
                            .height(12.dp)
                            .fillMaxWidth()
                            .background(imageBrush)
                    )
                }

                // Fixed 103×32dp block to the right of the title lines.
                Spacer(
                    Modifier
                        .width(103.dp)
                        .height(32.dp)
                        .background(imageBrush)
                )
            }
        }
    }
}

/**
 * Topic header without a cover: the icon sits on the left, and to its right are a title at 80
 * percent, a subtitle at 50 percent and a 103×32dp rounded block. Every element uses iconBrush,
 * and imageBrush is not read.
 */
@Composable
fun SLSTopicHeaderWithoutCoverImage(imageBrush: Brush, iconBrush: Brush) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.standard_padding),
                top = dimensionResource(id = R.dimen.standard_padding),
                end = dimensionResource(id = R.dimen.standard_padding),
                bottom = 0.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(
            modifier = Modifier
                .size(getDimen(R.dimen.search_topic_icon_size))
                .clip(RoundedCornerShape(getDimen(R.dimen.mini_padding)))
                .background(iconBrush)
        )
        Column(
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.half_padding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth(0.80f)
                    .clip(RoundedCornerShape(50))
                    .background(iconBrush)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(
                modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.50f)
                    .clip(RoundedCornerShape(50))
                    .background(iconBrush)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(
                modifier = Modifier
                    .width(103.dp)
                    .height(32.dp)
                    .clip(RoundedCornerShape(getDimen(R.dimen.mini_padding)))
                    .background(iconBrush)
            )
        }
    }
}

/**
 * One list row: a round avatar followed by a title bar at 80 percent. When isLastItem is false, a
 * half-width subtitle follows. SearchLoadingStatePeople leaves it false to get two lines, and
 * SearchLoadingStateShortcuts passes true to get one line.
 */
@Composable
fun SearchLadingListItem(isLastItem: Boolean = false, brush: Brush) {
    // The clip comes before the padding, so the rounded corners apply to the whole row, including
    // its standard_padding border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    getDimen(
                        R.dimen.half_padding
                    )
                )
            )
            .padding(getDimen(R.dimen.standard_padding)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is a double_padding square clipped to a circle.
        Spacer(
            modifier = Modifier
                .size(getDimen(R.dimen.double_padding))
                .clip(CircleShape)
                .background(brush)
        )
        Column(
            modifier = Modifier.padding(start = getDimen(R.dimen.medium_upper_over_padding)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .height(14.dp)
                    .fillMaxWidth(0.80f)
                    .clip(RoundedCornerShape(50))
                    .background(brush)
            )
            if (!isLastItem) {
                Spacer(modifier = Modifier.height(8.dp))
                // Here the bottom padding comes before the clip and background, so the painted bar
                // is mini_padding shorter than its 12dp height and that strip stays empty.
                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                        .fillMaxWidth(0.5f)
                        .padding(bottom = getDimen(R.dimen.mini_padding))
                        .clip(RoundedCornerShape(50))
                        .background(brush)
                )
            }
        }
    }
}

/**
 * Fallback skeleton: two ShimmerGridItem blocks 2dp apart, each given its own brushForShimmer()
 * result.
 */
@Composable
fun SearchLoadingStateContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(2) {
            ShimmerGridItem(
                brush = brushForShimmer()
            )
        }
    }
}

@Composable
fun SearchLoadingStateDocuments(
    modifier: Modifier = Modifier
) {
    // Made once here and passed to all six cards, so every bar shares this one brush instead of
    // each card getting its own.
    val brush = brushForShimmer()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(6) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .shadow(
                        0.25.dp, RoundedCornerShape(
                            getDimen(
                                R.dimen.half_padding
                            )
                        ), true
                    ),
                shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
            ) {
                // Arrangement.Center only matters if the card is taller than its content. Normally
                // the column wraps its two bars.
                Column(
                    modifier = Modifier.padding(getDimen(R.dimen.medium_upper_over_padding)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title at 70 percent width over a subtitle at 40 percent, which reads as a
                    // document name and its details.
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth(0.7f)
                            .clip(RoundedCornerShape(50))
                            .background(brush)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Spacer(
                        modifier = Modifier
                            .height(12.dp)
                            .fillMaxWidth(0.4f)
                            .padding(bottom = getDimen(R.dimen.mini_padding))
                            .clip(RoundedCornerShape(50))
                            .background(brush)
                    )
                }
            }
        }
    }
}


@Composable
fun SearchLoadingStateFor(type: String, modifier: Modifier = Modifier) {
    // Picks the skeleton by exact match for the four named sections. Any other type is sent by
    // prefix: "document_repo_search_integration_x" gets the integration skeleton, while something
    // like "videos" falls through to the generic grid skeleton.
    when (type) {
        "shortcuts" -> SearchLoadingStateShortcuts(modifier)
        "people" -> SearchLoadingStatePeople(modifier)
        "topics" -> SearchLoadingStateTopics(modifier)
        "documents" -> SearchLoadingStateDocuments(modifier)
        else -> {
            // A prefix check, so any suffix after document_repo_search_integration, or none at
            // all, takes this branch.
            if (type.startsWith("document_repo_search_integration")) {
                SearchLoadingStateIntegrations(type, modifier)
            } else {
                SearchLoadingStateContent(modifier)
            }
        }

    }
}

/**
 * Always draws the default integration layout, whatever the integration type. Body bars get the
 * default shimmer brush, and the header bar gets one built from the grey_20 colour resource.
 */
@Composable
fun SearchLoadingStateIntegrations(type: String, modifier: Modifier = Modifier) {
    DefaultIntegrationLoadingState(
        modifier = modifier,
        barBrush = brushForShimmer(),
        shimmerBrush = brushForShimmer(R.color.grey_20)
    )
}

/**
 * Nine cards, each with a two-line SearchLadingListItem, and one brush shared by all rows.
 */
@Composable
fun SearchLoadingStatePeople(modifier: Modifier = Modifier) {
    val brush = brushForShimmer()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(9) {
            Card(
                modifier = Modifier
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .shadow(
                        0.25.dp, RoundedCornerShape(
                            getDimen(
                                R.dimen.half_padding
                            )
                        ), true
                    ),
                shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
            ) {
                SearchLadingListItem(brush = brush)
            }
        }
    }
}

/**
 * Nine cards of single-line rows. isLastItem = true is what removes the subtitle bar from every
 * row.
 */
@Composable
fun SearchLoadingStateShortcuts(modifier: Modifier = Modifier) {
    val brush = brushForShimmer()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(9) {
            Card(
                modifier = Modifier
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .shadow(
                        0.25.dp, RoundedCornerShape(
                            getDimen(
                                R.dimen.half_padding
                            )
                        ), true
                    ),
                shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
            ) {
                SearchLadingListItem(isLastItem = true, brush = brush)
            }
        }
    }
}

/**
 * Five topic cards. Each has a header without a cover image, then five tapering body lines painted
 * with the default brush, while the header icon uses the grey_20 brush.
 */
@Composable
fun SearchLoadingStateTopics(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // These are created inside the Column's content, so each recomposition of that content
        // calls brushForShimmer again.
        val brush = brushForShimmer()
        val iconBrush = brushForShimmer(R.color.grey_20)

        repeat(5) {
            Card(
                modifier = Modifier
                    .padding(horizontal = getDimen(R.dimen.standard_padding))
                    .shadow(
                        0.25.dp, RoundedCornerShape(
                            getDimen(
                                R.dimen.half_padding
                            )
                        ), true
                    ),
                shape = RoundedCornerShape(getDimen(R.dimen.half_padding))
            ) {
                // The bottom standard_padding leaves room under the last body line before the card
                // edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = getDimen(R.dimen.standard_padding)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SLSTopicHeaderWithoutCoverImage(brush, iconBrush)
                    Spacer(modifier = Modifier.height(16.dp))

                    // Indices 0 to 2 get full width. After that the fraction is 2 / index, so
                    // index 3 gets 0.667 and index 4 gets 0.5, and the block narrows toward its
                    // end. Index 2 would give 1.0 anyway, so the condition only matters from index
                    // 3 onward.
                    repeat(5) { index ->
                        val widthModifier = if (index > 2) {
                            1 / index.toFloat() * 2
                        } else {
                            1f
                        }
                        Spacer(
                            modifier = Modifier
                                .height(10.dp)
                                .fillMaxWidth(widthModifier)
                                .padding(
                                    start = getDimen(R.dimen.standard_padding),
                                    end = getDimen(R.dimen.standard_padding)
                                )
                                .clip(RoundedCornerShape(50))
                                .background(brush)
                        )
                        // Five lines get four 8dp gaps, so no trailing gap sits above the card's
                        // bottom padding.
                        if (index < 4) {
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
            }
        }
    }
}
