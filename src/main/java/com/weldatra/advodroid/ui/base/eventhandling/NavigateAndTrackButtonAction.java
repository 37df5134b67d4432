/*
 * Handles a tap on a button model. When the button has an action and the shared event queue is
 * ready for the pause event, it navigates from the view's context, merges the button's tracking
 * context into trackingParams, and records a tap event with the item's position.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import android.view.View;

import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.IActionNavigator;
import com.weldatra.advodroid.ui.common.ISCTLCAction;
import com.weldatra.advodroid.util.EventQueue;

import java.util.Map;

/**
 * Does the same work as handleButtonAction, using the view's context for navigation. view and
 * trackingParams must be set before onAction runs.
 */
class NavigateAndTrackButtonAction implements ISCTLCAction<ApiButtonModel> {
    public View view;
    public Map trackingParams;

    @Override
    public void onAction(ApiButtonModel apiButtonModel, int position) {
        // With no action, or a queue not ready for the pause event, the tap does nothing: no
        // navigation and no tracking.
        if (apiButtonModel.getAction() != null && EventQueue.getOrCreate().isReady(EventQueue.pauseEvent)) {
            // Actions that are not navigation actions navigate with a null title.
            String title = null;
            if (apiButtonModel.getAction().isNavigationAction()) {
                title = apiButtonModel.getAction().navigation.title;
            }
            IActionNavigator.navigate(this.view.getContext(), apiButtonModel.getAction(), title);
            // Modifies the shared trackingParams in place, so keys from earlier taps carry over to
            // later ones.
            this.trackingParams.putAll(apiButtonModel.getTrackingContext());
            AssistantAnalytics.trackEventWithPosition(position, this.trackingParams, "ADV:AssistantExplore:Service:tap");
        }
    }
}
