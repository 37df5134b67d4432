/*
 * Holds the views of an assistant to-do card layout and its two bound variables, a card model and
 * an actions handler, for a data binding subclass to fill in. The constructor stores each view the
 * subclass has already resolved in a final field, so these references never change after
 * construction. mCardModel and mActionsHandler start as null and are assigned only through the
 * subclass setters, which also schedule a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ToDoCardFullModel;
import com.weldatra.advodroid.ui.common.DividerView;

/**
 * Data binding for an assistant to-do card item.
 */
public abstract class ItemAssistantTodoBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final TextView titleView;

    public final Barrier bottomBarrier;

    public final View bottomDivider;

    public final ImageView leftButton;

    public final ImageView rightButton;

    public final LinearLayout rejectView;

    public final DividerView buttonDivider;

    public final LinearLayout detailsLayout;

    public final Barrier detailsBarrier;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final ImageView avatarView;

    /**
     * Card whose texts, images and leading and trailing child cards are shown; it is read again at
     * click time, so the latest assigned model is the one reported to the handler.
     */
    public ToDoCardFullModel mCardModel;

    /**
     * Receives card actions and open actions from clicks, and is also handed to the child card
     * item binding.
     */
    public AssistantUserActionsHandler mActionsHandler;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes how many observable fields the
     * binding can register; the subclass passes 2, one for each child item list.
     */
    public ItemAssistantTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout, TextView titleView, Barrier bottomBarrier,
            View bottomDivider, ImageView leftButton, ImageView rightButton,
            LinearLayout rejectView, DividerView buttonDivider, LinearLayout detailsLayout,
            Barrier detailsBarrier, ImageView iconView, TextView subtitleView,
            ImageView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.bottomBarrier = bottomBarrier;
        this.bottomDivider = bottomDivider;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.rejectView = rejectView;
        this.buttonDivider = buttonDivider;
        this.detailsLayout = detailsLayout;
        this.detailsBarrier = detailsBarrier;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
    }
}
