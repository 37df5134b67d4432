/*
 * Configures the landing card that lists to-do items: its model type, endpoint, layouts, icons,
 * title and fixed sort position are set once in the constructor, and equality rests on what
 * identifies the card rather than on its loaded content.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import java.util.Objects;

public class ToDoCardModel extends BaseAssistantLandingCardModel<ToDoCardItemModel> {

    public ToDoCardModel(String endpoint, String title) {
        // The card begins in SCMultiStateView's loading state, stored in visibleCount.
        visibleCount.set(SCMultiStateView.VIEW_STATE_LOADING);
        modelType = AssistantTypesRedux.AssistantModelType.TODO;
        this.endpoint = endpoint;
        // Every to-do card gets the same fixed sort value of 3.
        sortOrder.set(3);
        titleField.set(title);
        layoutId = R.layout.assistant_landing_card_todos;
        itemLayoutId = R.layout.assistant_landing_item_todos;
        chevronResId.set(R.drawable.ic_assistant_card_right_chevron);
        iconResId.set(R.drawable.ic_assistant_todos_icon_redux);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ToDoCardModel toDoCardModel = (ToDoCardModel) o;
        // Title, icon resource and endpoint decide equality; the icon ids are ints, so == compares
        // their values.
        return Objects.equals(titleField.get(), toDoCardModel.titleField.get()) &&
                iconResId.get() == toDoCardModel.iconResId.get() &&
                Objects.equals(endpoint, toDoCardModel.endpoint);
    }
}
