/*
 * Gson target. Unlike the list responses, data here is a single message and not a list.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Meta;

/**
 * The services message: one message whose subject lists the services.
 */
public class AssistantServicesResponse {

    @SerializedName("data")
    public AssistantMessageApiModel data;

    @SerializedName("meta")
    public Meta meta;
}
