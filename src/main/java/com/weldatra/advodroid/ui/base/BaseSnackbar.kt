/*
 * Draws a snackbar-style Compose row on a rounded background: a message fills the remaining width,
 * followed by an optional action label and an optional close icon. A literal string wins over its
 * resource id, and if both are null a default string resource is shown. Callers may therefore pass
 * either, both or neither.
 */
package com.weldatra.advodroid.ui.base

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.borderlessClickable

/**
 * Every parameter has a default, so a bare call renders the default message, the default action
 * label and the close icon, with both callbacks doing nothing.
 */
@Composable
fun BaseSnackbar(
    message: String? = null,
    @StringRes messageResId: Int? = null,
    actionLabel: String? = null,
    @StringRes actionLabelResId: Int? = null,
    showClose: Boolean = true,
    showAction: Boolean = true,
    hasBottomPadding: Boolean = true,
    background: Color = colorResource(R.color.grey_90),
    onAction: () -> Unit = { },
    onClose: () -> Unit = { }
) {
    // The first three paddings come before background, so they space the bar from the screen
    // edges: the bottom navigation height (0dp when hasBottomPadding is false), then 16dp below
    // and 20dp on each side. The last padding comes after background and height, so it insets the
    // content inside the 74dp coloured shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.bottom_navigation_height).takeIf { hasBottomPadding } ?: 0.dp)
            .padding(bottom = 16.dp)
            .padding(horizontal = 20.dp)
            .height(74.dp)
            .background(background, RoundedCornerShape(8.dp))
            .padding(16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // message
        Text(
            text = message ?: stringResource(id = messageResId ?: R.string.parameters_verification),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.white),
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium)
        )
        // action
        if (showAction) {
            // The fixed 69dp width makes a long label wrap inside that width rather than taking
            // space from the weighted message.
            Text(
                text = actionLabel ?: stringResource(id = actionLabelResId ?: R.string.undo),
                color = colorResource(R.color.white),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .width(69.dp)
                    .clickableSingle { onAction() },
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium)
            )
        }
        // close
        if (showClose) {
            // Padding comes before size and borderlessClickable, so the icon and its tap area stay
            // 24dp and sit 8dp after the previous element.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                tint = colorResource(R.color.white),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(24.dp)
                    .borderlessClickable(onClick = onClose)
            )
        }
    }
}
