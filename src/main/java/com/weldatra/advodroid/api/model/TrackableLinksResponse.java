/*
 * Gson target for share links. Each TrackableLink carries a short_url and a
 * uniquified_original_url, and either is null when absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Share links made for one user and one post, so shares can be counted.
 */
public class TrackableLinksResponse {

    /**
     * Null when the key is missing, and empty when the server sent an empty array.
     */
    @SerializedName("trackable_links")
    private List<TrackableLink> trackableLinks;

    public List<TrackableLink> getTrackableLinks() {
        return trackableLinks;
    }

    public static class TrackableLink {

        @SerializedName("short_url")
        private String shortUrl;

        @SerializedName("uniquified_original_url")
        private String uniquifiedOriginalUrl;

        public String getShortUrl() {
            return shortUrl;
        }

        public String getUniquifiedOriginalUrl() {
            return uniquifiedOriginalUrl;
        }
    }
}
