/*
 * Renders activity-feed cards from the people list on a card model's feed item attributes.
 * PeopleGroupCard turns every person into a SearchListItemUI row and passes them to
 * SearchGroupSectionCard with capitalized section and button titles. PeopleSingleCard shows only
 * the first person inside a clickable, shadowed Card. Both emit nothing when the list is null or
 * empty.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.ui.common.ProfileAvatar
import com.weldatra.advodroid.util.getDimen
import java.util.Locale

/**
 * UI to show a group of people.
 */
@Composable
fun PeopleGroupCard(
    baseCardModel: BaseCardModel,
    rank: Int,
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null
) {
    val people = baseCardModel.feedItem.attributes.people
    // A null or empty list skips all UI, so the card takes no space in the feed.
    if (!people.isNullOrEmpty()) {
        // A null name becomes an empty title, and imageUrl is always null here.
        val peopleList = people.map {
            SearchListItemUI(
                title = it.name.orEmpty(),
                subTitle = it.jobDescription,
                avatar = it.avatar,
                imageUrl = null,
                action = it.action,
            )
        }
        // This shadows the outer list and only uppercases a lowercase first character with
        // Locale.ROOT, so "people" becomes "People".
        val people = stringResource(R.string.people).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        // The localized strings "more" and "people" would give "More People".
        val addTitle = "%s %s".format(
            stringResource(R.string.text_more).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
            stringResource(R.string.people).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        )
        // The icon slot draws nothing, and the same onClick is used for every row.
        SearchGroupSectionCard(
            baseCardModel = baseCardModel,
            items = peopleList,
            title = people,
            moreButtonText = addTitle,
            rank = rank,
            icon = { _, _, _ -> },
            onItemClick = onClick,
            onViewAllClicked = onLongClick
        )
    }
}

/**
 * UI to show a single person.
 */
@Composable
fun PeopleSingleCard(
    baseCardModel: BaseCardModel,
    rank: Int,
    onClick: () -> Unit = {}
) {
    val people = baseCardModel.feedItem.attributes.people
    if (!people.isNullOrEmpty()) {
        // Only the first entry is shown, and any further people are ignored.
        val person = people[0]
        // One shape is shared by the shadow clip and the Card so their corners match.
        val cardShape = RoundedCornerShape(getDimen(R.dimen.half_padding))
        Card(
            modifier = Modifier
                .padding(horizontal = getDimen(R.dimen.standard_padding))
                .shadow(elevation = 0.25.dp, cardShape, clip = true)
                .composed {
                    // Inside composed, the remembered interaction source is kept per use of this
                    // modifier. The ripple is unbounded with an unspecified radius.
                    clickable(
                        indication = rememberRipple(bounded = false, radius = Dp.Unspecified),
                        interactionSource = remember { MutableInteractionSource() },
                        enabled = true,
                        onClick = onClick
                    )
                },
            shape = cardShape
        ) {
            // ProfileAvatar gets a null name, so only avatar data is passed for the image.
            ListItem(
                icon = {
                    ProfileAvatar(
                        avatarInfo = person.avatar,
                        name = null,
                        modifier = Modifier.size(getDimen(R.dimen.double_padding)),
                    )
                },
                title = person.name.orEmpty(),
                subtitle = person.jobDescription,
            )
        }
    }
}
