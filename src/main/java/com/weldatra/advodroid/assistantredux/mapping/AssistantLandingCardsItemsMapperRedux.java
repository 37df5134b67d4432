/*
 * Maps API messages to landing-screen card items. The caller chooses one card type for the whole
 * list instead of it being read from each message. mapItems sends every message through mapItem
 * and stamps each result with its position. mapItem builds notification, to-do, services or
 * quick-action models from the message and its subject, and returns null for any other type.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel;
import com.weldatra.advodroid.assistantredux.models.QuickActionsItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AssistantLandingCardsItemsMapperRedux implements ItemMaper<BaseAssistantLandingCardItemModel, AssistantMessageApiModel, AssistantTypesRedux.AssistantModelType> {
    public List<BaseAssistantLandingCardItemModel> mapItems(List<AssistantMessageApiModel> input, AssistantTypesRedux.AssistantModelType type) {
        List<BaseAssistantLandingCardItemModel> result = new ArrayList<>();
        for (AssistantMessageApiModel message : input) {
            BaseAssistantLandingCardItemModel cardItemModel = mapItem(message, type);
            // The position equals the output index, e.g. the second message gets 1.
            cardItemModel.position = result.size();
            result.add(cardItemModel);
        }
        return result;
    }

    /**
     * Fills the attribution resource with the message's attribution text and a relative time
     * computed from updatedAt.
     */
    private String buildAttribution(AssistantMessageApiModel assistantMessageApiModel) {
        return String.format(WeldaTraApplication.getInstance().getResources().getString(R.string.assistant_attribution_text),
                assistantMessageApiModel.attributionText,
                DateUtil.getTimeAgo(WeldaTraApplication.getInstance(), assistantMessageApiModel.updatedAt));
    }

    public BaseAssistantLandingCardItemModel mapItem(AssistantMessageApiModel input, AssistantTypesRedux.AssistantModelType type) {
        AssistantSubjectModel subject = input.subject;
        switch (type) {
            // Notification and to-do cards accept a missing subject: action becomes null, and the
            // image, colour and endpoint fields become empty strings.
            case NOTIFICATION:
                return new NotificationCardItemModel(
                        input.id,
                        subject != null ? subject.action : null,
                        buildAttribution(input),
                        input.text,
                        subject != null ? subject.imageUrl : "",
                        subject != null ? subject.imageBackgroundColor : "",
                        subject != null ? subject.endpoint : "");

            case TODO:
                // Without a subject, the title falls back to the message text.
                return new ToDoCardItemModel(buildAttribution(input),
                        subject != null ? subject.getCardTitle() : input.text,
                        subject != null ? subject.imageUrl: "",
                        subject != null ? subject.imageBackgroundColor: "");

            // Services and quick actions read subject and subject.buttons directly, so these types
            // need a message with a subject and a button list.
            case SERVICES:
                List<ButtonItemModel> serviceItems = new ArrayList<>();
                for (ApiButtonModel button : subject.buttons) {
                    serviceItems.add(new ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum.CHIP, R.layout.item_assistant_landing_services_chip, button.getButtonText(), button));

                }
                // A blank subject image is replaced by the cached program icon URL. The card also
                // gets the message id and updatedAt.
                return new ServicesCardItemModel(
                        subject.title,
                        subject.description,
                        StringUtils.isNotBlank(subject.imageUrl) ? subject.imageUrl : CacheManager.instance.getProgramDataCacheManager().getProgramIconUrl(),
                        serviceItems,
                        input.id,
                        input.updatedAt
                );


            case QUICK_ACTIONS:
                List<ButtonItemModel> quickActionsItems = new ArrayList<>();
                for (ApiButtonModel button : subject.buttons) {
                    ButtonItemModel mapped =  new ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum.COMMAND, R.layout.assistant_landing_item_quick_action, button.getButtonText(), button);
                    // Quick actions are numbered 0, 1, 2 in button order; service chips get no
                    // index.
                    mapped.selectionIndex = quickActionsItems.size();
                    quickActionsItems.add(mapped);
                }

                return new QuickActionsItemModel(quickActionsItems, input.id, input.updatedAt);

        }
        return null;
    }
}
