package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

/**
 * One assistant message, asked for on its own.
 */
public class AssistantItemResponse {

    @SerializedName("data")
    public AssistantMessageApiModel data;
}
