/*
 * Draws a full-width row that shows an edit icon followed by the localized edit label, and passes
 * taps to the caller's onClick. The row has a grey background with only its top two corners
 * rounded.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getHalfPadding
import com.weldatra.advodroid.util.getMediumOverPadding
import com.weldatra.advodroid.util.getMediumPadding
import com.weldatra.advodroid.util.getMiniPadding

@Composable
fun EditView(
    onClick: () -> Unit
) {
    // Modifier order matters here. The background comes before padding, so the grey fill covers
    // the padded area. Clickable comes after padding, so only the inner content region, not the
    // padding around it, responds to taps.
    Row(
        Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.grey_5), shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp))
            .padding(getMediumOverPadding())
            .clickable { onClick.invoke() },
        horizontalArrangement = Arrangement.spacedBy(getHalfPadding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon and rely on the
        // text label beside it.
        Icon(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = null,
            modifier = Modifier.padding(top = getMiniPadding(), bottom = getMiniPadding())
        )
        // The label comes from the common_edit string resource, so it follows the device locale.
        Text(
            text = stringResource(id = R.string.common_edit),
            modifier = Modifier.padding(top = getMiniPadding(), bottom = getMiniPadding()),
            style = MaterialTheme.typography.body1
        )
    }
}
