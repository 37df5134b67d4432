/*
 * Landing card for quick actions. It reuses the services card layout, item layout and icon, and it
 * takes the same sort order 50 as ServicesCardModel but a different modelType. Because of that
 * modelType, the bootstrap mapper moves it to 5 when it is the only card.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import java.util.Objects;

public class QuickActionsCardModel extends BaseAssistantLandingCardModel<ServicesCardItemModel> {

    public QuickActionsCardModel(String endpoint, String title) {
        this.visibleCount.set(SCMultiStateView.VIEW_STATE_LOADING);
        this.modelType = AssistantTypesRedux.AssistantModelType.QUICK_ACTIONS;
        this.endpoint = endpoint;
        this.sortOrder.set(50);
        this.titleField.set(title);
        this.layoutId = R.layout.assistant_landing_card_services;
        this.itemLayoutId = R.layout.assistant_landing_item_services;
        this.iconResId.set(R.drawable.ic_assistant_card_services_redux);
    }

    /**
     * Checks class, title, icon and endpoint. The getClass test keeps this card from equalling a
     * ServicesCardModel that has identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QuickActionsCardModel that = (QuickActionsCardModel) o;
        return Objects.equals(this.titleField.get(), that.titleField.get()) && Objects.equals(this.iconResId.get(), that.iconResId.get()) &&
                Objects.equals(this.endpoint, that.endpoint);
    }

}
