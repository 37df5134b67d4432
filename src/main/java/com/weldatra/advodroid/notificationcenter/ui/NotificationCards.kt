/*
 * Renders notification rows in Compose. ProvideNotificationCenterCard lays out the checkbox,
 * avatar, text column and unread dot in one Row, and NotificationLabel draws each status label as
 * a coloured chip. Clicks and checks go back through the two callbacks instead of changing state
 * here, so the caller owns the selection.
 */
package com.weldatra.advodroid.notificationcenter.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.weldatra.advodroid.R
import com.weldatra.advodroid.notificationcenter.models.ActionLabel
import com.weldatra.advodroid.notificationcenter.models.NotificationDataModel

/** Vertical gap between the parts of a notification card. */
val CardSpacing = 8.dp

/**
 * One notification row: checkbox while selection is on (isChecked not null), avatar, heading,
 * text, time and the status labels. Unread rows are drawn in bold. A null model draws nothing.
 */
@Composable
fun ProvideNotificationCenterCard(
    notificationCenterDataModel: NotificationDataModel?,
    isChecked: Boolean?,
    isItemChecked: Boolean,
    types: ContentTypes,
    onItemChecked: (NotificationDataModel, Boolean) -> Unit,
    onCardClicked: (NotificationDataModel) -> Unit
) {
    val item = notificationCenterDataModel ?: return
    // In selection mode a row tap reports the inverse of isItemChecked; otherwise it opens the
    // card. Only whether isChecked is null is tested, never its value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { if (isChecked != null) onItemChecked(item, !isItemChecked) else onCardClicked(item) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (isChecked != null) {
            // Reports the new value directly, so row taps and checkbox taps agree.
            Checkbox(checked = isItemChecked, onCheckedChange = { onItemChecked(item, it) })
        }
        // The clip and grey background make a round 40 dp slot behind the avatar; its loading
        // content comes from a shared lambda.
        SubcomposeAsyncImage(
            model = item.avatar?.url,
            contentDescription = item.avatar?.altText,
            loading = NotificationCardsSingletons.loadingLambda,
            modifier = Modifier.size(40.dp).clip(CircleShape).background(colorResource(R.color.grey_10))
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title.orEmpty(),
                fontWeight = if (item.read) FontWeight.Normal else FontWeight.Bold,
                color = colorResource(R.color.grey_90),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            item.description?.let { Text(text = it, color = colorResource(R.color.grey_90), maxLines = 2) }
            item.preview?.let { Text(text = it, color = colorResource(R.color.grey_90), maxLines = 3, overflow = TextOverflow.Ellipsis) }
            item.time?.let { Text(text = it, color = colorResource(R.color.grey_90)) }
            // flatten joins every group of the label map into one list in map order; for example,
            // {A=[x], B=[y, z]} gives [x, y, z].
            val labels = item.labels.values.flatten()
            // With EnterTransition.None the labels appear at once, and only the exit animates.
            AnimatedVisibility(visible = labels.isNotEmpty(), enter = androidx.compose.animation.EnterTransition.None) {
                Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing)) {
                    labels.forEach { NotificationLabel(it) }
                }
            }
        }
        // Archived rows never show the unread dot, even when the item is unread.
        if (!item.read && types != ContentTypes.ARCHIVED) {
            Text(text = "\u2022", color = colorResource(R.color.important_icon), modifier = Modifier.align(Alignment.CenterVertically))
        }
    }
}

/**
 * The top padding comes before clip and background, so it stays outside the chip, while the last
 * padding sits inside it. Both colours are resource ids.
 */
@Composable
private fun NotificationLabel(label: ActionLabel) {
    Text(
        text = label.actionText,
        color = colorResource(label.iconColor),
        modifier = Modifier
            .padding(top = CardSpacing)
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(label.actionColor))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
