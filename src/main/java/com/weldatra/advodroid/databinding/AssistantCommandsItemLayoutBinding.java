/*
 * Declares a command row binding with three views fixed at construction: a title, an icon and a
 * subtitle. It also holds the handler and button fields, which the implementing class assigns in
 * its setters, binds into those views and uses when the row is clicked.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

public abstract class AssistantCommandsItemLayoutBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    public AssistantUserActionsHandler handler;
    public AssistantCommandsItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView iconView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public ButtonItemModel button;
}
