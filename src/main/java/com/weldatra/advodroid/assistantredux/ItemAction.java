/*
 * Kinds of user action on an assistant list item; all() returns a new array holding the three
 * values in declaration order.
 */
package com.weldatra.advodroid.assistantredux;

public enum ItemAction {
    SEE_ALL,
    ITEM_CLICK,
    SWIPE;

    public static ItemAction[] all() {
        return new ItemAction[] {
                ItemAction.SEE_ALL,
                ItemAction.ITEM_CLICK,
                ItemAction.SWIPE
        };
    }
}
