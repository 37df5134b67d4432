/*
 * Models a poll card on the assistant landing screen, holding the poll's texts, its
 * SelectionOptions and observable selection state. For single-choice polls the constructor listens
 * to options.lastSelectedIndex and, on each change, clears selection on every item in the card's
 * items list except the one whose selectionIndex matches, keeping at most that one selected.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;

import java.util.Objects;

public class TodoPollCardModel<T> extends BaseAssistantLandingCardModel<T> {
    public boolean answered = false;

    public boolean locked = false;

    public String pollId;
    public String pollLabel;
    public String question;
    public String description;
    public String note;
    public String prompt;
    public String category;
    public SelectionOptions options;
    /**
     * Observable so bound views can react when a choice is made.
     */
    public ObservableBoolean selectionMade = new ObservableBoolean(false);
    public ObservableInt itemCount = new ObservableInt(0);
    public ButtonItemModel selectedButton;

    public TodoPollCardModel(String pollId,
                             String pollLabel,
                             String question,
                             String description,
                             String note,
                             String prompt,
                             String category,
                             SelectionOptions options) {

        modelType = AssistantTypesRedux.AssistantModelType.POLL;
        layoutId = R.layout.assistant_poll;
        this.pollId = pollId;
        // The poll label is stored as the card title via titleField.
        this.titleField.set(pollLabel);
        this.question = question;
        this.description = description;
        this.note = note;
        this.prompt = prompt;
        this.category = category;
        this.options = options;

        // Only applies if not multi-selection.
        if (!options.isMultiSelection()) {
            options.lastSelectedIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    // Each entry in items must be a ButtonItemModel or the cast throws. Example:
                    // lastSelectedIndex becomes 2 with items at selectionIndex 0, 1, 2; items 0
                    // and 1 get setSelected(false) and item 2 is left as it is, not set true here.
                    for (int index = 0; index < items.size(); index++) {
                        ButtonItemModel item = (ButtonItemModel) items.get(index);
                        if (item.selectionIndex != options.lastSelectedIndex.get()) {
                            item.setSelected(false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TodoPollCardModel that = (TodoPollCardModel) o;
        // Equality uses prompt, category and the answered flag, so the same poll compares unequal
        // once it is answered; pollId is not compared.
        return Objects.equals(prompt, that.prompt) &&
                answered == that.answered &&
                Objects.equals(category, that.category);
    }
}
