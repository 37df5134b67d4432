/*
 * Gson target. Read the unread total from meta.getPage(), not from data.size(), because data may
 * hold only part of the total.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

/**
 * The messages behind one assistant landing card; meta's page gives the unread total.
 */
public class AssistantLandingCardDataResponse {

    @SerializedName("data")
    public List<AssistantMessageApiModel> data;

    @SerializedName("meta")
    public Meta meta;
}
