/*
 * Abstract binding for one label/value row of an assistant data table. It holds the row's
 * constraint layout, the two TextViews and a centering guideline, plus mRow, the row last passed
 * to the implementation's setter.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantDataTableRow;

public abstract class AssistantDataTableViewModel extends ViewDataBinding {

    public final androidx.constraintlayout.widget.Guideline centerGuideLine;
    public final androidx.constraintlayout.widget.ConstraintLayout rowLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;
    /**
     * Read by executeBindings in the implementation; while null, both texts are set to null.
     */
    public AssistantDataTableRow mRow;

    public AssistantDataTableViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline centerGuideLine
        , androidx.constraintlayout.widget.ConstraintLayout rowLayout
        , android.widget.TextView titleText
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerGuideLine = centerGuideLine;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
