/*
 * Declares the views and bound variables of an acknowledge card layout for data binding. A
 * subclass hands in the inflated views and fills mCardModel and mActionsHandler through its
 * setters. The constructor stores each view it is given and passes the local field count on to
 * ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ToDoAcknowledgeCardModel;

public abstract class ItemAssistantContentAcknowledgBinding extends ViewDataBinding {
    public final LinearLayout actionLayout;
    public final ImageView avatarImage;
    public final Barrier bottomBarrier;
    public final View bottomDivider;
    public final ImageView buttonIcon;
    public final ConstraintLayout cardContainer;
    public final LinearLayout footerLayout;
    public final ImageView iconImage;
    /**
     * Filled by the subclass setter and read at bind and click time; null until a handler is set.
     */
    public AssistantUserActionsHandler mActionsHandler;
    /**
     * Source of the texts, images and footer items shown on the card; null until a model is set.
     */
    public ToDoAcknowledgeCardModel mCardModel;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView statusText;
    public final TextView tertiaryText;

    /**
     * Parameters are in a different order from the fields, and the subclass passes views from
     * binding slots in this exact order, so reordering them here would attach the wrong views.
     */
    public ItemAssistantContentAcknowledgBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout footerLayout, TextView primaryText, Barrier bottomBarrier, View bottomDivider, ImageView buttonIcon, LinearLayout actionLayout, TextView secondaryText, TextView tertiaryText, ConstraintLayout cardContainer, ImageView avatarImage, ImageView iconImage, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.primaryText = primaryText;
        this.bottomBarrier = bottomBarrier;
        this.bottomDivider = bottomDivider;
        this.buttonIcon = buttonIcon;
        this.actionLayout = actionLayout;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.cardContainer = cardContainer;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.statusText = statusText;
    }
}
