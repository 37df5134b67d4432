/*
 * Gson target. The getters keep the snake_case field names, so the accessors are getSource_type()
 * and getEmbed_html(). Each returns null when its key is absent.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * A post's video: where it plays, which service hosts it (source_type: native, youtube, vimeo,
 * kaltura) and, for embedded players, the embed HTML.
 */
public class Video {

    @SerializedName("url")
    private String url;

    @SerializedName("source_type")
    private String source_type;

    @SerializedName("embed_html")
    private String embed_html;

    public String getUrl() {
        return url;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getEmbed_html() {
        return embed_html;
    }
}
