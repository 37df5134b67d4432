/*
 * Supplies the close button content for the QR code share bottom sheet. It is a RowScope lambda,
 * so it can be passed directly as a button's content slot.
 */
package com.weldatra.advodroid.qrcode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getStandardPadding
import java.util.Locale

/**
 * Locale.ROOT uppercases the label the same way on every device, avoiding locale-specific casing
 * rules such as Turkish dotted i.
 */
val closeButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.close).uppercase(Locale.ROOT),
        modifier = Modifier.padding(horizontal = getStandardPadding()),
        color = Color.Black,
        style = MaterialTheme.typography.body1
    )
}
