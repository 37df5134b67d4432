/*
 * Holds the handler and card model variables for the inbox card binding, which exposes no named
 * child views; the subclass sets them through its setters.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

public abstract class AssistantLandingCardInboxBinding extends ViewDataBinding {
    public AssistantUserActionsHandler mHandler;
    public BaseAssistantCardModel mModel;
    public AssistantLandingCardInboxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
