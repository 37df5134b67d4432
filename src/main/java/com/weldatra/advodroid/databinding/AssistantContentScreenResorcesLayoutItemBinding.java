/*
 * Holds the views and variables for a resources card: a linear layout and a title view set once by
 * the constructor, plus handler and card fields that a subclass fills in and binds. No binding
 * logic lives in this abstract class.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

public abstract class AssistantContentScreenResorcesLayoutItemBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final TextView titleView;

    public AssistantUserActionsHandler handler;
    public AssistantContentScreenResorcesLayoutItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.titleView = titleView;
    }

    public BaseAssistantCardModel card;
}
