/*
 * Holds the views of a notification card row, including a layout barrier, along with the card
 * model and the handler that a subclass assigns. The constructor stores the four views it receives
 * and passes the local field count on to the base binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantLandingItemNotificationBinding extends ViewDataBinding {

    public final android.widget.TextView titleView;
    public final androidx.constraintlayout.widget.Barrier bottomBarrier;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView subtitleView;

    /**
     * mModel and mHandler are written only by subclass setters.
     */
    public com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel mModel;
    public com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler mHandler;

    public AssistantLandingItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.Barrier bottomBarrier
        , android.widget.ImageView iconView
        , android.widget.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.bottomBarrier = bottomBarrier;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
