/*
 * Full card for a to-do that needs acknowledging. It adds acknowledge labels, body text, a nested
 * bindable list and an action.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.api.model.iaction.Action;

public class ToDoAcknowledgeCardModel<T> extends BaseFullCardModel<T> {

    public BaseBindableCardModel bindableItems;
    public String ackLabel;
    public String ackMessage;
    public String bodyText;
    public Action action;

    public Action getAction() {
        return action;
    }

    /**
     * Returns the navigation title only when the action is non-null and a navigation action;
     * otherwise it returns an empty string.
     */
    public String getActionTitle() {
        return action != null && action.isNavigationAction() ? action.navigation.title : "";
    }
}
