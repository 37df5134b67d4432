/*
 * Gson target for a single message. data holds the message and meta holds the paging block sent
 * alongside it.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Meta;

/**
 * One assistant message, asked for on its own.
 */
public class AssistantItemResponse {

    @SerializedName("data")
    public AssistantMessageApiModel data;

    @SerializedName("meta")
    public Meta meta;
}
