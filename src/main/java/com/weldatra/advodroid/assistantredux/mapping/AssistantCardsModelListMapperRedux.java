/*
 * Builds the card models shown in the assistant list from API messages, keeping input order.
 * Messages with valid subject data are dispatched on the subject type to notification, poll,
 * content-approval or acknowledgement cards. Other messages are dispatched on the message name,
 * where only a notification gives a card. Types without a case add nothing, so the output can be
 * shorter than the input. Every card carries the message id as cardId, and author name and image
 * defaults are worked out once per message before the dispatch.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;
import com.weldatra.advodroid.assistantredux.models.PollResultItemModel;
import com.weldatra.advodroid.assistantredux.models.SelectionOptions;
import com.weldatra.advodroid.assistantredux.models.ToDoAcknowledgeCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardFullModel;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AssistantCardsModelListMapperRedux implements ItemMaper<BaseAssistantCardModel, AssistantMessageApiModel, Object> {

    /**
     * Fills the attribution resource's format placeholders with the message's attribution text and
     * a relative time derived from updatedAt by DateUtil.getTimeAgo.
     */
    public final String buildAttribution(AssistantMessageApiModel assistantMessageApiModel) {
        return String.format(WeldaTraApplication.getInstance().getString(R.string.assistant_attribution_text), assistantMessageApiModel.attributionText, DateUtil.getTimeAgo(WeldaTraApplication.getInstance(), assistantMessageApiModel.updatedAt));
    }

    public List<BaseAssistantCardModel> mapList(List<AssistantMessageApiModel> input) {
        List<BaseAssistantCardModel> result = new ArrayList<>();
        for (AssistantMessageApiModel message : input) {
            if (message.hasValidSubjectData()) {

                // The defaults are the message's attribution text and the cached program icon. A
                // subject author always replaces the name, even if that name is null, but replaces
                // the image only when the avatar URL is non-blank.
                String author = message.attributionText;
                String authorImage = CacheManager.instance.getProgramDataCacheManager().getProgramIconUrl();
                if (message.subject.author != null){
                    author = message.subject.author.name;
                    if (message.subject.author.avatar != null &&
                            StringUtils.isNotBlank(message.subject.author.avatar.getUrl())) {
                        authorImage = message.subject.author.avatar.getUrl();
                    }
                }
                switch (AssistantTypesRedux.AssistantCardTypesEnum.fromValue(message.subject.type)) {
                    case NOTIFICATION:
                        // Uses the full constructor, passing subject title, description, image,
                        // endpoint, parsed background colour, message avatar and action alongside
                        // the text and attribution.
                        BaseAssistantCardModel notificationModel =  new NotificationFullListCardItem<>(message.text,
                                buildAttribution(message),
                                message.subject.getCardTitle(),
                                message.subject.getCardDescription(),
                                message.subject.imageUrl,
                                message.subject.endpoint,
                                message.subject.getParsedImageBgColor(),
                                message.avatar,
                                message.subject.action);

                        notificationModel.cardId = message.id;
                        result.add(notificationModel);
                        break;


                    case POLL:
                        List<ButtonItemModel> items = new ArrayList<>();
                        // One SelectionOptions instance, built from the subject's selection and
                        // maxSelections, is passed to the poll and to every option and request
                        // item, so they all refer to the same object.
                        SelectionOptions selectionOptions = new SelectionOptions(
                                message.subject.selection,
                                message.subject.maxSelections
                        );
                        // A blank remaining-time string is replaced by the closed-poll status
                        // text. The poll image prefers the message's own avatarUrl and otherwise
                        // falls back to authorImage.
                        String timeLeft = DateUtil.formatTimeRemaining(message.subject.expiredAt);
                        TodoPollCardModel<ButtonItemModel> poll = new TodoPollCardModel<ButtonItemModel>(
                                message.subject.title,
                                author,
                                "",
                                StringUtils.isBlank(message.avatarUrl) ? authorImage : message.avatarUrl,
                                "",
                                message.subject.description,
                                StringUtils.isNotBlank(timeLeft) ? timeLeft : WeldaTraApplication.getInstance().getString(R.string.status_poll_closed),
                                selectionOptions);

                        poll.cardId = message.id;

                        // The subtitle carries the message's object identifier; the request button
                        // later reads it back through getSubtitle.
                        poll.subtitle = message.getObjectIdentifier();

                        // This default item layout is kept when the subject has neither results
                        // nor buttons.
                        int itemLayoutId = R.layout.assistant_poll_button;

                        // There are three cases: results present give a locked results view,
                        // buttons present give selectable options, and neither gives a locked poll
                        // with no items. Results win when both lists exist.
                        if (message.subject.pollResults != null) {
                            poll.pollLabel = message.subject.selectionType;
                            poll.answered = message.subject.updateViewBinderInPlace;
                            poll.locked = true;
                            int resultLayoutId = R.layout.assistant_poll_button;
                            // pollLabel was just set from selectionType, so both checks test the
                            // same value: "image" or "star" switches result rows to the image
                            // layout.
                            if (StringUtils.equals(poll.pollLabel, "image")) {
                                resultLayoutId = R.layout.assistant_poll_button_with_image;
                            }
                            if (StringUtils.equals(message.subject.selectionType, "star")) {
                                resultLayoutId  = R.layout.assistant_poll_button_with_image;
                            }
                            for (int i = 0; i < message.subject.pollResults.size(); i++) {
                                AssistantPollResult pollResult = message.subject.pollResults.get(i);
                                // Each result row carries its AssistantPollResult and the
                                // subject's updateViewBinderInPlace value, the same value that
                                // sets poll.answered above.
                                ButtonItemModel resultItem = new PollResultItemModel(AssistantTypesRedux.ButtonsTypeEnum.RESULT,
                                                        resultLayoutId,
                                                        pollResult.getQuestionText(),
                                                        pollResult,
                                                        message.subject.updateViewBinderInPlace);

                                // The icon's asset key is used as both label and hint, while its
                                // URL becomes the icon.
                                if (pollResult.getPollIcon() != null) {
                                    resultItem.setIconUrl(pollResult.getPollIcon().getUrl());
                                    resultItem.setLabel(pollResult.getPollIcon().getAssetKey());
                                    resultItem.setHint(pollResult.getPollIcon().getAssetKey());
                                }

                                items.add(resultItem);
                            }
                            // The poll's itemLayoutId is set to the result layout so it matches
                            // the rows just built.
                            itemLayoutId = resultLayoutId;
                        } else if (message.subject.buttons != null){

                            poll.pollLabel = message.subject.selectionType;
                            itemLayoutId = R.layout.assistant_poll_button;

                            if (StringUtils.equals(poll.pollLabel, "image")) {
                                itemLayoutId = R.layout.assistant_poll_button_with_image;
                            }

                            // For star polls only the card layout changes; option rows keep the
                            // plain or image button layout chosen above.
                            if (StringUtils.equals(message.subject.selectionType, "star")){
                                poll.layoutId = R.layout.assistant_poll_stars;
                            }

                            // The loop index is the button's position in the full button list, so
                            // option indices can skip values: buttons [request, option, option]
                            // give options 1 and 2.
                            for (int i = 0; i < message.subject.buttons.size(); i++) {
                                ApiButtonModel button = message.subject.buttons.get(i);
                                // Only "poll_option" and "request" buttons are used; any other
                                // type is skipped.
                                if (StringUtils.equals(button.getType(), "poll_option")) {



                                    ButtonItemModel optionItem = new ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum.RADIO,
                                            itemLayoutId,
                                            button.getButtonText(),
                                            button,
                                            selectionOptions,
                                            message.id,
                                            i);

                                    // Text polls get no images. Otherwise the unselected image
                                    // supplies the label and icon URL, and the selected image's
                                    // nested image supplies the hint and, from its URL, the
                                    // selected text.
                                    if (!StringUtils.equals(message.subject.selectionType, "text")){
                                        if (button.getPollButtonImage() != null){
                                            optionItem.setLabel(button.getPollButtonImage().getAssetKey());
                                            optionItem.setIconUrl(button.getPollButtonImage().getUrl());
                                        }
                                        if (button.getPollSelectedButtonImage() != null && button.getPollSelectedButtonImage().getPollButtonImage() != null){
                                            optionItem.setHint(button.getPollSelectedButtonImage().getPollButtonImage().getAssetKey());
                                            optionItem.setSelectedText(button.getPollSelectedButtonImage().getPollButtonImage().getUrl());
                                        }
                                    }

                                    items.add(optionItem);
                                } else if (StringUtils.equals(button.getType(), "request")) {

                                    // The request button is not added to items. It is stored as
                                    // selectedButton with BASE type, and it receives the poll
                                    // subtitle where options receive the message id.
                                    poll.selectedButton = new ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum.BASE,
                                            itemLayoutId,
                                            button.getButtonText(),
                                            button,
                                            selectionOptions,
                                            poll.getSubtitle(),
                                            i);

                                }
                            }
                        } else {
                            // With no results and no buttons, the poll is shown locked and empty.
                            poll.answered = message.subject.updateViewBinderInPlace;
                            poll.locked = true;
                        }


                        // Items are copied into the poll's own list and itemCount is set to match,
                        // e.g. three options give itemCount 3.
                        poll.itemLayoutId = itemLayoutId;
                        poll.items.addAll(items);
                        poll.itemCount.set(items.size());
                        poll.options = selectionOptions;
                        result.add(poll);
                        break;

                    case CONTENT_APPROVAL:

                        // Subject fields are placed as follows: imageUrl into detailText,
                        // imageBackgroundColor into subtitle3, endpoint into title, and the card
                        // title into footerText.
                        ToDoCardFullModel<ButtonItemModel> todoCardModel = new ToDoCardFullModel<>();
                        todoCardModel.cardId = message.id;
                        todoCardModel.subtitle = message.getObjectIdentifier();
                        todoCardModel.layoutId = R.layout.item_assistant_todo;
                        todoCardModel.authorName = author;
                        todoCardModel.detailText = message.subject.imageUrl;
                        todoCardModel.subtitle3 = message.subject.imageBackgroundColor;
                        todoCardModel.title = message.subject.endpoint;
                        todoCardModel.authorImageUrl = authorImage;
                        todoCardModel.footerText = message.subject.getCardTitle();
                        todoCardModel.action = message.subject.action;
                        List<ButtonItemModel> buttonItemModels = new ArrayList<>();
                        // Every subject button becomes an ACTION item, in order. The list is read
                        // directly, so content-approval subjects need a button list.
                        for (ApiButtonModel button : message.subject.buttons) {
                            ButtonItemModel mapped = new ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum.ACTION, button);
                            buttonItemModels.add(mapped);
                        }
                        todoCardModel.buttons = buttonItemModels;

                        result.add(todoCardModel);
                        break;




                    case CONTENT_ACKNOWLEDGEMENT:
                        // Uses the same field placement as the approval card, except that
                        // imageBackgroundColor becomes ackMessage and endpoint becomes ackLabel.
                        // No buttons are attached.
                        ToDoAcknowledgeCardModel<ButtonItemModel> acknowledgeCardModel = new ToDoAcknowledgeCardModel<>();
                        acknowledgeCardModel.cardId = message.id;
                        acknowledgeCardModel.subtitle = message.getObjectIdentifier();
                        acknowledgeCardModel.layoutId = R.layout.item_assistant_content_acknowledg;
                        acknowledgeCardModel.authorName = author;
                        acknowledgeCardModel.detailText = message.subject.imageUrl;
                        acknowledgeCardModel.ackMessage = message.subject.imageBackgroundColor;
                        acknowledgeCardModel.ackLabel = message.subject.endpoint;
                        acknowledgeCardModel.authorImageUrl = authorImage;
                        acknowledgeCardModel.footerText = message.subject.getCardTitle();
                        // When the description equals the footer (the card title), the body is
                        // left empty so the same text is not shown twice. StringUtils.equals
                        // treats two nulls as equal, so a null title with a null description also
                        // gives an empty body.
                        if (StringUtils.equals(acknowledgeCardModel.footerText, message.subject.description)) {
                            acknowledgeCardModel.bodyText = "";
                        } else {
                            acknowledgeCardModel.bodyText = message.subject.description;
                        }
                        acknowledgeCardModel.action = message.subject.action;
                        result.add(acknowledgeCardModel);
                        break;
                }
            } else {
                // Without valid subject data the message name picks the type, and a notification
                // is built from the text and attribution only.
                switch (AssistantTypesRedux.AssistantCardTypesEnum.fromValue(message.name)) {
                    case NOTIFICATION:
                        NotificationFullListCardItem<ApiButtonModel> notificationItem =  new NotificationFullListCardItem<>(
                                message.text,
                                buildAttribution(message)
                        );

                        notificationItem.cardId = message.id;
                        result.add(notificationItem);
                        break;
                }
            }
        }
        return result;
    }


}
