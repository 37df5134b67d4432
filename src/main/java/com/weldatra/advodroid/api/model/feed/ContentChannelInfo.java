/*
 * Gson target for a channel entry. id and name have no setters, so only Gson fills them, and each
 * is null when absent.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * A channel a post is in, as listed on the post.
 */
public class ContentChannelInfo {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
