/*
 * Holds the views of a services card row: title and subtitle text, icon and badge images, and a
 * linear container. It also declares the card model and handler that a subclass assigns. The
 * constructor only stores the five views it receives and passes the local field count to the base
 * binding, which uses it to size its observable slots.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantLandingItemServicesBinding extends ViewDataBinding {

    public final android.widget.TextView titleView;
    public final android.widget.ImageView iconView;
    public final android.widget.ImageView badgeView;
    public final android.widget.LinearLayout itemContainer;
    public final android.widget.TextView subtitleView;

    public com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel mModel;
    public com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler mHandler;

    public AssistantLandingItemServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.ImageView iconView
        , android.widget.ImageView badgeView
        , android.widget.LinearLayout itemContainer
        , android.widget.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.itemContainer = itemContainer;
        this.subtitleView = subtitleView;
    }
}
