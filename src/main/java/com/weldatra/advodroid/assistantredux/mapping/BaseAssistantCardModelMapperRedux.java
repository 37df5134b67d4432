/*
 * Builds the cards for a bootstrap type from a single message. Only SERVICES produces output: a
 * header card followed by a card listing the subject's command buttons as chips. Any other type
 * returns an empty list.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class BaseAssistantCardModelMapperRedux implements ItemMaper<List<BaseAssistantCardModel>, AssistantMessageApiModel, AssistantTypesRedux.BootstrapTypesEnum> {
    public List<BaseAssistantCardModel> mapCards(AssistantMessageApiModel input, AssistantTypesRedux.BootstrapTypesEnum type) {
        List<BaseAssistantCardModel> result = new ArrayList<>();

        switch (type) {
            // This case reads input.subject without a null check, so SERVICES input needs a
            // subject.
            case SERVICES:

                // The header uses the subject banner, the message name and the description. A
                // blank subject image falls back to the cached program icon.
                HeaderCardModel headerCardModel = new HeaderCardModel(
                        input.subject.bannerUrl,
                        input.name,
                        input.subject.description,
                        StringUtils.isNotBlank(input.subject.imageUrl) ? input.subject.imageUrl : CacheManager.instance.getProgramDataCacheManager().getProgramIconUrl()
                );

                result.add(headerCardModel);

                BaseAssistantCardModel commandButtonsModelListCard = new BaseAssistantCardModel();
                commandButtonsModelListCard.layoutId = R.layout.assistant_content_screen_commands_layout_item;
                // With valid buttons, the title is the all-commands label plus a count in the
                // default locale, e.g. four buttons give "<label> (4)", while a count of zero
                // leaves the bare label. Without valid buttons, the title falls back to the
                // subject title and the card has no items.
                if (input.hasValidSubjectButtons()) {
                    String quickActions = WeldaTraApplication.getInstance().getString(R.string.assistant_summary_details_all_commands);
                    commandButtonsModelListCard.titleField
                            .set(input.subject.buttons.size() > 0 ? String.format(Locale.getDefault(), "%s (%d)",
                                    quickActions, input.subject.buttons.size()) : quickActions);
                    for (ApiButtonModel buttonApiModel : input.subject.buttons) {
                        commandButtonsModelListCard.items.add(new ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum.CHIP, R.layout.item_assistant_landing_services_chip, buttonApiModel.getButtonText(), buttonApiModel));
                    }
                } else {
                    commandButtonsModelListCard.titleField.set(input.subject.title);
                }
                result.add(commandButtonsModelListCard);
                break;
        }
        return result;
    }




}
