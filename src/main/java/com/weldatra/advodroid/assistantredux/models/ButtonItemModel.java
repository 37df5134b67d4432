/*
 * Models one button row in an assistant card and ties its selected flag to an optional
 * SelectionOptions group. Buttons that share one SelectionOptions instance all update the same
 * count, label list, last index and summary text when they are toggled, so the group state follows
 * every change. currentText is the bound text, and setSelected switches it between selectedText
 * and iconUrl.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;

public class ButtonItemModel extends BaseAssistantLandingCardItemModel {

    public AssistantTypesRedux.ButtonsTypeEnum type;

    public String iconUrl;

    public String label;

    public String selectedText;

    public ApiButtonModel button;

    public ObservableField currentText = new ObservableField("");

    public String hint;
    public ObservableBoolean selected = new ObservableBoolean(false);
    public AssistantPollResult pollResult;

    public boolean resultsVisible;
    public int layoutId;

    public SelectionOptions selectionOptions;
    public String groupId;
    public int selectionIndex;

    /**
     * This constructor leaves layoutId at 0 and leaves title, label and the selection group null.
     */
    public ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum type, ApiButtonModel button) {
        this.type = type;
        this.button = button;
    }

    /**
     * Stores the button's words in title and in label, which the rows show.
     */
    public ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum type, int layoutId, String text, ApiButtonModel button) {
        this.type = type;
        this.layoutId = layoutId;
        this.title = text;
        this.label = text;
        this.button = button;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Runs the four-argument constructor first, then attaches the group and this button's index
     * within it.
     */
    public ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum type, int layoutId,
                           String text, ApiButtonModel button, SelectionOptions selectionOptions, String groupId, int selectionIndex) {
        this(type, layoutId, text, button);
        this.selectionOptions = selectionOptions;
        this.groupId = groupId;
        this.selectionIndex = selectionIndex;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The early equality check makes repeated calls with the same value do nothing, so the group
     * count is never changed twice for one toggle.
     */
    public void setSelected(boolean selected) {
        if (this.selected.get() != selected) {
            this.selected.set(selected);

            if (this.selectionOptions != null) {
                if (selected) {
                    // Example: with selectedCount at 1, selecting another button raises it to 2,
                    // appends this button's text and records this selectionIndex as the last one
                    // selected.
                    selectionOptions.selectedCount.set(selectionOptions.selectedCount.get()+1);
                    selectionOptions.selectedLabels.add(this.button.getButtonText());
                    selectionOptions.lastSelectedIndex.set(this.selectionIndex);
                    // When the button has a poll image, the summary shows the image's alt text
                    // instead of the button text.
                    if(this.button.getPollButtonImage() != null) {
                        selectionOptions.summaryText.set(this.button.getPollButtonImage().getAltText());
                    } else {
                        selectionOptions.summaryText.set(this.button.getButtonText());
                    }
                } else {
                    // The count drops only when the label was found and removed, and the summary
                    // is cleared rather than set to another selected label.
                    if (selectionOptions.selectedLabels.remove(this.button.getButtonText())) {
                        selectionOptions.selectedCount.set(selectionOptions.selectedCount.get()-1);
                        selectionOptions.summaryText.set("");
                    }
                }
            }

            // Both texts come from the setters; if neither was called, currentText becomes null.
            if (selected) {
                currentText.set(selectedText);
            } else {
                currentText.set(iconUrl);
            }
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }
}
