/*
 * Renders a full-width row with a caller-supplied icon, then a one-line title and an optional
 * one-line subtitle stacked beside it. The row is clipped to rounded corners and takes taps only
 * when a click handler is passed. The modifier chain is built before the Row, and the inner
 * padding is added last, so the clip and touch ripple span the whole padded row.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

@Composable
fun ListItem(
    icon: @Composable () -> Unit,
    title: String,
    subtitle: String?,
    onClick: (() -> Unit)? = null,
) {
    val modifier =
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(getDimen(R.dimen.half_padding)))
            .let {
                if (onClick != null) {
                    it.clickable(onClick = onClick)
                } else {
                    it
                }
            }
    Row(
        modifier = modifier.padding(getDimen(R.dimen.standard_padding)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Column(
            modifier = Modifier.padding(start = getDimen(R.dimen.medium_upper_over_padding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // softWrap false with maxLines 1 keeps the title on a single line, cutting long text
            // off with an ellipsis.
            Text(
                text = title,
                modifier = Modifier.padding(bottom = getDimen(R.dimen.mini_padding)),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = colorResource(R.color.grey_90)
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // A null, empty or whitespace-only subtitle is skipped entirely, so only the title
            // shows, with no blank second line.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = colorResource(R.color.grey_60)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }

        }
    }
}
