/*
 * Declares the inbox screen's views and its two bindable inputs, an actions handler and a card
 * model. The constructor stores the five views once. The abstract setters are filled in by the
 * subclass, which keeps the values in the two public fields and rebuilds the content from them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantInboxFragmentLayoutBinding extends ViewDataBinding {
    public AssistantInboxFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, AssistantLandingInboxEmptyStateBinding emptyState, SCMultiStateView multiState, NestedScrollView scrollContainer, SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
        this.multiState = multiState;
        this.scrollContainer = scrollContainer;
        this.swipeContainer = swipeContainer;
    }

    public final LinearLayout contentLayout;

    /**
     * This is a nested binding for the included empty-state layout, not a plain view; its pending
     * work runs together with this binding's.
     */
    public final AssistantLandingInboxEmptyStateBinding emptyState;

    public final SCMultiStateView multiState;

    public final NestedScrollView scrollContainer;

    public final SwipeRefreshLayout swipeContainer;

    public abstract void setUserActionsHandler(AssistantUserActionsHandler userActionsHandler);

    public abstract void setCardModel(BaseAssistantCardModel cardModel);

    /**
     * These hold the last values passed to the setters and are read on each binding pass.
     */
    public AssistantUserActionsHandler mUserActionsHandler;
    public BaseAssistantCardModel mCardModel;
}
