/*
 * Base for the card header layout: it exposes the header container, icon, indicator and title
 * views and holds a card model and an action handler. The to-do card binding includes it and
 * pushes its model here through setModel.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;

public abstract class AssistantLandingHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout headerView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final TextView title;
    public BaseAssistantLandingCardModel mModel;
    public AssistantUserActionsHandler mHandler;

    public AssistantLandingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout headerView, ImageView icon, ImageView indicator, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.icon = icon;
        this.indicator = indicator;
        this.title = title;
    }
    /**
     * Called by the to-do card binding when its model is replaced or on a full rebind, so the
     * header follows the card's model.
     */
    public abstract void setModel(@Nullable BaseAssistantLandingCardModel Model);
}
