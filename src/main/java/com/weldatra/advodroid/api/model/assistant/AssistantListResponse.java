/*
 * Gson target for one page of messages. data holds the messages and meta holds the paging block
 * from the same answer.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

/**
 * A page of assistant messages.
 */
public class AssistantListResponse {

    @SerializedName("data")
    public List<AssistantMessageApiModel> data;

    @SerializedName("meta")
    public Meta meta;
}
