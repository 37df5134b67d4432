/*
 * Implementers answer four queries and handle onDismiss themselves; nothing here calls these
 * methods or fixes an order between them.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.api.model.iaction.Request;

/**
 * An assistant item the user can swipe away: whether it may be dismissed, the request that tells
 * the server, the analytics key, and what the item does once dismissed.
 */
public interface Dismissable {
    boolean isDismissable();

    Request getDismissRequest();

    String getAnalyticsKey();

    void onDismiss();
}
