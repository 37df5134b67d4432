/*
 * Models one assistant inbox entry parsed from JSON by Gson and implements the Dismissable
 * contract. Whether an entry can be dismissed depends only on whether the payload carried a
 * dismiss request. Dismissing reports an analytics event for this item. getAnalyticsKey exposes
 * the key that was read from either of two JSON names.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.assistantredux.models.Dismissable;

import java.io.Serializable;
import java.util.Map;

/**
 * Model object for InboxItem data objects from the API
 */
public class AssistantInboxItem implements Serializable, Dismissable {
    @SerializedName("id")
    public String identifier;
    @SerializedName("type")
    public String type;
    @SerializedName("text")
    public String inboxItemText;
    @SerializedName("attribution")
    public String attribution;
    @SerializedName("action")
    public Action action;
    @SerializedName("deeplink_url")
    public String deeplinkUrl;
    /**
     * Gson fills this from "key" or, when that name is absent, from "analytics_key", so either
     * payload form yields the same analytics key.
     */
    @SerializedName(value = "key", alternate = "analytics_key")
    public String key;
    @SerializedName("button_image_url")
    public String buttonImageUrl;
    @SerializedName("tracking_context")
    public Map<String, String> trackingContext;
    @SerializedName("open_request")
    public Request openRequest;
    @SerializedName("dismiss_request")
    public Request dismissRequest;
    /**
     * Has no payload-specific annotation, which suggests it is set by the code that places the
     * item in a list.
     */
    public int position;

    @Override
    public void onDismiss() {
        // Only records the dismiss event through AssistantAnalytics. Removing the item from any
        // list is left to the caller.
        AssistantAnalytics.trackInboxItem(this, "ADV:AssistantInbox:Item:dismiss");
    }

    @Override
    public boolean isDismissable() {
        // An item with no "dismiss_request" in its payload cannot be dismissed.
        return dismissRequest != null;
    }

    @Override
    public String getAnalyticsKey() {
        return key;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Request getDismissRequest() {
        return dismissRequest;
    }
}
