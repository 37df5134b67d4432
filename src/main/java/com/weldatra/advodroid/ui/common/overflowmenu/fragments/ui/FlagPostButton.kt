/*
 * Draws the flag-post row of the details sheet, or a loading indicator in its place while a flag
 * request runs. The caller owns flagRequestInProgress; while it is true the clickable row is not
 * composed, so taps cannot reach onFlagPostClicked until the flag is cleared.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.ui.ContentLoadingView
import com.weldatra.advodroid.util.getMediumPadding
import com.weldatra.advodroid.util.getMiniHalfPadding
import com.weldatra.advodroid.util.getStandardPadding

@Composable
internal fun FlagPostButton(
    flagRequestInProgress: Boolean,
    onFlagPostClicked: () -> Unit,
) {

    // Exactly one branch is composed per state, so the indicator replaces the row rather than
    // overlaying it.
    if (flagRequestInProgress) {
        // fillMaxWidth followed by wrapContentWidth(CenterHorizontally) centres the indicator
        // within the full width, after the same start inset the row uses.
        ContentLoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = getMediumPadding())
                .wrapContentWidth(CenterHorizontally)
        )
    } else {
        // clickable comes after padding, so the start inset is outside the touch area while the
        // rest of the full-width row responds to taps.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = getMediumPadding())
                .clickable(onClick = onFlagPostClicked),
            verticalAlignment = CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // No content description is given, leaving the text label beside it to describe the
            // action; its drawn size is getStandardPadding() inside getMiniHalfPadding() on each
            // side.
            Icon(
                painter = painterResource(id = R.drawable.baseline_outlined_flag_24),
                contentDescription = null,
                modifier = Modifier
                    .padding(getMiniHalfPadding())
                    .size(getStandardPadding()),
                tint = Color.Black
            )

            // Bold black 14.sp text matching the icon tint; the label comes from the
            // feed_card_drawer_post_title string resource.
            Text(
                modifier = Modifier.padding(start = getMediumPadding()),
                text = stringResource(R.string.feed_card_drawer_post_title),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
