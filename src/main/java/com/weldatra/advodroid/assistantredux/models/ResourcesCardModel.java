/*
 * Card for the resources screen, with sort order 2 and the resource layouts. The resources mapper
 * creates one card per feed with an empty endpoint and title, then adds a single row and sets
 * cardId.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public class ResourcesCardModel extends BaseAssistantLandingCardModel<ResourcesCardItemModel> {

    public ResourcesCardModel(String endpoint, String title) {
        this.visibleCount.set(SCMultiStateView.VIEW_STATE_LOADING);
        this.modelType = AssistantTypesRedux.AssistantModelType.RESOURCES;
        this.endpoint = endpoint;
        this.sortOrder.set(2);
        this.titleField.set(title);
        this.layoutId = R.layout.assistant_content_screen_resorces_layout_item;
        this.itemLayoutId = R.layout.assistant_resource_item_view;
    }

}
