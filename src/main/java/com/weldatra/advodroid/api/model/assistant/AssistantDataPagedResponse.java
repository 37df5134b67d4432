/*
 * Built in code rather than by Gson. It pairs a page of models with their Meta.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

/**
 * One page of assistant card models, with the paging of the response they came from.
 */
public class AssistantDataPagedResponse {

    /**
     * A raw List, so the compiler checks no element type and readers must cast each model.
     */
    public final List models;

    public final Meta meta;

    public AssistantDataPagedResponse(List models, Meta meta) {
        this.models = models;
        this.meta = meta;
    }
}
