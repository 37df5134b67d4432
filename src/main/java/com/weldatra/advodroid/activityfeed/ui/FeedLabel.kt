/*
 * Draws a short text label on a half-transparent black card with no elevation, with an optional
 * small white icon before it. All spacing comes from dimension resources read through getDimen, so
 * the label's size follows those resource values.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

/**
 * A null iconRes leaves out both the leading spacer and the icon. The caller's modifier gets extra
 * end padding so that each label keeps a gap after it.
 */
@Composable
fun FeedLabel(
    label: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null
) {
    Card(
        modifier = modifier.padding(end = getDimen(R.dimen.half_padding)),
        backgroundColor = Color.Black.copy(alpha = 0.5f),
        elevation = 0.dp,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment  = Alignment.CenterVertically
        ) {
            // When an icon is given, a half_padding spacer comes before it, and the icon's content
            // description repeats the label.
            iconRes?.let {
                Spacer(modifier = Modifier.width(getDimen(R.dimen.half_padding)))
                Icon(
                    modifier = Modifier.size(14.dp),
                    tint = Color.White,
                    painter = painterResource(iconRes),
                    contentDescription = label
                )
            }
            // Start padding drops to mini_padding when an icon comes first, because the spacer
            // already gives the leading gap. Without an icon, the text takes the full half_padding
            // itself.
            Text(
                modifier = Modifier
                    .padding(
                        start = getDimen(if (iconRes != null) R.dimen.mini_padding else R.dimen.half_padding),
                        top = getDimen(R.dimen.mini_padding),
                        end = getDimen(R.dimen.half_padding),
                        bottom = getDimen(R.dimen.mini_padding)
                    )
                    .background(Color.Transparent),
                text = label,
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
        }

    }
}
