/*
 * Top-level bootstrap payload that groups the assistant's startup data. It contains the bootstrap
 * items, deep-link routes, actions, asset buttons and empty-inbox actions. Every list starts as
 * null, so a key missing from the JSON leaves that list null rather than empty, and callers must
 * check for null before iterating.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.AssetButton;

import java.util.List;

public class AssistantBootStrapRedux extends BaseObservable {

    @SerializedName("assistant_bootstrap")
    @Expose
    public List<AssistantBootStrapItem> assistantBootstrap = null;

    @SerializedName("deeplink_routes")
    @Expose
    public List<AssistantDeeplinkRoute> deeplinkRoutes = null;

    @SerializedName("actions")
    @Expose
    public List<AssistantActions> actions = null;

    @SerializedName("assets")
    @Expose
    public List<AssetButton> assets = null;

    @SerializedName("emptyInboxActions")
    @Expose
    public List<AssistantEmptyInboxAction> emptyInboxActions = null;

}
