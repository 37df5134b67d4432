/*
 * Declares the views and bound variables of a notification row for data binding. A subclass
 * supplies the inflated views and fills the item, position and actions handler through setters.
 * The constructor stores each view it receives and passes the local field count on to
 * ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;

public abstract class ItemAssistantNotificationBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView descriptionText;
    public final ImageView iconView;
    public AssistantUserActionsHandler mActionsHandler;
    public NotificationFullListCardItem mItem;
    /**
     * Boxed, so it can stay null when never set; it is handed unchanged to the item-click
     * callback.
     */
    public Integer mPosition;
    public final TextView timestampText;
    public final TextView titleText;

    /**
     * The subclass passes binding slots in this parameter order, so the order here has to match
     * its call.
     */
    public ItemAssistantNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView descriptionText, ImageView avatarView, ImageView iconView, TextView timestampText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.timestampText = timestampText;
    }
}
