/*
 * Gson target with a single url field. It is null when the entry has no url.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * One shareable image of a post.
 */
public class ImageUrl {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
