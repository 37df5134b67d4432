/*
 * Renders a statistics panel: while isLoading is true a centered loading indicator takes the
 * header's place, otherwise an uppercased section title is shown. Below that, one row is drawn per
 * Stats entry in list order. Each row has a 14dp icon loaded through Coil and the label on the
 * left, with the value pushed to the right edge. The list is iterated whether or not loading is in
 * progress, so a non-empty list shows its rows under the indicator too.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.stats.model.Stats
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView
import com.weldatra.advodroid.util.getHalfPadding
import com.weldatra.advodroid.util.getMiniHalfPadding

@Composable
fun PostStats(
    isLoading: Boolean,
    stats: List<Stats>
) {
    // The minimum height keeps the panel at least 120dp tall, so it does not collapse while
    // loading or with a short list, and it grows as more rows are added.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 120.dp) // Set minimum height of Column
            .padding(top = getHalfPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isLoading) {
            // wrapContentSize lets the indicator keep its own size and sit centered inside the
            // full-width slot.
            ContentLoadingView(modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center))
        } else {
            Text(
                modifier = Modifier.padding(bottom = getHalfPadding()),
                text = stringResource(R.string.overflow_menu_stats).uppercase(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle2,
            )
        }

        // An empty list draws no rows, which leaves only the header or the loader.
        stats.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Because the outer row uses SpaceBetween, this icon-and-label group sits at the
                // left edge and the value text at the right.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(getMiniHalfPadding())
                ) {
                    // contentDescription is null, so accessibility services skip the icon and the
                    // label text carries the meaning.
                    AsyncImage(
                        modifier = Modifier
                            .size(14.dp),
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.icon)
                            .build(),
                        contentDescription = null
                    )

                    Text(
                        text = item.label,
                        fontSize = 14.sp
                    )
                }

                // The value is shown through toString with no number formatting.
                Text(
                    text = item.value.toString(),
                    fontSize = 14.sp
                )
            }
        }

    }
}
