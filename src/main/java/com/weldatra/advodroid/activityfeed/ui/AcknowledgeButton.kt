/*
 * Renders a full-width grey panel that shows an acknowledgement status label above a button that
 * animates away once the item is acknowledged. Before acknowledgement the label shows a fixed
 * title with no icon, and afterwards it shows the caller's acknowledgeText with a check icon. The
 * composable keeps no state: a click only calls onAcknowledgementClicked, and the caller must pass
 * acknowledged = true to hide the button.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen

@Composable
fun AcknowledgeButton(
    enabled: Boolean,
    acknowledged: Boolean,
    acknowledgeText: String,
    onAcknowledgementClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.grey_2))
            .padding(all = getDimen(R.dimen.standard_padding)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label gets an icon only after acknowledgement, and a null icon is passed before it.
        val icon = if (acknowledged) R.drawable.ic_check_circle else null
        val text =
            if (acknowledged) acknowledgeText else stringResource(R.string.notification_center_acknowledgement_title)
        // The content description uses the same choice as the visible text, so both always match.
        val contentDescription =
            if (acknowledged) acknowledgeText else stringResource(R.string.notification_center_acknowledgement_title)

        ContentStatusLabel(icon, text, contentDescription)

        // When acknowledged turns true, the button animates out and leaves only the label.
        AnimatedVisibility(visible = !acknowledged) {
            // When enabled is false, the button stays visible but ignores clicks, so the caller
            // can block acknowledgement without hiding the button.
            Button(
                onClick = {
                    onAcknowledgementClicked()
                },
                modifier = Modifier
                    .padding(top = getDimen(R.dimen.standard_padding))
                    .fillMaxWidth()
                    .height(getDimen(R.dimen.feed_card_button_height)),
                enabled = enabled,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(AssetManager.getButtonColor(LocalContext.current)),
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            ) {
                // The content color follows enabled: white when clickable and grey_90 when
                // disabled.
                ApproveButtonContent(
                    labelText = acknowledgeText,
                    iconRes = R.drawable.ic_check_circle,
                    color = if (enabled) Color.White else colorResource(R.color.grey_90),
                )
            }
        }
    }
}
