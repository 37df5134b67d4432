/*
 * Gson fills the public items list from the items key. It is null when the key is absent.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;

import java.util.List;

/**
 * Every command the assistant can run, as buttons.
 */
public class AssistantAllCommandsResponse {

    @SerializedName("items")
    public List<ApiButtonModel> items;
}
