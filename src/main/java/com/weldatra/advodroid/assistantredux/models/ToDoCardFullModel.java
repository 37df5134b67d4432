package com.weldatra.advodroid.assistantredux.models;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.api.model.iaction.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * Full card for a to-do entry. buttons is read by position, so the first two entries drive the
 * first and second button labels.
 */
public class ToDoCardFullModel<T> extends BaseFullCardModel<T> {
    @Nullable
    public String title;
    @Nullable
    public String subtitle3;
    public List<ButtonItemModel> buttons = new ArrayList<>();
    @Nullable
    public Action action;
    @Nullable
    public BaseBindableCardModel leadingCard;
    @Nullable
    public BaseBindableCardModel trailingCard;

    /**
     * Returns an empty string when there is no second item. Throws ClassCastException if the item
     * at index 1 is not a ButtonItemModel.
     */
    public String getSecondButtonText() {
        if (buttons.size() > 1) {
            return buttons.get(1).button.getButtonText();
        }
        return "";
    }
    /**
     * Returns an empty string when buttons is empty. The item at index 0 must be a ButtonItemModel.
     */
    public String getFirstButtonText() {
        if (buttons.size() > 0) {
            return buttons.get(0).button.getButtonText();
        }
        return "";
    }

}
