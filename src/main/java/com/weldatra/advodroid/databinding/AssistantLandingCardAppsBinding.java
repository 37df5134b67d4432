/*
 * Declares the apps card layout's container and title views along with its two inputs, an actions
 * handler and a card model. The views are fixed by the constructor, and the two public fields hold
 * the inputs for a subclass to bind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

public abstract class AssistantLandingCardAppsBinding extends ViewDataBinding {
    public AssistantLandingCardAppsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout appsContainer, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsContainer = appsContainer;
        this.titleText = titleText;
    }

    public final LinearLayout appsContainer;

    public final TextView titleText;

    public AssistantUserActionsHandler mUserActionsHandler;
    public BaseAssistantCardModel mCardModel;
}
