/*
 * Turns stored bootstrap entries into landing card models, one per entry and in list order.
 * toCardModels reads each entry's key into a bootstrap type and passes the entry's item to
 * createCardModel, which picks the card class. When only one card results, it then adjusts that
 * card's sort order.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.assistantredux.models.QuickActionsCardModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardModel;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import java.util.ArrayList;
import java.util.List;

public class BootstrapItemsMapperRedux
        implements ItemMaper<BaseAssistantLandingCardModel, AssistantBootstrapEntityRedux, Object> {

    /**
     * Each card takes its endpoint and title from the item. A type outside the four cases leaves
     * the result null, and a null type throws NullPointerException at the switch.
     */
    public BaseAssistantLandingCardModel createCardModel(AssistantBootStrapItem item, AssistantTypesRedux.BootstrapTypesEnum type) {
        BaseAssistantLandingCardModel cardModel = null;

        switch (type) {
            case NOTIFICATIONS:
                cardModel = new NotificationCardModel(item.endpoint, item.title);
                break;
            case TODOS:
                cardModel = new ToDoCardModel(item.endpoint, item.title);
                break;
            case SERVICES:
                cardModel = new ServicesCardModel(item.endpoint, item.title);
                break;
            case QUICK_ACTIONS:
                cardModel = new QuickActionsCardModel(item.endpoint, item.title);
                break;
        }

        return cardModel;
    }

    /**
     * The list must hold AssistantBootstrapEntityRedux entries, because the cast in the loop fails
     * on any other element type.
     */
    public List toCardModels(List list) {
        List<BaseAssistantLandingCardModel> cardModels = new ArrayList<>();
        for (AssistantBootstrapEntityRedux bootstrapItem : (List<AssistantBootstrapEntityRedux>) list) {
            cardModels.add(createCardModel(bootstrapItem.getItem(), AssistantTypesRedux.BootstrapTypesEnum.fromValue(bootstrapItem.getKey())));
        }

        // A single card other than the services card gets sort order 5
        if (cardModels.size() == 1) {
            // Example: a lone notifications card goes from sort order 3 to 5, and a lone quick
            // actions card goes from 50 to 5, but a lone services card keeps 50.
            if (cardModels.get(0).modelType != AssistantTypesRedux.AssistantModelType.SERVICES)
                cardModels.get(0).sortOrder.set(5);
        }

        return cardModels;
    }
}
