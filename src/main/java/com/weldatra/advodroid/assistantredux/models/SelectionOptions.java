/*
 * Shared selection state for a group of buttons. The mode and the limit come from the constructor.
 * The count, the last index (-1 until the first selection), the selected labels and the summary
 * text are changed by ButtonItemModel.setSelected on each toggle.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.List;

public class SelectionOptions extends BaseObservable {
    public SelectionEnum mode;

    public int maxSelections;
    public ObservableInt selectedCount = new ObservableInt(0);
    public ObservableInt lastSelectedIndex = new ObservableInt(-1);
    public List selectedLabels = new ArrayList();

    public ObservableField summaryText = new ObservableField("");

    /**
     * The mode string is converted by SelectionEnum.Companion.fromValue, and isMultiSelection is
     * true only when that conversion yields MULTI_SELECTION.
     */
    public SelectionOptions(String mode, int maxSelect) {
        this.mode = SelectionEnum.Companion.fromValue(mode);
        this.maxSelections = maxSelect;
    }

    /**
     * Selection is allowed while the count is below maxSelections, so with max 2 and two
     * selected, none is allowed.
     */
    public boolean canSelectMore() {
        return maxSelections > this.selectedCount.get();
    }

    public boolean isMultiSelection() {
        return this.mode == SelectionEnum.MULTI_SELECTION;
    }

}
