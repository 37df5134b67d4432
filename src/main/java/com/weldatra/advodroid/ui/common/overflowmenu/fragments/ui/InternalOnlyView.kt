/*
 * Draws a full-width banner on a rounded grey background with a lock icon centred beside an
 * uppercased title string. The caller's modifier comes first in the chain, so anything it sets
 * applies before the width fill and background.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getMiniHalfPadding
import com.weldatra.advodroid.util.getMiniPadding
import com.weldatra.advodroid.util.getStandardPadding

@Composable
fun InternalOnlyView(modifier: Modifier = Modifier) {
    // Center arrangement keeps the icon and text grouped in the middle of the row instead of
    // spread across it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.grey_5),
                shape = RoundedCornerShape(getMiniPadding())
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description, accessibility services skip the icon and only the title
        // is read. Padding comes before size, so the icon takes up its size plus the padding on
        // each side.
        Icon(
            painter = painterResource(id = R.drawable.ic_big_lock),
            contentDescription = null,
            modifier = Modifier
                .padding(getMiniHalfPadding())
                .size(getStandardPadding())
        )
        // Only vertical padding is set here, because the icon's own padding already separates it
        // from the text. The explicit 14sp overrides the font size from subtitle1.
        Text(
            text = stringResource(R.string.cannot_share_title).uppercase(),
            modifier = Modifier
                .padding(top = getMiniHalfPadding(), bottom = getMiniHalfPadding()),
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle1
        )
    }
}
