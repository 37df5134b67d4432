/*
 * Landing card that lists services, with sort order 50 and the services layouts and icon. Unlike
 * the other landing cards, the bootstrap mapper leaves its sort order at 50 even when it is the
 * only card.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import java.util.Objects;

public class ServicesCardModel extends BaseAssistantLandingCardModel<ServicesCardItemModel> {

    public ServicesCardModel(String endpoint, String title) {
        this.visibleCount.set(SCMultiStateView.VIEW_STATE_LOADING);
        this.modelType = AssistantTypesRedux.AssistantModelType.SERVICES;
        this.endpoint = endpoint;
        this.sortOrder.set(50);
        this.titleField.set(title);
        this.layoutId = R.layout.assistant_landing_card_services;
        this.itemLayoutId = R.layout.assistant_landing_item_services;
        this.iconResId.set(R.drawable.ic_assistant_card_services_redux);
    }

    /**
     * Compares title, icon and endpoint only; rows, sort order and view state are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServicesCardModel that = (ServicesCardModel) o;
        return Objects.equals(this.titleField.get(), that.titleField.get()) && Objects.equals(this.iconResId.get(), that.iconResId.get()) &&
                Objects.equals(this.endpoint, that.endpoint);
    }

}
