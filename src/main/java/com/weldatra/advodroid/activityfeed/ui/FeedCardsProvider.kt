/*
 * Maps each activity-feed card model to the composable that draws it, then adds a fixed-height
 * spacer below it. GetViewForCard checks the model's runtime type in order. For search-style cards
 * it also branches on the cardType string to pick a grouped or single layout. Those cards get
 * click lambdas that call IActionNavigator.navigate with the current Context, while question cards
 * instead receive the shared error StateFlow and their position. Models matching no branch fall
 * through to TypedLoadingState, and isMediaCard groups the types routed to FeedItem.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.AttachmentsSearchCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.DocumentsSearchCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.PeopleCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.ShortcutsSearchCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.TopicsSearchCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.explore.CommonMultiStateErrorViewCompose
import com.weldatra.advodroid.search.models.SearchCategory
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.ui.common.TlcCardDataModel

import com.weldatra.advodroid.events.SubmitAnswerEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * Renders one feed entry. position is forwarded as the card's position or rank. category and
 * onCategorySelected are used only by the document auth card and default to null and a no-op.
 */
@Composable
fun GetViewForCard(
    baseCardModel: BaseCardModel,
    position: Int,
    clickHandler: BaseArticleCardClickHandler,
    cardErrorState: StateFlow<SubmitAnswerEvent?>,
    actionBarClickHandler: ActionBottomBarClickHandler,
    category: SearchCategory? = null,
    onCategorySelected: (SearchCategory, isFromAuthCard: Boolean) -> Unit = { _, _ -> }
) {
    // Read once during composition so the click lambdas below, which run later outside
    // composition, can pass it to IActionNavigator.navigate.
    val context = LocalContext.current

    Column(modifier = Modifier) {
        // Branches are tested top to bottom and the first match wins, so a CarouselCardModel is
        // drawn by CarouselCardView here even though isMediaCard also accepts it; moving a type
        // check changes which view a model gets.
        when {
            baseCardModel is TlcCardDataModel -> {
                TlcCardView(
                    cardDataModel = baseCardModel,
                    cardClickHandler = clickHandler
                )
            }
            baseCardModel is CarouselCardModel -> {
                CarouselCardView(
                    cardDataModel = baseCardModel,
                    handler = clickHandler
                )
            }
            baseCardModel is CtaPromotedChannelCardModel -> {
                CtaCard(
                    channelCardModel = baseCardModel,
                    handler = clickHandler
                )
            }
            // Question cards receive the shared cardErrorState flow together with their position
            // instead of a click handler.
            baseCardModel is QuestionDropDownCardModel -> {
                QuestionDropdownInputCardView(
                    model = baseCardModel,
                    position = position,
                    errorState = cardErrorState
                )
            }
            baseCardModel is OnboardingQuestionsCardDataModel -> {
                OnboardingQuestionsCardView(
                    model = baseCardModel,
                    position = position,
                    errorState = cardErrorState,
                )
            }
            baseCardModel is QuestionTextAnswerCardModel -> QuestionTextInputCardView(
                model = baseCardModel,
                i = position,
                errorState = cardErrorState
            )
            // Types accepted by isMediaCard and not caught by an earlier branch go to FeedItem,
            // the only branch that uses actionBarClickHandler.
            isMediaCard(baseCardModel) -> FeedItem(
                baseCardModel,
                actionBarClickHandler,
                position
            )
            baseCardModel is PeopleCardModel -> {
                // cardType decides the layout: "group_people" shows the grouped card, and any
                // other value shows the single-person card.
                if (baseCardModel.cardType == "group_people") {
                    val action = baseCardModel.feedItem.attributes.action
                    // Null when the feed item has no action, so the group card then gets no
                    // long-click handler at all rather than one that does nothing.
                    val onClick: (() -> Unit)? = action?.let { navigateTo ->
                        {
                            IActionNavigator.navigate(
                                context,
                                navigateTo,
                                ""
                            )
                        }
                    }
                    PeopleGroupCard(
                        baseCardModel, position,
                        onLongClick = onClick
                    )
                } else {
                    // A tap opens the first person's action; a null or empty people list makes the
                    // tap do nothing.
                    PeopleSingleCard(
                        baseCardModel,
                        position,
                        onClick = {
                            baseCardModel.feedItem.attributes.people?.firstOrNull()?.let {
                                IActionNavigator.navigate(
                                    context,
                                    it.action,
                                    ""
                                )
                            }
                        }
                    )
                }
            }

            baseCardModel is TopicsSearchCardModel -> {
                // Same grouped/single split as people cards, keyed on "group_topics"; here the
                // feed-level action backs the view-all button.
                if (baseCardModel.cardType == "group_topics") {
                    val action = baseCardModel.feedItem.attributes.action
                    val onClick: (() -> Unit)? = action?.let { navigateTo ->
                        {
                            IActionNavigator.navigate(
                                context,
                                navigateTo,
                                ""
                            )
                        }
                    }

                    TopicsSearchGroupCard(
                        baseCardModel, position,
                        onViewAllClicked = onClick
                    )
                } else {
                    // A tap uses the first topic's action; a null or empty topics list leaves the
                    // tap without effect.
                    TopicsSearchCard(
                        baseCardModel,
                        position,
                        onClick = {
                            baseCardModel.feedItem.attributes.topics?.firstOrNull()?.let {
                                IActionNavigator.navigate(
                                    context,
                                    it.action,
                                    ""
                                )
                            }
                        }
                    )
                }
            }

            baseCardModel is ShortcutsSearchCardModel -> {
                // Keyed on "group_shortcuts"; the optional feed-level action is passed
                // positionally as the grouped card's click handler.
                if (baseCardModel.cardType == "group_shortcuts") {
                    val action = baseCardModel.feedItem.attributes.action
                    val onClick: (() -> Unit)? = action?.let { navigateTo ->
                        {
                            IActionNavigator.navigate(
                                context,
                                navigateTo,
                                ""
                            )
                        }
                    }
                    ShortcutsGroupedSearchCard(baseCardModel, position, onClick)
                } else {
                    // shortcuts is read without a null check, unlike people and topics; an empty
                    // list makes the tap a no-op.
                    ShortcutsSingleCard(
                        baseCardModel,
                        position,
                        onClick = {
                            baseCardModel.feedItem.attributes.shortcuts.firstOrNull()?.let {
                                IActionNavigator.navigate(context, it.action, "")
                            }
                        }
                    )
                }
            }

            baseCardModel is AttachmentsSearchCardModel -> {
                // Keyed on "group_attachments"; the feed-level action, when present, backs the
                // more button.
                if (baseCardModel.cardType == "group_attachments") {
                    val action = baseCardModel.feedItem.attributes.action
                    val onClick: (() -> Unit)? = action?.let { navigateTo ->
                        {
                            IActionNavigator.navigate(
                                context,
                                navigateTo,
                                ""
                            )
                        }
                    }
                    AttachmentsGroupCard(baseCardModel, position, onMoreClick = onClick)
                } else {
                    // A tap navigates to the first attachment's action, or does nothing when the
                    // list is empty.
                    AttachmentsSingleCard(
                        baseCardModel,
                        position,
                        onClick = {
                            baseCardModel.feedItem.attributes.attachments.firstOrNull()?.let {
                                IActionNavigator.navigate(context, it.action, "")
                            }
                        }
                    )
                }
            }

            baseCardModel is DocumentsSearchCardModel -> {
                // The auth item does not navigate itself: it reports the current category with
                // isFromAuthCard set to true, and does nothing when category is null.
                if (baseCardModel.cardType == "document_repo_search_auth_item") {
                    DocumentCardAuth(
                        baseCardModel = baseCardModel,
                        rank = position,
                        onResearchClicked = {
                            category?.let { onCategorySelected(it, true) }
                        }
                    )
                } else {
                    // Other document cards open the first document's action; an empty documents
                    // list leaves the tap without effect.
                    DocumentCard(
                        baseCardModel,
                        position,
                        onClick = {
                            baseCardModel.feedItem.attributes.documents.firstOrNull()?.let {
                                IActionNavigator.navigate(context, it.action, "")
                            }
                        }
                    )
                }
            }

            else -> TypedLoadingState(baseCardModel.cardType)
        }
        // Added after every card, including the fallback view, so feed entries are separated by
        // the feed_divider_height dimension.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.feed_divider_height))
        )
    }
}

/**
 * Fallback for any model that no branch of GetViewForCard matched; it draws
 * CommonMultiStateErrorViewCompose with no arguments.
 */
@Composable
private fun TypedLoadingState(state: String) {
    // the same loading view is shown for every card type
     CommonMultiStateErrorViewCompose()
}

/**
 * True for the six types routed to FeedItem and false for any other type. Because it tests with
 * is, subclasses of these models also count.
 */
private fun isMediaCard(baseCardModel: BaseCardModel): Boolean = when (baseCardModel) {
        is OnboardingVideoCardDataModel -> true
        is CarouselCardModel -> true
        is CarouselArticleCardModel -> true
        is NoteCardModel -> true
        is VideoCardModel -> true
        is ArticleCardModel -> true
        else -> false
    }
