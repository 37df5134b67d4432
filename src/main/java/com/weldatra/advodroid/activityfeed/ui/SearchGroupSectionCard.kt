/*
 * Draws one card of grouped search results: a title, one ListItem per entry and an optional
 * pill-shaped "view all" button. Clicking an entry first navigates with the entry's action and
 * then calls onItemClick. The card draws nothing when there are no items. Extra top padding is
 * added only for a rank-0 welcome_video feed item.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.util.getDimen

/**
 * Pill-shaped outlined button that fills the width; a null text shows an empty label instead of
 * failing.
 */
@Composable
fun MoreGroupedSearchButton(
    text: String?,
    onViewAllClicked: () -> Unit
) {
    OutlinedButton(
        onClick = { onViewAllClicked() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(getDimen(R.dimen.half_padding)),
        shape = RoundedCornerShape(50),
        border = BorderStroke(1.dp, Color.DarkGray),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Black)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(getDimen(R.dimen.half_padding)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text ?: "", style = MaterialTheme.typography.bodySmall.copy(color = colorResource(R.color.grey_90)))
        }
    }
}

@Composable
fun SearchGroupSectionCard(
    baseCardModel: BaseCardModel,
    items: List<SearchListItemUI>,
    title: String,
    moreButtonText: String?,
    rank: Int,
    icon: @Composable (AvatarInfo?, String?, Int) -> Unit,
    onItemClick: () -> Unit = {},
    onViewAllClicked: (() -> Unit)? = null,
) {

    val feedItem = baseCardModel.feedItem
    // Returning before any layout means an empty group draws no card, title or button at all.
    if (items.isEmpty()) return

    val context = LocalContext.current
    // The padding applies only when rank is 0 and the type equals welcome_video in any letter
    // case, e.g. "Welcome_Video" at rank 0 matches, while the same type at rank 1 gets zero
    // padding.
    val topPadding =
        if (rank == 0 && "welcome_video".equals(feedItem.type, ignoreCase = true)) {
            getDimen(R.dimen.medium_upper_over_padding)
        }
        else {
            getDimen(R.dimen.zero_padding)
        }

    val shape = RoundedCornerShape(getDimen(R.dimen.half_padding))

    // Order matters: the horizontal inset, then the top inset, then the shadow, so the shadow is
    // drawn around the inset card; clip keeps content inside the same rounded shape.
    val cardModifier = Modifier
        .padding(horizontal = getDimen(R.dimen.standard_padding))
        .padding(top = topPadding)
        .shadow(0.25.dp, shape = shape, clip = true)

    Card(
        modifier = cardModifier,
        shape = shape
    ) {
        Column {
            Text(
                title,
                modifier = Modifier.padding(getDimen(R.dimen.half_padding)),
                style = MaterialTheme.typography.bodyMedium.copy(color = colorResource(R.color.grey_60)),
            )
            // In each row's click, navigation with the entry's action runs before the caller's
            // onItemClick is notified.
            for (ui in items) {
                ListItem(
                    icon = {
                        icon(ui.avatar, ui.imageUrl, ui.backgroundColor)
                    },
                    title = ui.title,
                    subtitle = ui.subTitle,
                    onClick = {
                        IActionNavigator.navigate(context, ui.action, "")
                        onItemClick()
                    }
                )
            }

            // The button appears only when a callback is given, and moreButtonText may still be
            // null.
            if (onViewAllClicked != null) {
                MoreGroupedSearchButton(moreButtonText, onViewAllClicked)
            }
        }
    }
}
