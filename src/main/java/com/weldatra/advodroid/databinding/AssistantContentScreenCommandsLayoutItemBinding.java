/*
 * Declares a card binding with a button container and a title view fixed at construction. It also
 * holds handler and card fields, which the implementing class stores in its setters and reads when
 * it rebuilds the title and the button list.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

public abstract class AssistantContentScreenCommandsLayoutItemBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final TextView titleView;

    public AssistantUserActionsHandler handler;
    public AssistantContentScreenCommandsLayoutItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.titleView = titleView;
    }

    public BaseAssistantCardModel card;
}
