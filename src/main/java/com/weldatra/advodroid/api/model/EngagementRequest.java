/*
 * Builds the body of a share record. It holds a program and a content id, plus one
 * RequestEngagement per content channel, and each of those lists ShareAttribute pairs of a link
 * and a target app. Every field is final and set only by a constructor.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Records that a post was shared: to which app (the share attribute's channel, a package name),
 * with which link, from which content channel.
 */
public class EngagementRequest {

    /**
     * Example: one link shared to two apps from channel c1 gives engagements [{content_channel_id:
     * c1, share_attributes: [{url: L, channel: app1}, {url: L, channel: app2}]}].
     */
    @SerializedName("engagements")
    private final List<RequestEngagement> engagements;

    @SerializedName("content_id")
    private final String contentId;

    @SerializedName("program")
    private final String program;

    public EngagementRequest(List<RequestEngagement> engagements, String contentId, String program) {
        this.engagements = engagements;
        this.contentId = contentId;
        this.program = program;
    }

    public static class RequestEngagement {

        @SerializedName("content_channel_id")
        private final String contentChannelId;

        @SerializedName("share_attributes")
        private final List<ShareAttribute> shareAttributes;

        /**
         * The list is stored by reference, not copied, so later changes to it appear in the
         * serialized body. With Gson's default settings, a null list is left out of the JSON.
         */
        public RequestEngagement(String contentChannelId, List<ShareAttribute> shareAttributes) {
            this.contentChannelId = contentChannelId;
            this.shareAttributes = shareAttributes;
        }

        public static class ShareAttribute {

            @SerializedName("url")
            private final String url;

            @SerializedName("channel")
            private final String channel;

            public ShareAttribute(String url, String channel) {
                this.url = url;
                this.channel = channel;
            }
        }
    }
}
