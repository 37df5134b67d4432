/*
 * Renders a post details header: a bold uppercased title and, when details exist, a row with the
 * source avatar, name, optional host name and posting date. PostHeader handles the null case and
 * passes non-null details to PostSourceDetails, which lays out the row. Weights split the row's
 * width between the source block and the date, so long values are cut off with an ellipsis instead
 * of pushing each other out.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldatra.advodroid.R
import com.weldatra.advodroid.ui.common.ProfileAvatar
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.PostDetailsUi
import com.weldatra.advodroid.util.getHalfPadding
import com.weldatra.advodroid.util.getMediumUpperOverPadding
import com.weldatra.advodroid.util.getMiniPadding

@Composable
fun PostHeader(details: PostDetailsUi?) {
    Column(
        verticalArrangement = Arrangement.spacedBy(getMediumUpperOverPadding()),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.article_details).uppercase(),
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            style = MaterialTheme.typography.subtitle1
        )
        // When details is null only the title is drawn, and no space is kept for the source row.
        details?.let {
            PostSourceDetails(it)
        }
    }
}

@Composable
fun PostSourceDetails(details: PostDetailsUi) {
    // SpaceBetween puts the source block at the start and the date at the end, and any width the
    // date does not use becomes the gap between them.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 2.5 with fill against the date's weight 1 without fill. Example: with 350dp free,
        // this block is given exactly 250dp and the date at most 100dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(getHalfPadding()),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(2.5f, fill = true)
        ) {
            ProfileAvatar(
                avatarInfo = details.avatarInfo,
                name = details.postSourceName,
                modifier = Modifier.size(34.dp)
            ) { }
            Column(
                verticalArrangement = Arrangement.spacedBy(getMiniPadding()),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = details.postSourceName,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A blank host name, including one made only of whitespace, drops the second line
                // completely.
                if (details.postHostName.isNotBlank()) {
                    Text(
                        text = details.postHostName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }

        // Because fill is false, the date is measured at its natural width up to its weighted
        // share and is truncated to one line beyond that.
        Text(
            text = details.datePosted,
            modifier = Modifier.weight(1f, fill = false),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
